/*
 * Shows an exercise's pose images one after another in an image view. setActionData takes the pose
 * array and interval from an Action; startCycling then runs a countdown timer, and each tick
 * advances the index and shows the next image, wrapping around. stopCycling cancels and drops the
 * timer. startCycling throws if no pose array has been set, so setActionData must come first.
 */
package com.obbetix.bmi.exercise.home.action;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ActionView extends AppCompatImageView {
    private int poseCount;

    private int poseIndex;

    private int[] poseResIds;

    private long intervalTime = 1000;
    private ActionTimer timer;
    private Action action;

    public ActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPoseViews();
    }

    public ActionView(Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPoseViews();
    }

    private void initPoseViews() {
    }

    private class ActionTimer extends CountDownTimer {

        public ActionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            poseIndex++;
            selectPose(poseIndex);
        }
    }

    private void showPose(int index) {
        int res = poseResIds[index];
        try {
            setImageResource(res);
        } catch (Throwable e) {
        }
    }

    private void setActionPoseResIds(int[] actionRes) {
        if (actionRes == null) {
            throw new IllegalArgumentException("actionRes can not be null");
        } else {
            poseResIds = actionRes;
            poseCount = actionRes.length;
        }
    }

    public void selectPose(int selectedIndex) {
        // Wraps the index with modulo: with four poses, index 4 maps back to 0. An empty pose
        // array makes poseCount zero, and this division throws.
        poseIndex = selectedIndex % poseCount;
        showPose(poseIndex);
    }

    public void stopCycling() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startCycling() {
        if (poseResIds == null) {
            throw new RuntimeException("You should call setActionPoseResIds first");
        }

        // An existing timer is reused, so an interval from a later setActionData applies only
        // after stopCycling has cleared the timer.
        if (timer == null) {
            // Long.MAX_VALUE as the total duration keeps the timer ticking until it is cancelled.
            timer = new ActionTimer(Long.MAX_VALUE, intervalTime);
        }

        timer.cancel();
        timer.start();
    }

    public void setActionData(Action action) {
        this.action = action;
        this.intervalTime = action.getIntervalTime();
        setActionPoseResIds(this.action.getActionPoseResIds());
    }
}
