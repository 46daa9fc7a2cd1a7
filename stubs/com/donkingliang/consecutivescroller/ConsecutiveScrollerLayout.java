// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which can't be had here: its children
// scroll as one vertical column; a child marked app:layout_isSticky stays pinned at the top (below
// stickyOffset and the sticky children pinned before it) once scrolled there; a child with height
// match_parent gets the layout's height.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import java.util.ArrayList;
import java.util.List;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> mCurrentStickyViews);
    }

    private final LinearLayout column;
    private final List<View> stickyViews = new ArrayList<>(), fullViews = new ArrayList<>();
    private List<View> stuck = new ArrayList<>();
    private OnPermanentStickyChangeListener stickyListener;
    private int stickyOffset;

    public ConsecutiveScrollerLayout(Context context) { this(context, null); }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new FrameLayout.LayoutParams(-1, -2));
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            int id = c.getResources().getIdentifier("layout_isSticky", "attr", c.getPackageName());
            TypedArray a = c.obtainStyledAttributes(attrs, new int[]{id});
            isSticky = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override public void addView(View child) { addView(child, -1, child.getLayoutParams()); }
    @Override public void addView(View child, int index) { addView(child, index, child.getLayoutParams()); }
    @Override public void addView(View child, ViewGroup.LayoutParams params) { addView(child, -1, params); }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params == null) params = new LinearLayout.LayoutParams(-1, -2);
        if (params instanceof LayoutParams && ((LayoutParams) params).isSticky) stickyViews.add(child);
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) fullViews.add(child);
        column.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED)
            for (View v : fullViews) v.getLayoutParams().height = MeasureSpec.getSize(heightSpec) - stickyOffset;
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinSticky();
    }

    private void pinSticky() {
        List<View> now = new ArrayList<>();
        int top = getScrollY() + stickyOffset;
        for (View v : stickyViews) {
            boolean pin = v.getVisibility() != GONE && v.getTop() <= top;
            v.setTranslationY(pin ? top - v.getTop() : 0);
            v.setTranslationZ(pin ? 1 : 0);
            if (pin) { now.add(v); top += v.getHeight(); }
        }
        if (!now.equals(stuck)) {
            stuck = now;
            if (stickyListener != null) stickyListener.onStickyChange(new ArrayList<>(now));
        }
    }

    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener listener) { stickyListener = listener; }

    public int getStickyOffset() { return stickyOffset; }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
        pinSticky();
    }

    public boolean theChildIsStick(View child) { return stuck.contains(child); }

    /** Scrolls so that the child (of this layout) starts at the top. */
    public void scrollToChild(View child) {
        int y = child.getTop() - stickyOffset;
        for (View v : stickyViews) if (v != child && v.getTop() < child.getTop()) y -= v.getHeight();
        scrollTo(0, Math.max(0, y));
    }
}
