// Stand-in for XPopup (com.lxj.xpopup), which can't be had here.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
