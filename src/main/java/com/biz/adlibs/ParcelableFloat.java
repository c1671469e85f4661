package com.biz.adlibs;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.data.Entry;

/**
 * Lint's ParcelCreator check is silenced because no CREATOR field is declared here.
 */
@SuppressLint("ParcelCreator")
public class ParcelableFloat extends Entry {

    private float value;

    /**
     * Returns the value of this Entry object.
     */
    public float getValue() {
        return getY();
    }
}
