/*
 * Builds a day-by-day workout plan list from WorkoutSchedule items, followed by one footer row.
 * Each plan row is styled by comparing its day with the current day, which is the
 * WorkoutProgressStore index plus one. Earlier days show a done or rest icon, the current day is
 * highlighted and shows its progress percentage, and later days show grey zero progress or a
 * locked rest icon. The constructor and refreshPlans both reload the schedule before copying its
 * items, and tapping a row opens DayActivity for that day.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.biz.adlibs.WorkoutProgressStore
import com.biz.adlibs.WorkoutSchedule
import com.white.progressview.CircleProgressView
import com.obbetix.bmi.exercise.home.DayActivity
import com.obbetix.bmi.exercise.home.WorkoutApplication
import com.obbetix.base.R

class ExercisePlanAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for plan rows; footViewType marks the extra last row. The two values must differ,
     * because onCreateViewHolder picks the layout by comparing with itemViewType.
     */
    private var itemViewType = 0
    private val footViewType = 1

    private val plans = ArrayList<WorkoutSchedule.WorkoutItem>()
    /**
     * The application context supplies every string and colour and launches DayActivity.
     */
    private val context = WorkoutApplication.getContext()

    /**
     * refreshItems runs before items is read so the first list is current; the copy keeps later
     * schedule changes out until refreshPlans is called.
     */
    init {
        WorkoutSchedule.refreshItems()
        plans.clear()
        plans.addAll(WorkoutSchedule.items)
    }

    // One extra row for the footer
    override fun getItemCount(): Int {
        return plans.size + 1
    }

    /**
     * Positions below plans.size are plan rows and position plans.size is the footer: with three
     * plans, position 3 gets footViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < plans.size) {
            return itemViewType
        }
        return footViewType
    }

    fun refreshPlans() {
        WorkoutSchedule.refreshItems()
        plans.clear()
        plans.addAll(WorkoutSchedule.items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder is not a ViewHolder, so it keeps its inflated layout untouched.
        if (holder is ViewHolder) {
            val plan = plans.get(position)
            val day = plan.day
            holder.dayDate.text = context.getString(R.string.day_random, day)
            // Positions 3, 7, 11 and so on satisfy (position + 1) % 4 == 0 and hide lDotted.
            if ((position + 1) % 4 == 0) {
                holder.lDotted.visibility = View.GONE
            }
            // vDotted stays visible only when the day is a multiple of 4: day 8 keeps it, day 5
            // hides it.
            if (plan.day % 4 != 0) {
                holder.vDotted.visibility = View.GONE
            }
            if (plan.day == -1) {
                holder.item.visibility = View.GONE
            }
            // currentDayIndex is zero-based while plan days are one-based: index 2 makes day 3
            // current and days 1 and 2 past.
            val currentDay = WorkoutProgressStore.getInstance().currentDayIndex + 1
            when {
                day < currentDay -> {
                    holder.updateProgress(false, false)
                    holder.stateIcon.visibility = View.VISIBLE
                    if (plan.restDay) {
                        holder.stateIcon.setImageResource(R.drawable.ic_rest)
                    } else {
                        holder.stateIcon.setImageResource(R.drawable.ic_done)
                    }
                    holder.dayDate.setBackgroundColor(context.resources.getColor(R.color.colorAccent2))
                    holder.dayDate.setTextColor(context.resources.getColor(R.color.colorWhite))
                }
                // The two colour calls after the inner branch apply to rest and workout days
                // alike, so the current day's date is always white on colorAccent2.
                day == currentDay -> {
                    holder.ll.background = context.resources.getDrawable(R.drawable.bg_today)
                    if (plan.restDay) {
                        holder.updateProgress(false, false)
                        holder.stateIcon.visibility = View.VISIBLE
                        holder.stateIcon.setImageResource(R.drawable.ic_rest)
                    } else {
                        holder.stateIcon.visibility = View.GONE
                        holder.updateProgress(true, false)
                        // The same percentage drives both the ring and the number beside it.
                        val percentage = plan.percentage
                        holder.progressView.setProgress(percentage)
                        holder.progressStr.text = percentage.toString()
                        holder.progressStr.setTextColor(context.resources.getColor(R.color.colorAccent2))
                        holder.dayDate.setTextColor(context.resources.getColor(R.color.colorAccent2))
                    }
                    holder.dayDate.setBackgroundColor(context.resources.getColor(R.color.colorAccent2))
                    holder.dayDate.setTextColor(context.resources.getColor(R.color.colorWhite))
                }
                else -> {
                    if (plan.restDay) {
                        holder.updateProgress(false, true)
                        holder.stateIcon.visibility = View.VISIBLE
                        holder.stateIcon.setImageResource(R.drawable.ic_lock_rest)
                    } else {
                        holder.stateIcon.visibility = View.GONE
                        holder.updateProgress(true, true)
                        holder.progressView.setProgress(0)
                        holder.progressStr.text = "0"
                        holder.dayDate.setTextColor(context.resources.getColor(R.color.colorAccent))
                    }
                    holder.dayDate.setBackgroundColor(context.resources.getColor(R.color.colorAccent1))
                    holder.dayDate.setTextColor(context.resources.getColor(R.color.colorAccent))
                }
            }
            // The listener captures this row's plan, so a tap opens the day the row displays.
            holder.item.setOnClickListener { onPlanClick(plan) }
        }
    }

    /**
     * Keeps its own context because updateProgress reads colours from it.
     */
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        private var itemRoot: View = itemView
        private var context: Context = mContext
        val item: ConstraintLayout = itemView.findViewById(R.id.item)
        val ll: LinearLayout = itemRoot.findViewById(R.id.ll)
        val dayDate: TextView = itemRoot.findViewById(R.id.tv_day_date)
        val stateIcon: ImageView = itemRoot.findViewById(R.id.iv_state)
        val progressView: CircleProgressView = itemRoot.findViewById(R.id.day_plan_progress)
        val progressStr: TextView = item.findViewById(R.id.progress_str)
        val progressSign: TextView = item.findViewById(R.id.progress_sign)
        val lDotted: View = itemRoot.findViewById(R.id.lDotted)
        val vDotted: View = itemRoot.findViewById(R.id.vDotted)
        /**
         * Shows or hides the ring, number and sign together. Colours are set only when visible:
         * the ring always uses colorAccent1 and colorAccent2, while gray switches the texts from
         * colorAccent2 to colorAccent.
         */
        fun updateProgress(visible: Boolean, gray: Boolean) {
            val visibility = if (visible) View.VISIBLE else View.GONE
            progressView.visibility = visibility
            progressStr.visibility = visibility
            progressSign.visibility = visibility
            if (visible) {
                progressView!!.setNormalBarColor(context!!.resources.getColor(R.color.colorAccent1))
                progressView!!.setReachBarColor(context!!.resources.getColor(R.color.colorAccent2))
                progressStr!!.setTextColor(context!!.resources.getColor(if (gray) R.color.colorAccent else R.color.colorAccent2))
                progressSign!!.setTextColor(context!!.resources.getColor(if (gray) R.color.colorAccent else R.color.colorAccent2))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_exercise_plan, parent, false)
            val holder = ViewHolder(view, context)
            // Plan holders are not recycled, so each bind starts from a freshly inflated layout.
            // This matters because binding only hides the dotted views and the item, and never
            // shows them again.
            holder.setIsRecyclable(false)
            return holder
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_exercise_plan_foot, parent, false)
            return FootViewHolder(view, context)
        }
    }

    class FootViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView)

    /**
     * Starts DayActivity through the application context with 0 and the plan's day number.
     */
    private fun onPlanClick(plan: WorkoutSchedule.WorkoutItem) {
        WorkoutApplication.getContext().startActivity(
            DayActivity.newIntent(
                WorkoutApplication.getContext(),
                0,
                plan.day,
            ),
        )
    }
}
