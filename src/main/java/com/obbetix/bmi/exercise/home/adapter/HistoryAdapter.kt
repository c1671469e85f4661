/*
 * Shows past workouts as cards, each with an icon, a name and a three-step level strip, and opens
 * the matching workout screen when a card is tapped. onBindViewHolder reads one
 * ExerciseHistoryBean per row and chooses by its exerciseType. Day plans and specials look up
 * their level in DayCatalog and launch their own activities. Custom days hide the level strip,
 * show a custom mark and are saved through CustomDayHelper before their action list opens.
 * updateData swaps the whole list and redraws every row.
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
import com.biz.adlibs.CustomDayHelper
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.ExerciseType
import com.obbetix.bmi.exercise.home.PlanExerciseDayActivity
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.SpecialActivity
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutActionListActivity

/**
 * Holds the list it is given by reference, so changes the caller makes to that list appear only
 * after a notify call such as the one in updateData.
 */
class HistoryAdapter(
    private val context: Context,
    private var exerciseHistory: MutableList<ExerciseHistoryBean>
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val iconView: ImageView = itemView.findViewById(R.id.iv)
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)
        val customMarkView: ImageView = itemView.findViewById(R.id.iv_custom_mark)
        val level1View: ImageView=itemView.findViewById(R.id.iv_level_1)
        val level2View: ImageView=itemView.findViewById(R.id.iv_level_2)
        val level3View: ImageView=itemView.findViewById(R.id.iv_level_3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_exercise, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return exerciseHistory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = exerciseHistory[position]
        holder.iconView.setImageResource(bean.drawableId)
        holder.nameView.text = bean.name
        // The listener captures the bean bound at this moment, so a tap acts on whatever item the
        // row showed at its last bind.
        holder.cardView.setOnClickListener {
            when (bean.exerciseType) {
                ExerciseType.DAY_PLAN -> {
                    context.startActivity(
                        PlanExerciseDayActivity.createIntent(
                            context,
                            0,
                            bean.dayId
                        )
                    )
                }

                ExerciseType.SPECIAL -> {
                    context.startActivity(
                        SpecialActivity.createIntent(
                            context,
                            0,
                            bean.dayId
                        )
                    )
                }

                ExerciseType.CUSTOM -> {
                    // The custom day is saved through CustomDayHelper before the activity is
                    // started, so the save happens before the next screen is launched.
                    CustomDayHelper.saveCustomDay(bean.customDayId, bean.name, bean.drawableId)
                    context.startActivity(
                        MyWorkoutActionListActivity.createIntent(
                            context,
                            bean.customDayId,
                            0,
                            0,
                            bean.name,
                            true
                        )
                    )
                }
            }

        }
        // The three indicators are filled in index order. For example, a level of 2 gives indices
        // 0 and 1 item_custom_day_end and index 2 item_custom_day_start.
        var levelViews=ArrayList<ImageView>()
        levelViews.add(holder.level1View)
        levelViews.add(holder.level2View)
        levelViews.add(holder.level3View)
        if(bean.exerciseType != ExerciseType.CUSTOM){
            val level= DayCatalog.getDay(bean.dayId).dayLevel
            levelViews.forEachIndexed { index, imageView ->
                if(index < level){
                    imageView.setImageResource(R.drawable.item_custom_day_end)
                }else{
                    imageView.setImageResource(R.drawable.item_custom_day_start)
                }
            }
        }else{
            // Custom days skip the DayCatalog lookup and clear all three images, which also
            // removes any level drawn when this recycled row showed another item.
            levelViews.forEach { imageView ->
                imageView.setImageDrawable(null)
            }
        }
        // The mark is set on every bind and is visible only for CUSTOM, so a recycled row does not
        // keep a mark from its previous item.
        holder.customMarkView.visibility =   if(bean.exerciseType == ExerciseType.CUSTOM){
            View.VISIBLE
        }else {
            View.GONE
        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * with no per-item change animations.
     */
    fun updateData(newData: MutableList<ExerciseHistoryBean>) {
        exerciseHistory = newData
        notifyDataSetChanged()
    }
}
