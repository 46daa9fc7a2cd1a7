// Stand-in for XPopup (com.lxj.xpopup), which can't be had here.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);
    void onShow(BasePopupView popupView);
    void onDismiss(BasePopupView popupView);
    /** true when the callback handled the back key itself */
    boolean onBackPressed(BasePopupView popupView);
}
