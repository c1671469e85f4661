/*
 * Renders a row of text tabs with exactly one selected tab. The selected tab is white with its
 * indicator visible; the others use the accent colour and hide the indicator. Tapping a tab stores
 * its index, redraws every tab and then reports the index to OnTypeSelectedListener. Each tab's
 * width is set at bind time so the tabs share the screen width. The three-argument constructor is
 * needed, because the no-argument one leaves the lateinit fields unset and getItemCount would then
 * throw.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.biz.adlibs.DensityUtils
import com.obbetix.base.R

class DiscoverTypeAdapter() : RecyclerView.Adapter<DiscoverTypeAdapter.ViewHolder>() {

    private lateinit var context: Context
    private lateinit var titles: ArrayList<String>
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is selected before any tap.
     */
    private var selectedIndex: Int = 0
    private lateinit var listener: OnTypeSelectedListener

    constructor(context: Context, titles: ArrayList<String>, listener: OnTypeSelectedListener) : this() {
        this.context = context
        this.titles = titles
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.setTextColor(context.resources.getColor(if (selectedIndex == position) R.color.colorWhite else R.color.colorAccent00))
        holder.title.text = titles.get(position)
        holder.title.setOnClickListener { v: View? ->
            selectedIndex = position
            notifyDataSetChanged()
            listener.onTypeSelected(position)
        }
        // Position 0 aligns to the start and position 3 to the end, so with four titles the outer
        // labels sit at the edges. Every other position gets back the gravity the layout was
        // inflated with.
        if (position == 0) {
            holder.title.gravity = Gravity.START
        } else if (position == 3) {
            holder.title.gravity = Gravity.END
        } else {
            holder.title.gravity = holder.defaultGravity
        }
        // Share the screen width (minus 25dp margins on each side) evenly between the tabs
        val w = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 25f) * 2) / titles.size
        var lp1 = holder.item.getLayoutParams();
        lp1.width = w;
        holder.indicator.visibility = if (selectedIndex == position) View.VISIBLE else View.INVISIBLE
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: LinearLayout = itemView.findViewById(R.id.item)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        /**
         * Read at inflation, before any bind changes it, so a holder reused from position 0 or 3
         * can return to the layout's own gravity.
         */
        val defaultGravity: Int = title.gravity
        val indicator: View = itemView.findViewById(R.id.indicate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_type, parent, false)
        return ViewHolder(view)
    }

    interface OnTypeSelectedListener {
        fun onTypeSelected(position: Int)
    }
}
