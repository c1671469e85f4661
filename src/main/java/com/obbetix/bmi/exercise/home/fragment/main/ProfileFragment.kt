/*
 * Shows a profile screen built from global preferences (name, avatar index, total exercise time),
 * WeightPrefs (weight and BMI) and ExerciseHistoryRepo (recent history), with every view looked up
 * on rootView when needed. initData registers with EventBus, fills sharedPrefs, userName and
 * historyDataList, and starts the ad load. setupViews reads those lateinit fields, so initData
 * must have run before it. Later refreshes arrive as EventBus events on the main thread. An
 * exercise state change reloads time, weight and history, while a unit change redraws only the
 * weight. onDestroyView unregisters and releases the ad view.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.biz.adlibs.AdPolicy
import com.biz.adlibs.AppKeys
import com.biz.adlibs.AvatarResolver
import com.biz.adlibs.DateUtil
import com.biz.adlibs.DebugLog
import com.biz.adlibs.DensityUtils
import com.biz.adlibs.DialogHelper
import com.biz.adlibs.EventTracker
import com.biz.adlibs.ExerciseHistoryRepo
import com.biz.adlibs.FloatRounder
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.WeightPrefs
import com.biz.adlibs.WeightUnitChangeEvent
import com.dorrovia.yuandu.gameutils.WorkGate
import com.obbetix.bmi.exercise.home.MainActivity
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.HistoryAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean
import com.obbetix.bmi.exercise.home.dialogs.ChangeNameDialog
import com.obbetix.bmi.exercise.home.dialogs.InputBodyDataDialog
import com.obbetix.bmi.exercise.home.dialogs.SelectAvatarDialog
import com.obbetix.bmi.exercise.home.events.ChangeMainBottomBarEvent
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig
import com.obbetix.bmi.exercise.home.util.unit.Weight
import com.obbetix.bmi.exercise.home.view.GridDecoration
import com.obbetix.bmi.exercise.home.view.MyFontsTextView
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人资料页面
 * 显示用户头像、姓名、BMI 指标、总运动时长以及历史记录列表
 * 支持头像/姓名修改、单位切换、VIP 订阅入口、广告加载等功能
 */
class ProfileFragment : BaseFragment() {

    /**
     * Takes no arguments and sets no bundle, because every value the fragment shows is read from
     * preferences and repositories in initData.
     */
    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /** 广告 View，用于显示 MAX MREC 广告 */
    private var adView: MaxAdView? = null

    /** 运动历史数据列表 */
    private lateinit var historyDataList: MutableList<ExerciseHistoryBean>

    /** 历史列表适配器 */
    private lateinit var historyAdapter: HistoryAdapter

    /** SharedPreferences，用于读取用户数据 */
    private lateinit var sharedPrefs: SharedPreferences

    /** 用户显示名称 */
    private var userName: String? = null

    /** BMI 显示文本 view */
    private lateinit var bmiText: TextView

    /**
     * 根据当前身高体重更新 BMI 显示
     * BMI 小于 0 时展示为 "0.0"
     */
    private fun updateBmi() {
        // A negative BMI from WeightPrefs shows as 0.0. Any other value is formatted with
        // Locale.US to one decimal so the separator is always a dot, e.g. 22.46 shows as 22.5.
        val weightPrefs = WeightPrefs.getInstance()
        var bmi = weightPrefs.bmi
        if (bmi < 0) {
            bmiText.text = "0.0"
            return
        }
        bmiText.text = String.format(Locale.US, "%.1f", bmi)
    }

