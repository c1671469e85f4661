/*
 * Adapter for a fixed grid of day tiles labelled from day 1 upward by position, which passes taps
 * to an optional listener.
 */
package com.obbetix.bmi.exercise.home.meal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;

import java.util.ArrayList;

public class DietListAdapter extends RecyclerView.Adapter<DietListAdapter.MyHolder> {

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dayText;

        public MyHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.text_day);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored; the position passed is zero-based and can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The label is the day string plus position + 1, so position 0 shows day 1 and position 29
        // shows day 30.
        holder.dayText.setText(context.getString(R.string.day) + " " + Integer.toString(position + 1));
    }

    private Context context;
    private OnItemClickListener listener;

    public DietListAdapter(Context context, ArrayList<Integer> dietDays) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acty, parent, false);
        return new MyHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int day);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 30 and does not depend on the list passed to the constructor.
        return 30;
    }
}
