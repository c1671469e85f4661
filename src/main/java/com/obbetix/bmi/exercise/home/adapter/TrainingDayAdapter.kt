/*
 * Shows the user's training schedule as two blocks, each led by a title row, followed by one row
 * per day. The row at position 0 and the row at featuredDays.size + 1 are title rows. Every other
 * position maps to an index shared by DayCatalog.combinedDays and trainingData. Each day row's
 * colors, icons, state text and tap action depend on whether its date is today, earlier or later,
 * and on the paywall test (row position and subscription). reloadData swaps in fresh data from
 * TrainingRepository and redraws every row.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.AdPolicy
import com.biz.adlibs.DateUtil
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.DensityUtils
import com.biz.adlibs.TrainingRepository
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.SpecialActivity
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity
import java.util.Locale

class TrainingDayAdapter(private val context: Context, private var trainingData: List<UserTrainingBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val blockTitle1 = "Block 1"
    private val blockTitle2 = "Block 2"
    private val todayTitle = "To do"
    private val finishTitle = "Finished"
    private val undoneTitle = "Unfinished"
    private val lockedTile = "Locked"

    /**
     * Marks title rows (0), while dataType marks day rows (1). onCreateViewHolder compares against
     * this field to choose the layout.
     */
    private var viewType = 0
    /**
     * Read once when the adapter is built, so every row and click compares dates against this
     * value and not against the clock at bind time.
     */
    private val currentDate: String = DateUtil.getToday()
    private var dataType = 1
    /**
     * Two extra adapter rows for the block titles, added on top of the day count.
     */
    private val itemTitleCount = 2
    /**
     * Compared with the adapter position, not with the day index. For a user who is not
     * subscribed, only rows at positions below 2 pass the paywall test.
     */
    private val freeDayCount = 2

    override fun getItemCount(): Int {
        // For example, 30 training days give 32 rows.
        return trainingData.size + itemTitleCount
    }

    override fun getItemViewType(position: Int): Int {
        // With featuredDays.size 7, positions 0 and 8 are title rows and all others are day rows.
        return if (position == 0 || position == DayCatalog.featuredDays.size + 1) {
            viewType
        } else {
            dataType
        }
    }

    /**
     * Replaces the whole list and rebinds every row. Call it after saved training state changes.
     */
    fun reloadData() {
        trainingData = TrainingRepository.loadUserTraining()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.blockText.text = if (position == 0) blockTitle1 else blockTitle2
        } else if (holder is DataViewHolder) {
            // Removes the title rows from the position. With featuredDays.size 7, positions 1 to 7
            // map to indexes 0 to 6, and position 9 maps to 9 - 2 = 7. The same index reads both
            // combinedDays and trainingData, so the two lists must be in the same order and cover
            // every day row.
            val dayPosition =
                if (position < DayCatalog.featuredDays.size + itemTitleCount) position - 1 else position - itemTitleCount
            val itemData = DayCatalog.combinedDays[dayPosition]
            val itemUserTrainingData = trainingData[dayPosition]
            val bmi = itemUserTrainingData.bmiValue
            val bmiText = String.format(Locale.US, "%.1f", bmi)
            // Zero, negative or NaN values all fail bmi > 0 and show "BMI -".
            holder.bmiText.text = if (!(bmi > 0)) "BMI -" else bmiText
            // Numbering restarts in the second block. With featuredDays.size 7, position 3 is day
            // 3 and position 9 is 9 - 7 - 1 = day 1.
            val dayNumber =
                if (position < DayCatalog.featuredDays.size + itemTitleCount) position else position - DayCatalog.featuredDays.size - 1
            holder.dayText.text = "day $dayNumber "
            holder.courseNameText.text = itemData.courseTitle
            // Strike-through is cleared first because a recycled holder may come from a finished
            // row. The branches below set it again where needed.
            holder.courseNameText.paintFlags = holder.courseNameText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            val itemTime = itemUserTrainingData.date
            // Three cases follow: the date equals today, the date is earlier (parsed as
            // yyyy.MM.dd), or anything else, which is treated as a later, locked day.
            if (itemTime == currentDate) {
                // Today's rows that fail the paywall test get their own background, colors and
                // icon pair. The other rows get the normal style, plus strike-through when
                // finished.
                if (position >= freeDayCount && !AdPolicy.isSubscribed()) {
                    holder.courseLayout.background = context.resources.getDrawable(2131232446)
                    holder.courseNameText.setTextColor(context.resources.getColor(2131099771))
                    holder.stateText.setTextColor(context.resources.getColor(2131099771))
                    holder.dayText.setTextColor(context.resources.getColor(2131099912))
                    holder.leftStateIcon.setImageResource(2131232528)
                    holder.rightStateIcon.setImageResource(2131232529)
                } else {
                    holder.courseLayout.background = context.resources.getDrawable(2131232426)
                    holder.courseNameText.setTextColor(context.resources.getColor(2131099771))
                    holder.stateText.setTextColor(context.resources.getColor(2131099771))
                    holder.dayText.setTextColor(context.resources.getColor(2131099914))
                    if (itemUserTrainingData.isFinished) {
                        holder.courseNameText.paintFlags = holder.courseNameText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.leftStateIcon.setImageResource(2131232371)
                        holder.rightStateIcon.setImageResource(2131232372)
                    } else {
                        holder.leftStateIcon.setImageResource(2131231704)
                        holder.rightStateIcon.setImageResource(2131231705)
                    }
                }
                // Runs after the style branch whatever its outcome. A finished row always ends up
                // with the finished text, strike-through and icons, even on the paywall style. An
                // unfinished row only changes the right icon, so its left icon keeps the value set
                // just above.
                if (itemUserTrainingData.isFinished) {
                    holder.stateText.text = finishTitle
                    holder.courseNameText.paintFlags = holder.courseNameText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.leftStateIcon.setImageResource(2131232371)
                    holder.rightStateIcon.setImageResource(2131232372)
                } else {
                    holder.stateText.text = todayTitle
                    holder.rightStateIcon.setImageResource(2131231705)
                }
            } else if (DateUtil.isBeforeWithPattern(itemTime, currentDate, "yyyy.MM.dd")) {
                // Past rows that fail the paywall test show Locked. The others show Finished or
                // Unfinished, each with its own background and icons.
                if (position >= freeDayCount && !AdPolicy.isSubscribed()) {
                    holder.courseLayout.background = context.resources.getDrawable(2131232446)
                    holder.courseNameText.setTextColor(context.resources.getColor(2131099771))
                    holder.stateText.setTextColor(context.resources.getColor(2131099771))
                    holder.dayText.setTextColor(context.resources.getColor(2131099912))
                    holder.leftStateIcon.setImageResource(2131232528)
                    holder.rightStateIcon.setImageResource(2131232529)
                    holder.stateText.text = lockedTile
                } else {
                    if (itemUserTrainingData.isFinished) {
                        holder.stateText.text = finishTitle
                        holder.courseNameText.paintFlags = holder.courseNameText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.leftStateIcon.setImageResource(2131232371)
                        holder.rightStateIcon.setImageResource(2131232372)
                        holder.courseLayout.background = context.resources.getDrawable(2131232445)
                    } else {
                        holder.stateText.text = undoneTitle
                        holder.leftStateIcon.setImageResource(2131232373)
                        holder.courseLayout.background = context.resources.getDrawable(2131232411)
                        holder.rightStateIcon.setImageResource(2131232530)
                    }
                }
            } else {
                // Later dates always read Locked whatever their position. Only the left icon
                // depends on subscription.
                holder.stateText.text = lockedTile
                holder.courseLayout.background = context.resources.getDrawable(2131232434)
                if (!AdPolicy.isSubscribed()) {
                    holder.leftStateIcon.setImageResource(2131232528)
                } else {
                    holder.leftStateIcon.setImageResource(2131232120)
                }
                holder.rightStateIcon.setImageResource(2131232530)
            }
            // The click recomputes today/earlier from the same itemTime and currentDate used
            // above. It uses the position captured at bind time.
            holder.courseLayout.setOnClickListener {
                if (itemTime == currentDate || DateUtil.isBeforeWithPattern(itemTime, currentDate, "yyyy.MM.dd")) {
                    if (position >= freeDayCount && !AdPolicy.isSubscribed()) {
                        context.startActivity(Intent(context, SubscribeActivity::class.java))
                    } else {
                        // The row's date is saved under "training_exercise_date" and specialOpened
                        // is set before startActivity, so both are already in place when the
                        // course screen is launched.
                        PreferencesHelper.getGlobalPreferences().edit().putString("training_exercise_date", itemTime).apply()
                        SpecialActivity.specialOpened = true
                        val intent = SpecialActivity.createIntent(context, 0, itemData.id)
                        context.startActivity(intent)
                    }
                } else {
                    // Later dates still send paywalled rows to subscription. Other rows get an
                    // informational dialog that the OK button dismisses.
                    if (position >= freeDayCount && !AdPolicy.isSubscribed()) {
                        context.startActivity(Intent(context, SubscribeActivity::class.java))
                    } else {
                        val builder = AlertDialog.Builder(context)
                        val dialogView = LayoutInflater.from(context).inflate(2131558614, null)
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        val btnOk = dialogView.findViewById<View>(R.id.ok)
                        btnOk.setOnClickListener { dialog.dismiss() }
                        dialog.show()
                        // The window is adjusted after show(), and only if it is not null. Its
                        // width becomes four fifths of the screen width, for example 1080 px gives
                        // 864 px.
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawableResource(2131232404)
                            val layoutParams = window.attributes
                            layoutParams.width = DensityUtils.getScreenWidth(context) * 4 / 5
                            window.attributes = layoutParams
                        }
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parameter viewType shadows the field, so this.viewType (0) is used to recognise
        // title rows. Any other type gets a day row.
        val holder = if (viewType == this.viewType) {
            val itemView = LayoutInflater.from(parent.context).inflate(2131558961, parent, false)
            TitleViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(2131558960, parent, false)
            DataViewHolder(itemView)
        }
        return holder
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw at once if the inflated layout lacks this view.
         */
        val blockText = itemView.findViewById<TextView>(R.id.tv_block)!!
    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a missing view fails when the holder is created rather than
         * later during binding.
         */
        val dayText = itemView.findViewById<TextView>(R.id.tv_day)!!
        val courseLayout = itemView.findViewById<LinearLayout>(R.id.ll_course)!!
        val bmiText = itemView.findViewById<TextView>(R.id.tv_bmi)!!
        val leftStateIcon = itemView.findViewById<ImageView>(R.id.iv_left_state)!!
        val rightStateIcon = itemView.findViewById<ImageView>(R.id.iv_right_state)!!
        val courseNameText = itemView.findViewById<TextView>(R.id.tv_course_name)!!
        val stateText = itemView.findViewById<TextView>(R.id.tv_state)!!
    }
}
