package com.biz.adlibs;

/**
 * Told whether the selected day of the date strip can be chosen.
 */
public interface PickerListener {
    void onEnabledChanged(boolean enabled);
}
