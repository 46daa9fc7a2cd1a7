// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which can't be had here: a ViewPager2
// (final, hence wrapped) that lives in a ConsecutiveScrollerLayout.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ConsecutiveViewPager2 extends FrameLayout {
    private final ViewPager2 viewPager2;

    public ConsecutiveViewPager2(Context context) { this(context, null); }

    public ConsecutiveViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(-1, -1));
    }

    public ViewPager2 getViewPager2() { return viewPager2; }
    public RecyclerView.Adapter getAdapter() { return viewPager2.getAdapter(); }
    public void setAdapter(RecyclerView.Adapter adapter) { viewPager2.setAdapter(adapter); }
    public int getOffscreenPageLimit() { return viewPager2.getOffscreenPageLimit(); }
    public void setOffscreenPageLimit(int limit) { viewPager2.setOffscreenPageLimit(limit); }
    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) { viewPager2.registerOnPageChangeCallback(callback); }
    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) { viewPager2.unregisterOnPageChangeCallback(callback); }
}
