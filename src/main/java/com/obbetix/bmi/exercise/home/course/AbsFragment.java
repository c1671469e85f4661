/*
 * Shows a pager page with three banner cards, each opening SpecialActivity for Day.DAY_ABS1,
 * DAY_ABS2 or DAY_ABS3. The third card first calls requirePremium and opens the workout only for
 * subscribers. onCreateView inflates the layout, wires the three click targets to onClick, and
 * posts one runnable per banner to size it from its laid-out width. It then hides the badges for
 * subscribers. When built with the two-argument constructor, it also hands its root view to a
 * MyViewPager for its position.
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

public class AbsFragment extends Fragment implements View.OnClickListener {
    public static final String TAG;
    private View bottomBanner;
    private View middleBanner;
    private View rootView;
    private View topBanner;
    private ImageView firstBadge;
    private ImageView secondBadge;
    /**
     * Page index passed to viewPager.setViewForPosition; stays 0 when the no-argument constructor
     * is used.
     */
    private int position = 0;
    /**
     * Set true on a visible hint and false on a later hidden hint.
     */
    private boolean userVisible = false;
    /**
     * Set only by the two-argument constructor; newInstance leaves it null, so the view is then
     * not registered with a pager.
     */
    private MyViewPager viewPager;

    public AbsFragment() {
    }

    /**
     * Uses the empty constructor, so neither a pager nor a position is set.
     */
    public static AbsFragment newInstance() {
        AbsFragment fragment = new AbsFragment();
        return fragment;
    }

    /**
     * Must run after rootView is inflated. For subscribers both badges are hidden; otherwise they
     * keep the visibility given in the layout.
     */
    private void bindBadgeImages() {
        this.firstBadge = (ImageView) this.rootView.findViewById(2131362973);
        this.secondBadge = (ImageView) this.rootView.findViewById(2131362974);
        if (AdPolicy.isSubscribed()) {
            this.firstBadge.setVisibility(8);
            this.secondBadge.setVisibility(8);
        }

    }

    // Opens the subscription screen for non-premium users; returns true if it did.
    private boolean requirePremium() {
        Activity activity = this.getActivity();
        if (!AdPolicy.isSubscribed()) {
            activity.startActivity(new Intent(activity, SubscribeActivity.class));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        boolean intent = false;
        Activity activity = this.getActivity();
        switch (v.getId()) {
            case 2131362472:
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_ABS1.getId()));
                break;
            case 2131362498:
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_ABS2.getId()));
                break;
            case 2131362500:
                // True means the subscription screen was already started, so the workout opens
                // only for subscribed users.
                intent = this.requirePremium();
                if (!intent) {
                    activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_ABS3.getId()));
                }
            default:
                break;
        }

    }

    /**
     * Pager and position are held only in fields, not in the fragment arguments.
     */
    public AbsFragment(MyViewPager viewpager, int position) {
        this.viewPager = viewpager;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131558768, container, false);
        // Starts the page with a hidden hint, so userVisible begins false.
        this.setUserVisibleHint(false);
        this.topBanner = this.rootView.findViewById(2131362471);
        this.middleBanner = this.rootView.findViewById(2131362497);
        this.bottomBanner = this.rootView.findViewById(2131362499);
        this.rootView.findViewById(2131362472).setOnClickListener(this);
        this.rootView.findViewById(2131362498).setOnClickListener(this);
        this.rootView.findViewById(2131362500).setOnClickListener(this);
        // Posted so it runs after layout, when getWidth returns the real width. Height keeps a
        // 1025:441 width-to-height ratio, truncated to int; for example, a width of 1080 gives
        // 476280 / 1025 = 464.6, so 464.
        this.topBanner.post(new Runnable() {
            public void run() {
                int height = (int) ((float) AbsFragment.this.topBanner.getWidth() * 441.0F / 1025.0F);
                // New params replace the old ones: width -1 (match parent), the computed height,
                // and a 16 dp bottom margin converted to pixels by FloatRounder.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
                params.bottomMargin = FloatRounder.dpToPx(16.0F);
                AbsFragment.this.topBanner.setLayoutParams(params);
            }
        });
        this.middleBanner.post(new Runnable() {
            public void run() {
                int height = (int) ((float) AbsFragment.this.middleBanner.getWidth() * 441.0F / 1025.0F);
                // The existing params get the height first; setLayoutParams below then replaces
                // them with new params of the same height.
                AbsFragment.this.middleBanner.getLayoutParams().height = height;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
                params.bottomMargin = FloatRounder.dpToPx(16.0F);
                AbsFragment.this.middleBanner.setLayoutParams(params);
            }
        });
        this.bottomBanner.post(new Runnable() {
            public void run() {
                int height = (int) ((float) AbsFragment.this.bottomBanner.getWidth() * 441.0F / 1025.0F);
                AbsFragment.this.bottomBanner.getLayoutParams().height = height;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
                params.bottomMargin = FloatRounder.dpToPx(16.0F);
                AbsFragment.this.bottomBanner.setLayoutParams(params);
            }
        });
        this.bindBadgeImages();
        // Registers this view under its page index only when a pager was supplied.
        if (this.viewPager != null) {
            this.viewPager.setViewForPosition(this.rootView, this.position);
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus before the fragment's own teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        new StringBuilder().append("setUserVisibleHint ").append(isVisibleToUser);
        if (isVisibleToUser) {
            this.userVisible = true;
        } else if (this.userVisible) {
            this.userVisible = false;
        }

    }

    static {
        // Simple class name, computed once when the class loads.
        TAG = AbsFragment.class.getSimpleName();
    }
}
