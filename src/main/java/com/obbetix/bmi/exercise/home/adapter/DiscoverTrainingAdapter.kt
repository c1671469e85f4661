/*
 * Shows a list of Day courses as cards with an icon, a title and a lock badge. Each bind decides
 * whether that course is locked: it is locked when it needs payment and ads have not been removed.
 * Tapping a locked card opens SubscribeActivity; tapping any other card opens SpecialActivity with
 * the day's id. setCourseData swaps the whole list and redraws every row.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.biz.adlibs.AdPolicy
import com.obbetix.base.R
import com.obbetix.bmi.exercise.home.SpecialActivity
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity

class DiscoverTrainingAdapter(private var mContext: Context, private var data: List<Day>) :
    RecyclerView.Adapter<DiscoverTrainingAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = data[position]
        // The lock state is computed once per bind and captured by the click listener below, so
        // the badge and the click target agree until the row is rebound.
        val show = day.isNeedPay && !AdPolicy.isAdRemoved()
        holder.lockIcon.visibility = if (show) View.VISIBLE else View.GONE
        holder.icon.setImageResource(day.drawableId)
        holder.title.text = day.courseTitle
        holder.cardView.setOnClickListener {
            if (show) {
                // Locked course: open the subscription page
                mContext.startActivity(Intent(mContext, SubscribeActivity::class.java))
            } else {
                day.let {
                    mContext.startActivity(SpecialActivity.createIntent(mContext, 0, it.id))
                }
            }
        }
    }

    /**
     * Replaces the list reference without copying it, so every later bind reads the caller's list
     * directly.
     */
    fun setCourseData(courseData: ArrayList<Day>) {
        data = courseData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_discover_training, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val icon: ImageView = itemView.findViewById(R.id.iv)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        var lockIcon: ImageView = itemView.findViewById(R.id.iv_lock)
    }
}
