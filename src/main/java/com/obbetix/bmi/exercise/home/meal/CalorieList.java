/*
 * Activity that runs only the BaseActivity setup and sets no content view of its own.
 */
package com.obbetix.bmi.exercise.home.meal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbetix.bmi.exercise.home.base.BaseActivity;

public class CalorieList extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
