/*
 * Hosts a three-step plan wizard in a bottom popup: a ViewPager2 shows a body-part page, a date
 * page and a level page in that order, and each page moves the pager by calling back with the step
 * index it wants. Swiping is turned off, so those callbacks are the only way between pages. When
 * the level page asks for an index past the last page, the listener is told the plan changed and
 * the popup closes.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.biz.adlibs.ScreenHelper;
import com.lxj.xpopup.core.BottomPopupView;
import com.obbetix.base.R;
import com.obbetix.bmi.exercise.home.fragment.dialog.DialogExerciseDateFragment;
import com.obbetix.bmi.exercise.home.fragment.dialog.DialogExerciseLevelFragment;
import com.obbetix.bmi.exercise.home.fragment.dialog.DialogExercisePartFragment;

import java.util.ArrayList;

public class ChangeExercisePlanDialog extends BottomPopupView {

    private ViewPager2 viewPager;
    private PlanChangeListener listener;

    /**
     * Built fresh in each onCreate and served as-is by the adapter, so position n maps to the nth
     * page added below.
     */
    private ArrayList<Fragment> fragments;
    private FragmentActivity activity;

    @Override
    protected int getMaxHeight() {
        // At most 7/8 of the screen height
        return ScreenHelper.getScreenHeight(activity) * 7 / 8;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        fragments = new ArrayList<>();
        // Each page gets its position and a callback; the callbacks read viewPager only when
        // invoked, which is why they can be built before viewPager is looked up below.
        fragments.add(DialogExercisePartFragment.newInstance(0, new DialogExercisePartFragment.PageNavigator() {
            @Override
            public void onPageRequested(int index) {
                viewPager.setCurrentItem(index);
            }
        }));
        fragments.add(DialogExerciseDateFragment.newInstance(1, new DialogExerciseDateFragment.PageCallback() {
            @Override
            public void onStepChanged(int index) {
                viewPager.setCurrentItem(index);
            }
        }));
        fragments.add(DialogExerciseLevelFragment.newInstance(2, new DialogExerciseLevelFragment.PageCallback() {
            @Override
            public void onStepChanged(int index) {
                // With three pages, a request for index 3 or more means the last step is finished,
                // so the listener is notified and the popup dismissed.
                if (index >= fragments.size()) {
                    if (listener != null) {
                        listener.onPlanChanged();
                    }
                    dismiss();
                }
                viewPager.setCurrentItem(index);
            }
        }));

        viewPager = findViewById(R.id.dialog_plan_viewpager);

        // Refuse slide events
        viewPager.setUserInputEnabled(false);
        // FragmentStateAdapter built from an activity uses that activity's fragment manager and
        // lifecycle, hence the activity kept from the constructor.
        viewPager.setAdapter(new PlanPagerAdapter(activity));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exercise_part_change;
    }

    public static interface PlanChangeListener {
        void onPlanChanged();
    }

    class PlanPagerAdapter extends FragmentStateAdapter {

        public PlanPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public ChangeExercisePlanDialog(@NonNull FragmentActivity activity, PlanChangeListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }
}
