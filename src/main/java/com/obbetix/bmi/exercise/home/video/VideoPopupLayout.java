/*
 * Floating overlay window that hosts the video popup and can be dragged and pinch-resized. Each
 * constructor calls initWindow, which sizes the window to 321 by 180 dp through FloatRounder,
 * positions it and adds it to the WindowManager. onInterceptTouchEvent passes every event to the
 * scale detector and drags the window. onScale accumulates a factor, and onScaleEnd applies the
 * new size through applySize, which fits it to the screen and calls keepOnScreen. removeFromWindow
 * clears windowManager, after which touches are ignored; applySize and setMarginTop still use
 * windowManager, so they need the window to be attached.
 */
package com.obbetix.bmi.exercise.home.video;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.biz.adlibs.FloatRounder;

public class VideoPopupLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private WindowManager windowManager;
    WindowManager.LayoutParams windowParams;
    private int viewWidth;
    private int viewHeight;
    private ScaleGestureDetector scaleDetector;
    /**
     * Raw pointer position and window position captured when a touch starts; every move is
     * measured from these.
     */
    private float touchStartRawX;
    private float touchStartRawY;
    private int startX;
    private int startY;
    /**
     * Product of detector factors within one pinch, clamped to 0.1–5 and reset to 1 when the pinch
     * ends.
     */
    private double scaleFactor = 1.0D;
    /**
     * Display size, read again at each touch start so drags and resizes clamp to the current size.
     */
    private int screenWidth;
    private int screenHeight;

    public VideoPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initWindow(context);
    }

    public VideoPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initWindow(context);
    }

    // Adds this layout as a floating overlay window, centered horizontally near the top.
    private void initWindow(Context context) {
        this.windowManager = (WindowManager)context.getApplicationContext().getSystemService("window");
        this.viewWidth = FloatRounder.dpToPx(321.0F);
        this.viewHeight = FloatRounder.dpToPx(180.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.windowParams = new WindowManager.LayoutParams(this.viewWidth, this.viewHeight, 2038, 8, -1);
        } else {
            this.windowParams = new WindowManager.LayoutParams(this.viewWidth, this.viewHeight, 2002, 8, -1);
        }

        this.windowParams.gravity = 8388659;
        // Centres the view horizontally; for example a 1080 px screen and a 963 px view give x =
        // 58.
        this.windowParams.x = (FloatRounder.getScreenWidth() - this.viewWidth) / 2;
        this.windowParams.y = FloatRounder.dpToPx(79.0F);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.windowManager.addView(this, this.windowParams);
        // Reads the params back from the attached view so that later changes go to the object the
        // view carries.
        this.windowParams = (WindowManager.LayoutParams)this.getLayoutParams();
        this.readScreenSize();
    }

    private void readScreenSize() {
        Point size = new Point();
        this.windowManager.getDefaultDisplay().getSize(size);
        this.screenWidth = size.x;
        this.screenHeight = size.y;
    }

    /**
     * Clamps the left and top edges to 0, then pulls the window back if its right or bottom edge
     * passes the screen. For example, screen width 1080, width 400 and x 900 give x 680.
     */
    private void keepOnScreen(int changedWidth, int changedHeight) {
        this.windowParams.x = Math.max(this.windowParams.x, 0);
        this.windowParams.y = Math.max(this.windowParams.y, 0);
        if (this.windowParams.x + changedWidth > this.screenWidth) {
            this.windowParams.x = this.screenWidth - changedWidth;
        }

        if (this.windowParams.y + changedHeight > this.screenHeight) {
            this.windowParams.y = this.screenHeight - changedHeight;
        }

    }

    public void removeFromWindow() {
        this.setKeepScreenOn(false);
        this.windowManager.removeView(this);
        // With windowManager null, onInterceptTouchEvent returns false without moving anything.
        this.windowManager = null;
    }

    // Scales the requested size down to fit the screen, keeping the aspect ratio.
    public void applySize(int expectWidth, int expectHeight) {
        int applyWidth;
        if (expectWidth > this.screenWidth) {
            applyWidth = this.screenWidth;
            // Integer arithmetic. For example, a 1080x1920 screen and a 1620x900 request cap the
            // width at 1080, and the height becomes 900*1080/1620 = 600. That fits, so the result
            // is 1080x600.
            expectHeight = expectHeight * applyWidth / expectWidth;
            expectWidth = applyWidth;
        }

        if (expectHeight > this.screenHeight) {
            applyWidth = expectWidth * this.screenHeight / expectHeight;
            expectHeight = this.screenHeight;
            expectWidth = applyWidth;
        }

        this.keepOnScreen(expectWidth, expectHeight);
        this.windowParams.width = expectWidth;
        this.windowParams.height = expectHeight;
        this.windowManager.updateViewLayout(this, this.windowParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.windowManager == null) {
            return false;
        } else {
            if (this.scaleDetector != null) {
                this.scaleDetector.onTouchEvent(ev);
            }

            // Case 0 records the start positions and rereads the screen size; case 2 moves the
            // window by the offset from them.
            switch(ev.getAction()) {
                case 0:
                    this.startX = this.windowParams.x;
                    this.startY = this.windowParams.y;
                    this.touchStartRawX = ev.getRawX();
                    this.touchStartRawY = ev.getRawY();
                    this.readScreenSize();
                    break;
                case 2:
                    // The window does not move while a pinch is in progress.
                    if (this.scaleDetector != null && this.scaleDetector.isInProgress()) {
                        return false;
                    }

                    // The offset is taken from the touch start, not from the previous event, so
                    // truncation does not build up.
                    this.windowParams.x = this.startX + (int)(ev.getRawX() - this.touchStartRawX);
                    this.windowParams.y = this.startY + (int)(ev.getRawY() - this.touchStartRawY);
                    this.keepOnScreen(this.windowParams.width, this.windowParams.height);
                    this.windowManager.updateViewLayout(this, this.windowParams);
            }

            // Always returns false, so child views still receive the touches.
            return false;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        this.scaleFactor *= scaleGestureDetector.getScaleFactor();
        this.scaleFactor = Math.max(0.1D, Math.min(this.scaleFactor, 5.0D));
        // The on-screen size is unchanged during a pinch, so the accumulated factor applies to the
        // size at pinch start. The window is resized only in onScaleEnd.
        this.viewWidth = (int)(this.getWidth() * this.scaleFactor);
        this.viewHeight = (int)(this.getHeight() * this.scaleFactor);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        this.applySize(this.viewWidth, this.viewHeight);
        // Resetting the factor makes the next pinch start from the newly applied size.
        this.scaleFactor = 1.0D;
    }

    public void setMarginTop(int marginTopDp) {
        // The argument goes through FloatRounder.dpToPx, like the initial offset of 79.
        this.windowParams.y = FloatRounder.dpToPx(marginTopDp);
        this.windowManager.updateViewLayout(this, this.windowParams);
    }
}
