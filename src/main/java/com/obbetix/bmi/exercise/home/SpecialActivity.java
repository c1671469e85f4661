/*
 * Shows one special workout day. The day id arrives in the launch intent and is resolved through
 * DayCatalog. It drives the header title, description and background image, plus a RecyclerView
 * that lists each action followed by one footer row. Tapping a row fills a detail panel with the
 * animated action, its muscle image and a description that can toggle between two string
 * resources; back and the floating button close that panel before leaving the screen. Collapsing
 * the app bar fades an overlay mask, whose last alpha is kept so closing the panel restores it,
 * and the start button records the day in global preferences and launches SpecialExerciseActivity.
 */
package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.ExerciseType;
import com.biz.adlibs.SharedInstance;
import com.google.android.material.appbar.AppBarLayout;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.excercise.special.SpecialExerciseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialActivity extends BaseActivity {
    /**
     * Intent extra key under which createIntent stores its position argument, separate from the
     * "day" extra that carries the day id.
     */
    private static final String keySpecialEntry = "entry";

    /**
     * Static, so one value is shared by every instance in the process; isSpecialFlagSet reads it.
     */
    public static boolean specialOpened = false;

    /**
     * Reads the static flag directly, so callers need no instance of this activity.
     */
    public static boolean isSpecialFlagSet()
    {
        return specialOpened;
    }

    private RecyclerView recyclerView;
    private ImageView muscleImage;
    private SharedPreferences prefs;
    private View startButton;
    private RelativeLayout tipLayout;

    /**
     * Ad host looked up inside detailPanel by hideBottomAd, so it can only be found after
     * initViews has assigned detailPanel.
     */
    private ViewGroup bottomAdContainer;
    /**
     * Ad host looked up at activity level by hideAdContainer and hidden straight away.
     */
    private ViewGroup adContainer;
    /**
     * Overlay whose alpha follows the app bar collapse and is forced to 1 while the detail panel
     * is open.
     */
    private View overlayMask;
    private View detailPanel;
    private View detailCloseArea;
    private ActionView actionView;
    private TextView titleText;
    private TextView descText;
    private View descToggleView;
    private LayoutInflater inflater;

    private DayActionAdapter adapter;
    /**
     * True while descText shows the local description. It is reset to false each time a new action
     * is bound into the panel.
     */
    private boolean descExpanded;
    /**
     * Resolved from dayId by loadDay. DayActionAdapter reads its actions when constructed, so it
     * must be set before setupRecyclerView runs.
     */
    private Day day;
    /**
     * Id taken from the "day" intent extra; every title, description and image lookup branches on
     * it.
     */
    private int dayId;
    /**
     * Last mask alpha computed from the app bar offset. It is kept so hideDetailPanel can restore
     * the scrolled look after the panel forced full opacity.
     */
    private float alpha;


    /**
     * Compares dayId against each Day constant in turn and returns the title string of the first
     * match. An id matching none of them falls back to the abs title, the same string DAY_ABS
     * itself gets.
     */
    private int getDayTitleRes() {
        if (dayId == Day.DAY_ABS.getId()) {
            return R.string.rcvh_day_title_abs;
        } else if (dayId == Day.DAY_CORE.getId()) {
            return R.string.rcvh_day_title_core_strength;
        } else if (dayId == Day.DAY_LEG.getId()) {
            return R.string.rcvh_day_title_leg;
        } else if (dayId == Day.DAY_BUTT.getId()) {
            return R.string.rcvh_day_title_butt;
        } else if (dayId == Day.DAY_WARMUP.getId()) {
            return R.string.rcvh_day_title_warmup;
        } else if (dayId == Day.DAY_YOGA.getId()) {
            return R.string.rcvh_day_title_yoga;
        } else if (dayId == Day.DAY_ABS1.getId()) {
            return R.string.rcvh_day_title_abs1;
        } else if (dayId == Day.DAY_ABS2.getId()) {
            return R.string.rcvh_day_title_abs2;
        } else if (dayId == Day.DAY_ABS3.getId()) {
            return R.string.rcvh_day_title_abs3;
        } else if (dayId == Day.DAY_CORE1.getId()) {
            return R.string.rcvh_day_title_core1;
        } else if (dayId == Day.DAY_CORE2.getId()) {
            return R.string.rcvh_day_title_core2;
        } else if (dayId == Day.DAY_CORE3.getId()) {
            return R.string.rcvh_day_title_core3;
        } else if (dayId == Day.DAY_LEG1.getId()) {
            return R.string.rcvh_day_title_leg1;
        } else if (dayId == Day.DAY_LEG2.getId()) {
            return R.string.rcvh_day_title_leg2;
        } else if (dayId == Day.DAY_LEG3.getId()) {
            return R.string.rcvh_day_title_leg3;
        } else if (dayId == Day.DAY_GLUTE1.getId()) {
            return R.string.rcvh_day_title_glute1;
        } else if (dayId == Day.DAY_GLUTE2.getId()) {
            return R.string.rcvh_day_title_glute2;
        } else if (dayId == Day.DAY_GLUTE3.getId()) {
            return R.string.rcvh_day_title_glute3;
        } else if (dayId == Day.DAY_ACTIVE_BURNING.getId()) {
            return R.string.rcvh_day_title_active_burning;
        } else if (dayId == Day.DAY_FAT_BURNING_ABS.getId()) {
            return R.string.day_28_title_fat_burning_abs;
        } else if (dayId == Day.DAY_STRENGTH_IMPROVE.getId()) {
            return R.string.special_title_strength_improve;
        } else if (dayId == Day.DAY_STRETCH_RELAX.getId()) {
            return R.string.special_title_stretch_relax;
        } else if (dayId == Day.DAY_VEST_LINE.getId()) {
            return R.string.line_challenge_new;
        } else if (dayId == Day.DAY_PEACH_HIPS.getId()) {
            return R.string.rcvh_day_title_peach;
        } else if (dayId == Day.DAY_SWAN_NECK.getId()) {
            return R.string.rcvh_day_title_swan_neck;
        } else if (dayId == Day.DAY_BACK_TRAIN.getId()) {
            return R.string.acttv_title_back_train;
        } else if (dayId == Day.DAY_MOLD_BALLET_LIMBS_1.getId()) {
            return R.string.exercise_program_course_item_course_title_2;
        } else if (dayId == Day.DAY_MOLD_BALLET_LIMBS_2.getId()) {
            return R.string.exercise_program_course_item_course_title_4;
        } else if (dayId == Day.DAY_ABDOMINAL_MUSCLE.getId()) {
            return R.string.acttv_title_absdominal_muscle;
        } else if (dayId == Day.DAY_FAT_BURNING_28_DAYS.getId()) {
            return R.string.acttv_title_fat_burning_28_days;
        } else if (dayId == Day.DAY_CORE_STRENGTHENING.getId()) {
            return R.string.acttv_title_core_strengthening;
        } else if (dayId == Day.DAY_ABS_TRAIN.getId()) {
            return R.string.acttv_title_abs_train;
        } else if (dayId == Day.DAY_ABS_FAT_BURNING.getId()) {
            return R.string.acttv_title_abs_fat_burning;
        } else if (dayId == Day.DAY_STRONG_WAIST.getId()) {
            return R.string.rcvh_day_title_strong_waist;
        } else if (dayId == Day.DAY_STRETCH_WAIST.getId()) {
            return R.string.rcvh_day_title_stretch_waist;
        } else if (dayId == Day.DAY_WAIST_BACK.getId()) {
            return R.string.line_challenge_srgb_new;
        } else if (dayId == Day.DAY_CHEST_WORKOUT_1.getId()) {
            return R.string.acttv_title_chest_workout_1;
        } else if (dayId == Day.DAY_CHEST_MUSCLE_WORKOUT.getId()) {
            return R.string.acttv_title_chest_muscle_workout;
        } else if (dayId == Day.DAY_CHEST_ADVANCED.getId()) {
            return R.string.acttv_title_chest_advanced;
        } else if (dayId == Day.DAY_ADVANCED_BODY_FAT_BURNER.getId()) {
            return R.string.acttv_title_advanced_body_fat;
        } else if (dayId == Day.DAY_ADVANCED_ARM_TRAINING.getId()) {
            return R.string.acttv_title_advanced_arm_training;
        } else if (dayId == Day.DAY_ARM_ADVANCED_TRAINING_3.getId()) {
            return R.string.acttv_title_advenced_training_3;
        } else if (dayId == Day.DAY_BACK_ADVANCED_TRAINING.getId()) {
            return R.string.acttv_title_back_advenced_training;
        } else if (dayId == Day.DAY_fAT_LOSS.getId()) {
            return R.string.acttv_title_fat_loss;
        } else if (dayId == Day.DAY_CIRCLE_FAT_LOSS_EXERCISE.getId()) {
            return R.string.acttv_title_circle_fat_loss_exercise;
        } else if (dayId == Day.DAY_EFFICIENT_FAT_LOSS.getId()) {
            return R.string.title_efficient_fat_loss;
        } else if (dayId == Day.DAY_ACTIVATE_1.getId()) {
            return R.string.acttv_title_activate_1;
        } else if (dayId == Day.DAY_ACTIVATE_2.getId()) {
            return R.string.acttv_title_activate_2;
        } else if (dayId == Day.DAY_ACTIVATE_3.getId()) {
            return R.string.acttv_title_activate_3;
        }

        return R.string.rcvh_day_title_abs;
    }

    /**
     * Wires the start button. Here it is always activated and the finished icon is always hidden,
     * whatever the day's state.
     */
    private void setupStartButton() {
        startButton = findViewById(R.id.button_start);

        View finishedIcon = findViewById(R.id.finished_icon);

        startButton.setActivated(true);
        finishedIcon.setVisibility(View.GONE);

        startButton.setOnClickListener(v -> onStartClicked(v));
    }

    /**
     * Builds the action list. The adapter captures day.getActions().length at construction, so
     * loadDay must already have run; LinearLayoutManager stacks the rows vertically by default.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler);
        adapter = new DayActionAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs only when AdPolicy.shouldShowTip() is false; otherwise the tip layout keeps the
     * visibility set in the layout.
     */
    private void hideTipLayout() {
        tipLayout = findViewById(R.id.tip_layout);
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the detail panel for one action: the mask goes fully opaque, the action view starts
     * cycling its poses, and the texts and muscle image are filled. descExpanded resets to false
     * because descText starts on the default description, which keeps the toggle handler below in
     * step with what is shown.
     */
    private void bindActionDetail(final Action action) {
        overlayMask.setAlpha(1.f);
        detailPanel.setVisibility(View.VISIBLE);
        actionView.setActionData(action);
        actionView.startCycling();

        titleText.setText(action.getTitleResId());
        descText.setText(action.getDescResId());
        descExpanded = false;
        muscleImage.setImageResource(action.getMuscleResId());
        detailCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Decides whether the toggle is offered for this action before its click handler is
        // attached.
        updateDescVisibility(action);

        // Each click swaps descText between the local and the default description and flips
        // descExpanded to match.
        descToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首次进入中
                if (consumeFirstTranslate()) {
                    // consumeFirstTranslate returns true only the first time its stored flag is
                    // read as true, so the explanatory dialog appears once. That click still
                    // switches to the local text, like an ordinary first toggle.
                    showTipDialog();
                    descText.setText(action.getDescResLocalId());
                    descExpanded = !descExpanded;
                } else {
                    // From the default text (descExpanded false) switch to the local one, and from
                    // the local text switch back. For example, two clicks after opening show the
                    // local text, then the default again.
                    if (!descExpanded) {
                        descText.setText(action.getDescResLocalId());
                        descExpanded = !descExpanded;
                    } else {
                        descText.setText(action.getDescResId());
                        descExpanded = !descExpanded;
                    }
                }
            }
        });

        // When AdPolicy reports no ad ready, the onAdNotReady hook runs after the panel is filled.
        if (!AdPolicy.isAdReady()) {
            onAdNotReady();
        }
    }

    /**
     * Closes the detail panel and calls the VideoPopupManager hook. INVISIBLE rather than GONE
     * keeps the panel's layout space. The mask returns to the alpha last set by the app bar
     * listener, and the cycling started in bindActionDetail is stopped.
     */
    private void hideDetailPanel() {
        VideoPopupManager.getInstance().handleResume();

        detailPanel.setVisibility(View.INVISIBLE);
        overlayMask.setAlpha(alpha);
        actionView.stopCycling();
    }

    /**
     * Looks up the Day for dayId in DayCatalog. readDayFromIntent must run first, or dayId is
     * still the field default 0.
     */
    private void loadDay() {
        new StringBuilder().append("mDayId +").append(dayId);
        this.day = DayCatalog.getDay(dayId);
    }

    /**
     * Stores exercise type SPECIAL, the day id and the day's body part in the global preferences,
     * then opens SpecialExerciseActivity for this day with 0 as its third argument. apply updates
     * the in-memory preferences at once, so all three values are readable before the new activity
     * starts.
     */
    private void onStartClicked(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("current_exercise_type", ExerciseType.SPECIAL).apply();
        editor.putInt("current_exercise_day_id", dayId).apply();
        editor.putInt("current_exercise_part", day.getBodyPartId()).apply();

        startActivity(SpecialExerciseActivity.createIntent(getApplicationContext(), dayId, 0));
    }

    /**
     * Looks up the detail panel's views; the panel starts INVISIBLE until a row is tapped. This
     * must run after setContentView and before hideBottomAd and setupViews, which both read
     * detailPanel.
     */
    private void initViews() {
        detailPanel = findViewById(R.id.detail_panel);
        actionView = findViewById(R.id.action_view);
        titleText = findViewById(R.id.title_text);
        descText = findViewById(R.id.desc_text);
        descToggleView = findViewById(R.id.desc_toggle);
        muscleImage = findViewById(R.id.muscles_image);
        detailCloseArea = findViewById(R.id.detail_close_area);

        RelativeLayout adContainer = findViewById(R.id.ad_container);

        detailPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the activity-level container with id adcontainer, which differs from the ad_container
     * id searched inside the detail panel.
     */
    private void hideAdContainer() {
        adContainer = findViewById(R.id.adcontainer);
        adContainer.setVisibility(View.GONE);
    }

    /**
     * Reads isFirstTranslate (default true) from the firstTranslate preferences. On the first call
     * it stores false with a synchronous commit and returns true. Every later call returns false
     * without writing, so the caller's first-time branch runs at most once while that preference
     * is kept.
     */
    private boolean consumeFirstTranslate() {
        SharedPreferences preferences = getSharedPreferences("firstTranslate", Context.MODE_PRIVATE);
        boolean first = preferences.getBoolean("isFirstTranslate", true);
        SharedPreferences.Editor editor = preferences.edit();
        if (!first)
            return false;

        editor.putBoolean("isFirstTranslate", false);
        editor.commit();

        return true;
    }

    /**
     * Requires initViews to have assigned detailPanel, since the lookup is scoped to that panel.
     */
    private void hideBottomAd() {
        bottomAdContainer = detailPanel.findViewById(R.id.ad_container);
        bottomAdContainer.setVisibility(View.GONE);
    }

    /**
     * Binds the header. The floating button closes an open detail panel or otherwise acts as back,
     * and the app bar offset drives the mask alpha. The title, background text, description and
     * image all come from the dayId lookups.
     */
    private void setupViews() {
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailPanel != null && detailPanel.getVisibility() == View.VISIBLE) {
                    hideDetailPanel();
                } else {
                    onBackPressed();
                }
            }
        });

        overlayMask = findViewById(R.id.overlay_fill);

        View statusBar = findViewById(R.id.view_status_bar);
        View statusBar2 = findViewById(R.id.view_status_bar_2);

        // Adjusts both status bar views through StatusBarTool, alongside the translucent status
        // flag that onCreate may set.
        StatusBarTool.appendStatusBarTopMargin(statusBar);
        StatusBarTool.appendStatusBarTopMargin(statusBar2);

        // With factor 2, AccelerateInterpolator returns t to the power 4, so the mask stays faint
        // until the bar is mostly collapsed. Half collapsed gives 0.5^4 = 0.0625; fully collapsed
        // gives 1.
        final AccelerateInterpolator interpolator = new AccelerateInterpolator(2);

        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Skipped while the detail panel is visible, so scrolling cannot lower the opaque
                // mask; alpha then keeps the value it had before the panel opened.
                if (detailPanel.getVisibility() != View.VISIBLE) {
                    int height = appBarLayout.getHeight();
                    // verticalOffset is 0 when the bar is expanded and grows negative as it
                    // collapses. Its absolute value over the bar height is the collapsed fraction:
                    // an offset of -300 on a 600 px bar gives 0.5.
                    float percent = 1.f * Math.abs(verticalOffset) / height;
                    float value = interpolator.getInterpolation(percent);
                    alpha = value;
                    overlayMask.setAlpha(value);
                }
            }
        });

        TextView title = findViewById(R.id.title);
        TextView bg = findViewById(R.id.title_bg);
        TextView description = findViewById(R.id.description);
        ImageView bgImg = findViewById(R.id.bg_img);

        // The same title resource fills both the title and the background title text.
        title.setText(getDayTitleRes());
        bg.setText(getDayTitleRes());
        description.setText(getDayDescRes());
        bgImg.setImageResource(getDayImageRes());
    }

    /**
     * Uses the same first-match lookup as getDayTitleRes, here for the header drawable, and falls
     * back to abs_bg. Some days share a drawable: DAY_LEG and DAY_LEG1 both return leg_bg, and
     * DAY_ACTIVE_BURNING and DAY_ADVANCED_BODY_FAT_BURNER both return img_active_burning.
     */
    private int getDayImageRes() {
        if (dayId == Day.DAY_ABS.getId()) {
            return R.drawable.abs_bg;
        } else if (dayId == Day.DAY_ABS1.getId()) {
            return R.drawable.img_abs_1;
        } else if (dayId == Day.DAY_CORE.getId()) {
            return R.drawable.core_bg;
        } else if (dayId == Day.DAY_LEG.getId()) {
            return R.drawable.leg_bg;
        } else if (dayId == Day.DAY_BUTT.getId()) {
            return R.drawable.butt_bg;
        } else if (dayId == Day.DAY_WARMUP.getId()) {
            return R.drawable.warmup_bg;
        } else if (dayId == Day.DAY_YOGA.getId()) {
            return R.drawable.yoga_bg;
        } else if (dayId == Day.DAY_ABS1.getId()) {
            return R.drawable.abs_bg;
        } else if (dayId == Day.DAY_ABS2.getId()) {
            return R.drawable.img_abs_2;
        } else if (dayId == Day.DAY_ABS3.getId()) {
            return R.drawable.img_abs_3;
        } else if (dayId == Day.DAY_CORE1.getId()) {
            return R.drawable.img_core__1;
        } else if (dayId == Day.DAY_CORE2.getId()) {
            return R.drawable.img_core__2;
        } else if (dayId == Day.DAY_CORE3.getId()) {
            return R.drawable.img_core__3;
        } else if (dayId == Day.DAY_LEG1.getId()) {
            return R.drawable.leg_bg;
        } else if (dayId == Day.DAY_LEG2.getId()) {
            return R.drawable.img_leg_2;
        } else if (dayId == Day.DAY_LEG3.getId()) {
            return R.drawable.img_leg_3;
        } else if (dayId == Day.DAY_GLUTE1.getId()) {
            return R.drawable.img_glute_1;
        } else if (dayId == Day.DAY_GLUTE2.getId()) {
            return R.drawable.img_glute_2;
        } else if (dayId == Day.DAY_GLUTE3.getId()) {
            return R.drawable.img_glute_3;
        } else if (dayId == Day.DAY_ACTIVE_BURNING.getId()) {
            return R.drawable.img_active_burning;
        } else if (dayId == Day.DAY_FAT_BURNING_ABS.getId()) {
            return R.drawable.img_fat_burning_abs;
        } else if (dayId == Day.DAY_STRENGTH_IMPROVE.getId()) {
            return R.drawable.img_strength_improve;
        } else if (dayId == Day.DAY_STRETCH_RELAX.getId()) {
            return R.drawable.img_stretch_release;
        } else if (dayId == Day.DAY_VEST_LINE.getId()) {
            return R.drawable.img_vest_line;
        } else if (dayId == Day.DAY_PEACH_HIPS.getId()) {
            return R.drawable.img_peach;
        } else if (dayId == Day.DAY_SWAN_NECK.getId()) {
            return R.drawable.img_swan_neck;
        } else if (dayId == Day.DAY_BACK_TRAIN.getId()) {
            return R.drawable.img_back_train;
        } else if (dayId == Day.DAY_MOLD_BALLET_LIMBS_1.getId()) {
            return R.drawable.img_ballet_body;
        } else if (dayId == Day.DAY_MOLD_BALLET_LIMBS_2.getId()) {
            return R.drawable.img_ballet_enhance;
        } else if (dayId == Day.DAY_ABDOMINAL_MUSCLE.getId()) {
            return R.drawable.img_abs_muscle;
        } else if (dayId == Day.DAY_FAT_BURNING_28_DAYS.getId()) {
            return R.drawable.img_fat_burning_28_days;
        } else if (dayId == Day.DAY_CORE_STRENGTHENING.getId()) {
            return R.drawable.img_core_strength;
        } else if (dayId == Day.DAY_ABS_TRAIN.getId()) {
            return R.drawable.img_abs_train;
        } else if (dayId == Day.DAY_ABS_FAT_BURNING.getId()) {
            return R.drawable.img_abs_burning;
        } else if (dayId == Day.DAY_STRONG_WAIST.getId()) {
            return R.drawable.img_strong_waist;
        } else if (dayId == Day.DAY_STRETCH_WAIST.getId()) {
            return R.drawable.img_stretch_waist;
        } else if (dayId == Day.DAY_WAIST_BACK.getId()) {
            return R.drawable.img_back_waist;
        } else if (dayId == Day.DAY_CHEST_WORKOUT_1.getId()) {
            return R.drawable.img_chest_workout_1;
        } else if (dayId == Day.DAY_CHEST_MUSCLE_WORKOUT.getId()) {
            return R.drawable.img_chest_muscle_workout;
        } else if (dayId == Day.DAY_CHEST_ADVANCED.getId()) {
            return R.drawable.img_chest_advanced;
        } else if (dayId == Day.DAY_ADVANCED_BODY_FAT_BURNER.getId()) {
            return R.drawable.img_active_burning;
        } else if (dayId == Day.DAY_ADVANCED_ARM_TRAINING.getId()) {
            return R.drawable.img_advanced_arm_training;
        } else if (dayId == Day.DAY_ARM_ADVANCED_TRAINING_3.getId()) {
            return R.drawable.img_arm_advanced_training_3;
        } else if (dayId == Day.DAY_BACK_ADVANCED_TRAINING.getId()) {
            return R.drawable.img_back_advanced_training;
        } else if (dayId == Day.DAY_fAT_LOSS.getId()) {
            return R.drawable.img_fat_loss;
        } else if (dayId == Day.DAY_CIRCLE_FAT_LOSS_EXERCISE.getId()) {
            return R.drawable.img_circle_fat_loss_exercise;
        } else if (dayId == Day.DAY_EFFICIENT_FAT_LOSS.getId()) {
            return R.drawable.img_efficient_fat_loss;
        } else if (dayId == Day.DAY_ACTIVATE_1.getId()) {
            return R.drawable.img_activate_1;
        } else if (dayId == Day.DAY_ACTIVATE_2.getId()) {
            return R.drawable.img_activate_2;
        } else if (dayId == Day.DAY_ACTIVATE_3.getId()) {
            return R.drawable.img_activate_3;
        }
        return R.drawable.abs_bg;
    }


    /**
     * Description counterpart of getDayTitleRes. The first match in branch order wins, and
     * unmatched ids get the abs description.
     */
    private int getDayDescRes() {
        if (dayId == Day.DAY_ABS.getId()) {
            return R.string.rcvh_day_desc_abs;
        } else if (dayId == Day.DAY_CORE.getId()) {
            return R.string.rcvh_day_desc_core_strength;
        } else if (dayId == Day.DAY_LEG.getId()) {
            return R.string.rcvh_day_desc_leg;
        } else if (dayId == Day.DAY_BUTT.getId()) {
            return R.string.rcvh_day_desc_butt;
        } else if (dayId == Day.DAY_WARMUP.getId()) {
            return R.string.rcvh_day_desc_warmup;
        } else if (dayId == Day.DAY_YOGA.getId()) {
            return R.string.rcvh_day_desc_yoga;
        } else if (dayId == Day.DAY_ABS1.getId()) {
            return R.string.rcvh_day_desc_abs1;
        } else if (dayId == Day.DAY_ABS2.getId()) {
            return R.string.rcvh_day_desc_abs2;
        } else if (dayId == Day.DAY_ABS3.getId()) {
            return R.string.rcvh_day_desc_abs3;
        } else if (dayId == Day.DAY_CORE1.getId()) {
            return R.string.rcvh_day_desc_core1;
        } else if (dayId == Day.DAY_CORE2.getId()) {
            return R.string.rcvh_day_desc_core2;
        } else if (dayId == Day.DAY_CORE3.getId()) {
            return R.string.rcvh_day_desc_core3;
        } else if (dayId == Day.DAY_LEG1.getId()) {
            return R.string.rcvh_day_desc_leg1;
        } else if (dayId == Day.DAY_LEG2.getId()) {
            return R.string.rcvh_day_desc_leg2;
        } else if (dayId == Day.DAY_LEG3.getId()) {
            return R.string.rcvh_day_desc_leg3;
        } else if (dayId == Day.DAY_GLUTE1.getId()) {
            return R.string.rcvh_day_desc_glute1;
        } else if (dayId == Day.DAY_GLUTE2.getId()) {
            return R.string.rcvh_day_desc_glute2;
        } else if (dayId == Day.DAY_GLUTE3.getId()) {
            return R.string.rcvh_day_desc_glute3;
        } else if (dayId == Day.DAY_ACTIVE_BURNING.getId()) {
            return R.string.rcvh_day_desc_active_burning;
        } else if (dayId == Day.DAY_FAT_BURNING_ABS.getId()) {
            return R.string.day_28_desc_fat_burning_abs;
        } else if (dayId == Day.DAY_STRENGTH_IMPROVE.getId()) {
            return R.string.special_desc_strength_improve;
        } else if (dayId == Day.DAY_STRETCH_RELAX.getId()) {
            return R.string.special_desc_stretch_relax;
        } else if (dayId == Day.DAY_VEST_LINE.getId()) {
            return R.string.line_challenge_description_new;
        } else if (dayId == Day.DAY_PEACH_HIPS.getId()) {
            return R.string.rcvh_day_desc_peach;
        } else if (dayId == Day.DAY_SWAN_NECK.getId()) {
            return R.string.rcvh_day_desc_swan_neck;
        } else if (dayId == Day.DAY_BACK_TRAIN.getId()) {
            return R.string.acttv_desc_back_train;
        } else if (dayId == Day.DAY_MOLD_BALLET_LIMBS_1.getId()) {
            return R.string.ballet_bone_a_description;
        } else if (dayId == Day.DAY_MOLD_BALLET_LIMBS_2.getId()) {
            return R.string.ballet_bone_b_description;
        } else if (dayId == Day.DAY_ABDOMINAL_MUSCLE.getId()) {
            return R.string.acttv_desc_absdominal_muscle;
        } else if (dayId == Day.DAY_FAT_BURNING_28_DAYS.getId()) {
            return R.string.acttv_desc_fat_burning_28_days;
        } else if (dayId == Day.DAY_CORE_STRENGTHENING.getId()) {
            return R.string.acttv_desc_core_strengthening;
        } else if (dayId == Day.DAY_ABS_TRAIN.getId()) {
            return R.string.acttv_desc_abs_train;
        } else if (dayId == Day.DAY_ABS_FAT_BURNING.getId()) {
            return R.string.acttv_desc_abs_fat_burning;
        } else if (dayId == Day.DAY_STRONG_WAIST.getId()) {
            return R.string.rcvh_day_desc_strong_waist;
        } else if (dayId == Day.DAY_STRETCH_WAIST.getId()) {
            return R.string.rcvh_day_desc_stretch_waist;
        } else if (dayId == Day.DAY_WAIST_BACK.getId()) {
            return R.string.line_challenge_description_srgb_new;
        } else if (dayId == Day.DAY_CHEST_WORKOUT_1.getId()) {
            return R.string.acttv_desc_chest_workout_1;
        } else if (dayId == Day.DAY_CHEST_MUSCLE_WORKOUT.getId()) {
            return R.string.acttv_desc_chest_muscle_workout;
        } else if (dayId == Day.DAY_CHEST_ADVANCED.getId()) {
            return R.string.acttv_desc_chest_advanced;
        } else if (dayId == Day.DAY_ADVANCED_BODY_FAT_BURNER.getId()) {
            return R.string.acttv_desc_advanced_body_fat;
        } else if (dayId == Day.DAY_ADVANCED_ARM_TRAINING.getId()) {
            return R.string.acttv_desc_advanced_arm_training;
        } else if (dayId == Day.DAY_ARM_ADVANCED_TRAINING_3.getId()) {
            return R.string.acttv_desc_arm_advanced_training_3;
        } else if (dayId == Day.DAY_BACK_ADVANCED_TRAINING.getId()) {
            return R.string.acttv_desc_back_advanced_training;
        } else if (dayId == Day.DAY_fAT_LOSS.getId()) {
            return R.string.acttv_desc_fat_loss;
        } else if (dayId == Day.DAY_CIRCLE_FAT_LOSS_EXERCISE.getId()) {
            return R.string.acttv_desc_circle_fat_loss_exercise;
        } else if (dayId == Day.DAY_EFFICIENT_FAT_LOSS.getId()) {
            return R.string.title_desc_efficient_fat_loss;
        } else if (dayId == Day.DAY_ACTIVATE_1.getId()) {
            return R.string.acttv_desc_activate_1;
        } else if (dayId == Day.DAY_ACTIVATE_2.getId()) {
            return R.string.acttv_desc_activate_2;
        } else if (dayId == Day.DAY_ACTIVATE_3.getId()) {
            return R.string.acttv_desc_activate_3;
        }
        return R.string.rcvh_day_desc_abs;
    }


    /**
     * Shows the one-time translation notice from the dialog_translate layout; its positive button
     * only dismisses the dialog. The layout is inflated without a parent because the dialog
     * supplies the container through setView.
     */
    private void showTipDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_translate, null);
        mBuilder.setView(view);
        AlertDialog dialog = mBuilder.create();

        view.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * A missing "day" extra defaults to the DAY_ABS id, so launching without the extra shows the
     * abs day.
     */
    private void readDayFromIntent() {
        Intent intent = getIntent();
        int defaultDayId = Day.DAY_ABS.getId();
        dayId = intent.getIntExtra("day", defaultDayId);
    }

    /**
     * Builds the launch intent: position goes under keySpecialEntry and dayId under "day", the
     * extra that readDayFromIntent reads. A context that is not an Activity has no task of its
     * own, so FLAG_ACTIVITY_NEW_TASK is added for startActivity to accept the intent.
     */
    public static Intent createIntent(Context context, int position, int dayId) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra(keySpecialEntry, position);
        intent.putExtra("day", dayId);
        if (!((context) instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void updateDescVisibility(Action action) {
        // The toggle is shown only when the default and local descriptions resolve to different
        // text, and hidden otherwise.
        if (!getString(action.getDescResId()).equals(getString(action.getDescResLocalId()))) {
            descToggleView.setVisibility(View.VISIBLE);
        } else {
            descToggleView.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open detail panel, and leaves the screen only when the panel is not
     * visible.
     */
    @Override
    public void onBackPressed() {
        if (detailPanel.getVisibility() == View.VISIBLE) {
            hideDetailPanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any SharedInstance posted on the default EventBus finishes this screen, delivered on the
     * main thread. Delivery works from registration in onCreate until onDestroy unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDayActivityEvent(SharedInstance message) {
        finish();
    }
    
    /**
     * Order matters here. The day must be loaded before setupRecyclerView builds the adapter,
     * setContentView must come before every findViewById, and initViews must run before
     * hideBottomAd and setupViews, which use detailPanel.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        readDayFromIntent();
        loadDay();

        inflater = LayoutInflater.from(this);

        // The translucent status bar is requested only when StatusBarTool.isSupport() allows it,
        // and before the content view is set.
        if (StatusBarTool.isSupport()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_special);

        // These global preferences receive the exercise selection in onStartClicked.
        prefs = PreferencesHelper.getGlobalPreferences();

        setupRecyclerView();


        initAds();

        setupStartButton();
        initViews();

        hideBottomAd();
        hideAdContainer();

        setupViews();

        if (!AdPolicy.shouldShowTip()) {
            hideTipLayout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls the same VideoPopupManager hook that hideDetailPanel uses, each time the activity
     * pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoPopupManager.getInstance().handleResume();
    }

    private void onAdNotReady() {
    }

    private void initAds() {
    }

    /**
     * Lists one row per action of the day plus one footer row. actionCount is read once, when the
     * adapter is built. With 10 actions, getItemCount returns 11 and position 10 is the footer.
     */
    private class DayActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int actionCount = day.getActions().length;

        public DayActionAdapter() {
        }

        @Override
        public int getItemCount() {
            return actionCount + 1;
        }

        private boolean isFooterPosition(int position) {
            return position == actionCount;
        }

        /**
         * View type 1 marks the footer and 0 an action row; onCreateViewHolder inflates by the
         * same numbers.
         */
        @Override
        public int getItemViewType(int position) {
            if (isFooterPosition(position)) {
                return 1;
            }

            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer rows have nothing to bind, so only action positions reach bindAction and
            // index into the actions array.
            if (!isFooterPosition(position)) {
                ActionViewHolder viewHolder = (ActionViewHolder) holder;
                viewHolder.bindAction(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = inflater.inflate(R.layout.ga_action_item, parent, false);
                return new ActionViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.rc_day_footer_view, parent, false);
                return new FooterViewHolder(view);
            }
        }
    }

    /**
     * Holds the footer layout, which carries no data.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for one action. It indexes the day's actions by adapter position, which equals the
     * action index because the footer comes last.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descView;
        private ActionView actionItemView;

        ActionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.action_item_title);
            descView = itemView.findViewById(R.id.action_item_desc);
            actionItemView = itemView.findViewById(R.id.action_item_view);
        }

        private Action getAction(int position) {
            return day.getActions()[position];
        }

        /**
         * Fills the row with the action title and the repeat or duration text that Day computes
         * for this position. The preview is frozen on pose 0 rather than cycling like the detail
         * view. A click opens the shared detail panel for this action.
         */
        void bindAction(int position) {
            final Action action = getAction(position);
            titleView.setText(action.getTitleResId());
            String value = Day.getRepeatOrDurationStr(day, position);
            descView.setText(value);
            actionItemView.setActionData(action);
            actionItemView.selectPose(0);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindActionDetail(action);
                }
            });
        }
    }
}
