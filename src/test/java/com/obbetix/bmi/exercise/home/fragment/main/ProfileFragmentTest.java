/*
 * Hosts ProfileFragment before each test and checks how it reflects changes made in
 * SettingActivity or through its own dialogs. These changes are a weight-unit switch, the VIP card
 * and start button, a new name and avatar, and weight entries with today's BMI row. TabListener is
 * registered on the default EventBus only around the start click, to catch the tab index the
 * fragment asks for.
 */
package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DateUtil;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.WeightPrefs;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.SettingActivity;
import com.obbetix.bmi.exercise.home.SettingActivityTest;
import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean;
import com.obbetix.bmi.exercise.home.events.ChangeMainBottomBarEvent;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private AppCompatActivity host;

    private String text(int id) {
        return Screens.text(host, id);
    }

    @Before
    public void openProfile() {
        host = Screens.open(ProfileFragment.class);
    }

    @Test
    public void weightLabelFollowsUnitSwitchInSettings() {
        // 70 kg in pounds is 70 × 2.20462 ≈ 154.32, shown to one decimal as 154.3.
        WeightPrefs.getInstance().saveWeight(70f);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_plan_weight_unit).performClick();
        Screens.idle();
        // Row 1 of the unit picker selects pounds, as the "lb" label below confirms.
        SettingActivityTest.pickRow(setting, 1);

        assertEquals("lb", text(R.id.tvWeightUnit));
        assertEquals("154.3", text(R.id.tv_weight_value));
    }

    public static class TabListener {
        /**
         * Stays -1 until a ChangeMainBottomBarEvent arrives, so -1 after the click would mean
         * nothing was posted.
         */
        int index = -1;

        @Subscribe
        public void onTab(ChangeMainBottomBarEvent event) {
            index = event.getIndex();
        }
    }

    @Test
    public void vipCardOpensSubscribeAndStartAsksForTheExerciseTab() {
        host.findViewById(R.id.clVip).performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        TabListener tabs = new TabListener();
        EventBus.getDefault().register(tabs);
        host.findViewById(R.id.tvStart).performClick();
        // Default EventBus delivery runs on the posting thread, so index is already set when the
        // click returns; unregistering at once keeps the listener out of later posts.
        EventBus.getDefault().unregister(tabs);
        assertEquals(1, tabs.index);
    }

    @Test
    public void newNameAndAvatarShow() {
        host.findViewById(R.id.tv_name).performClick();
        Screens.idle();
        ((EditText) host.findViewById(R.id.exercise_dialog_custom_et)).setText("Alex");
        host.findViewById(R.id.exercise_dialog_ok).performClick();
        Screens.idle();
        assertEquals("Alex", text(R.id.tv_name));
        assertEquals("Alex", PreferencesHelper.getGlobalPreferences().getString("user_name", null));

        host.findViewById(R.id.iv_avatar).performClick();
        Screens.idle();
        RecyclerView avatars = host.getWindow().getDecorView().findViewById(R.id.rv_avatar);
        // Position 2 is the third avatar, which is saved as avatar_index 3 and shown with
        // profile_avatar_3, so the stored index counts from one.
        avatars.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.idle();
        assertEquals(3, PreferencesHelper.getGlobalPreferences().getInt("avatar_index", 1));
        ImageView avatar = host.findViewById(R.id.iv_avatar);
        assertEquals(R.drawable.profile_avatar_3, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void enteredWeightUpdatesLabelAndTodaysBmi() {
        WeightPrefs.getInstance().saveHeight(175f);
        // A row dated today is saved first; the test later reads this row's BMI back.
        UserTrainingBean today = new UserTrainingBean();
        today.setDate(DateUtil.getToday());
        today.save();

        host.findViewById(R.id.iv_input_weight).performClick();
        Screens.idle();
        EditText input = host.getWindow().getDecorView().findViewById(R.id.exercise_dialog_custom_et);
        // An entry of 400 is refused, so the label keeps 0.0.
        input.setText("400");
        host.findViewById(R.id.exercise_dialog_ok).performClick();
        Screens.idle();
        assertEquals("0.0", text(R.id.tv_weight_value));

        // The same dialog field is reused for the second entry.
        input.setText("70");
        host.findViewById(R.id.exercise_dialog_ok).performClick();
        Screens.idle();
        assertEquals("70.0", text(R.id.tv_weight_value));
        UserTrainingBean row = LitePal.where("date = ?", DateUtil.getToday()).find(UserTrainingBean.class).get(0);
        // BMI = 70 / 1.75² = 70 / 3.0625 ≈ 22.86.
        assertEquals(22.86f, row.getBmiValue(), 0.01f);
    }
}
