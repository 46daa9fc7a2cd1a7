// Stand-in for XPopup (com.lxj.xpopup), which can't be had here: content next to the anchor view (atView),
// below or above it, left-aligned with it or centred on it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) { super(context); }

    @Override
    protected void place(FrameLayout.LayoutParams root, FrameLayout.LayoutParams content, int decorHeight) {
        Rect a = anchorRect();
        if (a == null) { super.place(root, content, decorHeight); return; }
        boolean below = opensBelow(a, decorHeight);
        content.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | Gravity.LEFT;
        content.topMargin = below ? a.bottom : 0;
        content.bottomMargin = below ? 0 : Math.max(0, decorHeight - a.top);
        content.leftMargin = a.left;
        if (popupInfo.isCenterHorizontal)
            contentView.post(() -> contentView.setTranslationX(a.centerX() - a.left - contentView.getWidth() / 2f));
    }
}
