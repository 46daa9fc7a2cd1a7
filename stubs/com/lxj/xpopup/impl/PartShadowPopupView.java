// Stand-in for XPopup (com.lxj.xpopup), which can't be had here: full-width content with its shade only on
// the part of the screen below (or above) the anchor view, which stays uncovered.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;
import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) { super(context); }

    @Override
    protected void place(FrameLayout.LayoutParams root, FrameLayout.LayoutParams content, int decorHeight) {
        Rect a = anchorRect();
        content.width = -1;
        if (a == null) return;
        boolean below = opensBelow(a, decorHeight);
        if (below) root.topMargin = a.bottom; else root.height = a.top;
        content.gravity = below ? Gravity.TOP : Gravity.BOTTOM;
    }
}
