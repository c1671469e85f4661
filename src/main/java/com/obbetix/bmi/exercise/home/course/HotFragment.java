/*
 * Shows a tab of eight workout banners; tapping one opens SpecialActivity for a fixed Day, and
 * three of the taps first require a subscription. onCreateView inflates the layout, wires the
 * click targets, schedules each banner to resize to a 1025:441 shape after layout, hides the lock
 * icons for subscribers, and hands the view to the MyViewPager when one was given. onClick and
 * redirectToSubscribeIfLocked both check AdPolicy.isSubscribed() to decide between opening a
 * workout and opening SubscribeActivity.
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
 * Hot tab
 */
public class HotFragment extends Fragment implements View.OnClickListener {

    public final static String TAG = HotFragment.class.getSimpleName();
    private View rootView;
    /**
     * Set only by the two-argument constructor; with the no-argument one, viewPager stays null and
     * onCreateView skips registering the view.
     */
    private int position = 0;
    private MyViewPager viewPager;
    /**
     * Records whether the fragment was last reported as visible; changed only in
     * setUserVisibleHint.
     */
    private boolean hintVisible = false;

    /**
     * Uses the no-argument constructor, so position stays 0 and viewPager stays null.
     */
    public static HotFragment newInstance() {
        final HotFragment fragment = new HotFragment();
        return fragment;
    }

    public HotFragment() {
    }

    /**
     * Gives the fragment the pager and page index that onCreateView passes to setViewForPosition.
     */
    public HotFragment(MyViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    /**
     * Filled by initViews and hidden only when the user is subscribed.
     */
    private ImageView lockIcon1;
    private ImageView lockIcon2;
    private ImageView lockIcon3;
    private ImageView lockIcon4;
    private ImageView lockIcon5;

    /**
     * The containers whose heights are resized; clicks are handled on separate child views found
     * by other ids.
     */
    private View dayBanner1;
    private View dayBanner2;
    private View dayBanner3;
    private View dayBanner4;
    private View dayBanner5;
    private View dayBanner6;
    private View dayBanner7;
    private View dayBanner8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set first, because every later lookup, initViews included, searches it.
        rootView = inflater.inflate(2131558791, container, false);
        // Starts the fragment as not visible; through the override below this also clears
        // hintVisible if it was set.
        setUserVisibleHint(false);

        dayBanner1 = rootView.findViewById(2131362471);
        dayBanner2 = rootView.findViewById(2131362499);
        dayBanner3 = rootView.findViewById(2131362502);
        dayBanner4 = rootView.findViewById(2131362506);
        dayBanner5 = rootView.findViewById(2131362510);
        dayBanner6 = rootView.findViewById(2131362514);
        dayBanner7 = rootView.findViewById(2131362518);
        dayBanner8 = rootView.findViewById(2131362522);

        // These ids must match the case labels in onClick; an id missing there makes its tap do
        // nothing.
        rootView.findViewById(2131362472).setOnClickListener(this);
        rootView.findViewById(2131362500).setOnClickListener(this);
        rootView.findViewById(2131362503).setOnClickListener(this);
        rootView.findViewById(2131362507).setOnClickListener(this);
        rootView.findViewById(2131362511).setOnClickListener(this);
        rootView.findViewById(2131362515).setOnClickListener(this);
        rootView.findViewById(2131362519).setOnClickListener(this);
        rootView.findViewById(2131362523).setOnClickListener(this);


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

        // Same sizing as the first banner: the width is read after layout and the height is
        // derived from it.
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

        dayBanner4.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner4.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner4.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner4.setLayoutParams(params);
            }
        });

        dayBanner5.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner5.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner5.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner5.setLayoutParams(params);
            }
        });

        dayBanner6.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner6.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner6.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner6.setLayoutParams(params);
            }
        });

        dayBanner7.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner7.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner7.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner7.setLayoutParams(params);
            }
        });

        dayBanner8.post(new Runnable() {
            @Override
            public void run() {
                int w = dayBanner8.getWidth();
                int h = (int) (w * 441f / 1025f);
                dayBanner8.getLayoutParams().height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                params.bottomMargin = FloatRounder.dpToPx(16f);
                dayBanner8.setLayoutParams(params);
            }
        });

        // Runs after rootView is inflated, since the lock icons are looked up in it.
        initViews();

        // Only a fragment built with the two-argument constructor registers its view with the
        // pager.
        if (viewPager != null) {
            viewPager.setViewForPosition(rootView, position);
        }
        return rootView;
    }


    /**
     * The subscription is checked once per view creation, so subscribing later hides the icons
     * only when the view is rebuilt; without a subscription the icons keep their layout
     * visibility.
     */
    private void initViews() {
        lockIcon1 = rootView.findViewById(2131361821);
        lockIcon2 = rootView.findViewById(2131362923);
        lockIcon3 = rootView.findViewById(2131362782);
        lockIcon4 = rootView.findViewById(2131362783);
        lockIcon5 = rootView.findViewById(2131362441);

        if (AdPolicy.isSubscribed()) {
            lockIcon1.setVisibility(View.GONE);
            lockIcon2.setVisibility(View.GONE);
            lockIcon3.setVisibility(View.GONE);
            lockIcon4.setVisibility(View.GONE);
            lockIcon5.setVisibility(View.GONE);
        }
    }

    /**
     * Each case opens SpecialActivity with 0 and the id of one Day. The gated cases (DAY_ABS3,
     * DAY_LEG3, DAY_CORE3) break out of the switch after redirecting, so the workout does not
     * open.
     */
    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        new StringBuilder().append("click view").append(v.getId());

        // An id with no matching case falls through the switch and nothing starts.
        switch (v.getId()) {
            case 2131362472: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_ABS1.getId()));
            }
            break;
            case 2131362500: {
                // When true, SubscribeActivity has already been started, and the break leaves the
                // switch before the workout opens.
                if (redirectToSubscribeIfLocked()) {
                    break;
                }
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_ABS3.getId()));
            }
            break;
            case 2131362503: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_LEG2.getId()));
            }
            break;
            case 2131362507: {
                if (redirectToSubscribeIfLocked()) {
                    break;
                }
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_LEG3.getId()));
            }
            break;
            case 2131362511: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_GLUTE1.getId()));
            }
            break;
            case 2131362515: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_GLUTE2.getId()));
            }
            break;
            case 2131362519: {
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_CORE2.getId()));
            }
            break;
            case 2131362523: {
                if (redirectToSubscribeIfLocked()) {
                    break;
                }
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_CORE3.getId()));
            }
            break;
        }
    }

    /**
     * Returns true after starting SubscribeActivity for a user without a subscription, so the
     * caller must stop; false means the caller may go on.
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
