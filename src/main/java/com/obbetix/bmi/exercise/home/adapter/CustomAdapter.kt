/*
 * Lists the workouts in AdLoader.ITEMS in a RecyclerView, with one extra add-workout tile placed
 * among them. The list is loaded in init and again by refreshItems. getItemViewType and
 * onBindViewHolder both shift positions around headerPosition so that list indexes skip the tile.
 * Tapping a workout card records it through CustomDayHelper and then opens either its action list
 * or its workout list. Tapping the tile opens AddCustomExerciseDialog, whose callback posts
 * OnAddWorkoutEvent, saves the new workout as the custom day and opens its list.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.biz.adlibs.AdLoader
import com.biz.adlibs.DayExerciseItem
import com.biz.adlibs.DialogHelper
import com.biz.adlibs.Workout
import com.biz.adlibs.WorkoutActionDao
import com.biz.adlibs.CustomDayHelper
import com.biz.adlibs.WorkoutDao
import com.obbetix.base.R
import com.obbetix.bmi.exercise.home.dialogs.AddCustomExerciseDialog
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutActionListActivity
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutListActivity

import org.greenrobot.eventbus.EventBus

class CustomAdapter(mContext: Context, data: List<AdLoader.MyWorkoutItemViewBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context
    /**
     * Filled from AdLoader.ITEMS after AdLoader.loadItems(); getItemCount adds one to its size to
     * make room for the tile.
     */
    private var items: List<AdLoader.MyWorkoutItemViewBean>

    private val diyWorkoutViewType: Int = 1
    private val headerPosition: Int = 1 //position of the add-workout item
    /**
     * Rows of type 0 are workout cards; onCreateViewHolder inflates the add-workout layout for any
     * other type.
     */
    private var userDataViewType: Int = 0

    init {
        context = mContext
        items = data
        AdLoader.loadItems()
        items = AdLoader.ITEMS
    }

    /**
     * Holds the add-workout tile; its imageView is sized after layout by resizeCoverImage.
     */
    class DIYWorkoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var rootView: View = itemView
        var itemFrame: FrameLayout = rootView.findViewById(R.id.item)
        var imageView: ImageView = rootView.findViewById(R.id.iv)
    }

    class UserDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var rootView = itemView
        var workoutName: TextView = rootView.findViewById(R.id.workoutName)
        var cardView: CardView = rootView.findViewById(R.id.cv)
        var itemLayout: ConstraintLayout = rootView.findViewById(R.id.cl_item)
    }

    override fun getItemCount(): Int {
        // The extra row is the tile, so an empty list still shows one item.
        return items.size + 1
    }

    /**
     * Once there is at least one workout, only position 1 is the tile; with no workouts, the
     * single row is the tile. With 3 workouts, positions 0, 2 and 3 are cards and position 1 is
     * the tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size >= headerPosition) if (position != headerPosition) userDataViewType else diyWorkoutViewType else if (items.size == headerPosition) if (position == 0) userDataViewType else diyWorkoutViewType else diyWorkoutViewType
    }

    /**
     * Swaps in the freshly loaded list and rebinds every row.
     */
    fun refreshItems() {
        AdLoader.loadItems()
        items = AdLoader.ITEMS
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserDataViewHolder) {
            // Steps over the tile at position 1: with 3 workouts, position 0 reads items[0],
            // position 2 reads items[1] and position 3 reads items[2].
            val item: AdLoader.MyWorkoutItemViewBean = if (position > headerPosition) {
                items[position - 1]
            } else {
                items[position]
            }
            holder.workoutName.text = item.workout.name

            // The background comes from the cover resource stored on each workout.
            holder.itemLayout.background = context.getDrawable(item.workout.coverRes)
            holder.cardView.setOnClickListener { openWorkoutItem(item, this, it) }

        } else if (holder is DIYWorkoutViewHolder) {
            // Posted so it runs after the frame is laid out and has a real width; before layout
            // the width is 0, and the computed height would be 0 too.
            holder.itemFrame.post { resizeCoverImage(holder, this) }
            holder.itemFrame.setOnClickListener { onAddWorkoutClicked(this, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == userDataViewType)
            viewHolder = UserDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_workout_list_exercise_doing, parent, false))
        else
            viewHolder = DIYWorkoutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diy_workout_add, parent, false))

        return viewHolder
    }

    /**
     * Each helper takes the adapter as a parameter and uses its private context and dialog method.
     */
    companion object {

        /**
         * Sizes the image to the frame's width while keeping the aspect ratio of R.mipmap.top,
         * using integer math. A 1080x540 bitmap in a 720-pixel-wide frame gives a height of
         * 540*720/1080 = 360.
         */
        private fun resizeCoverImage(holder: RecyclerView.ViewHolder, adapter: CustomAdapter) {
            val diyHolder = holder as DIYWorkoutViewHolder
            val width = diyHolder.itemFrame.width

            //calculate new height
            val options = BitmapFactory.Options()
            BitmapFactory.decodeResource(adapter.context.resources, R.mipmap.top, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight

            val height = outHeight * width / outWidth
            val layoutParams = FrameLayout.LayoutParams(width, height)

            //set it back
            diyHolder.imageView.layoutParams = layoutParams
        }

        /**
         * Saves the workout as the custom day before navigating. Workouts that already have
         * actions open MyWorkoutActionListActivity; the rest open MyWorkoutListActivity.
         */
        private fun openWorkoutItem(myWorkoutItemViewBean: AdLoader.MyWorkoutItemViewBean, adapter: CustomAdapter, view: View) {
            val workMode: Workout = myWorkoutItemViewBean.workout
            val dayExerciseItemList: MutableList<DayExerciseItem> = WorkoutActionDao.queryActionsByWorkout(workMode.myWorkoutId)

            CustomDayHelper.saveCustomDay(workMode.myWorkoutId, workMode.name, workMode.coverRes)

            if (dayExerciseItemList.size > 0) {
                val intent = MyWorkoutActionListActivity.createIntent(adapter.context, workMode.myWorkoutId, 0, 0, null,
                        true)
                adapter.context.startActivity(intent)
                dayExerciseItemList.clear()
            } else {
                val intent = MyWorkoutListActivity.createIntent(adapter.context, 0, workMode.myWorkoutId)
                adapter.context.startActivity(intent)
            }

        }

        private fun onAddWorkoutClicked(adapter: CustomAdapter, view: View) {
            adapter.showAddCustomExerciseDialog()
        }

        /**
         * Runs as the dialog callback. Listeners are told first through EventBus. Then the new
         * workout's id is looked up by its title, stored as the custom day with actionRes as its
         * cover, and its list screen is opened.
         */
        private fun onCustomWorkoutAdded(adapter: CustomAdapter, workoutTitle: String, actionRes:Int) {
            EventBus.getDefault().post(OnAddWorkoutEvent())
            val workoutId = WorkoutDao.getWorkoutId(workoutTitle)
            CustomDayHelper.saveCustomDay(workoutId,workoutTitle,actionRes)
            val intent = MyWorkoutListActivity.createIntent(adapter.context, 0, workoutId)
            adapter.context.startActivity(intent)
        }
    }

    /**
     * The lambda routes the entered title and the chosen resource to onCustomWorkoutAdded; the
     * dialog is shown through DialogHelper.
     */
    private fun showAddCustomExerciseDialog() {
        val dialog = AddCustomExerciseDialog(context, { title, actionRes -> onCustomWorkoutAdded(this, title,actionRes) },AdLoader.defaultCourseIndex)
        DialogHelper.Builder(context).asCustom(dialog).show()
    }
}
