// Stand-in for XPopup (com.lxj.xpopup), which can't be had here: a list of texts (with icons) at the anchor;
// a tap reports the item to the OnSelectListener and closes the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected View createContentView() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xffffffff);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextColor(0xff333333);
            item.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        return list;
    }
}
