// Stand-in for SmartScrollBar (com.cathu.core), which can't be had here: a horizontal track with a thumb that
// shows how far the bound RecyclerView has scrolled and how much of it is on screen.
package com.cathu.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SmartScrollBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView list;

    public SmartScrollBar(Context context) { this(context, null); }

    public SmartScrollBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void bindScrollView(RecyclerView recyclerView) {
        list = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) { invalidate(); }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(0xffe5e5e5);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        if (list == null) return;
        int range = list.computeHorizontalScrollRange(), extent = list.computeHorizontalScrollExtent();
        if (range <= 0) return;
        float thumb = w * Math.min(1f, (float) extent / range), x = range > extent ? (w - thumb) * list.computeHorizontalScrollOffset() / (range - extent) : 0;
        paint.setColor(0xffff6a00);
        canvas.drawRoundRect(x, 0, x + thumb, h, r, r, paint);
    }
}
