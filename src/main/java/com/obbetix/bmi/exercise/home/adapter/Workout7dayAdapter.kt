/*
 * Shows a row of day cells for an exercise plan, styling each cell by whether its date is today,
 * past or future, whether it is a sport or rest day, and whether LitePal holds a completion record
 * for that date. A dot marks the selected cell. On the first pass, the dot follows selectedDate,
 * which starts as today, and the matching position is saved into selectedPosition. After the last
 * position has been bound, the dot follows selectedPosition instead. A click tells the listener,
 * stores the new date and position, and rebinds every cell.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.biz.adlibs.DateUtil
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.data.Bean.DayExercisePlanBean
import com.obbetix.bmi.exercise.home.data.Bean.ExercisePlanCompleteStateBean

import org.litepal.LitePal

class Workout7dayAdapter(
    private val context: Context,
    private var items: ArrayList<DayExercisePlanBean>,
    private val listener: OnDayClickListener
) : RecyclerView.Adapter<Workout7dayAdapter.ViewHolder>() {

    /**
     * This index is used only after the initial binding ends; the first pass overwrites the 0 with
     * the position whose dateStr equals selectedDate.
     */
    private var selectedPosition = 0
    /**
     * Both dates are formatted with DATE_PATTERN when the adapter is built, so comparing them to
     * item.dateStr as strings only works if the beans use the same pattern. todayDate is not
     * refreshed afterwards.
     */
    private var selectedDate = DateUtil.formatNow(DateUtil.DATE_PATTERN)
    private var todayDate = DateUtil.formatNow(DateUtil.DATE_PATTERN)

    // 标记是否是初始绑定
    private var isInitialBinding = true
   
    /**
     * This has a visible effect only after the initial binding ends, because until then the dot is
     * placed by date match.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val date = item.dateStr
        // The database is queried only for sport days inside the plan. Any stored row for that
        // dateStr counts as completed, and the first row is used.
        val completeStateBean = if (item.isInPlanDate && item.isSportDay) {
            val list = LitePal.where("dateStr = ?", date).find(ExercisePlanCompleteStateBean::class.java)
            if (list.size != 0) list[0] else null
        } else null

        holder.dateText.text = DateUtil.convertDate(date, "dd")
        if (item.isInPlanDate) {
            val isToday = date == todayDate
            if (isToday) {
                holder.dateText.setTextColor(context.resources.getColor(R.color.primary_text_color))
                if (completeStateBean != null) {
                    holder.stateIcon.setImageResource(R.mipmap.bg_day_completed)
                    holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_today_completed))
                } else {
                    holder.stateIcon.setImageResource(
                        if (item.isSportDay) R.mipmap.bg_day_unfinished else R.mipmap.bg_day_rest
                    )
                    holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_today_default))
                }
            } else if (DateUtil.isBefore(date, todayDate)) {
                holder.dateText.setTextColor(context.resources.getColor(R.color.primary_text_color))
                if (item.isSportDay) {
                    if (completeStateBean != null) {
                        holder.stateIcon.setImageResource(R.mipmap.bg_day_completed)
                        holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_today_completed))
                    } else {
                        holder.stateIcon.setImageResource(R.mipmap.bg_day_missed)
                        holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_missed_date))
                    }
                } else {
                    holder.stateIcon.setImageResource(R.mipmap.bg_day_rest)
                    holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_rest))
                }
            } else if (!DateUtil.isBefore(date, todayDate)) {
                holder.dateText.setTextColor(context.resources.getColor(R.color.secondary_text_color))
                holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_future_default))
                holder.stateIcon.setImageResource(
                    if (item.isSportDay) R.mipmap.bg_day_default else R.mipmap.bg_day_default_rest
                )
            }
        } else {
            // Dates outside the plan range always get the invalid icon with future styling.
            holder.dateText.setTextColor(context.resources.getColor(R.color.secondary_text_color))
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.bg_item_future_default))
            holder.stateIcon.setImageResource(R.mipmap.bg_day_invalid)
        }

        
        // During the first pass, the dot goes to the cell whose date matches. Saving its position
        // lets later rebinds keep the dot on that cell.
        if (isInitialBinding) {
            val isSelected = item.dateStr == selectedDate
            holder.dotView.visibility =  if (isSelected) View.VISIBLE else View.INVISIBLE

            if (isSelected) {
                selectedPosition = position
            }
        } else {
            holder.dotView.visibility =
                if (selectedPosition == position) View.VISIBLE else View.INVISIBLE

        }
        
        // The lambda captures the position from bind time. The listener runs first, and then the
        // full rebind moves the dot.
        holder.itemLayout.setOnClickListener {
            listener.onDayClick(position)
                selectedDate = date
                selectedPosition = position

                notifyDataSetChanged()



        }

   

        // Date-based selection ends only when the last position is bound. Because RecyclerView
        // binds cells as they come on screen, a long list stays in date mode until its end is
        // scrolled into view.
        if (isInitialBinding) {
            if (position == items.size - 1) {
                isInitialBinding = false
            }
        }
    }

    /**
     * This replaces the list reference and rebinds. Selection state and the initial-binding flag
     * are left as they are.
     */
    fun setItems(newData: ArrayList<DayExercisePlanBean>) {
        items = newData
        notifyDataSetChanged() // 通知 RecyclerView 数据变化
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_day_workout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: LinearLayout = itemView.findViewById(R.id.ll_item)
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        val stateIcon: ImageView = itemView.findViewById(R.id.iv_state)
        val dotView: View = itemView.findViewById(R.id.dotview)
    }

    /**
     * The listener receives the adapter position of the clicked cell.
     */
    interface OnDayClickListener {
        fun onDayClick(position: Int)
    }
}
