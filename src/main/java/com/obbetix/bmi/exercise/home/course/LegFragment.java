/*
 * Shows a tab of three leg workout banners, each opening SpecialActivity for a fixed leg Day, with
 * the third one reserved for subscribers. onCreateView inflates the layout, wires the clicks,
 * resizes each banner to 1025:441 after layout, hides two lock icons for subscribers, and gives
 * the view to the MyViewPager when one was passed in.
 */
package com.obbetix.bmi.exercise.home.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.FloatRounder;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;
import com.obbetix.bmi.exercise.home.util.MyViewPager;

import org.greenrobot.eventbus.EventBus;

/**
 * Leg tab
 */
public class LegFragment extends Fragment implements View.OnClickListener {

    public final static String TAG = LegFragment.class.getSimpleName();
    private int position = 0;
    private MyViewPager viewPager;
    private View rootView;
    private boolean hintVisible = false;

    public static LegFragment newInstance() {
        final LegFragment fragment = new LegFragment();
        return fragment;
    }

    public LegFragment() {
    }

    /**
     * Used when the fragment is placed in a MyViewPager; onCreateView passes this pager and index
     * to setViewForPosition.
     */
    public LegFragment(MyViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    private ImageView lockIcon1;
    private ImageView lockIcon2;


    private View dayBanner1;
    private View dayBanner2;
    private View dayBanner3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to exist before the lookups below and before initViews runs.
        rootView = inflater.inflate(2131558795, container, false);

        dayBanner1 = rootView.findViewById(2131362471);
        dayBanner2 = rootView.findViewById(2131362497);
        dayBanner3 = rootView.findViewById(2131362499);

        // These three ids are the case labels in onClick, so they must stay in step with it.
        rootView.findViewById(2131362472).setOnClickListener(this);
        rootView.findViewById(2131362498).setOnClickListener(this);
        rootView.findViewById(2131362500).setOnClickListener(this);


        // Each banner keeps a 1025:441 aspect ratio once its width is known
        dayBanner1.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner1.getWidth();
                int h = (int) (w * 441f / 1025f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner1.setLayoutParams(params);
            }
        });

        dayBanner2.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner2.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner2.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner2.setLayoutParams(params);
            }
        });

        dayBanner3.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner3.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner3.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner3.setLayoutParams(params);
            }
        });
        // Must come after inflation, because it looks the lock icons up in rootView.
        initViews();

        if (viewPager != null) {
            viewPager.setViewForPosition(rootView, position);
        }
        return rootView;
    }


    /**
     * Checks the subscription once; without one, the icons keep the visibility set in the layout.
     */
    private void initViews() {
        lockIcon1 = rootView.findViewById(2131362973);
        lockIcon2 = rootView.findViewById(2131362974);
        if (AdPolicy.isSubscribed()) {
            lockIcon1.setVisibility(View.GONE);
            lockIcon2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        // DAY_LEG1 and DAY_LEG2 open directly, while DAY_LEG3 first passes through the
        // subscription check.
        switch (v.getId()) {
            case 2131362472: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_LEG1.getId()));
            }
            break;
            case 2131362498: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_LEG2.getId()));
            }
            break;
            case 2131362500: {
                // A true result means SubscribeActivity was opened instead, so the break skips
                // starting the workout.
                if (redirectToSubscribeIfLocked()) {
                    break;
                }
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_LEG3.getId()));
            }
            break;

        }
    }

    /**
     * Starts SubscribeActivity and returns true when AdPolicy reports no subscription; otherwise
     * returns false and starts nothing.
     */
    private boolean redirectToSubscribeIfLocked() {
        Activity activity = getActivity();
        if (!AdPolicy.isSubscribed()) {
            activity.startActivity(new Intent(activity, SubscribeActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        new StringBuilder().append("setUserVisibleHint ").append(isVisibleToUser);
        if (isVisibleToUser) {
            hintVisible = true;
        } else if (hintVisible) {
            hintVisible = false;
        }
    }


}
