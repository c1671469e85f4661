package kotlinx.android.synthetic.main.fragment_trainer.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obbetix.bmi.exercise.home.R

/**
 * The views of fragment_trainer that TrainerFragment reaches as properties of its root view.
 */
val View.rvCourseTitle: RecyclerView
    get() = findViewById(R.id.rvCourseTitle)

val View.vpCourse: ViewPager2
    get() = findViewById(R.id.vpCourse)
