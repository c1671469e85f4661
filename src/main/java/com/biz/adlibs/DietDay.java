package com.biz.adlibs;

import java.util.ArrayList;

/**
 * One day of a diet asset: the dishes of each meal.
 */
public class DietDay {
    private ArrayList<String> breakfast;
    private ArrayList<String> lunch;
    private ArrayList<String> dinner;
    private ArrayList<String> snack;

    public ArrayList<String> getBreakfast() {
        return breakfast;
    }

    public ArrayList<String> getLunch() {
        return lunch;
    }

    public ArrayList<String> getDinner() {
        return dinner;
    }

    public ArrayList<String> getSnack() {
        return snack;
    }
}
