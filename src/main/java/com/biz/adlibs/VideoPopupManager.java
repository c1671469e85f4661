/*
 * Keeps one shared set of YouTube popup state: layout, player view, controls, player, and playing
 * and skip flags. showPopup puts the player view into a new popup; handleResume tears the popup
 * down and releases the player when playing, unless one resume is to be skipped.
 */
package com.biz.adlibs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.video.VideoPopupLayout;

public class VideoPopupManager {

    private static VideoPopupManager instance;

    private VideoPopupLayout popupLayout;
    private YouTubePlayerView playerView;
    private PopupControls controller;
    private YouTubePlayer youTubePlayer;
    private boolean isPlaying = false;
    private boolean skipResume = false;
    private int marginTop = 0;

    private VideoPopupManager() {

    }

    public void removePopupLayout() {
        if (popupLayout == null) {
            return;
        }
        // Children are removed before the layout leaves the window, and the reference is cleared
        // so a second call returns early.
        popupLayout.removeAllViews();
        popupLayout.removeFromWindow();
        popupLayout = null;
    }

    public static VideoPopupManager getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new VideoPopupManager();
        }
        return instance;
    }

    public void onPause() {
        // No controls exist until a video was shown.
        if (controller != null) controller.onPause();
    }

    public void onResume() {
        if (controller != null) controller.onResume();
    }

    public void release() {
        isPlaying = false;
        if (playerView != null) playerView.release();
    }

    public void showPopup() {
        LayoutInflater inflater = (LayoutInflater) WorkoutApplication.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh layout and replaces the reference.
        popupLayout = (VideoPopupLayout) inflater.inflate(R.layout.view_popup, null);
        popupLayout.setMarginTop(marginTop);
        popupLayout.addView(playerView);
    }

    public YouTubePlayerView getPlayerView() {
        return playerView;
    }

    public YouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    public void pausePlayer() {
        // Pauses only while isPlaying is set, so after release this does nothing.
        if (isPlaying) {
            youTubePlayer.pause();
        }
    }

    /**
     * No null check here, unlike onPause, so this needs the controls to exist.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        controller.setOnLeftClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        controller.setOnRightClickListener(listener);
    }

    public void handleResume() {
        // skipResume suppresses exactly one resume and is reset as it is consumed.
        if (skipResume) {
            skipResume = false;
            return;
        }
        if (!isPlaying) {
            return;
        }
        // The popup is removed first, then release clears isPlaying and frees the player view.
        removePopupLayout();
        release();
    }

    public void refreshControls() {
        if (controller != null) controller.refreshControls();
    }
}
