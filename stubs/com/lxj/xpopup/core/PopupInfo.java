// Stand-in for XPopup (com.lxj.xpopup), which can't be had here: the settings XPopup.Builder collects.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true, hasStatusBarShadow, dismissOnTouchOutside = true, dismissOnBackPressed = true,
            autoOpenSoftInput, isDestroyOnDismiss, isViewMode, isClickThrough, isTouchThrough, isCenterHorizontal, enableDrag = true;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
