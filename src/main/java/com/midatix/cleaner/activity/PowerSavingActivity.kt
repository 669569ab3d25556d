/*
 * Runs a power-saving screen. On creation it binds a process-scanning service, listens for battery
 * broadcasts and starts a timed coroutine. The coroutine steps a status label through several
 * messages and then asks the service to scan running processes. The service reports progress and
 * completion back through the listener callbacks. Completion plays an animation; when it ends, a
 * rewarded ad is shown if one is ready, and the list is filled with a header row, an optional
 * native ad row and the app's function entries. Ads are only requested when the user status string
 * equals "Have expired". Until the timed sequence finishes, back and up navigation open a confirm
 * popup instead of leaving.
 */
package com.midatix.cleaner.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.midatix.cleaner.AdUnitId
import com.midatix.cleaner.Constant
import com.midatix.cleaner.MainApp
import com.midatix.cleaner.R
import com.midatix.cleaner.base.BaseActivity
import com.midatix.cleaner.bean.AppFunction
import com.midatix.cleaner.bean.AppProcessInfo
import com.midatix.cleaner.bean.MyNativeAd
import com.midatix.cleaner.databinding.ActivityPowerSavingBinding
import com.midatix.cleaner.service.CoreService
import com.midatix.cleaner.utils.ActivityCollection
import com.midatix.cleaner.utils.ExchangeUtils
import com.midatix.cleaner.weight.CommonPopupWindow
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.NativeAdListener
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.nativead.TPNativeAdRender
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.lxj.xpopup.core.PopupInfo

/**
 * Acts as the scan listener of the bound service, so callbacks may arrive off the main thread.
 * Progress is posted with runOnUiThread, and completion is handled in a main-dispatcher coroutine.
 */
