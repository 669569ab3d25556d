/*
 * Runs a memory-clean screen: it collects installed third-party packages, animates a scan and a
 * countdown over them, asks the system to kill each one's background processes, then shows a
 * result list with optional ads. initData drives this in one coroutine on uiScope. That coroutine
 * first gathers apps on Dispatchers.IO, then paces the scan and kill loops with delays so each
 * phase lasts about the same computed time. isSuccess decides whether back and the home button
 * leave directly or open a confirmation dialog. The rewarded and native TradPlus ads load only
 * when ExchangeUtils reports "Have expired". The native ad joins the list if its load callback set
 * nativeAdLoad, and the rewarded ad is offered after the completion animation ends.
 */
package com.midatix.cleaner.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.midatix.cleaner.databinding.ActivityClearMemoryBinding
import com.midatix.cleaner.utils.ActivityCollection
import com.midatix.cleaner.utils.AppUtil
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

class ClearMemoryActivity : BaseActivity<ActivityClearMemoryBinding>() {
    /**
     * Main-thread scope that owns the cleaning job; cancelling it from the exit dialog stops the
     * scan or kill loop mid-way.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    override fun getLayoutId() = R.layout.activity_clear_memory
    /**
     * Filled by getRunningApp, which appends to it and never clears it here, so a second call
     * would add each package again.
     */
    var list = ArrayList<AppProcessInfo>()

