/*
 * Recycler adapter that lists chart labels, each row showing a color swatch, the label's name and
 * its percent. A row's color is picked by its position in ChartColors' drawable list, so row i
 * always uses the i-th drawable, whatever the label is.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.ChartColors
import com.biz.adlibs.ChartLabel
import com.obbetix.bmi.exercise.R

class ChartLabelAdapter : RecyclerView.Adapter<ChartLabelAdapter.ViewHolder>() {

    private var items: ArrayList<ChartLabel> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.workout_item_chart_label,
            parent, false
        )
        return ViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Colors match by index, not by label, so the drawable list needs at least as many entries
        // as there are items.
        holder.colorView.background =
            ChartColors.getColorDrawables()[position] as Drawable
        holder.nameView.text = item.name()
        // Appends a percent sign to the string form of percent(), so a value of 25 shows as 25%.
        holder.valueView.text = item.percent().toString() + "%"
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View = itemView.findViewById(R.id.color_view)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val valueView: TextView = itemView.findViewById(R.id.tv_value)
    }

}
