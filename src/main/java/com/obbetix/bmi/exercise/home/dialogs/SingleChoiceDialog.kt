/*
 * Lets the user pick the app language from a list. onCreate reads the selected id and the readable
 * names from LanguageManager and builds LanguageAdapter with that id as the highlighted row index,
 * so ids double as positions in readableNames. Taps go to LanguageSelectListener, which saves a
 * changed position, refreshes the context, applies the locale and posts a LanguageConfig event. It
 * then dismisses the dialog whether or not the language changed.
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
import com.biz.adlibs.LanguageConfig
import com.biz.adlibs.LanguageManager
import com.biz.adlibs.ScreenHelper
import com.lxj.xpopup.core.CenterPopupView
import com.obbetix.base.R
import org.greenrobot.eventbus.EventBus

class SingleChoiceDialog(context: Context) : CenterPopupView(context) {
    override fun getMaxHeight(): Int {
        // Caps the popup at seven eighths of the screen height, so a 1920 px screen gives 1680 px.
        return ScreenHelper.getScreenHeight(context) * 7 / 8
    }

    override fun onCreate() {
        super.onCreate()
        val languageManager = LanguageManager.getInstance()
        val selectedId = languageManager.selectedLanguageId
        val languageStrs = languageManager.readableNames
        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = LanguageAdapter(
            selectedId,
            languageStrs,
            LanguageSelectListener(selectedId, languageManager, this)
        )
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_language_select

    class LanguageAdapter(
        private var selectedPosition: Int,
        private val languageStrs: Array<CharSequence>,
        private val listener: LanguageItemClickListener
    ) :
        RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

        interface LanguageItemClickListener {
            fun onItemClick(pos: Int)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val container: LinearLayout = itemView.findViewById(R.id.ll_item)
            val stateIcon: ImageView = itemView.findViewById(R.id.iv_state)
            val languageText: TextView = itemView.findViewById(R.id.tv_language)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.single_select_item, parent, false)
            return ViewHolder(root)
        }

        override fun getItemCount(): Int = languageStrs.size


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = languageStrs[position]
            val isActive = selectedPosition == position
            holder.stateIcon.setImageResource(
                if (isActive) R.drawable.ic_new_select_day
                else R.drawable.ic_new_unselect_day
            )
            holder.languageText.text = item
            holder.container.setOnClickListener {
                // The tap is recorded before the listener runs, because the listener dismisses the
                // dialog.
                selectedPosition = position
                listener.onItemClick(position)
            }
        }
    }

    class LanguageSelectListener(
        private val selectedId: Int,
        private val languageManager: LanguageManager,
        private val dialog: SingleChoiceDialog
    ) : LanguageAdapter.LanguageItemClickListener {
        override fun onItemClick(pos: Int) {
            // A tap on the current language skips every step except the dismiss.
            if (selectedId != pos) {
                languageManager.saveLanguageId(pos)
                // The language is read right after saving, then carried in the event that is
                // posted last, after the context refresh and the legacy locale call.
                val le = languageManager.getLanguage(pos)
                languageManager.refreshContext()
                languageManager.applyLocaleForLegacy(pos)
                EventBus.getDefault().post(LanguageConfig(le))
            }
            // The dialog closes on every tap.
            dialog.dismiss()
        }
    }
}
