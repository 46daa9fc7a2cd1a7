// Stand-in for XPopup (com.lxj.xpopup), which can't be had here.
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Top, Bottom }
