package com.biz.adlibs;

/**
 * The view around the date strip: it shows the selected day's label.
 */
public interface PickerView {
    void hide();

    void show();

    void updateLabel(DayItem dayItem);
}
