package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.R;

import java.util.ArrayList;

/**
 * The Discover banner's pages, in the order of its library days: abs, leg, arm, glute, chest,
 * back, waist, yoga.
 */
public class AdRecordSource {
    public static final ArrayList<DiscoverItem> records = new ArrayList<>();

    static {
        records.add(new DiscoverItem(R.drawable.discover_art_abs, "Abs", "Core and belly moves"));
        records.add(new DiscoverItem(R.drawable.discover_art_leg, "Legs", "Thighs, calves and feet"));
        records.add(new DiscoverItem(R.drawable.discover_art_arm, "Arms", "Biceps, triceps and shoulders"));
        records.add(new DiscoverItem(R.drawable.discover_art_glute, "Glutes", "Hips and buttocks"));
        records.add(new DiscoverItem(R.drawable.discover_art_chest, "Chest", "Push-ups and presses"));
        records.add(new DiscoverItem(R.drawable.discover_art_back, "Back", "Upper and lower back"));
        records.add(new DiscoverItem(R.drawable.discover_art_waist, "Waist", "Twists and side bends"));
        records.add(new DiscoverItem(R.drawable.discover_art_yoga, "Yoga", "Stretch and breathe"));
    }
}
