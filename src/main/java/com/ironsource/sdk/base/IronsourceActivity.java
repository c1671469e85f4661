package com.ironsource.sdk.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbetix.bmi.exercise.home.base.BaseActivity;

/**
 * Base of screens that build themselves in a template method: onCreate runs the base setup and
 * then onCreateContent with the same saved state.
 */
public abstract class IronsourceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
    }

    protected abstract void onCreateContent(@Nullable Bundle savedInstanceState);
}
