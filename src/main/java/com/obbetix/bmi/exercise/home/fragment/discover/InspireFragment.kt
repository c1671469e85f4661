/*
 * Shows articles from ArticleRepository in a two-column grid, spaced by GridDecoration. initData
 * loads the lateinit articles field that setupViews passes to InspireArticleAdapter, so initData
 * must run before setupViews.
 */
package com.obbetix.bmi.exercise.home.fragment.discover

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.ArticleRepository
import com.biz.adlibs.DensityUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.InspireArticleAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.data.Bean.InspireArticleBean
import com.obbetix.bmi.exercise.home.view.GridDecoration

class InspireFragment : BaseFragment() {
    private lateinit var articles: ArrayList<InspireArticleBean>

    override fun setupViews() {
        val rvList = mRootView.findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = GridLayoutManager(hostContext, 2)
        // The 12 dp gap is converted to pixels for this device, and the 2 given to GridDecoration
        // matches the grid's column count.
        val px = DensityUtils.dpToPx(hostContext, 12F)
        rvList.addItemDecoration(GridDecoration(2, px))
        rvList.adapter = InspireArticleAdapter(hostContext, articles)
    }

    override fun initData() {
        articles = ArticleRepository.loadArticles()
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_exercise_home_discover_discover
    }
}
