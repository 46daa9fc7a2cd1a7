// Stand-in for XPopup (com.lxj.xpopup), which can't be had here. Popups appear without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom }
