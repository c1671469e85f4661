// Small replacement of XPopup, written for this app.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup in the middle of the screen, at most 80% of its width. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
