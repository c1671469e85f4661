/*
 * Shows one inspiration article passed in the launching Intent. onCreate inflates the layout,
 * makes the status bar translucent where StatusBarTool allows, reads the article bean and then
 * binds the title, text and image. Image sizing is posted to run later and scales the image to the
 * screen width at the drawable's own aspect ratio.
 */
package com.obbetix.bmi.exercise.home.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.biz.adlibs.DensityUtils
import com.obbetix.base.view.StatusBarTool
import com.obbetix.bmi.exercise.R
import com.obbetix.bmi.exercise.home.base.BaseActivity
import com.obbetix.bmi.exercise.home.data.Bean.InspireArticleBean

class InspireArticleActivity : BaseActivity() {

    /**
     * Set only by loadArticle and read by bindViews and adjustImageSize, so reading it before
     * loadArticle throws the lateinit access error.
     */
    private lateinit var data: InspireArticleBean

    companion object {

    }

    private fun onBackClick(activity: InspireArticleActivity, view: View) {
        activity.finish()
    }

    private fun bindViews() {
        val iv = findViewById<ImageView>(R.id.iv)
        val title = findViewById<TextView>(R.id.tv_title)
        val content = findViewById<TextView>(R.id.tv_content)
        title.text = data.title
        // Turns each doubled backslash in the stored text into a single backslash.
        content.text = data.content.replace("\\\\", "\\")
        iv.setImageResource(data.drawableId)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            { view -> onBackClick(this, view) }
        )
        // Deferred with post so it runs after the view is attached; the size comes from the screen
        // width, not from the view's measured width.
        iv.post { adjustImageSize(this, iv) }
    }

    private fun loadArticle() {
        data = intent.getSerializableExtra("data") as InspireArticleBean
    }

    // Scales the image to the screen width, keeping the drawable's aspect ratio
    private fun adjustImageSize(activity: InspireArticleActivity, iv: ImageView) {
        val width = DensityUtils.getScreenWidth(activity)
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(
            activity.resources,
            activity.data.drawableId,
            options
        )
        val originWidth = options.outWidth
        val originHeight = options.outHeight
        // Integer math that multiplies first: a 600x400 drawable on a 1080-pixel-wide screen gets
        // a height of 400*1080/600 = 720.
        val height = originHeight * width / originWidth
        val ll = FrameLayout.LayoutParams(width, height)
        iv.layoutParams = ll
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspire_article)
        if (StatusBarTool.isSupport()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Must run before bindViews, which reads data.
        loadArticle()
        bindViews()
    }
}
