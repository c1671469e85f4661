/*
 * Lists the workouts in AdLoader.ITEMS in a RecyclerView, with one add-workout tile placed among
 * them. getItemViewType and onBindViewHolder use the same fixed tile position, so list indexes
 * skip it. Each card gets a random cover from CoverManager every time it is bound. Tapping a card
 * opens the workout's action list or its workout list. Tapping the tile opens NewCourseDialog,
 * whose callback posts OnAddWorkoutEvent and opens the new workout's list.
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
import com.biz.adlibs.NewCourseDialog
import com.biz.adlibs.Workout
import com.biz.adlibs.WorkoutActionDao
import com.biz.adlibs.WorkoutDao
import com.obbetix.base.R
import com.obbetix.bmi.exercise.home.data.manager.CoverManager
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutActionListActivity
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutListActivity

import org.greenrobot.eventbus.EventBus

class DIYWorkoutAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context
    /**
     * Loaded from AdLoader.ITEMS in init and in refreshItems; getItemCount adds one to its size
     * for the tile.
     */
    private var items: List<AdLoader.MyWorkoutItemViewBean>

    private val diyWorkoutViewType: Int = 1
    /**
     * Rows of type 0 are workout cards; onCreateViewHolder inflates the add-workout layout for any
     * other type.
     */
    private var userDataViewType: Int = 0

    init {
        context = mContext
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

    // with two or more workouts the add-workout item sits at position 2
    override fun getItemViewType(position: Int): Int {
        // With exactly one workout, position 0 is its card and position 1 is the tile; with none,
        // the only row is the tile.
        return if (items.size >= 2) if (position != 2) userDataViewType else diyWorkoutViewType else if (items.size == 1) if (position == 0) userDataViewType else diyWorkoutViewType else diyWorkoutViewType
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
            // Positions up to 2 map straight to the list, and later ones step back over the tile.
            // With 3 workouts, positions 0 and 1 read items[0] and items[1], position 2 is the
            // tile, and position 3 reads items[2].
            val item: AdLoader.MyWorkoutItemViewBean = if (position <= 2) {
                items[position]
            } else {
                items[position - 1]
            }
            holder.workoutName.text = item.workout.name

            // A cover is picked at random on each bind, so a card's background can change when it
            // is rebound; random() needs the list to be non-empty.
            val coverRes: List<Int> = CoverManager.getCoverDrawableID()
            holder.itemLayout.background =
                    context.getDrawable(coverRes[(0 until coverRes.size).random()])
            holder.cardView.setOnClickListener { openWorkoutItem(item, this, it) }

        } else if (holder is DIYWorkoutViewHolder) {
            // Posted so it runs after the frame has a measured width; before layout the width is
            // 0.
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

    companion object {

        /**
         * Keeps the aspect ratio of R.mipmap.top across the frame's width using integer math. A
         * 1080x540 bitmap in a 720-pixel frame gives a height of 540*720/1080 = 360.
         */
        private fun resizeCoverImage(holder: RecyclerView.ViewHolder, adapter: DIYWorkoutAdapter) {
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
         * A workout that already has actions opens MyWorkoutActionListActivity; one with none
         * opens MyWorkoutListActivity. No custom day is saved here.
         */
        private fun openWorkoutItem(myWorkoutItemViewBean: AdLoader.MyWorkoutItemViewBean, adapter: DIYWorkoutAdapter, view: View) {
            val workMode: Workout = myWorkoutItemViewBean.workout
            val dayExerciseItemList: MutableList<DayExerciseItem> = WorkoutActionDao.queryActionsByWorkout(workMode.myWorkoutId)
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

        private fun onAddWorkoutClicked(adapter: DIYWorkoutAdapter, view: View) {
            adapter.showAddWorkoutDialog()
        }

        /**
         * Runs as the dialog callback. OnAddWorkoutEvent is posted first, then the new workout's
         * id is looked up by its title and its list screen is opened.
         */
        private fun onWorkoutNameEntered(adapter: DIYWorkoutAdapter, workoutTitle: String) {
            EventBus.getDefault().post(OnAddWorkoutEvent())
            val workoutId = WorkoutDao.getWorkoutId(workoutTitle)

            val intent = MyWorkoutListActivity.createIntent(adapter.context, 0, workoutId)
            adapter.context.startActivity(intent)
        }
    }

    /**
     * NewCourseDialog gets AdLoader.defaultCourseIndex and a callback that receives only the
     * entered title.
     */
    private fun showAddWorkoutDialog() {
        val newCourseDialog = NewCourseDialog(context, { title ->
            onWorkoutNameEntered(this, title)
        },AdLoader.defaultCourseIndex)
        newCourseDialog.show()
    }
}
