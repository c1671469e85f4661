/*
 * ViewHolder subclass whose protected constructor passes a null item view.
 */
package com.obbetix.bmi.exercise.home.premium.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    protected ImageHolder() {
        super(null);
    }
}
