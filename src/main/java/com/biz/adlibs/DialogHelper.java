/*
 * Wraps an XPopup.Builder whose setters return this for chaining. asCustom builds the popup from a
 * view, and show displays it, then clips its first child to rounded corners when a radius was set.
 * asCustom must come before show, because show uses the popup that asCustom created.
 */
package com.biz.adlibs;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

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

        /**
         * Zero, the default, leaves the corners square.
         */
        private int cornerRadius;

        /** Rounds the corners of the popup's content, in pixels. */
        public Builder setCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        /**
         * Stays null until asCustom is called.
         */
        private BasePopupView popup;

        public Builder asCustom(BasePopupView view) {
            popup = builder.asCustom(view);
            return this;
        }

        public BasePopupView show() {
            popup.show();
            // Clipping is set after show and only on the popup's first child; with a radius of 0
            // or no child, nothing is clipped.
            if (cornerRadius > 0 && popup.getChildCount() > 0) {
                View content = popup.getChildAt(0);
                content.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The outline is rebuilt from the view's current size each time it is
                        // asked for, so it follows later size changes.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                    }
                });
                content.setClipToOutline(true);
            }
            return popup;
        }
    }
}
