// Small replacement of XPopup, written for this app.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.biz.adlibs.PopupTranslationAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/** A popup across the bottom of the screen that slides up from the bottom edge. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected PopupAnimator createContentAnimator(View content) {
        return new PopupTranslationAnimator(content, ANIMATION_DURATION, PopupAnimation.TranslateFromBottom);
    }
}
