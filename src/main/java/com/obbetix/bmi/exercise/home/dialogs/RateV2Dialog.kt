/*
 * Shows a centered rating popup with three actions: opening FeedbackActivity, opening this app's
 * store page through FloatRounder.openLink, or closing. Each of the three actions dismisses the
 * popup.
 */
package com.obbetix.bmi.exercise.home.dialogs

import android.content.Context
import android.content.Intent
import android.view.View
import com.biz.adlibs.FloatRounder
import com.lxj.xpopup.core.CenterPopupView
import com.obbetix.base.R
import com.obbetix.bmi.exercise.home.FeedbackActivity

class RateV2Dialog(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.layout_out_feed).setOnClickListener {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }

        findViewById<View>(R.id.layout_out_rate).setOnClickListener {
            // Both a market URI and an https store URL are built from this app's package name and
            // handed to openLink.
            FloatRounder.openLink(context, "market://details?id=${context.packageName}", "https://play.google.com/store/apps/details?id=${context.packageName}")
            dismiss()
        }

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Consume every key event so the dialog cannot be closed with the back key
        this.setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener true
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_rate_v2
}