    /**
     * 根据当前单位配置更新体重显示区域
     * 支持 KG / LB 单位切换
     *
     * @param isShowToast 为 true 且身高有效时同时更新 BMI
     */
    private fun updateWeightDisplay(isShowToast: Boolean) {
        // 获取体重
        val weightPrefs = WeightPrefs.getInstance()
        // The stored weight is treated as kilograms, and a value of zero or less is handled by the
        // else branch as having no weight.
        val weightValue = weightPrefs.weight
        if (weightValue > 0) {
            // Metric mode shows the stored value rounded to one decimal. Otherwise the value is
            // first converted from KG to LB and the unit mark comes from the converted Weight.
            if (UnitConfig.getInstance().isWeightMetric) {
                // KG 单位：直接显示
                rootView.findViewById<TextView>(R.id.tv_weight_value).text =
                    FloatRounder.round(weightValue, 1).toString()
                rootView.findViewById<TextView>(R.id.tvWeightUnit).text =
                    UnitConfig.getInstance().weightUnit.mark
            } else {
                // LB 单位：需要换算
                val weight = Weight(weightValue, Weight.Unit.KG)
                val lbWeight = weight.convertTo(Weight.Unit.LB)
                rootView.findViewById<TextView>(R.id.tv_weight_value).text =
                    FloatRounder.round(lbWeight.value, 1).toString()
                rootView.findViewById<TextView>(R.id.tvWeightUnit).text =
                    lbWeight.unit.mark
            }

            // 如果身高也有效且 isShowToast 为 true，更新 BMI
            if (weightPrefs.height > 0 && isShowToast) {
                updateBmi()
            }
        } else {
            // With no weight the value reads 0.0, but the unit mark still follows the current unit
            // configuration.
            rootView.findViewById<TextView>(R.id.tv_weight_value).text = "0.0"
            rootView.findViewById<TextView>(R.id.tvWeightUnit).text =
                UnitConfig.getInstance().weightUnit.mark
        }
    }

    /**
     * 加载 MAX 广告位（MREC 300x250）
     * 需要 Activity 有效且广告单元 ID 不为空
     */
    fun loadBannerAd() {
        // The placeholder is hidden before either early return, so it stays collapsed when the
        // fragment is detached, no ad unit is set, or no load succeeds; only onAdLoaded makes it
        // visible.
        rootView.findViewById<FrameLayout>(R.id.ap_adplaceholder).visibility = View.GONE
        if (null == activity) return
        // An empty ad unit id from WorkGate preferences stops here, before any MaxAdView is
        // created.
        if (WorkGate.getPrefString(AppKeys.MAX_AD_UNIT) == "") return

        // 创建 MAX AdView（MREC 格式）并加载广告
        adView = MaxAdView(WorkGate.getPrefString(AppKeys.MAX_AD_UNIT), MaxAdFormat.MREC, activity)
        // Only a successful load changes the UI; the other callbacks are empty, so a failed load
        // leaves the placeholder hidden.
        adView!!.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Loading finishes asynchronously, so the fragment may have lost its activity by
                // then; in that case the view is destroyed instead of being attached.
                if (null == activity) {
                    adView?.destroy()
                    return
                }
                // 把 adView 添加到 ap_adplaceholder 并显示
                rootView.findViewById<FrameLayout>(R.id.ap_adplaceholder).removeAllViews()
                rootView.findViewById<FrameLayout>(R.id.ap_adplaceholder).addView(adView)
                rootView.findViewById<FrameLayout>(R.id.ap_adplaceholder).apply {

                    visibility = View.VISIBLE

                }
            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: com.applovin.mediation.MaxError) {

            }

