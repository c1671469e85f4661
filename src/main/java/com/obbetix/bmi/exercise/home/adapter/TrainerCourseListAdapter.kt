/*
 * Shows a list of Day entries as cards. Each card has an image, a title, a lock badge and a
 * three-image level meter. onCreateViewHolder inflates one card layout, and ViewHolder looks up
 * its views once. onBindViewHolder fills those views from days[position]. It checks
 * AdPolicy.isSubscribed() both when the card is bound and again when it is tapped, and the tap
 * opens either SubscribeActivity or the day in SpecialActivity.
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
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.SpecialActivity
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity

class TrainerCourseListAdapter(private val context: Context, private val days: ArrayList<Day>) :
    RecyclerView.Adapter<TrainerCourseListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBean = days[position]
        holder.image.setImageResource(itemBean.drawableId)
        holder.titleView.text = itemBean.courseTitle
        // The lock shows only for a paid day when the user is not subscribed. The click handler
        // runs the same test again at tap time, so the tap follows the current subscription state
        // even if this icon was set earlier.
        holder.lockIcon.visibility = if (itemBean.isNeedPay && !AdPolicy.isSubscribed()) View.VISIBLE else View.GONE
        holder.cardView.setOnClickListener {
            if (itemBean.isNeedPay && !AdPolicy.isSubscribed()) {
                context.startActivity(Intent(context, SubscribeActivity::class.java))
            } else {
                val intent = SpecialActivity.createIntent(context, 0, itemBean.id)
                context.startActivity(intent)
            }
        }

        // The three level images are collected in display order so the loop below can fill them by
        // index.
        val pplist = ArrayList<ImageView>()
        pplist.add(holder.levelImage1)
        pplist.add(holder.levelImage2)
        pplist.add(holder.levelImage3)

        val dayLevel = itemBean.dayLevel
        // The first dayLevel images get one resource and the rest get another. For example,
        // dayLevel 2 sets images 1 and 2 to the first resource and image 3 to the second. Values
        // of 3 or more fill all three, and 0 or less fill none. Every image is set on each bind,
        // so a recycled card never keeps the previous day's meter.
        for (i in pplist.indices) {
            if (i < dayLevel) {
                pplist[i].setImageResource(2131232560)
            } else {
                pplist[i].setImageResource(2131232559)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558959, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up each card view once when the holder is created, so binding does not search the view
     * tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val image: ImageView = itemView.findViewById(R.id.iv)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_lock)

        val levelImage1: ImageView = itemView.findViewById<ImageView>(R.id.iv_level_1)
        val levelImage2: ImageView = itemView.findViewById<ImageView>(R.id.iv_level_2)
        val levelImage3: ImageView = itemView.findViewById<ImageView>(R.id.iv_level_3)
    }
}
