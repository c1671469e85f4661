/*
 * Shows a subscription guide whose subscribe button opens SubscribeActivity through the intent
 * from SubscribeActivity.createIntent. The cancel button and the back-key handler both call
 * onDestroy, which only forwards to the superclass. The status bar colour is set in onCreate,
 * before any view exists. The two button listeners are attached at different stages on the same
 * inflated view: subscribe in onCreateView, cancel in onViewCreated.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.biz.adlibs.BackKeyHandler;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

/**
 * Subscription guide screen; the back key reaches it through onBackKey, which ignores the press
 * count.
 */
public class MyWorkoutPremiumGuideFragment extends Fragment implements BackKeyHandler {

    @Override
    public boolean onBackKey(int times) {
        // The times argument is ignored and true is always returned, so every back press routed
        // here counts as handled.
        onDestroy();
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.color_c8c8c9_v2);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_premium_guide, container, false);
        TextView subBtn = view.findViewById(R.id.sub_btn_tv);
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = SubscribeActivity.createIntent(getContext(), 0);
                startActivity(intent);

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View cancelBtn = view.findViewById(R.id.btn_layout_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDestroy();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
