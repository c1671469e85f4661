/*
 * RecyclerView adapter that inflates calorie list item rows. It reports zero items and binds
 * nothing, so a list using it shows no rows.
 */
package com.obbetix.bmi.exercise.home.meal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;

public class CalorieListAdater extends RecyclerView.Adapter<CalorieListAdater.MyViewHolder>  {
    private Context context;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.layout_calorie_list_item, parent, false);
        // Each row is inflated without attaching it to the parent, as RecyclerView adds rows
        // itself.
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * The holder keeps only the row view and looks up no child views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
