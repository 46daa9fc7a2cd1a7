// Stand-in for XPopup (com.lxj.xpopup), which can't be had here: content at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override
    protected void place(FrameLayout.LayoutParams root, FrameLayout.LayoutParams content, int decorHeight) {
        content.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
