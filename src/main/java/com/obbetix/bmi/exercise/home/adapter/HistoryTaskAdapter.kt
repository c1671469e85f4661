/*
 * Builds a day-by-day history of four tracked tasks, one row per date from the stored
 * first-install time up to today, and colors each row by how many tasks were done. The date list
 * is made once in the constructor as yyyy.MM.dd strings, and no later code here changes it.
 * Binding reparses each string, asks WorkoutDbHelper for that date's day plan, recommended,
 * custom-course and weight-record timestamps, and picks icons and colors from them.
 * countTasksForDate counts those timestamps. It is used in init to drop an empty today, and in
 * binding, where two or more tasks switch a row to a purple style.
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
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.WorkoutDbHelper
import com.obbetix.bmi.exercise.home.R
import java.text.SimpleDateFormat

class HistoryTaskAdapter(private val context: Context) :
    RecyclerView.Adapter<HistoryTaskAdapter.ViewHolder>() {
    /**
     * Every entry must be in yyyy.MM.dd form, because binding parses it with that pattern and
     * splits it on dots into exactly three parts.
     */
    private val dateList: ArrayList<String>

        init {
            // Both ends of the range are formatted with the same pattern that binding later
            // parses.
            val ds = SimpleDateFormat("yyyy.MM.dd").format(PreferencesHelper.getGlobalPreferences().getLong("first_install_millis", -1))
            val today=SimpleDateFormat("yyyy.MM.dd").format(System.currentTimeMillis())
            dateList = DateUtil.getDatesBetween(ds, today)
            // If the first entry is today's date and no task has a positive timestamp for it, that
            // entry is removed before any row is shown. countTasksForDate can run here because it
            // reads only WorkoutDbHelper and no field of this adapter.
            if (dateList[0] == today){
                if (countTasksForDate(dateList[0])==0){
                    dateList.removeAt(0)
                }
            }
        }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: LinearLayout = itemView.findViewById(R.id.ll_item)
        val yearView: TextView = itemView.findViewById(R.id.tv_year)
        val dayView: TextView = itemView.findViewById(R.id.tv_day)
        val dayPlanTaskIcon: ImageView = itemView.findViewById(R.id.iv_day_plan_task)
        val recommendTaskIcon: ImageView = itemView.findViewById(R.id.iv_recommend_task)
        val diyTaskIcon: ImageView = itemView.findViewById(R.id.iv_diy_task)
        val recordWeightTaskIcon: ImageView = itemView.findViewById(R.id.iv_record_weight_task)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_history_task, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateStr = dateList[position]
        val nowDay = DateUtil.getToday()
        // Today and the row date are parsed with the same pattern, so each becomes a midnight
        // Date, and equality below means the same calendar day.
        val nowTime = SimpleDateFormat("yyyy.MM.dd").parse(nowDay)
        val curTime = SimpleDateFormat("yyyy.MM.dd").parse(dateStr)
        // All four timestamps are read before branching; any nonzero value is treated as a done
        // task in the icon choices below.
        val recommendTaskTimeStamp=WorkoutDbHelper.getInstance().getRecommendTimeStamp(dateStr)
        val diyCourseTimeStamp=WorkoutDbHelper.getInstance().getDiyCourseTimeStamp(dateStr)
        val recordWeightTimeStamp=WorkoutDbHelper.getInstance().getRecordWeightTimeStamp(dateStr)
        val dayPlanTimeStamp=WorkoutDbHelper.getInstance().getDayPlanTimeStamp(dateStr)
        // Only today and earlier dates are styled; a date after today gets just its text set at
        // the end.
        if (curTime.compareTo(nowTime) <= 0) {
            // Today's row uses purple_500 with white text once two or more tasks are done, and
            // marks each done task with nav_close. For example, a date with only a day plan and a
            // weight record counts 2 and gets the purple style.
            if (curTime == nowTime) {
                if (countTasksForDate(dateStr)>=2){
                    holder.itemLayout.setBackgroundColor(context.resources.getColor(R.color.purple_500))
                    holder.dayView.setTextColor(context.resources.getColor(R.color.white))
                    holder.yearView.setTextColor(context.resources.getColor(R.color.white))
                }else{
                    holder.itemLayout.setBackgroundColor(context.resources.getColor(R.color.blue_history_bg))
                    holder.dayView.setTextColor(context.resources.getColor(R.color.blue_history_date))
                    holder.yearView.setTextColor(context.resources.getColor(R.color.blue_history_date))
                }
                if (recommendTaskTimeStamp!=0L){
                    holder.recommendTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_close))
                }else{
                    holder.recommendTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))
                }
                if (diyCourseTimeStamp!=0L){
                    holder.diyTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_close))
                }else{
                    holder.diyTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))
                }
                if (recordWeightTimeStamp!=0L){
                    holder.recordWeightTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_close))
                }else{
                    holder.recordWeightTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))
                }
                if (dayPlanTimeStamp!=0L){
                    holder.dayPlanTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_close))
                }else{
                    holder.dayPlanTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))
                }

            } else {
                // Past dates use purple_history_bg with purple_500 text at two or more tasks, and
                // the same blue style as today below that; done tasks show nav_open instead of
                // nav_close.
                if (countTasksForDate(dateStr)>=2){
                    holder.itemLayout.setBackgroundColor(context.resources.getColor(R.color.purple_history_bg))
                    holder.dayView.setTextColor(context.resources.getColor(R.color.purple_500))
                    holder.yearView.setTextColor(context.resources.getColor(R.color.purple_500))
                }else{
                    holder.itemLayout.setBackgroundColor(context.resources.getColor(R.color.blue_history_bg))
                    holder.dayView.setTextColor(context.resources.getColor(R.color.blue_history_date))
                    holder.yearView.setTextColor(context.resources.getColor(R.color.blue_history_date))
                }
                // Undone tasks on past dates show resource_star_7, the same drawable used for
                // undone tasks today.
                if (recommendTaskTimeStamp!=0L){
                    holder.recommendTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_open))
                }else{
                    holder.recommendTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))
                }
                if (diyCourseTimeStamp!=0L){
                    holder.diyTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_open))
                }else{
                    holder.diyTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))

                }
                if (recordWeightTimeStamp!=0L){
                    holder.recordWeightTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_open))
                }else{
                    holder.recordWeightTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))

                }
                if (dayPlanTimeStamp!=0L){
                    holder.dayPlanTaskIcon.setImageDrawable(context.getDrawable(R.drawable.nav_open))
                }else{
                    holder.dayPlanTaskIcon.setImageDrawable(context.getDrawable(R.drawable.resource_star_7))
                }
            }
        }
        // The yyyy.MM.dd string splits into three parts: the year goes to yearView, and month and
        // day joined as MM.dd go to dayView.
        val dt: List<String> = dateStr.split(".")
        holder.yearView.text = dt[0]
        holder.dayView.text = dt[1] + "." + dt[2]
    }
    /**
     * Returns 0 to 4, adding one for each of the four task timestamps above zero. It runs its own
     * queries, so a bind reads those timestamps a second time.
     */
    fun countTasksForDate(date: String): Int {
        val dbHelper = WorkoutDbHelper.getInstance()
        // 查询所有相关时间戳，大于0则表示该任务已执行
        val dayPlanTimeStamp = dbHelper.getDayPlanTimeStamp(date)
        val recommendTaskTimeStamp = dbHelper.getRecommendTimeStamp(date)
        val diyCourseTimeStamp = dbHelper.getDiyCourseTimeStamp(date)
        val recordWeightTimeStamp = dbHelper.getRecordWeightTimeStamp(date)
        // 统计存在时间戳数量
        var count = 0
        if (dayPlanTimeStamp > 0) {
            count++
        }
        if (recommendTaskTimeStamp > 0) {
            count++
        }
        if (diyCourseTimeStamp > 0) {
            count++
        }
        if (recordWeightTimeStamp > 0) {
            count++
        }
        return count
    }
}
