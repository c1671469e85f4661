/*
 * Recycler adapter for a row of course-type tabs with one selected entry. The selected row gets
 * the primary text color and a visible indicator, while the others get the additional color and a
 * hidden indicator. Tapping a title stores its position and redraws all rows before it calls the
 * listener, so the listener sees the new selectedPosition.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obbetix.bmi.exercise.R

class CourseTypeAdapter(
    private var mContext: Context,
    private var courseTypes: ArrayList<String>,
    private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<CourseTypeAdapter.ViewHolder>() {

    /**
     * Index of the highlighted row, starting at 0; assigning it redraws every row through
     * notifyDataSetChanged.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return courseTypes.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(
            R.layout.workout_item_course_type,
            parent, false
        )
        return ViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = courseTypes[position]
        holder.textView.text = title
        // At most one row matches; a value outside 0 until itemCount leaves every row
        // unhighlighted.
        if (selectedPosition == position) {
            mContext.resources?.let {
                holder.textView.setTextColor(
                    it.getColor(R.color.textPrimary)
                )
            }
            holder.indicator.visibility = View.VISIBLE
        } else {
            mContext.resources?.let {
                holder.textView.setTextColor(
                    it.getColor(R.color.textAdditional)
                )
            }
            holder.indicator.visibility = View.GONE
        }
        // The listener keeps the position from bind time; because any selection change rebinds all
        // rows, that value stays current.
        holder.textView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            onItemClickListener.onItemClick(position)
        }
    }

    /**
     * JvmName gives this method its own JVM name, since the property's setter already compiles to
     * setSelectedPosition(int).
     */
    @JvmName("selectPosition")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv)
        val indicator: View = itemView.findViewById(R.id.indicate)
    }

}
