/*
 * Shows the shared YouTube player view held by VideoPopupManager full screen, then either hands it
 * back to the popup or releases it. onCreate hides the system bars, puts the player view into the
 * container and starts playback. It also sets the manager's right control to return to the popup
 * and its left control to release the player and close. exitFullScreen sets returningToPopup
 * before finishing, so onPause skips pausing and playback carries on in the popup. onDestroy
 * always tells the manager to refresh its controls and run its onPause.
 */
package com.obbetix.bmi.exercise.home.video;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.biz.adlibs.VideoPopupManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obbetix.bmi.exercise.home.R;

public class FullScreenVideoActivity extends AppCompatActivity {
    public static final String TAG = "FullScreenVideoActivity";
    private RelativeLayout playerContainer;
    /**
     * Set only by exitFullScreen; while true, onPause leaves the player running.
     */
    private boolean returningToPopup;

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever this screen leaves the foreground, unless the video is going back to the popup.
        if (!this.returningToPopup) {
            VideoPopupManager.getInstance().pausePlayer();
        }
    }

    // Immersive sticky full screen where available, plain full screen otherwise.
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(1798);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hideSystemUi();
        // Without a player view there is nothing to show, so the else branch logs and finishes at
        // once.
        YouTubePlayerView player = VideoPopupManager.getInstance().getPlayerView();
        if (player != null) {
            this.setContentView(R.layout.activity_full_screen_video);
            this.playerContainer = this.findViewById(R.id.container_player);
            // The container becomes the player view's parent here; exitFullScreen removes it again
            // so it can go back to the popup.
            this.playerContainer.addView(player);
            VideoPopupManager.getInstance().getYouTubePlayer().play();
            VideoPopupManager.getInstance().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScreenVideoActivity.this.exitFullScreen();
                }
            });
            VideoPopupManager.getInstance().setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Releasing ends the shared player instead of returning it, and
                    // returningToPopup stays false, so onPause pauses it as well.
                    VideoPopupManager.getInstance().release();
                    FullScreenVideoActivity.this.finish();
                }
            });
        } else {
            Log.e(TAG, "player view null, error expand to full screen");
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The manager's onResume runs before exitFullScreen shows the popup and restarts playback.
        VideoPopupManager.getInstance().onResume();
        this.exitFullScreen();
        super.onBackPressed();
    }

    // Hands the player view back to the popup and keeps it playing there.
    private void exitFullScreen() {
        // Detaches the player view from this screen before showPopup shows the popup again.
        this.playerContainer.removeAllViews();
        VideoPopupManager.getInstance().showPopup();
        VideoPopupManager.getInstance().getYouTubePlayer().play();
        // Must be set before finish so that the onPause that follows sees it and does not pause
        // playback.
        this.returningToPopup = true;
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit path, including the release path from the left control.
        VideoPopupManager.getInstance().refreshControls();
        VideoPopupManager.getInstance().onPause();
        super.onDestroy();
    }
}
