// Stand-in for ShapeView (com.hjq.shape), which can't be had here: a solid rounded background with an optional
// stroke, from the XML attributes shape_solidColor, shape_radius, shape_strokeColor, shape_strokeWidth
// (declared in res/values/stubs_attrs.xml) or from code.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor, strokeColor, strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        TypedArray a = attr(attrs, "shape_solidColor");
        solidColor = a.getColor(0, 0);
        a.recycle();
        a = attr(attrs, "shape_strokeColor");
        strokeColor = a.getColor(0, 0);
        a.recycle();
        a = attr(attrs, "shape_radius");
        radius = a.getDimension(0, 0);
        a.recycle();
        a = attr(attrs, "shape_strokeWidth");
        strokeWidth = a.getDimensionPixelSize(0, 0);
        a.recycle();
        if (solidColor != 0 || strokeWidth != 0) intoBackground();
    }

    private TypedArray attr(AttributeSet attrs, String name) {
        int id = view.getResources().getIdentifier(name, "attr", view.getContext().getPackageName());
        return view.getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    public ShapeDrawableBuilder setSolidColor(int color) { solidColor = color; return this; }

    public void intoBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(solidColor);
        d.setCornerRadius(radius);
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        view.setBackground(d);
    }
}
