/*
 * Screen for writing feedback and sending it by email, with an interstitial ad that may show when
 * leaving. onCreate sets up the layout, status bar, toolbar and send button, then after 100 ms
 * creates and loads an interstitial for a placement id read from preferences. Send rejects blank
 * text; otherwise sendFeedbackEmail opens a mail app and closes the screen. Leaving with back
 * shows the ad only if it has finished loading.
 */
package com.obbetix.bmi.exercise.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.biz.adlibs.AdPlacements;
import com.dorrovia.yuandu.gameutils.WorkGate;
import com.obbetix.base.system.SafeToast;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    private EditText feedbackInput = null;
    private ATInterstitial interstitialAd = null;
    /**
     * Tag used for every log line of this screen, including ad load and video errors.
     */
    private String logTag = "snow";

    private void setupToolbar() {
        View toolbarBack = findViewById(R.id.toolbar_back);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText(getString(R.string.settings_give_feedback));
    }

    /**
     * Ends up as an ACTION_SENDTO intent with a mailto data URI, so only email handlers match.
     * setData clears the earlier message/rfc822 type, and setAction replaces ACTION_SEND.
     */
    public void sendFeedbackEmail(String content) {
        String AppLabel = getString(R.string.app_name);
        String subject = "Feedback - " + AppLabel;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Uri data = Uri.parse("mailto:" + "feedback@workout.example");
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(data);
        // If no mail app can be started, the user is told and the screen stays open with the text.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e(logTag, "sendFeedbackEmail:" + e);
            SafeToast.makeText(FeedbackActivity.this, "No email app found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after a mail app was started, so the screen closes only on success.
        finish();
    }

    @Override
    public void onBackPressed() {
        // interstitialAd is null for the first 100 ms after onCreate, and isAdReady stays false
        // until loading completes, so early back presses skip the ad. When the ad is ready, it is
        // shown and the screen still finishes in the same call.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.show(FeedbackActivity.this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white_F7F7F7));
        }
        setupToolbar();

        feedbackInput = (EditText) findViewById(R.id.feedback_input);
        View sendFeedback = findViewById(R.id.send_feedback);
        sendFeedback.setActivated(true);
        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it gets the alert and no
                // email is sent.
                String content = feedbackInput.getText().toString().trim();
                if (content.length() == 0) {
                    SafeToast.makeText(FeedbackActivity.this, getString(com.obbetix.base.R.string.common_empty_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                sendFeedbackEmail(content);
            }
        });

        // Ad creation is deferred by 100 ms through a Handler on the thread running onCreate, the
        // main thread, so the ad is built and loaded after the layout is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The placement id comes from stored preferences, read under the key
                // AdPlacements.interstitialPlacement.
                String placementId = WorkGate.getPrefString(AdPlacements.interstitialPlacement);

                interstitialAd = new ATInterstitial(FeedbackActivity.this, placementId);
                interstitialAd.setAdListener(new ATInterstitialListener() {
                    @Override
                    public void onInterstitialAdLoaded() {
                        Log.e(logTag, "onInterstitialAdLoaded:");
                    }

                    @Override
                    public void onInterstitialAdLoadFail(AdError adError) {
                        Log.e(logTag, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    }

                    @Override
                    public void onInterstitialAdClicked(ATAdInfo entity) {}

                    @Override
                    public void onInterstitialAdShow(ATAdInfo entity) {}

                    @Override
                    public void onInterstitialAdClose(ATAdInfo entity) {}

                    @Override
                    public void onInterstitialAdVideoStart(ATAdInfo entity) {}

                    @Override
                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {}

                    @Override
                    public void onInterstitialAdVideoError(AdError adError) {
                        Log.e(logTag, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    }
                });
                interstitialAd.load();
            }
        }, 100L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
