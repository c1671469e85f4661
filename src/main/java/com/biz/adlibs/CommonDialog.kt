/*
 * Builds an alert dialog through chained calls: inflateView creates the dialog with every inner
 * view hidden, the setters store text, listeners and flags, and show turns those flags into
 * visibility before displaying. inflateView must run first, since all other methods read the views
 * it assigns.
 */
package com.biz.adlibs

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.obbetix.base.R

class CommonDialog(private val mContext: Context) {
    private lateinit var dialog: Dialog
    private lateinit var container: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvMsg: TextView
    private lateinit var negBtn: TextView
    private lateinit var posBtn: TextView
    private lateinit var heightLine: TextView

    private val display: Display = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    private var hasTitle = false
    private var hasMessage = false
    private var hasPositive = false
    private var hasNegative = false

    /**
     * Assigns every lateinit view and the dialog, so calling any other method before this one
     * throws; all parts start GONE.
     */
    fun inflateView(): CommonDialog {
        val view = LayoutInflater.from(mContext).inflate(2131558993, null)
        container = view.findViewById(R.id.container)
        tvTitle = view.findViewById(R.id.tv_title)
        tvTitle.visibility = View.GONE
        tvMsg = view.findViewById(R.id.tv_message)
        tvMsg.visibility = View.GONE
        negBtn = view.findViewById(R.id.button_negative)
        negBtn.visibility = View.GONE
        posBtn = view.findViewById(R.id.button_positive)
        posBtn.visibility = View.GONE
        heightLine = view.findViewById(R.id.tv_height_line)
        heightLine.visibility = View.GONE

        dialog = Dialog(mContext, 2131951884)
        dialog.setContentView(view)
        // The content takes 85% of the display width, so a 1080-pixel-wide screen gives 918
        // pixels; height wraps.
        container.layoutParams = LinearLayout.LayoutParams((0.85 * display.width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        return this
    }

    fun setTitle(title: String): CommonDialog {
        hasTitle = true
        // An empty title falls back to a fixed placeholder text.
        tvTitle.text = if ("" == title) "请输入标题" else title
        return this
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener): CommonDialog {
        hasPositive = true
        posBtn.text = if ("" == text) "确定" else text
        // The caller's listener runs first and the dialog is then dismissed, so every tap closes
        // it.
        posBtn.setOnClickListener { view ->
            listener.onClick(view)
            dialog.dismiss()
        }
        return this
    }

    fun setNegativeButton(text: String, listener: View.OnClickListener): CommonDialog {
        hasNegative = true
        negBtn.text = if ("" == text) "取消" else text
        negBtn.setOnClickListener { view ->
            listener.onClick(view)
            dialog.dismiss()
        }
        return this
    }

    /**
     * Visibility is settled here rather than in the setters, so it reflects every call made before
     * show.
     */
    fun show() {
        updateViews()
        dialog.show()
    }

    private fun updateViews() {
        if (!hasTitle && !hasMessage) {
            tvTitle.text = "提示"
            tvTitle.visibility = View.VISIBLE
        }
        if (hasTitle) {
            tvTitle.visibility = View.VISIBLE
        }

        if (hasMessage) {
            tvMsg.visibility = View.VISIBLE
        }

        // With no button set, a positive button with a default label and a dismiss-only listener
        // is shown, so the dialog can still close.
        if (!hasPositive && !hasNegative) {
            posBtn.text = "确定"
            posBtn.visibility = View.VISIBLE
            posBtn.setOnClickListener { dialog.dismiss() }
        }

        // The divider line is shown only when both buttons are visible.
        if (hasPositive && hasNegative) {
            posBtn.visibility = View.VISIBLE
            negBtn.visibility = View.VISIBLE
            heightLine.visibility = View.VISIBLE
        }

        if (hasPositive && !hasNegative) {
            posBtn.visibility = View.VISIBLE
        }

        if (!hasPositive && hasNegative) {
            negBtn.visibility = View.VISIBLE
        }
    }
}
