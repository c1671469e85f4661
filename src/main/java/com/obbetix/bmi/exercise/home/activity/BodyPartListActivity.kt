/*
 * Shows a horizontal row of body-part tabs above a two-column grid of courses for the selected
 * part. start() passes the tab index as "body_id_index". initData turns that index into a part id
 * through ExercisePlanConfig.exerciseAllPartIds, loads the courses from DayCatalog.daysByBodyPart
 * and builds both adapters. initViews needs those adapters, so it runs after initData. Tapping a
 * tab maps its position through BodyPartIds, reloads the courses and pushes them into the grid
 * adapter.
 */
package com.obbetix.bmi.exercise.home.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.ExercisePlanConfig
import com.biz.adlibs.DensityUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.adapter.CourseTypeAdapter
import com.obbetix.bmi.exercise.home.adapter.DiscoverTrainingAdapter
import com.obbetix.bmi.exercise.home.base.BaseActivity
import com.obbetix.bmi.exercise.home.fragment.exercise.MuscleBankFragment
import com.obbetix.bmi.exercise.home.view.GridDecoration

class BodyPartListActivity : BaseActivity() {

    /**
     * The tab position used to preselect and scroll the tab row; the part id used for lookups is
     * kept in currentBodyId.
     */
    private var currentIndex = 0
    var currentBodyId = 1
    var courses: ArrayList<Day> = arrayListOf()
        private set
    lateinit var courseTitleAdapter: CourseTypeAdapter
    lateinit var courseAdapter: DiscoverTrainingAdapter

    companion object {
        fun start(context: Context, index: Int) {
            val intent = Intent(context, BodyPartListActivity::class.java)
            intent.putExtra("body_id_index", index)
            context.startActivity(intent)
        }
    }

    private fun initData() {
        // Falls back to tab 0 when the extra is missing; the index must lie within
        // exerciseAllPartIds.
        currentIndex = intent.getIntExtra("body_id_index", 0)
        currentBodyId = ExercisePlanConfig.exerciseAllPartIds[currentIndex]

        // Courses are loaded before courseAdapter is built, so the grid starts with the initial
        // part's list.
        loadCourses()
        courseTitleAdapter = CourseTypeAdapter(
            this,
            MuscleBankFragment.MuscleNames.getMuscleNames(),
            object : CourseTypeAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Clicks map positions through BodyPartIds, not through ExercisePlanConfig.
                    currentBodyId = BodyPartIds.getPartIdAt(position)
                    loadCourses()
                    // loadCourses replaces the courses reference, so the adapter has to be given
                    // the new list explicitly.
                    courseAdapter.setCourseData(courses)
                }
            })
        courseAdapter = DiscoverTrainingAdapter(this, courses)
    }

    private fun loadCourses() {
        courses = DayCatalog.daysByBodyPart.get(currentBodyId)
    }

    fun initViews() {
        findViewById<ImageView>(R.id.titleBarArrow).setOnClickListener {
            onBackClick()
        }

        findViewById<RecyclerView>(R.id.rvCourseBody).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvCourseBody).adapter = courseTitleAdapter
        // Highlights the starting tab and scrolls it into view.
        courseTitleAdapter.setSelectedPosition(currentIndex)
        findViewById<RecyclerView>(R.id.rvCourseBody).scrollToPosition(currentIndex)

        findViewById<RecyclerView>(R.id.rvCourse).layoutManager = GridLayoutManager(this, 2)
        // Spacing between grid cells is 12dp, converted to pixels for this screen.
        findViewById<RecyclerView>(R.id.rvCourse)
            .addItemDecoration(GridDecoration(2, DensityUtils.dpToPx(this, 12f)))
        findViewById<RecyclerView>(R.id.rvCourse).adapter = courseAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_body_part)
        // statusBarColor is only available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.background)
        }
        initData()
        initViews()
    }

    /**
     * Maps tab positions to part ids: 0 is FULL_BODY and 7 is CHEST. Any index outside 0..7 throws
     * IndexOutOfBoundsException.
     */
    object BodyPartIds {
        fun getPartIdAt(index: Int): Int {
            val partIds = ArrayList<Int>()
            partIds.add(Day.FULL_BODY)
            partIds.add(Day.WAIST)
            partIds.add(Day.ARMS)
            partIds.add(Day.ABS)
            partIds.add(Day.GLUTES)
            partIds.add(Day.LEGS)
            partIds.add(Day.BACK)
            partIds.add(Day.CHEST)
            return partIds[index]
        }

    }

    /**
     * The title-bar arrow behaves the same as the system back action.
     */
    private fun onBackClick() {
        onBackPressed()
    }
}
