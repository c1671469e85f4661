/*
 * Base for fragments that inflate the layout given by getLayoutID2 and point mContext at the host
 * activity. It then runs initData and setupViews, in that order, before returning the root view.
 * Subclasses override those hooks and can use mRootView and mContext inside them.
 */
package com.obbetix.bmi.exercise.home.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private val cachedViews: MutableMap<Int, View> = mutableMapOf()
    lateinit var mRootView: View
    lateinit var mContext: Context
    val hostContext: Context get() = mContext
    val rootView: View get() = mRootView
    /**
     * mContext is set to the activity again here, after onCreateView has already set it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mContext and mRootView must be assigned before the hooks run, because the lateinit
        // fields throw if read unset.
        mContext = requireActivity()
        mRootView = inflater.inflate(getLayoutID2(), container, false)
        initData()
        setupViews()
        return mRootView
    }

    open fun setupViews() {
        // Default empty implementation
    }

    open fun initData() {
        // Default empty implementation
    }

    abstract fun getLayoutID2(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * This is open so subclasses with their own map can replace the clearing logic.
     */
    open fun clearCachedViews() {
        cachedViews.clear()
    }
}
