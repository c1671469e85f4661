/*
 * Drives the splash and main screens: where the splash leads, the tabs and drawer items, the roles
 * of successive back presses, the BMI on the training tab, rebinding of training rows and the
 * notification permission dialog. Started screens are found by polling the started intents with
 * nextScreen while the main looper advances in 100 ms steps. Tests that open the main screen keep
 * its controller in a field so the @After method can destroy it.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.WeightPrefs;
import com.google.android.material.tabs.TabLayout;
import com.obbetix.bmi.exercise.home.adapter.TrainingDayAdapter;
import com.obbetix.bmi.exercise.home.dialogs.RateV2Dialog;
import com.obbetix.bmi.exercise.home.fragment.main.ExerciseFragment;
import com.obbetix.bmi.exercise.home.fragment.main.ProfileFragment;
import com.obbetix.bmi.exercise.home.report.ReportActivity;
import com.obbetix.bmi.exercise.home.view.DropView;
import com.obbetix.bmi.exercise.home.wlibrary.WlibraryActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;

    /**
     * Destroys whatever controller holds after each test; a test that swaps in another controller
     * relies on this to close it.
     */
    @After
    public void closeMain() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void firstStartGoesToOnboardingAndALaterStartToTheMainScreen() throws Exception {
        // With no exercise_plan_info flag the splash leads to onboarding; once the flag is
        // committed a new splash goes to MainActivity. Each wait allows up to 10 000 ms of looper
        // time.
        assertEquals(ExercisePlanInfoActivity.class.getName(), nextScreen(startSplash(), 10_000));
        PreferencesHelper.getGlobalPreferences().edit().putBoolean("exercise_plan_info", true).commit();
        assertEquals(MainActivity.class.getName(), nextScreen(startSplash(), 10_000));
    }

    @Test
    public void tabsShowTheirPagesAndDrawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // The page shown is checked by asking the adapter for the fragment at the current item.
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof ExerciseFragment);
        tabs.getTabAt(2).select();
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof ProfileFragment);

        // items and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] items = {R.id.crl_setting, R.id.ctl_schedule, R.id.ctl_remind, R.id.crl_feedback, R.id.mce_generate_plan};
        Class<?>[] screens = {SettingActivity.class, ReportActivity.class, ReminderSettingActivityV2.class,
                FeedbackActivity.class, WlibraryActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(main, 0));
        }
    }

    @Test
    public void backClosesTheSnowThenAsksForARatingThenLeavesOnADoubleBack() throws Exception {
        MainActivity main = startMain();
        // Opens the snow overlay; its container's first child must be a DropView.
        main.findViewById(R.id.flake_image).performClick();
        ViewGroup flakes = main.findViewById(R.id.flake_container);
        assertTrue(flakes.getChildAt(0) instanceof DropView);
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.overlay_view).getVisibility());

        // The second back shows the rating dialog after the delay and counts it in rate_pop_times;
        // closing it must remove it from the window.
        main.onBackPressed();
        idle(500);
        assertEquals(1, PreferencesHelper.getGlobalPreferences().getInt("rate_pop_times", 0));
        assertTrue(find((ViewGroup) main.getWindow().getDecorView(), RateV2Dialog.class));
        main.getWindow().getDecorView().findViewById(R.id.iv_close).performClick();
        idle(1000);
        assertTrue(!find((ViewGroup) main.getWindow().getDecorView(), RateV2Dialog.class));

        main.onBackPressed(); // the first exit attempt asks for the notification permission once
        idle(3000);
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondMainScreenWiresItselfUpAndTheFirstOnesDestroyLeavesItTheInstance() {
        MainActivity first = startMain();
        // Built while the first main screen is still alive; with app_open_times now 2, its back
        // press goes to the exit flow and leaves it open.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        second.get().onBackPressed(); // its second open takes the exit flow
        assertEquals(2, PreferencesHelper.getGlobalPreferences().getInt("app_open_times", 0));
        assertFalse(second.get().isFinishing());
        // MainActivity.instance points at the newest screen, and destroying the older one must not
        // clear or reset it.
        assertSame(second.get(), MainActivity.instance);
        controller.destroy();
        controller = second; // closed by closeMain
        assertTrue(first.isDestroyed());
        assertSame(second.get(), MainActivity.instance);
    }

    @Test
    public void aWeightTypedOnTheTrainingTabGivesTheBmiAndTheDaysAreListed() throws Exception {
        // Height 175 cm and weight 70 kg give 70 / 1.75² = 22.86, shown to one place as "22.9".
        WeightPrefs.getInstance().saveHeight(175);
        MainActivity main = startMain();
        ((EditText) main.findViewById(R.id.etInputWeight)).setText("70");
        main.findViewById(R.id.tvCal).performClick();
        assertEquals(70f, WeightPrefs.getInstance().getWeight(), 0.01f);
        assertEquals("22.9", ((TextView) main.findViewById(R.id.tvBMIValue)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.clBmiView).getVisibility());
        RecyclerView days = main.findViewById(R.id.rv);
        // The list holds two rows besides the days of DayCatalog.combinedDays.
        assertEquals(DayCatalog.combinedDays.size() + 2, days.getAdapter().getItemCount());
    }

    @Test
    public void aTrainingRowBoundAgainOutOfOrderKeepsItsDayNumberAndDropsAStaleStrikeThrough() {
        RecyclerView days = startMain().findViewById(R.id.rv);
        TrainingDayAdapter adapter = (TrainingDayAdapter) days.getAdapter();
        // A holder made for the type of position 1 is bound to a later position and then back to
        // 1, as a recycled row would be. Each bind must set the day number from the position and
        // clear a strike-through left by an earlier bind.
        RecyclerView.ViewHolder row = adapter.createViewHolder(days, adapter.getItemViewType(1));
        TextView day = row.itemView.findViewById(R.id.tv_day);
        TextView name = row.itemView.findViewById(R.id.tv_course_name);
        adapter.bindViewHolder(row, DayCatalog.featuredDays.size() + 3); // the second day of block 2
        assertEquals("day 2 ", day.getText().toString());
        name.setPaintFlags(name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // as a finished day leaves it
        adapter.bindViewHolder(row, 1);
        assertEquals("day 1 ", day.getText().toString());
        assertEquals(0, name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void aSecondDenialOfNotificationsShowsTheDialogToTheSettings() {
        MainActivity main = startMain();
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The same denial arrives twice; after the second, the dialog pointing to the settings
        // shows, with the denial tip as its title.
        main.onRequestPermissionsResult(112, permission, denied);
        main.onRequestPermissionsResult(112, permission, denied);
        idle(500); // lays the dialog out
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.notification_permission_denied_tip),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    private static Activity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the posted start-up work run before the started intents are drained.
        idle(100);
        nextScreen(controller.get(), 0); // drops the permission request of the start
        return controller.get();
    }

    /** The class of the next screen of the app that the activity starts, waiting up to millis. */
    private static String nextScreen(Activity activity, int millis) {
        // Looks at the started intents before waiting, skipping those without a component. With
        // millis 0 it looks once and returns null if nothing matched. Otherwise each round
        // advances the looper 100 ms and sleeps 20 ms of real time, so 10 000 means up to 100
        // rounds.
        for (int waited = 0; ; waited += 100) {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) return next.getComponent().getClassName();
            }
            if (waited >= millis) return null;
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search under group for any view of the given class, returning true at the first
     * match; it tells whether the rating dialog is in the window.
     */
    private static boolean find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) || child instanceof ViewGroup && find((ViewGroup) child, type)) return true;
        }
        return false;
    }
}
