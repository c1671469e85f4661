package com.biz.adlibs;

import android.view.View;

/**
 * The buttons over the video popup: left closes the video, right switches full screen. They are
 * hidden while the player is paused.
 */
public class PopupControls {
    private final View leftButton;
    private final View rightButton;
    private boolean paused;

    public PopupControls(View leftButton, View rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public void onPause() {
        paused = true;
        refreshControls();
    }

    public void onResume() {
        paused = false;
        refreshControls();
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void refreshControls() {
        int visibility = paused ? View.GONE : View.VISIBLE;
        leftButton.setVisibility(visibility);
        rightButton.setVisibility(visibility);
    }
}
