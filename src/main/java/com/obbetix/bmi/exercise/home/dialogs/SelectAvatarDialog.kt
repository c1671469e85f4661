/*
 * Shows a three-column grid with one ImageView per avatar that AvatarResolver counts, using
 * 1-based indexes. Tapping a cell stores that index in the global preferences under
 * "avatar_index", passes it to the onSelected callback, then dismisses the popup.
 */
package com.obbetix.bmi.exercise.home.dialogs

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.AvatarResolver
import com.biz.adlibs.PreferencesHelper
import com.lxj.xpopup.core.CenterPopupView
import com.obbetix.bmi.exercise.home.R

/**
 * Grid of the avatars; a tap stores its index (from 1) as "avatar_index" and passes it on.
 */
class SelectAvatarDialog(context: Context, private val onSelected: (Int) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_avatar

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_avatar)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Turns 72 dp into pixels for the cell height, so a density of 3.0 gives 216 px.
                // The width fills the grid column.
                val size = (parent.resources.displayMetrics.density * 72).toInt()
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun getItemCount(): Int = AvatarResolver.count

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Adapter positions start at 0 and avatar indexes at 1, so the first cell shows
                // and stores avatar 1.
                val index = position + 1
                (holder.itemView as ImageView).setImageResource(AvatarResolver.getAvatarResId(index))
                holder.itemView.setOnClickListener {
                    // Stored with apply before the callback runs, so the new value is already
                    // readable from the preferences inside onSelected.
                    PreferencesHelper.getGlobalPreferences().edit().putInt("avatar_index", index).apply()
                    onSelected(index)
                    dismiss()
                }
            }
        }
    }
}
