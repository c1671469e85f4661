/*
 * Runs a setup step where the user picks training weekdays from a two-column grid. The nested
 * adapter holds eight parallel label and flag entries, with "Everyday" at index 0 and Monday to
 * Sunday at 1 to 7. Each tap updates the flags and pushes the selected-index string to the
 * fragment, which lights the Next button. On Next, that string is saved under "exercise_weed_day"
 * and the step listener gets stepIndex + 1. Back sends stepIndex - 1. setupViews must run before
 * any click, because it creates the adapter.
 */
package com.obbetix.bmi.exercise.home.fragment.enter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DensityUtils
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.ToastUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.view.GridDecoration

class ExerciseDateFragment(private var stepListener: OnDateStepListener? = null) : BaseFragment() {
    companion object{
        val separator: String get() = ","
    }

    /**
     * Read from the "index" argument in initData. Back and Next report neighbours of this value,
     * so the listener moves relative to it.
     */
    private var stepIndex: Int = 0
    private lateinit var adapter: DateAdapter

    private fun onBackClicked(view: View){
        stepListener?.onStepChanged(stepIndex - 1)
    }


    private fun onNextClicked(view: View){
        // An empty string means no weekday is flagged. In that case nothing is saved, the step
        // does not advance and a toast is shown instead.
        val selectDates = adapter.getSelectedIndices()
        if(selectDates.isNotEmpty()){
            PreferencesHelper.getGlobalPreferences().edit()
                .putString("exercise_weed_day",selectDates)
                .apply()
            stepListener?.onStepChanged(stepIndex + 1)
        }else{
            ToastUtils.showToast(hostContext, "please select at least one date!")
        }
    }

    override fun setupViews() {
        this@ExerciseDateFragment.mRootView.findViewById<ImageView>(R.id.iv_enter_back).setOnClickListener(this::onBackClicked)
        val nextBtn = this@ExerciseDateFragment.mRootView.findViewById<TextView>(R.id.tv_next)
        nextBtn.setOnClickListener(this::onNextClicked)

        val recyclerView = this@ExerciseDateFragment.mRootView.findViewById<RecyclerView>(R.id.rv_enter_date)
        adapter = DateAdapter(hostContext)
        val layoutManager = GridLayoutManager(hostContext, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridDecoration(2,DensityUtils.spToPx(hostContext,10f).toInt()))
        adapter.setSelectionListener(object :DateAdapter.OnSelectionChangedListener{
            override fun onSelectionChanged(selectStr: String) {
                // Only the button's look follows the selection. Next still takes clicks when
                // nothing is selected, and onNextClicked catches that case.
                nextBtn.isActivated = selectStr.isNotEmpty()
            }
        })
        recyclerView.adapter = adapter
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_exercise_date
    }

    override fun initData() {
        this@ExerciseDateFragment.apply {
            stepIndex = requireArguments().getInt("index")
        }
    }

    override fun clearCachedViews() {
    }


    class DateAdapter(mContext: Context) : RecyclerView.Adapter<DateAdapter.ViewHolder>(){
        private val dateList: MutableList<String> = mutableListOf()
        private val selectState: MutableList<Boolean> = mutableListOf()
        private var selectionListener: OnSelectionChangedListener? = null

        /**
         * Starts at 1 so the "Everyday" flag is not checked against itself. It is true only when
         * Monday to Sunday are all flagged.
         */
        private fun isAllSelected():Boolean{
            for(i in 1 until selectState.size){
                if(!selectState[i]){
                    return false
                }
            }
            return true
        }

        private fun onItemClicked(position: Int,view: View){
            // The tapped view's activated state is flipped first, and the flag is copied from it,
            // so the flag and the view agree before the rules below run.
            view.isActivated = !view.isActivated
            selectState[position] = view.isActivated
            // Tapping "Everyday" copies its new state to all eight flags. Any other tap recomputes
            // "Everyday": unflagging Monday clears it, and flagging the seventh remaining day sets
            // it.
            if(position == 0){
                for(i in 0 until selectState.size){
                    selectState[i] = selectState[0]
                }
            }else{
                selectState[0] = isAllSelected()
            }
            selectionListener?.onSelectionChanged(getSelectedIndices())
            // Rebinds every row so rows changed indirectly, such as all days after an "Everyday"
            // tap, show the new flags.
            notifyDataSetChanged()
        }

        init{
            dateList.add("Everyday")
            dateList.add("Monday")
            dateList.add("Tuesday")
            dateList.add("Wednesday")
            dateList.add("Thursday")
            dateList.add("Friday")
            dateList.add("Saturday")
            dateList.add("Sunday")
            for(i in 0 until dateList.size){
                selectState.add(false)
            }
        }

        override fun getItemCount(): Int {
            return dateList.size
        }

        fun setSelectionListener(onClickItemCallback: OnSelectionChangedListener){
            selectionListener = onClickItemCallback
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bb_item_fit_date,parent, false)
            return ViewHolder(view)
        }

        /**
         * Joins the flagged indices 1 to 7 with the separator and skips index 0. Monday and
         * Wednesday give "1,3", "Everyday" gives "1,2,3,4,5,6,7" and no selection gives "".
         */
        fun getSelectedIndices(): String{
            val sb = StringBuffer()
            for(i in 0 until dateList.size){
                if(selectState[i] && i != 0){
                    if (sb.isNotEmpty()) {
                        sb.append(ExerciseDateFragment.separator)
                    }
                    sb.append(i)
                }
            }
            return sb.toString()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.dateText.text = dateList[position]
            holder.dateText.isActivated = selectState[position]
            // The position is captured when the row is bound. The list is fixed after init, so it
            // always names the same day.
            holder.dateText.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    onItemClicked(position,v)
                }
            })
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dateText: TextView = itemView.findViewById(R.id.tvDate)


        }

       interface OnSelectionChangedListener{
            fun onSelectionChanged(selectStr: String)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    interface OnDateStepListener{
        fun onStepChanged(index: Int)
    }
}
