/*
 * Adds shared toolbar behaviour on top of BaseFragment. A back view opens or closes the
 * MainActivity drawer, and a name view shows the tab title chosen by the "index" argument.
 */
package com.obbetix.bmi.exercise.home.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.biz.adlibs.TabTitleProvider
import com.obbetix.bmi.exercise.home.MainActivity
import com.obbetix.bmi.exercise.home.R

abstract class BaseMainFragment : BaseFragment() {
    private val cachedViews: MutableMap<Int, View> = mutableMapOf()
    override fun setupViews() {
        super.setupViews()
        // The safe call allows layouts with no back view. The cast requires the host to be
        // MainActivity.
        mRootView.findViewById<ImageView>(R.id.back)?.setOnClickListener {
            (mContext as MainActivity).toggleDrawer()
        }
        if (arguments != null) {
            // If the "index" key is missing, Bundle.getInt returns 0. The name view must exist
            // when arguments are set.
            val index = requireArguments().getInt("index")
            mRootView.findViewById<TextView>(R.id.name).setText(TabTitleProvider.getTitle(index))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * Because this overrides the base method, BaseFragment.onDestroyView also dispatches here and
     * clears this class's map.
     */
    override fun clearCachedViews() {
        cachedViews.clear()
    }
}
