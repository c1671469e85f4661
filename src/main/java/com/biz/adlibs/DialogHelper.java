package com.biz.adlibs;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Shows a custom popup over the current screen through XPopup.
 */
public class DialogHelper {

    public static class Builder {
        private final XPopup.Builder builder;

        public Builder(Context context) {
            builder = new XPopup.Builder(context);
        }

        public Builder setListener(XPopupCallback listener) {
            builder.setPopupCallback(listener);
            return this;
        }

        /** false keeps the popup open on back and on a tap outside it. */
        public Builder setCancelable(boolean cancelable) {
            builder.dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable);
            return this;
        }

        public Builder setCornerRadius(int radius) {
            builder.borderRadius(radius);
            return this;
        }

        private BasePopupView popup;

        public Builder asCustom(BasePopupView view) {
            popup = builder.asCustom(view);
            return this;
        }

        public BasePopupView show() {
            return popup.show();
        }
    }
}
