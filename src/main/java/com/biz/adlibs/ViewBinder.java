/*
 * Callback that fills a view with data for the given list position.
 */
package com.biz.adlibs;

import android.view.View;

public interface ViewBinder {
    void onBind(View view, int position);
}