class PowerSavingActivity : BaseActivity<ActivityPowerSavingBinding>(),
    CoreService.OnProcessActionListener {

    /**
     * Main-thread scope that owns the timed sequence. Cancelling it from the popup's cancel action
     * also stops that job.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Assigned only in onServiceConnected. The timed job reads it after 2000+2000+1000+1000+1000
     * ms, about 7 s after binding.
     */
    private lateinit var mCoreService: CoreService
    var job: Job? = null
    var tempInCelsius = 0f

    override fun getLayoutId(): Int {
        return R.layout.activity_power_saving
    }

    /**
     * The service's cleaning callbacks drive nothing on this screen; only the scan callbacks
     * update the UI.
     */
    override fun onCleanCompleted(context: Context?, totalClean: Long) {}

    /**
     * Hands this activity to the service as its listener so scan callbacks reach this screen. On
     * disconnect the listener is cleared before the service's own onDestroy is invoked.
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mCoreService = (service as CoreService.ProcessServiceBinder).service
            mCoreService.setOnActionListener(this@PowerSavingActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mCoreService.setOnActionListener(null)
            mCoreService.onDestroy()
        }
    }

    @SuppressLint("SetTextI18n")
    private val batteryStatsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val batteryManager =
                    context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.computeChargeTimeRemaining()
            }

            // EXTRA_TEMPERATURE is reported in tenths of a degree Celsius, so 315 becomes 31.5f. A
            // missing extra yields 0f.
            tempInCelsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f

        }
    }

    /**
     * The toolbar up arrow mirrors the back key: before the timed sequence finishes, it asks for
     * confirmation instead of leaving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (!isSuccess) {
                    showFinishDialog()
                } else {
                    onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }


    /**
     * Set false when the job starts and true only after the timed steps and the scan request are
     * done. Both back paths check it.
     */
    var isSuccess = false

    override fun initData(savedInstanceState: Bundle?) {
        SPUtils.getInstance().put("show_dialog", "1")

        mBinding.toolbar.title = ""

        // Both ad requests start here, so they have the roughly 7 s sequence plus the scan and
        // animation to finish loading before showRewardedVideo and showRecyclerView check them.
        if (ExchangeUtils.getInstance().userStatus == "Have expired") {
            initRewardAd()
            loadNormalNative()
        }

        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        firebaseAnalytics?.logEvent("event_node", null)

        val funList = arrayListOf<Any>()
        (application as MainApp).getFunList(funList)

        // BIND_AUTO_CREATE starts the service if needed. The binding lasts until onDestroy unbinds
        // it.
        bindService(
            Intent(this@PowerSavingActivity, CoreService::class.java),
            mServiceConnection,
            BIND_AUTO_CREATE
        )

        val batteryStatusFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryStatsReceiver, batteryStatusFilter)

        mBinding.layoutBack.setOnClickListener {
            onBackPressed()
        }

        // Three row types are keyed by model class: a String header, AppFunction feature cards and
        // a MyNativeAd slot. onBind dispatches on the layout id that addType chose for each class.
        mBinding.rv.linear().setup {

            addType<String>(R.layout.item_power_saving)
            addType<AppFunction>(R.layout.item_fun_info)
            addType<MyNativeAd>(R.layout.item_ad_view)

            onBind {
                when (itemViewType) {
                    R.layout.item_fun_info -> {
                        val model = getModel<AppFunction>()
                        findView<ImageView>(R.id.imageView4).setImageResource(model.imageRes)
                    }
                    // The ad row does not read its model. It asks the single tpNative instance to
                    // draw into the row's container.
                    R.layout.item_ad_view -> {
                        renderNativeAd(
                            findView<FrameLayout>(R.id.ad_view)
                        )
                    }
                }
            }

            // Opens the screen matching the tapped card's funType. An unknown funType starts
            // nothing but still reaches the finishExceptMainActivity call.
            onClick(R.id.tv_start) {
                //跳转公共入口代码
                when (getModel<AppFunction>().funType) {
                    Constant.CLEAR_RAM -> {
                        //内存清理-
                        nextActivity(ClearMemoryActivity::class.java)
                    }
                    Constant.CLEAR_CACHE -> {
                        //清理垃圾-
                        nextActivity(ClearRubbishActivity::class.java)
                    }
                    // Choosing this same feature starts a fresh PowerSavingActivity, which runs
                    // the whole timed sequence again.
                    Constant.POWER_SAVING -> {
                        //省电-
                        nextActivity(PowerSavingActivity::class.java)
                    }
                    Constant.CPU_TEMP -> {
                        //降温-
                        nextActivity(CpuTempActivity::class.java)
                    }
                }
                ActivityCollection.INSTANCE.finishExceptMainActivity()
            }

        }

        // Timeline: 2 s wait, analysis text, 2 s, performance text, 1 s, services text, 1 s,
        // freezing text, 1 s, then the scan request, about 7 s in total. The delays run on the IO
        // dispatcher, and each text write happens back on Main.
        job = uiScope.launch {
            isSuccess = false
            withContext(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    delay(2000)
                }
                mBinding.tvStatus.text = getString(R.string.battery_analysis)
                withContext(Dispatchers.IO) {
                    delay(2000)
                }
                mBinding.tvStatus.text = getString(R.string.battery_analysis)
                mBinding.tvStatus.text = getString(R.string.lower_performance)
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                mBinding.tvStatus.text =
                    getString(R.string.releasing_ystem_ervices)
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                mBinding.tvStatus.text = getString(R.string.freezing_applications)

                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                // Only requests the scan; results arrive later through onScanProgressUpdated and
                // onScanCompleted. So isSuccess turns true once the request is made, possibly
                // before the scan has reported completion.
                mCoreService.scanRunProcess()
                SPUtils.getInstance().put("check_power_saving", 1)

            }
            isSuccess = true
            firebaseAnalytics?.logEvent("event_node_success", null)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any pending delay, so no label write or service call runs after
        // teardown. The ad objects are released only if they were created.
        job?.cancel()
        unbindService(mServiceConnection)
        tpNative?.onDestroy()
        mTpReward?.onDestroy()

    }

    /**
     * Returning false without calling super keeps the activity open while the popup shows. Once
     * isSuccess is true, the normal back handling proceeds.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (!isSuccess) {
                showFinishDialog()
                false
            } else {
                super.onKeyDown(keyCode, event)
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The popup cannot be dismissed by back or outside touches, so the user must choose. Confirm
     * just closes it and the sequence continues. Cancel finishes the activity and cancels uiScope,
     * which stops the timed job.
     */
    private fun showFinishDialog() {
        val popupInfo = PopupInfo().apply {
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
        }
        val window = CommonPopupWindow(this)
        window.setConfirmOnClick {
            window.dismiss()
        }
        window.setCancelOnClick {
            finish()
            uiScope.cancel()
        }
        window.popupInfo = popupInfo
        window.show()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver only listens while the screen
        // is in the foreground.
        unregisterReceiver(batteryStatsReceiver)
    }

    override fun onResume() {
        super.onResume()

        val batteryStatusFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryStatsReceiver, batteryStatusFilter)
    }

    override fun onScanStarted(context: Context?) {}

    override fun onScanProgressUpdated(
        context: Context?,
        current: Int,
        max: Int,
        process: AppProcessInfo?
    ) {
        runOnUiThread {
            // Shows progress as a count such as 3/12. When process is null, the previously shown
            // icon stays.
            mBinding.tvCurrent.text = "$current/$max"
            if (process != null) {
                mBinding.ivAppIcon.setImageDrawable(process.icon)
            }
            mBinding.tvCurrent.visibility = View.VISIBLE
            mBinding.ivAppIcon.visibility = View.VISIBLE
        }
    }

    override fun onScanCompleted(
        context: Context?,
        processes: List<AppProcessInfo>?
    ) {
        // Uses a fresh main-thread scope rather than uiScope, so cancelling uiScope does not stop
        // this block.
        CoroutineScope(Dispatchers.Main).launch  {
            mBinding.animationView.visibility = View.VISIBLE
            mBinding.animationView.playAnimation()
            // The listener is attached after playAnimation. onAnimationEnd hides the view and
            // moves on to the ad and list step.
            mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.animationView.visibility = View.GONE

                    showRewardedVideo()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    override fun onCleanStarted(context: Context?) {}

    /**
     * Draws the loaded native ad into the container using the item_ad layout. If tpNative or its
     * nativeAd is null, the safe calls skip drawing entirely.
     */
    fun renderNativeAd(container: FrameLayout) {
        tpNative?.nativeAd?.showAd(container, object : TPNativeAdRender() {
            override fun createAdLayoutView(): ViewGroup {
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val nativeAdView = inflater.inflate(R.layout.item_ad, null)
                return nativeAdView as ViewGroup
            }

            // The media slot tries three sources in order. An SDK-provided media view replaces the
            // placeholder ImageView in its parent at index 0, keeping the same layout params.
            // Otherwise a ready drawable is set, and otherwise the image URL is loaded. An
            // exception here is logged and the text fields are still filled.
            override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {
                val layout = createAdLayoutView()
                val mediaView: ImageView? =
                    layout.findViewById<ImageView>(R.id.ad_media)
                if (mediaView != null) {
                    try {
                        if (tpNativeAdView.mediaView != null) {
                            val layoutParams = mediaView.layoutParams
                            val parent = mediaView.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(mediaView)
                                parent.addView(
                                    tpNativeAdView.mediaView,
                                    0,
                                    layoutParams
                                )
                            }
                        } else if (tpNativeAdView.mainImage != null) {
                            mediaView.setImageDrawable(tpNativeAdView.mainImage)
                        } else if (tpNativeAdView.mainImageUrl != null) {
                            TPImageLoader.getInstance()
                                .loadImage(mediaView, tpNativeAdView.mainImageUrl)
                        }
                    } catch (ex: Exception) {
                        ex.message?.let { Logger.log(it) }
                    }
                }
                val titleView: TextView? =
                    layout.findViewById<TextView>(R.id.ad_headline)
                // Each text field is written only when both the view exists in the layout and the
                // ad supplies that value; otherwise the layout's own text stays.
                if (titleView != null && tpNativeAdView.title != null) {
                    titleView.text = tpNativeAdView.title
                }
                val subTitleView: TextView? =
                    layout.findViewById<TextView>(R.id.ad_advertiser)
                if (subTitleView != null && tpNativeAdView.subTitle != null) {
                    subTitleView.text = tpNativeAdView.subTitle
                }
                val callToActionView: TextView? =
                    layout.findViewById<TextView>(R.id.ad_call_to_action)
                if (callToActionView != null && tpNativeAdView.callToAction != null) {
                    callToActionView.text = tpNativeAdView.callToAction
                }
                val flAdChoices =
                    layout.findViewById<FrameLayout>(R.id.tp_ad_choices_container)
                setImageView(mediaView, true)
                setTitleView(titleView, true)
                setSubTitleView(subTitleView, true)
                setCallToActionView(callToActionView, true)
                setAdChoicesContainer(flAdChoices, false)
                return layout
            }
        }, "POWER_SAVING_NATIVE")

    }


    /**
     * Creates and starts loading the rewarded ad up front. Showing happens later in
     * showRewardedVideo under the same scenario string. onAdFailed only logs an analytics event
     * carrying the error message.
     */
    private fun initRewardAd() {
        mTpReward = TPReward(this, AdUnitId.TRADPLUS_REWARD_ID, false)
        mTpReward!!.entryAdScenario("ENTRY_CLEAN_POWER_SAVING_AD_REWARD")
        mTpReward!!.setAdListener(object : RewardAdListener {
            override fun onAdLoaded(tpAdInfo: TPAdInfo) {
                //广告准备就绪，可以进行展示播放
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {
            }

            override fun onAdFailed(tpAdError: TPAdError) {
                firebaseAnalytics?.logEvent("event_node_ad_show_fail", Bundle().apply {
                    putString(
                        "ad_error",
                        tpAdError.errorMsg.toString()
                    )
                })
            }

            override fun onAdReward(tpAdInfo: TPAdInfo) {
                //奖励触发
                firebaseAnalytics?.logEvent("event_node_ad_show", null)
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {

            }

            override fun onAdPlayAgainReward(tpAdInfo: TPAdInfo) {}

            override fun onAdClosed(tpAdInfo: TPAdInfo) {

            }

            override fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {

            }
        })
        //调用广告加载接口
        mTpReward!!.loadAd()
    }

    var mTpReward: TPReward? = null
    /**
     * Shows the reward ad only if it has loaded. The list is revealed right away in both cases,
     * not after the ad closes.
     */
    fun showRewardedVideo() {
        if (mTpReward != null && mTpReward!!.isReady()) {
            mTpReward!!.showAd(this, "ENTRY_CLEAN_POWER_SAVING_AD_REWARD")
        }
        showRecyclerView()
    }

    var nativeAdLoad = false

    /**
     * Row order: the empty-string header, then the native ad row if its load succeeded, then
     * whatever MainApp.getFunList appends.
     */
    private fun showRecyclerView() {

        val funList = arrayListOf<Any>()
        funList.add("")
        // nativeAdLoad is set only by the native listener, so an ad still loading when the
        // animation ends is left out of the list.
        if (nativeAdLoad) tpNative?.apply {
            funList.add(MyNativeAd(this))
        }

        (application as MainApp).getFunList(funList)

        mBinding.rv.models = funList

        mBinding.rv.visibility = View.VISIBLE
    }

    private var tpNative: TPNative? = null
    /**
     * Loads one native ad and keeps it in tpNative, where renderNativeAd and onDestroy find it.
     * The listener only records load success or failure in nativeAdLoad.
     */
    private fun loadNormalNative() {
        // 初始化
        val nativeAd = TPNative(this, AdUnitId.TRADPLUS_NATIVE)
        // 设置监听
        nativeAd.setAdListener(object : NativeAdListener() {
            override fun onAdLoaded(tpAdInfo: TPAdInfo, tpBaseAd: TPBaseAd?) {
                nativeAdLoad = true
            }

            override fun onAdLoadFailed(tpAdError: TPAdError) {
                nativeAdLoad = false
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {

            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {
                // Logs the source name of the closed native ad; closing does not remove the list
                // row or reset nativeAdLoad.
                Logger.log("onAdClosed: " + tpAdInfo.adSourceName + "广告关闭")
            }

            override fun onAdShowFailed(
                tpAdError: TPAdError?,
                tpAdInfo: TPAdInfo
            ) {

            }
        })
        // 请求广告
        nativeAd.entryAdScenario("POWER_SAVING_NATIVE")
        nativeAd.loadAd()
        tpNative = nativeAd
    }

}
