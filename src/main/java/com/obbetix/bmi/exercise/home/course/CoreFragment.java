/*
 * Shows a pager page with three banner cards that open SpecialActivity for Day.DAY_CORE1,
 * DAY_CORE2 or DAY_CORE3. The third card is reserved for subscribers: for other users,
 * requirePremium shows the subscription screen. onCreateView inflates pager_core, wires first_btn,
 * second_btn and third_btn to onClick, and posts a runnable per banner that sets its height from
 * its measured width. For subscribers, bindBadgeImages then hides the two badges.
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
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

import org.greenrobot.eventbus.EventBus;

public class CoreFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = CoreFragment.class.getSimpleName();
    private View rootView;
    private View topBanner;
    private View middleBanner;
    private View bottomBanner;
    private ImageView topBadge;
    private ImageView secondBadge;
    /**
     * True after a visible hint; reset to false by a later hidden hint.
     */
    private boolean userVisible = false;

    public CoreFragment() {
    }

    /**
     * Stores index in the fragment arguments under "position", which the framework keeps when it
     * recreates the fragment.
     */
    public static CoreFragment newInstance(int index) {

        CoreFragment fragment = new CoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pager_core, container, false);

        topBanner = rootView.findViewById(R.id.top_banner);
        middleBanner = rootView.findViewById(R.id.middle_banner);
        bottomBanner = rootView.findViewById(R.id.bottom_banner);
        rootView.findViewById(R.id.first_btn).setOnClickListener(this);
        rootView.findViewById(R.id.second_btn).setOnClickListener(this);
        rootView.findViewById(R.id.third_btn).setOnClickListener(this);


        // Runs after layout so getWidth returns the real width. Height is width × 441 / 1025,
        // truncated; a 720 px banner gets 317760 / 1025 = 310.0, so 310.
        topBanner.post(new Runnable() {
            @Override
            public void run() {
                int height = (int) (topBanner.getWidth() * 441f / 1025);
                // Replaces the params with full parent width, the computed height, and a 16 dp
                // bottom margin converted by FloatRounder.dpToPx.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.bottomMargin = FloatRounder.dpToPx(16);
                topBanner.setLayoutParams(params);
            }
        });
        middleBanner.post(new Runnable() {
            @Override
            public void run() {
                int height = (int) (middleBanner.getWidth() * 441f / 1025);
                // The height set here on the current params is followed by a full replacement with
                // new params of the same height.
                middleBanner.getLayoutParams().height = height;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.bottomMargin = FloatRounder.dpToPx(16);
                middleBanner.setLayoutParams(params);
            }
        });
        bottomBanner.post(new Runnable() {
            @Override
            public void run() {
                int height = (int) (bottomBanner.getWidth() * 441f / 1025);
                bottomBanner.getLayoutParams().height = height;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.bottomMargin = FloatRounder.dpToPx(16);
                bottomBanner.setLayoutParams(params);
            }
        });
        // Needs rootView assigned above, since it looks up the badges inside it.
        bindBadgeImages();
        return rootView;
    }

    private void bindBadgeImages() {
        topBadge = (ImageView) rootView.findViewById(R.id.first_badge);
        secondBadge = (ImageView) rootView.findViewById(R.id.second_badge);
        // GONE hides both badges and frees their layout space; non-subscribers keep the layout's
        // visibility.
        if(AdPolicy.isSubscribed()) {
            topBadge.setVisibility(View.GONE);
            secondBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus before calling the superclass teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Opens the subscription screen for non-premium users; returns true if it did.
    private boolean requirePremium() {
        Activity activity = getActivity();
        if (!AdPolicy.isSubscribed()) {
            activity.startActivity(new Intent(activity, SubscribeActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        boolean preQ = false;
        Activity activity = getActivity();
        switch (v.getId()) {
            case R.id.first_btn:
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_CORE1.getId()));
                break;
            case R.id.second_btn:
                activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_CORE2.getId()));
                break;
            case R.id.third_btn:
                // A true result means the subscription screen was already started, so the core
                // workout is not opened as well.
                preQ = requirePremium();
                if (!preQ) {
                    activity.startActivity(SpecialActivity.createIntent(activity, 0, Day.DAY_CORE3.getId()));
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        new StringBuilder().append("setUserVisibleHint ").append(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
        } else {
            if (userVisible) {
                userVisible = false;
            }
        }
    }
}
