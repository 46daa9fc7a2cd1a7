// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), which can't be had here: the first child fills
// the row, the other children (the menu) wait to its right; a swipe left opens the menu, a swipe right or
// smoothClose() shuts it. The open one is the view cache (one open at a time).
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout viewCache;
    private int menuWidth;
    private float downX;
    private final int slop;

    public SwipeMenuLayout(Context context) { this(context, null); }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() { return viewCache; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, i == 0 ? widthSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
            height = Math.max(height, c.getMeasuredHeight());
            if (i > 0) menuWidth += c.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int w = i == 0 ? getMeasuredWidth() : c.getMeasuredWidth();
            c.layout(x, 0, x + w, getMeasuredHeight());
            x += w;
        }
    }

    public void smoothExpand() {
        if (viewCache != null && viewCache != this) viewCache.smoothClose();
        viewCache = this;
        scrollTo(menuWidth, 0);
    }

    public void smoothClose() {
        if (viewCache == this) viewCache = null;
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        float dx = ev.getX() - downX;
        if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) > slop) {
            if (dx < 0) smoothExpand(); else smoothClose();
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(ev);
        return true;
    }
}