            override fun onAdDisplayFailed(ad: MaxAd, error: com.applovin.mediation.MaxError) {

            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })
        // MREC size is 300x250 dp, converted to pixels and centered in the FrameLayout. The params
        // are set before loadAd so the view has its size when it is added.
        val widthPx = AppLovinSdkUtils.dpToPx(activity, 300)
        val heightPx = AppLovinSdkUtils.dpToPx(activity, 250)
        val adViewLayoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(widthPx, heightPx)
        adViewLayoutParams.gravity = Gravity.CENTER
        adView?.setLayoutParams(adViewLayoutParams)

        // 调用 LoadAd 方法以加载广告
        adView?.loadAd()
    }

    /**
     * 更新总运动时长显示
     * 时长单位为毫秒，转换为分钟显示
     */
    fun updateTotalTime() {
        // Total time is kept in milliseconds under total_exercise_time, defaulting to 0. Integer
        // division floors it to whole minutes, e.g. 150000 ms gives 2.
        val totalDuration =
            sharedPrefs.getLong("total_exercise_time", 0)
        DebugLog.log("目前运功总时间(毫秒)： $totalDuration")
        val min = totalDuration / 1000 / 60
        rootView.findViewById<TextView>(R.id.tv_total_time).text =
            min.toString()
    }

    override fun setupViews() {
        super.setupViews()
        updateTotalTime()
        // userName was read in initData and falls back to My Name when nothing is saved.
        rootView.findViewById<TextView>(R.id.tv_name).text = userName

        // 设置按钮
        rootView.findViewById<ImageView>(R.id.iv_setting)
            .setOnClickListener(this::onSettingsClick)

        // VIP 状态：如果已订阅则隐藏加入按钮和到期提示
        if (AdPolicy.isSubscribed()) {
            // For subscribers the join button and expiry text are hidden and the tip text is
            // replaced; for others the layout defaults stay.
            rootView.findViewById<TextView>(R.id.tv_join_now).visibility = View.GONE
            rootView.findViewById<MyFontsTextView>(R.id.tv_vip_tip).text = "You are VIP member now"

            rootView.findViewById<TextView>(R.id.tv_expire).visibility = View.GONE
        }

        // VIP 相关点击事件
        rootView.findViewById<ConstraintLayout>(R.id.clVip)
            .setOnClickListener(this::onVipClick)
        rootView.findViewById<MyFontsTextView>(R.id.tvStart)
            .setOnClickListener(this::onStartClick)

        // Draws the weight once at setup; passing false means BMI is not refreshed on this path.
        updateWeightDisplay(false)

        // 加载已保存的头像
        rootView.findViewById<ImageView>(R.id.iv_avatar)
            .setImageResource(
                AvatarResolver.getAvatarResId(
                    sharedPrefs.getInt(
                        "avatar_index",
                        1
                    )
                )
            )
        rootView.findViewById<ImageView>(R.id.iv_avatar)
            .setOnClickListener(this::showAvatarDialog)
        rootView.findViewById<TextView>(R.id.tv_name)
            .setOnClickListener(this::showChangeNameDialog)
        rootView.findViewById<ImageView>(R.id.iv_input_weight)
            .setOnClickListener(this::showInputBodyDataDialog)
        // Exactly one of the empty view and the history list is visible, depending on whether
        // initData found any entries.
        rootView.findViewById<LinearLayout>(R.id.ll_empty_view).visibility =
            if (!historyDataList.isEmpty()) View.GONE else View.VISIBLE
        rootView.findViewById<RecyclerView>(R.id.rv_history).visibility =
            if (!historyDataList.isEmpty()) View.VISIBLE else View.GONE
        // Two columns, with GridDecoration also given 2 columns and 12 dp spacing converted to
        // pixels.
        rootView.findViewById<RecyclerView>(R.id.rv_history).layoutManager =
            GridLayoutManager(hostContext, 2)
        rootView.findViewById<RecyclerView>(R.id.rv_history).addItemDecoration(
            GridDecoration(2, DensityUtils.dpToPx(hostContext, 12f))
        )
        // The adapter is built over the same list instance that initData loaded.
        historyAdapter = HistoryAdapter(hostContext, historyDataList)
        rootView.findViewById<RecyclerView>(R.id.rv_history).adapter = historyAdapter
    }

    /**
     * VIP 点击事件：通过 AdPolicy.isSubscribed() 判断用户是否已订阅
     * 已订阅用户点击后不做任何操作
     */
    private fun onVipClick(view: View?) {
        // Subscription is checked again at tap time, so a subscriber's tap opens nothing.
        val isVip = AdPolicy.isSubscribed()
        if (!isVip) {
            SubscribeActivity.start(hostContext)
        }
    }

    private fun onStartClick(view: View?) {
        // Posts the bottom bar event with the value 1; whichever subscriber handles
        // ChangeMainBottomBarEvent decides what that selects.
        EventBus.getDefault().post(ChangeMainBottomBarEvent(1))
    }

    override fun initData() {
        // Undone in onDestroyView. EventBus throws when the same subscriber registers twice, so
        // this must run only once per registration cycle.
        EventBus.getDefault().register(this)
        sharedPrefs = PreferencesHelper.getGlobalPreferences()
        userName = sharedPrefs.getString(
            "user_name",
            "My Name"
        )
        // Only the four most recent history entries are loaded.
        historyDataList = ExerciseHistoryRepo.getRecentHistory(4)
        DebugLog.log(historyDataList.toString())
        // loadBannerAd immediately looks up the placeholder on rootView, so rootView must already
        // exist when initData runs.
        loadBannerAd()
    }

    /**
     * The layout is given as a raw integer resource id, so it must equal the generated id of the
     * intended layout.
     */
    override fun getLayoutID2(): Int {
        // 布局资源 ID
        return 2131558801
    }

    /**
     * 处理运动状态变化事件：更新运动时长、体重和历史列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExerciseFinishEvent(event: ExerciseStateChangeEvent) {
        // Also runs after onBodyDataInput posts this event, because this fragment is itself a
        // subscriber.
        updateTotalTime()
        updateWeightDisplay(false)
        historyDataList = ExerciseHistoryRepo.getRecentHistory(4)
        // An empty result leaves the list, the empty view and the adapter as they were; the
        // adapter gets the fresh list only when it has entries.
        if (!historyDataList.isEmpty()) {
            // 有记录：显示列表，隐藏空数据视图
            rootView.findViewById<LinearLayout>(R.id.ll_empty_view).visibility = View.GONE
            rootView.findViewById<RecyclerView>(R.id.rv_history).visibility = View.VISIBLE
            historyAdapter.updateData(historyDataList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeightUnitChange(event: WeightUnitChangeEvent) {
        // A unit switch only changes how weight is shown, so time and history are not reloaded.
        updateWeightDisplay(false)
    }

    override fun onDestroyView() {
        // Unregistering before super stops events from reaching views that are being torn down.
        // The ad view is destroyed and set to null, so a later loadBannerAd creates a new one.
        EventBus.getDefault().unregister(this)
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }

    /**
     * 设置按钮点击事件：交给 MainActivity 处理
     */
    private fun onSettingsClick(view: View?) {
        (hostContext as MainActivity).toggleDrawer()
    }

    /**
     * 显示修改名称对话框
     */
    private fun showChangeNameDialog(view: View?) {
        // 接受 view 参数但未使用，保留作为占位以兼容点击事件监听器
        val userNameDialog: ChangeNameDialog =
            ChangeNameDialog(hostContext) { result ->
                // 更新显示名称
                rootView.findViewById<TextView>(R.id.tv_name).text =
                    result
            }
        // The dialog callback only updates the visible name text on this screen.
        DialogHelper.Builder(hostContext)
            .asCustom(userNameDialog)
            .show()
    }

    /**
     * 显示选择头像对话框
     */
    private fun showAvatarDialog(view: View?) {
        val avatarDialog: SelectAvatarDialog =
            SelectAvatarDialog(hostContext) { index ->
                applyAvatar(index)
            }
        DialogHelper.Builder(hostContext)
            .asCustom(avatarDialog)
            .show()
    }

    /**
     * 应用选中的头像到 ImageView
     *
     * @param avatarIndex 头像索引
     */
    private fun applyAvatar(avatarIndex: Int) {
        // Uses the same AvatarResolver mapping that setupViews applies to the saved avatar_index,
        // so an index shows the same image in both places.
        rootView.findViewById<ImageView>(R.id.iv_avatar)
            .setImageResource(AvatarResolver.getAvatarResId(avatarIndex))
    }

    /**
     * 显示输入体重对话框
     */
    private fun showInputBodyDataDialog(view: View?) {
        // Opened in TYPE_WEIGHT mode, and the entered value is passed to onBodyDataInput.
        val inputDataDialog: InputBodyDataDialog =
            InputBodyDataDialog(hostContext,
                { weight ->
                    onBodyDataInput(weight)
                },
                InputBodyDataDialog.TYPE_WEIGHT
            )
        DialogHelper.Builder(hostContext)
            .asCustom(inputDataDialog)
            .show()
    }

    /**
     * 体重输入完成回调
     * 记录今日 BMI 并更新体重显示
     */
    private fun onBodyDataInput(weight: Float) {
        // The BMI is read from WeightPrefs at this moment and recorded against today's date from
        // DateUtil.
        val date = DateUtil.getToday()
        EventTracker.recordBmi(date, WeightPrefs.getInstance().bmi)
        // This fragment's own subscriber reloads time, weight and history. Because it uses MAIN
        // mode, EventBus delivers it before the next line when the post comes from the main
        // thread.
        EventBus.getDefault().post(ExerciseStateChangeEvent(true))
        updateWeightDisplay(false)
    }
}
