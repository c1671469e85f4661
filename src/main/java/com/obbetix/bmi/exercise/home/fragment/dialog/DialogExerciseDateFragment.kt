/*
 * Shows a two-column grid of weekday choices as one page of a step-by-step flow driven by a
 * PageCallback, and stores the chosen days in global preferences. The host creates the page
 * through newInstance, and initData reads back the "index" argument; the back arrow reports index
 * - 1 and the next button reports index + 1. DateAdapter owns the selection state and reports
 * every change through its OnClickItemCallback, which the fragment uses to toggle the next
 * button's activated look. On next, the adapter's joined index string is saved under
 * "exercise_weed_day" only when at least one weekday is chosen; otherwise a toast is shown and the
 * page stays where it is.
 */
package com.obbetix.bmi.exercise.home.fragment.dialog

import android.content.Context
import android.os.Bundle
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

/**
 * With a null callback the next button still saves the selection, but no step change is reported.
 */
class DialogExerciseDateFragment(private val callback: PageCallback? = null) : BaseFragment() {
    private var index = 0
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        fun getSeparator(): String {
            return separator
        }

        // Held in the companion, so every instance and the adapter share the one value, read
        // through getSeparator.
        private var separator: String = ","

        @JvmStatic
        fun newInstance(index: Int, callback: PageCallback) =
            DialogExerciseDateFragment(callback).apply {
                // The step index travels in the arguments bundle so that initData can read it back
                // with requireArguments.
                val args = Bundle()
                args.putInt("index", index)
                arguments = args
            }
    }


    /**
     * lateinit: the next-button listener dereferences it only on a click, and setupViews assigns
     * it before any click can happen.
     */
    private lateinit var adapter: DateAdapter
    override fun setupViews() {
        mRootView.findViewById<ImageView>(R.id.ivPre).setOnClickListener {
            callback?.onStepChanged(index - 1)
        }
        val tvNext = mRootView.findViewById<TextView>(R.id.tv_next)
        tvNext.setOnClickListener {
            val selectedIndexString = adapter.getSelectedIndexString()
            if (selectedIndexString.isNotEmpty()) {
                // For Monday and Wednesday this stores "1,3"; an empty selection never reaches
                // this line, so the key is never overwritten with an empty string.
                PreferencesHelper.getGlobalPreferences().edit().putString("exercise_weed_day", selectedIndexString).apply()
                callback?.onStepChanged(index + 1)
            } else {
                ToastUtils.showToast(hostContext, "please select at least one date!")
            }
        }

        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.rvDate)
        adapter = DateAdapter(hostContext)
        // Two columns with 10 dp gaps, so the eight items fill four rows, with Everyday and Monday
        // sharing the first row.
        recyclerView.layoutManager = GridLayoutManager(hostContext, 2)
        recyclerView.addItemDecoration(
            GridDecoration(2, DensityUtils.dpToPx(hostContext, 10f))
        )
        adapter.setOnClickItemCallback(object : DateAdapter.OnClickItemCallback {
            override fun onSelectionChanged(selectStr: String) {
                // The next button looks enabled only while at least one weekday is selected.
                tvNext.isActivated = selectStr.isNotEmpty()
            }
        })
        recyclerView.adapter = adapter
    }

    override fun initData() {
        // requireArguments throws when the fragment has no arguments, so instances are expected to
        // come from newInstance.
        index = requireArguments().getInt("index")
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun getLayoutID2(): Int {
        return R.layout.dialog_exercise_date_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }


    class DateAdapter(mContext: Context) : RecyclerView.Adapter<DateAdapter.ViewHolder>() {
        /**
         * A day's position in this list is the number written into the saved string, so Monday is
         * 1 and Sunday is 7.
         */
        private val dateList: ArrayList<String> = arrayListOf(
            "Everyday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday",
            "Sunday"
        )
        /**
         * Parallel to dateList with one flag per row; the init block fills it with false.
         */
        private val dateSelectState: ArrayList<Boolean> = ArrayList()

        init {
            for (i in dateList.indices) {
                dateSelectState.add(false)
            }
        }

        private fun areAllDaysSelected(): Boolean {
            // Starts at 1 so that the Everyday flag itself is not counted.
            for (i in 1 until dateSelectState.size) {
                if (!dateSelectState[i]) {
                    return false
                }
            }
            return true
        }

        override fun getItemCount(): Int {
            return dateList.size
        }


        private var onClickItemCallback: OnClickItemCallback? = null


        fun setOnClickItemCallback(onClickItemCallback: OnClickItemCallback) {
            this.onClickItemCallback = onClickItemCallback
        }

        interface OnClickItemCallback {
            fun onSelectionChanged(selectStr: String)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(
                inflater.inflate(
                    R.layout.recycler_item_date_layout,
                    parent,
                    false
                )
            )
        }

        // Separator-joined indexes of the selected weekdays; index 0 ("Everyday") is skipped.
        fun getSelectedIndexString(): String {
            val stringBuffer = StringBuffer()
            for (i in dateList.indices) {
                if (dateSelectState[i] && i != 0) {
                    if (stringBuffer.isNotEmpty()) {
                        stringBuffer.append(getSeparator())
                    }
                    stringBuffer.append(i)
                }
            }
            return stringBuffer.toString()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val textView = holder.tvDate
            textView.text = dateList[position]
            textView.isActivated = dateSelectState[position]

            textView.setOnClickListener { view: View ->
                view.isActivated = !view.isActivated
                dateSelectState[position] = view.isActivated
                if (position == 0) {
                    // "Everyday" toggles every day at once
                    for (i in dateSelectState.indices) {
                        dateSelectState[i] = dateSelectState[0]
                    }
                } else {
                    // Keeps Everyday consistent: it turns on once Monday through Sunday are all
                    // on, and turns off as soon as any one of them is cleared.
                    dateSelectState[0] = areAllDaysSelected()
                }
                onClickItemCallback?.onSelectionChanged(getSelectedIndexString())
                // A full refresh is needed because one click can change other rows, either every
                // day through Everyday or the Everyday row through a single day.
                notifyDataSetChanged()
            }
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        }
    }

    interface PageCallback {
        fun onStepChanged(index: Int)
    }
}
