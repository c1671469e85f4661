/*
 * Runs the workout-complete screen. onCreate tints the status bar, registers this fragment on the
 * default EventBus and, unless ads are removed, shows an interstitial and then requests another
 * load. The banner holder is created and starts loading in onCreateView, and it is shown in
 * onViewCreated. The finish button, the back key and a ReportEvent all go through finishActivity,
 * while a ShareEvent triggers sharing. Registration in onCreate is paired with the unregister in
 * onDestroy, so events are delivered only between those two calls.
 */
package com.obbetix.bmi.exercise.home.excercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.AdUtils;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.BannerAdHolder;
import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.InterstitialAds;
import com.biz.adlibs.ReportEvent;
import com.biz.adlibs.SharedInstance;
import com.biz.adlibs.ShareEvent;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishFragment extends Fragment implements BackKeyHandler {

    /**
     * Created in onCreateView and used in onViewCreated; the fragment lifecycle runs onCreateView
     * first, so it is non-null by the time show() is called.
     */
    private BannerAdHolder bannerAd;

    public static Fragment newInstance() {
        return new FinishFragment();
    }

    /**
     * Needs an attached fragment, because getActivity() is used without a null check. The activity
     * is finished first, then SharedInstance.instance is posted so its subscribers can react.
     */
    private void finishActivity() {
        getActivity().finish();
        EventBus.getDefault().post(SharedInstance.instance);
    }

    private void showInterstitialAd() {
        InterstitialAds.show(getActivity());
        // The new load is requested only after show is called, through the ADMOB_THEN_FB composed
        // strategy with the arguments 9 and true.
        AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_THEN_FB).load(9, true);
    }

    /**
     * 返回键监听
     *
     * @param type int
     * @return boolean
     */
    @Override
    public boolean onBackKey(int type) {
        finishActivity();
        // Returns true for every type value, so the host treats the back key as consumed once the
        // activity is finishing.
        return true;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finishActivity can touch the
     * activity even if the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseFinishEvent(ReportEvent event) {
        finishActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.common_window_background);
        EventBus.getDefault().register(this);
        if (!AdPolicy.isAdRemoved()) {
            showInterstitialAd();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_base, container, false);
        ViewGroup adView = view.findViewById(R.id.admob_adaptive_adview);
        bannerAd = new BannerAdHolder(adView);
        // Loading uses the application context instead of the hosting activity.
        bannerAd.load(WorkoutApplication.getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareClicked(ShareEvent shareEvent) {
        FragmentActivity activity = getActivity();
        // getActivity() returns null when the fragment is not attached, and in that case the share
        // is skipped.
        if (activity != null) {
            AdUtils.share(activity);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        bannerAd.show();
    }
}
