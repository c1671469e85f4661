// Small replacement of XPopup, written for this app.
package com.lxj.xpopup.enums;

/** The edge a popup slides in from. */
public enum PopupAnimation {
    TranslateFromLeft, TranslateFromTop, TranslateFromRight, TranslateFromBottom
}
