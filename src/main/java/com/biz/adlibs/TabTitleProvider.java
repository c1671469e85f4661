package com.biz.adlibs;

import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.bmi.exercise.home.R;

/**
 * Titles of the main screen's pages by position: training, exercise, profile.
 */
public class TabTitleProvider {
    private static final int[] TITLES = {R.string.main_tab_training, R.string.main_tab_exercise, R.string.main_tab_profile};

    public static CharSequence getTitle(int position) {
        return YdAppApplication.getContext().getText(TITLES[position]);
    }
}
