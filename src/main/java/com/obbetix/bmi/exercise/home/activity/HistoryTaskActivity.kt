/*
 * Lists the user's task history. onCreate sets the layout and colours the status bar on API 21 and
 * later. It then calls initViews, which wires the back arrow and the title and attaches a
 * HistoryTaskAdapter to the RecyclerView.
 */
package com.obbetix.bmi.exercise.home.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.HistoryTaskAdapter
import com.obbetix.bmi.exercise.home.base.BaseActivity

class HistoryTaskActivity : BaseActivity() {
    lateinit var rv: RecyclerView
    /**
     * The adapter is built when the activity is constructed, with the activity as its context, and
     * is attached only in initViews.
     */
    private val adapter = HistoryTaskAdapter(this)

    fun initViews() {
        findViewById<View>(R.id.titleBarArrow).setOnClickListener { onBackClick() }
        findViewById<TextView>(R.id.titleBarTitle).text = getString(R.string.task_journey)

        rv = findViewById(R.id.rv_history)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_task)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.background_2)
        }
        // Runs after setContentView because findViewById needs the inflated layout.
        initViews()
    }


    private fun onBackClick() {
        onBackPressed()
    }

}
