/*
 * An XPopupCallback in which every callback does nothing and onBackPressed returns false. A
 * subclass can therefore override only the popup events it needs and inherit empty handling for
 * the rest.
 */
package com.biz.adlibs;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class EmptyPopupListener implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView basePopupView) {

    }

    @Override
    public void onShow(BasePopupView basePopupView) {

    }

    @Override
    public void onDismiss(BasePopupView basePopupView) {

    }

    @Override
    public void beforeShow(BasePopupView basePopupView) {

    }

    @Override
    public void onDrag(BasePopupView basePopupView, int i, float v, boolean b) {

    }

    @Override
    public boolean onBackPressed(BasePopupView basePopupView) {
        // Returning false does not claim the back press for this listener.
        return false;
    }

    @Override
    public void beforeDismiss(BasePopupView basePopupView) {

    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView basePopupView, int i) {

    }

    @Override
    public void onClickOutside(BasePopupView basePopupView) {

    }
}
