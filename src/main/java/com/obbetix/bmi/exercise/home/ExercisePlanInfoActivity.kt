/*
 * Runs a three-page setup flow in a ViewPager2 with swiping turned off, so pages move only when a
 * fragment's callback calls goToStep. onCreate fills the fragment list before initViews hands that
 * same list to the adapter. Stepping past the last page stores the "exercise_plan_info" flag in
 * the global preferences and leaves through SplashActivity.navigateToMain.
 */
package com.obbetix.bmi.exercise.home

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.biz.adlibs.PreferencesHelper
import com.obbetix.base.view.StatusBarTool
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseActivity
import com.obbetix.bmi.exercise.home.fragment.enter.ExercisePartFragment
import com.obbetix.bmi.exercise.home.fragment.enter.InputHeightFragment
import com.obbetix.bmi.exercise.home.fragment.enter.InputWeightFragment

class ExercisePlanInfoActivity : BaseActivity() {
    /**
     * The adapter holds this same list instance, so it must be filled before the adapter is
     * attached.
     */
    private val fragments = arrayListOf<Fragment>()

    lateinit var vp: ViewPager2
    lateinit var adapter: VpAdapter
    /**
     * Returns the prebuilt fragment instances instead of creating new ones per position.
     */
    class VpAdapter(
        activity: BaseActivity,
        private var fragmentList: ArrayList<Fragment>
    ) :
        FragmentStateAdapter(
            activity
        ) {

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }
    /**
     * Each fragment gets its page index and a callback that forwards the requested index to
     * goToStep.
     */
    private fun initFragments() {
        fragments.add(
            ExercisePartFragment.newInstance(0,
                object : ExercisePartFragment.ExercisePartCallback {
                    override fun onPageIndexChanged(index: Int) {
                        goToStep(index)
                    }
                }

            )
        )
        fragments.add(
            InputHeightFragment.newInstance(1,
                object : InputHeightFragment.InputHeightCallback {
                    override fun onHeightIndexChanged(index: Int) {
                        goToStep(index)
                    }

                }
            )
        )
        fragments.add(
            InputWeightFragment.newInstance(2,
                object : InputWeightFragment.InputWeightCallback {
                    override fun onWeightIndexChanged(index: Int) {
                        goToStep(index)
                    }

                }
            )
        )
    }
    fun initViews() {

        vp = findViewById(R.id.vp)
        vp.isUserInputEnabled = true
        adapter = VpAdapter(this, fragments)
        // The false set here is the final value, so only goToStep moves between pages.
        vp.isUserInputEnabled = false
        vp.adapter = adapter

    }

    fun goToStep(step: Int) {
        // With three fragments, step 3 ends the flow; commit() writes the flag before navigation
        // starts.
        if(step >= fragments.size) {
            val preferences = PreferencesHelper.getGlobalPreferences()
            preferences.edit().putBoolean("exercise_plan_info", true).commit()
            SplashActivity.navigateToMain(this)
            return
        }
        vp.setCurrentItem(step)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise_plan_info)
        // The status bar is made translucent only where StatusBarTool reports support.
        if (StatusBarTool.isSupport()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        initFragments()
        initViews()
    }

}
