/*
 * Shows a centered popup that lists two unit names for height, weight or distance, chosen by type
 * 1, 2 or 3. onCreate reads the current choice from UnitConfig, highlights row 0 when that choice
 * is true and row 1 otherwise, and gives the names to UnitListAdapter. A tapped row reports its
 * position through the listener. Position 0 maps to true and any other position maps to false. The
 * value is saved to UnitConfig and posted on EventBus only when it differs from the stored one,
 * and the popup then dismisses.
 */
package com.obbetix.bmi.exercise.home.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DistanceUnitChangeEvent
import com.biz.adlibs.HeightUnitChangeEvent
import com.biz.adlibs.WeightUnitChangeEvent
import com.lxj.xpopup.core.CenterPopupView
import com.obbetix.base.R
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig
import org.greenrobot.eventbus.EventBus

// type: 1 = height, 2 = weight, 3 = distance
class ChangeUnitDialog(context: Context, var type: Int) : CenterPopupView(context) {
    private var unitNames: Array<String> = arrayOf()
    /**
     * Each flag holds the stored choice read in onCreate, and the click handler compares against
     * it. Only the pair for the active type is filled; the others stay false and 0.
     */
    private var heightIsFirst: Boolean = false
    private var heightIndex: Int = 0

    private var weightIsFirst: Boolean = false
    private var weightIndex: Int = 0

    private var distanceIsFirst: Boolean = false
    private var distanceIndex: Int = 0

    override fun onCreate() {
        super.onCreate()

        val unitConfig = UnitConfig.getInstance()

        val tvTitle = findViewById<TextView>(R.id.tv_title)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        val unitItemClickListener = object : UnitListAdapter.UnitItemClickListener {
            override fun onItemClick(position: Int) {
                when (type) {
                    1 -> {
                        // Row 0 means true, so tapping row 1 of a two-name list gives false.
                        val isHeightFirst = position == 0
                        // Comparing with the value read at open means a tap on the already active
                        // row writes nothing and posts no event.
                        if (this@ChangeUnitDialog.heightIsFirst != isHeightFirst) {
                            unitConfig.setHeightMetric(isHeightFirst)

                            // The event is posted only after setHeightMetric has stored the same
                            // value.
                            EventBus.getDefault().post(HeightUnitChangeEvent.of(isHeightFirst));
                        }
                    }
                    2 -> {
                        val isWeightFirst = position == 0
                        if (this@ChangeUnitDialog.weightIsFirst != isWeightFirst) {
                            unitConfig.setWeightMetric(isWeightFirst)

                            EventBus.getDefault().post(WeightUnitChangeEvent.of(isWeightFirst));
                        }
                    }

                    3 -> {
                        val isDistanceFirst = position == 0
                        if (this@ChangeUnitDialog.distanceIsFirst != isDistanceFirst) {
                            unitConfig.setDistanceFirst(isDistanceFirst)

                            EventBus.getDefault().post(DistanceUnitChangeEvent.of(isDistanceFirst));
                        }
                    }
                }
                // The popup closes on every tap, whether or not the unit changed.
                dismiss()
            }
        }
        when (type) {
            1 -> {
                tvTitle.text = resources.getString(R.string.dialog_unit_height_title)
                unitNames = resources.getStringArray(R.array.height_unit)
                heightIsFirst = unitConfig.isHeightMetric()
                // For example, isHeightMetric() returning false gives index 1, so the second name
                // gets the selected icon.
                heightIndex = if (heightIsFirst) 0 else 1
                recyclerView.adapter = UnitListAdapter(heightIndex, unitNames, unitItemClickListener)
            }

            2 -> {
                tvTitle.text = resources.getString(R.string.str_weight)
                unitNames = resources.getStringArray(R.array.weight_unit)
                weightIsFirst = unitConfig.isWeightMetric()
                weightIndex = if (weightIsFirst) 0 else 1
                recyclerView.adapter = UnitListAdapter(weightIndex, unitNames, unitItemClickListener)
            }

            3 -> {
                tvTitle.text = resources.getString(R.string.common_distance)
                unitNames = resources.getStringArray(R.array.distance_unit)
                distanceIsFirst = unitConfig.isDistanceFirst()
                distanceIndex = if (distanceIsFirst) 0 else 1
                recyclerView.adapter = UnitListAdapter(distanceIndex, unitNames, unitItemClickListener)
            }
        }
    }


    /**
     * This layout has to provide the tv_title and rv_list views that onCreate looks up.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_unit_select


    /**
     * Builds one row per name, and only the row at selectedPosition shows the selected icon.
     */
    class UnitListAdapter(
        private var selectedPosition: Int,
        private val units: Array<String>,
        private val listener: UnitItemClickListener
    ) : RecyclerView.Adapter<UnitListAdapter.ViewHolder>() {

        interface UnitItemClickListener {
            fun onItemClick(position: Int)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val container: LinearLayout = itemView.findViewById(R.id.ll_item)
            val stateIcon: ImageView = itemView.findViewById(R.id.iv_state)
            /**
             * Despite its name, this text view shows a unit name, because the row layout is also
             * used by the language list.
             */
            val languageText: TextView = itemView.findViewById(R.id.tv_language)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Passing false leaves attaching the row to the RecyclerView.
            val root = LayoutInflater.from(parent.context).inflate(R.layout.single_select_item, parent, false)
            return ViewHolder(root)
        }

        override fun getItemCount(): Int = units.size

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            val item = units[position]
            // The current choice is the row whose position equals selectedPosition, and every
            // other row gets the unselected drawable.
            val isActive = selectedPosition == position
            holder.stateIcon.setImageResource(
                if (isActive) R.drawable.ic_new_select_day
                else R.drawable.ic_new_unselect_day
            )
            holder.languageText.text = item
            holder.container.setOnClickListener {
                // The tap is recorded before the listener runs, since the listener dismisses the
                // dialog.
                selectedPosition = position
                listener.onItemClick(position)
            }
        }
    }

}