    /**
     * Walks every installed package except this app and keeps those whose flags show no system,
     * updated-system or stopped bit. Each kept package becomes an AppProcessInfo with its package
     * name, label and icon. It runs on Dispatchers.IO from initData.
     */
    @SuppressLint("WrongConstant")
    fun getRunningApp(): ArrayList<AppProcessInfo> {
        val packageInfos = packageManager.getInstalledPackages(0)
        for (i in packageInfos.indices) {
            // Keeps the text before the first colon; a name with no colon is kept whole.
            val packName =
                packageInfos[i].packageName.split(":")
                    .toTypedArray()[0]
            if (packName == "com.midatix.cleaner") continue
            //判断是否是非系统应用
            val flags = packageInfos[i].applicationInfo?.flags ?: continue //flags标记可判断系统应用和非应用
            // Each `and` isolates one flag bit, and a zero result means that bit is clear, so all
            // three must be clear for the package to be kept.
            if ((flags and ApplicationInfo.FLAG_SYSTEM) <= 0 && (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) <= 0 && (flags and ApplicationInfo.FLAG_STOPPED) <= 0) {
                try {
                    // If the package was removed after the list was read, this throws
                    // NameNotFoundException, and the outer catch drops only that entry.
                    val appInfo = packageManager.getApplicationInfo(
                        packName,
                        PackageManager.GET_ACTIVITIES
                    )
                    val appProcessInfo = AppProcessInfo()
                    appProcessInfo.packageName = appInfo.packageName
                    try {
                        appProcessInfo.icon = appInfo.loadIcon(packageManager)
                    } catch (e: OutOfMemoryError) {
                        // An icon too large to load falls back to the launcher icon, so the entry
                        // is still listed.
                        appProcessInfo.icon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
                    }
                    appProcessInfo.appName = appInfo.loadLabel(packageManager).toString()
                    list.add(appProcessInfo)
                } catch (e: Exception) {
                    Logger.error("${e.message!!}")
                }
            }
        }
        return list
    }
    /**
     * Becomes true once the kill loop has finished and the completion animation has started; until
     * then, leaving the screen goes through showFinishDialog.
     */
    var isSuccess: Boolean = false
    /**
     * Handle of the cleaning coroutine, cancelled in onDestroy so its delays and view updates stop
     * with the activity.
     */
    var job: Job? = null
    /**
     * Asks ActivityManager to kill the package's background processes. Failures such as a
     * SecurityException are logged and swallowed, so one failing package does not stop the kill
     * loop in initData.
     */
    fun killBackgroundProcess(packName: String) {
        try {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.killBackgroundProcesses(packName)
        } catch (e: Exception) {
            Logger.error(e.message.toString())
        }
    }
    /**
     * Created only by loadNormalNative, so it stays null when ads are not loaded, and
     * renderNativeAd then does nothing.
     */
    private var tpNative: TPNative? = null
    /**
     * Shows the loaded native ad inside the given container under the CLEAR_MEMORY_NATIVE
     * scenario, using item_ad as the layout; the safe calls make it a no-op when no ad object
     * exists.
     */
    fun renderNativeAd(mNativeAdContainer: FrameLayout) {
        tpNative?.nativeAd?.showAd(mNativeAdContainer, object : TPNativeAdRender() {
            override fun createAdLayoutView(): ViewGroup {
                val factory = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return factory.inflate(R.layout.item_ad, null) as ViewGroup
            }

            override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {
                // Inflates a fresh copy of item_ad through createAdLayoutView and fills it from
                // the ad's fields.
                val adView = createAdLayoutView()
                val adMedia = adView.findViewById<ImageView>(R.id.ad_media)
                try {
                    // Media is chosen in order. A provider media view replaces the placeholder
                    // image at index 0 with the same layout params. Otherwise a ready drawable is
                    // set, and failing that the image is loaded from its URL.
                    if (adMedia != null) {
                        if (tpNativeAdView.mediaView != null) {
                            val layoutParams = adMedia.layoutParams
                            val parent = adMedia.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(adMedia)
                                parent.addView(tpNativeAdView.mediaView, 0, layoutParams)
                            }
                        } else if (tpNativeAdView.mainImage != null) {
                            adMedia.setImageDrawable(tpNativeAdView.mainImage)
                        } else if (tpNativeAdView.mainImageUrl != null) {
                            TPImageLoader.getInstance()
                                .loadImage(adMedia, tpNativeAdView.mainImageUrl)
                        }
                    }

                } catch (e: Exception) {
                   e.message?.let { Logger.error(it) }
                }

                // Each text view keeps its layout default when the ad gives no value for it.
                val headLine = adView.findViewById<TextView>(R.id.ad_headline)
                if (headLine != null && tpNativeAdView.title != null) {
                    headLine.text = tpNativeAdView.title
                }
                val adSubText = adView.findViewById<TextView>(R.id.ad_advertiser)
                if (adSubText != null && tpNativeAdView.subTitle != null) {
                    adSubText.text = tpNativeAdView.subTitle
                }
                val adCallToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
                if (adCallToAction != null && tpNativeAdView.callToAction != null) {
                    adCallToAction.text = tpNativeAdView.callToAction
                }
                val choiceContainer =
                    adView.findViewById<FrameLayout>(R.id.tp_ad_choices_container)
                // Registers the filled views with the renderer; the choices container is passed
                // with false while the other views pass true.
                setImageView(adMedia, true)
                setTitleView(headLine, true)
                setSubTitleView(adSubText, true)
                setCallToActionView(adCallToAction, true)
                setAdChoicesContainer(choiceContainer, false)
                return adView
            }
        }, "CLEAR_MEMORY_NATIVE")
    }
    /**
     * Sets up ads, the toolbar and the result list, then starts the cleaning coroutine; the list
     * stays hidden until showRecyclerView runs after the completion animation.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Both ad loads depend on this exact status string; any other value leaves tpNative and
        // mTpReward null.
        if (ExchangeUtils.getInstance().userStatus == "Have expired") {
            initRewardAd()
            loadNormalNative()
        }
        mBinding.toolbar.title = ""
        setSupportActionBar(mBinding.toolbar)
        // 使能Home按钮
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        // Three item types: the String header uses item_power_saving, AppFunction rows use
        // item_fun_info with their imageRes, and MyNativeAd rows use item_ad_view, where onBind
        // renders the native ad into ad_view.
        mBinding.rv.linear().setup {
            addType<String>(R.layout.item_power_saving)
            addType<AppFunction>(R.layout.item_fun_info)
            addType<MyNativeAd>(R.layout.item_ad_view)
            onBind {
                when (itemViewType) {
                    R.layout.item_ad_view -> {
                        renderNativeAd(findView<FrameLayout>(R.id.ad_view))
                    }
                    R.layout.item_fun_info -> {
                        findView<ImageView>(R.id.imageView4).setImageResource(getModel<AppFunction>().imageRes)
                    }
                }
            }
            // tv_start opens the screen matching the row's funType, then closes every activity
            // except the main one. An unmatched funType opens nothing but still closes them.
            onClick(R.id.tv_start) {
                val funInfo: AppFunction = getModel()
                when (funInfo.funType) {
                    Constant.CLEAR_RAM -> {
                        nextActivity(ClearMemoryActivity::class.java)
                    }
                    Constant.CLEAR_CACHE -> {
                        nextActivity(ClearRubbishActivity::class.java)
                    }
                    Constant.POWER_SAVING -> {
                        nextActivity(PowerSavingActivity::class.java)
                    }
                    Constant.CPU_TEMP -> {
                        nextActivity(CpuTempActivity::class.java)
                    }
                }
                ActivityCollection.INSTANCE.finishExceptMainActivity()
            }
        }
        // Runs the scan, countdown, kill and animation phases in sequence; time is computed once
        // and split evenly across the apps in both loops.
        job = uiScope.launch {
            isSuccess = false
            withContext(Dispatchers.Main) {
                mBinding.clScan.visibility = VISIBLE
                //获取运行的进程
                val apps = withContext(Dispatchers.IO) {
                    getRunningApp()
                }
                // Under 10 apps each phase takes 5000 ms, otherwise 400 ms per app. For example,
                // 25 apps give 10000 ms with a 400 ms step, while 4 apps give a 1250 ms step.
                val time = if (apps.size < 10) {
                    5000
                } else {
                    apps.size * 400
                }

                mBinding.tvMemoryCount.setDuration(time)
                val availMemory = AppUtil.getAvailMemory(this@ClearMemoryActivity)
                val totalMemory = AppUtil.getTotalMemory()
                // usedPercent is (total - available) / total * 100; for example, 3 available out
                // of 8 total gives 62.5.
                val usedPercent = (totalMemory - availMemory).toDouble() / totalMemory * 100
                // The counter animates up to the used percentage plus 8, so the displayed figure
                // before cleaning sits 8 points above the measured one; tvMemoryCountdown below
                // counts down from that value to the measured one.
                mBinding.tvMemoryCount.showNumberWithAnimation(
                    usedPercent.toFloat() + 8,
                    "%1\$01.0f",
                    "%"
                )
                // Shows each app's icon in turn on the main thread, then waits one step. An empty
                // list skips the loop entirely, so the division by apps.size is never reached.
                withContext(Dispatchers.IO) {
                    apps.forEach {
                        withContext(Dispatchers.Main) {
                            mBinding.ivAppIcon.setImageDrawable(it.icon)
                        }
                        delay((time / apps.size).toLong())
                    }
                    // Written only after the scan loop completes, so a job cancelled during the
                    // scan never stores it.
                    SPUtils.getInstance().put("check_clear_ram", 1)
                }

                mBinding.llClear.visibility = VISIBLE
                mBinding.clScan.visibility = GONE
                // Counts down from the raised figure to the measured used percentage, e.g. from
                // 70.5 to 62.5.
                mBinding.tvMemoryCountdown.showNumberWithAnimation(
                    usedPercent.toFloat() + 8,
                    usedPercent.toFloat(),
                    "%1\$01.0f",
                    "%"
                )
                mBinding.llClear.visibility = VISIBLE
                mBinding.rainView.visibility = VISIBLE
                withContext(Dispatchers.IO) {
                    // Walks the apps from last to first, showing index/size in the shutting_down
                    // text and killing apps[index - 1], so the number shown matches the app being
                    // killed; three apps show 3/3, 2/3, then 1/3.
                    for (index in apps.size downTo 1) {
                        withContext(Dispatchers.Main) {
                            mBinding.tvAppSize.text = String.format(
                                getString(R.string.shutting_down),
                                "${index}/" + apps.size
                            )
                            killBackgroundProcess((apps[index - 1].packageName))
                        }
                        delay((time / apps.size).toLong())
                    }
                }

                // Hides the scan and clear views and plays the completion animation. The listener
                // is attached right after playback starts, and its end callback hides the
                // animation and calls showRewardedVideo.
                mBinding.animationView.visibility = VISIBLE
                mBinding.rainView.visibility = GONE
                mBinding.llClear.visibility = GONE
                mBinding.clScan.visibility = GONE
                mBinding.animationView.playAnimation()
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.animationView.visibility = GONE
                        showRewardedVideo()
                    }


                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }
                })
                // Set as soon as the animation starts, not when it ends, so back navigation is
                // direct during the animation.
                isSuccess = true
                firebaseAnalytics?.logEvent("event_app_clean_memory_success", null)
            }
        }
        firebaseAnalytics?.logEvent("event_app_clean_memory", null)
    }

    /**
     * Cancels the cleaning job and releases both ad objects; the null-safe calls cover the case
     * where the ads were never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        tpNative?.onDestroy()
        mTpReward?.onDestroy()
    }

    /**
     * Created only by initRewardAd; read by showRewardedVideo and released in onDestroy.
     */
    var mTpReward: TPReward? = null
    /**
     * Creates the rewarded ad for this screen's scenario and hooks a listener that logs failures
     * with their error message and logs an event when a reward is granted. It then starts loading
     * so the ad may be ready when the animation ends.
     */
    private fun initRewardAd() {
        mTpReward = TPReward(this, AdUnitId.TRADPLUS_REWARD_ID, false)
        mTpReward!!.entryAdScenario("ENTRY_CLEAN_MEMORY_AD_REWARD")
        mTpReward!!.setAdListener(object : RewardAdListener {
            override fun onAdFailed(tpAdError: TPAdError) {
                firebaseAnalytics?.logEvent("event_app_clean_memory_ad_fail",
                    Bundle().apply { putString("ad_error", tpAdError.errorMsg) }
                )
            }

            override fun onAdReward(tpAdInfo: TPAdInfo) {

                firebaseAnalytics?.logEvent("event_app_clean_memory_ad_show", null)
            }

            override fun onAdPlayAgainReward(tpAdInfo: TPAdInfo) {
            }

            override fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {
            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {

            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {

            }

            override fun onAdLoaded(tpAdInfo: TPAdInfo) {

            }

        })
        mTpReward!!.loadAd()
    }

    /**
     * Set by the native listener's load callbacks and read by showRecyclerView to decide whether
     * an ad row is added.
     */
    var nativeAdLoad = false
    /**
     * Creates the native ad and starts loading it under the same scenario name that renderNativeAd
     * shows it with.
     */
    private fun loadNormalNative() {
        tpNative = TPNative(this, AdUnitId.TRADPLUS_NATIVE)
        tpNative?.setAdListener(object : NativeAdListener() {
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

            override fun onAdShowFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo) {

            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {

            }
        })
        tpNative?.entryAdScenario("CLEAR_MEMORY_NATIVE")
        tpNative?.loadAd()
    }

    /**
     * Builds a fresh local list that shadows the list field: an empty-string header first, then
     * the native ad row if one has loaded, then whatever MainApp.getFunList leaves in it. Binding
     * it shows the list and hides the clear panel.
     */
    private fun showRecyclerView() {
        val list = ArrayList<Any>()
        list.add("")
        if (nativeAdLoad) {
            tpNative?.let { list.add(MyNativeAd(it)) }
        }
        (application as MainApp).getFunList(list)
        mBinding.rv.models = list
        mBinding.rv.visibility = VISIBLE
        mBinding.llClear.visibility = GONE
    }

    /**
     * Shows the rewarded ad only if it is ready, then shows the result list straight away without
     * waiting for the ad to close.
     */
    fun showRewardedVideo() {
        mTpReward?.let {
            if (it.isReady) {
                it.showAd(this@ClearMemoryActivity, "ENTRY_CLEAN_MEMORY_AD_REWARD")
            }
        }
        showRecyclerView()
    }

    /**
     * The toolbar home button mirrors the back key, but it writes show_dialog in both branches,
     * including when the dialog is shown.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            if (!isSuccess) {
                showFinishDialog()
            } else {
                onBackPressed()
            }
            SPUtils.getInstance().put("show_dialog", "1")
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Before isSuccess, back opens the exit dialog and returns false without calling super, so the
     * default back handling here is skipped. After it, show_dialog is written and the default
     * handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSuccess) {
                SPUtils.getInstance().put("show_dialog", "1")
                super.onKeyDown(keyCode, event)
            } else {
                showFinishDialog()
                false
            }
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Exit confirmation that only its buttons can close, since back and outside touches are
     * disabled. Confirm dismisses it and cleaning continues; cancel finishes the activity and
     * cancels uiScope, which stops the running job.
     */
    private fun showFinishDialog() {
        val popupInfo = PopupInfo()
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        CommonPopupWindow(this).apply {
            setConfirmOnClick { dismiss() }
            setCancelOnClick {
                finish()
                uiScope.cancel()
            }
            this.popupInfo = popupInfo
        }.show()
    }
}
