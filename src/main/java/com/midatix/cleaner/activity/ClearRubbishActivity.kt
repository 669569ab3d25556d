/*
 * Runs a junk-cache scan and clean screen that talks to CleanerService through a bound connection
 * and the OnActionListener callbacks it implements. Start-up checks the storage permission, then
 * binds the service, which starts scanning once connected and reports each scanned path, then the
 * grouped results that fill an expandable list with per-file checkboxes and a total size. The
 * clean button asks the bound service to clean, and on completion an animation runs for two
 * seconds, a rewarded video plays if one is ready, and a list of other functions is shown, with a
 * native ad row when one loaded. Both ads are created only when the exchange user status equals
 * "Have expired". Back and home show a finish dialog until the post-clean coroutine has set
 * isSuccess.
 */
package com.midatix.cleaner.activity

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import ando.file.core.FileSizeType
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.midatix.cleaner.AdUnitId
import com.midatix.cleaner.Constant
import com.midatix.cleaner.MainApp
import com.midatix.cleaner.R
import com.midatix.cleaner.base.BaseActivity
import com.midatix.cleaner.bean.AppFunction
import com.midatix.cleaner.bean.CacheFile
import com.midatix.cleaner.bean.CacheListItem
import com.midatix.cleaner.bean.MyNativeAd
import com.midatix.cleaner.databinding.ActivityClearRubbishBinding
import com.midatix.cleaner.service.CleanerService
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
import com.drake.brv.item.ItemExpand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import activity.launcher.AppSettingsLauncher
import activity.launcher.PermissionLauncher
import logging.Logger
import com.lxj.xpopup.core.PopupInfo
import java.math.BigDecimal
import java.util.Arrays
import java.util.Collections

@Keep
class ClearRubbishActivity : BaseActivity<ActivityClearRubbishBinding>(),
    CleanerService.OnActionListener {
    /**
     * Stays null until onServiceConnected runs; the clean button and onDestroy both check it
     * before use.
     */
    private var mCleanerService: CleanerService? = null
    /**
     * Set true only at the end of the post-clean coroutine and reset by onScanStarted; onKeyDown
     * and onOptionsItemSelected use it to choose between the finish dialog and a normal exit.
     */
    var isSuccess = false
    /**
     * Written by the native ad listener; showRecyclerView adds the ad row only while it is true
     * and tpNative exists.
     */
    var nativeAdLoad = false
    private var mAlreadyScanned = false
    private var tpNative: TPNative? = null
    var mTpReward: TPReward? = null
    /**
     * Holds the coroutine launched by onCleanCompleted so onDestroy can cancel it.
     */
    var job: Job? = null
    /**
     * Runs on the main dispatcher; the dialogs' cancel buttons cancel this scope when they finish
     * the activity.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val requestPermissionLauncher = PermissionLauncher(this)
    private val appDetailsSettingsLauncher = AppSettingsLauncher(this)


    /**
     * Registered by bindCleanerService. On connect it takes the service from the binder, registers
     * this activity as its listener and may start the scan.
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as CleanerService.CleanerServiceBinder
            mCleanerService = binder.service
            if (null != mCleanerService) {
                mCleanerService!!.setOnActionListener(this@ClearRubbishActivity)
                // A scan starts only when the service is idle and mAlreadyScanned is false, so
                // connecting while a scan is running does not start a second one.
                if (!mCleanerService!!.isScanning && !mAlreadyScanned) {
                    mCleanerService!!.scanCache()
                }
            }
        }

        // Only the listener is cleared; mCleanerService keeps its value, so onDestroy still sees
        // it and unbinds.
        override fun onServiceDisconnected(name: ComponentName) {
            if (null != mCleanerService) {
                mCleanerService!!.setOnActionListener(null)
            }
        }
    }

    /**
     * Picks the unit for a byte count by thresholds, e.g. 1024 and 1536 fall in the KB range and
     * 3 * 1024 * 1024 + 1 in the MB range. The checks run largest first, so the first threshold
     * exceeded wins.
     */
    fun getSizeType(size: Long): FileSizeType {
        return if (size > MemoryConstants.GB) {
            FileSizeType.SIZE_TYPE_GB
        }else if (size > MemoryConstants.MB) {
            FileSizeType.SIZE_TYPE_MB
        } else if (size >= MemoryConstants.KB) {
            FileSizeType.SIZE_TYPE_KB
        }else if (size < MemoryConstants.KB) {
            FileSizeType.SIZE_TYPE_B
        }else {
            FileSizeType.SIZE_TYPE_MB
        }
    }

    /**
     * Binds the service at once when access is granted, otherwise asks for it. For example, if
     * WRITE_EXTERNAL_STORAGE is declared in the manifest and granted, the denied list is empty,
     * grant stays true and the service is bound; if it is not declared, it lands in the denied
     * list, grant stays false and the launcher request runs.
     */
    private fun initPermission() {
        // Expand each entry into its group's permissions, keep those declared in the manifest,
        // and treat every entry missing from the manifest as denied
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val requestPermissions = arrayListOf<String>()
        val deniedPermissions = arrayListOf<String>()
        val packageName: String = Utils.getApp().packageName
        val packageManager = Utils.getApp().packageManager
        // An unknown package or a null requested list both give an empty list, which makes every
        // entry count as denied below.
        val manifestPermissions: List<String> = try {
            val requestedPermissions =
                packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            if (requestedPermissions == null) Collections.emptyList() else Arrays.asList(*requestedPermissions)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Collections.emptyList()
        }
        for (permission in permissions) {
            // Group names expand to their member permissions. Any other entry, such as the
            // WRITE_EXTERNAL_STORAGE string here, is checked as a single permission.
            val groupPermissions = PermissionConstants.getPermissions(permission)
            var isInManifest = false
            for (groupPermission in groupPermissions) {
                if (manifestPermissions.contains(groupPermission)) {
                    requestPermissions.add(groupPermission)
                    isInManifest = true
                }
            }
            if (!isInManifest) {
                deniedPermissions.add(permission)
                Log.e("PermissionUtils", "U should add the permission of $permission in manifest.")
            }
        }
        val pair =
            Pair.create(
                requestPermissions,
                deniedPermissions
            )
        // grant becomes true only when nothing is denied and every requested permission passes
        // checkSelfPermission. Below Android M the check is skipped, so declaring the permission
        // is enough.
        var grant = false
        if (pair.second.isEmpty()) {
            grant = true
            for (permission in pair.first) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    grant = false
                    break
                }
            }
        }
        if (grant) {
            bindCleanerService()
        } else {
            // The request gets this activity wrapped in ClearRubbishCallback with the codes 0 and
            // 1, plus a lambda that shows the denied dialog.
            requestPermissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ClearRubbishCallback(this, 0),
                { showPermissionDeniedDialog() },
                ClearRubbishCallback(this, 1)
            )
        }
    }


    /**
     * BIND_AUTO_CREATE creates the service if needed; its binder then arrives in
     * mServiceConnection.onServiceConnected.
     */
    private fun bindCleanerService() {
        bindService(
            Intent(
                this@ClearRubbishActivity,
                CleanerService::class.java
            ),
            mServiceConnection,
            BIND_AUTO_CREATE
        )
    }


    /**
     * Back and outside touches cannot dismiss the dialog, so every exit goes through a button, and
     * both buttons finish the activity. Confirm first opens the app settings screen; cancel also
     * cancels uiScope.
     */
    private fun showPermissionDeniedDialog() {
        logAnalyticsEvent("event_permission_fail")
        val popupInfo = PopupInfo().apply {
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
        }

        val commonPopupWindow = CommonPopupWindow(this)

        commonPopupWindow.apply {
            setTitleContent(getString(R.string.no_file_permission))
            setConfirmOnClick {
                appDetailsSettingsLauncher.launch { }
                dismiss()
                this@ClearRubbishActivity.finish()
            }

            setCancelOnClick {
                this@ClearRubbishActivity.finish()
                uiScope.cancel()
            }
            this.popupInfo = popupInfo
            show()
        }
    }

    /**
     * Same locked dialog as the denied one, but confirm runs initPermission again, so the check
     * and request repeat instead of leaving.
     */
    private fun showPermissionExplainDialog() {
        logAnalyticsEvent("event_permission_fail")
        val popupInfo = PopupInfo().apply {
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
        }

        val commonPopupWindow = CommonPopupWindow(this)

        commonPopupWindow.apply {
            setTitleContent(getString(R.string.no_file_permission))
            // Confirm asks for the permission again, so a grant then binds the service.
            setConfirmOnClick {
                dismiss()
                initPermission()
            }

            setCancelOnClick {
                this@ClearRubbishActivity.finish()
                uiScope.cancel()
            }
            this.popupInfo = popupInfo
            show()
        }
    }

    companion object {
        @JvmStatic
        fun bindCleanerService(activity: ClearRubbishActivity) = activity.bindCleanerService()

        @JvmStatic
        fun showPermissionDeniedDialog(activity: ClearRubbishActivity) = activity.showPermissionDeniedDialog()

        @JvmStatic
        fun showPermissionExplainDialog(activity: ClearRubbishActivity) = activity.showPermissionExplainDialog()
    }

    /**
     * Nothing is logged when firebaseAnalytics is null.
     */
    private fun logAnalyticsEvent(eventName: String) {
        firebaseAnalytics?.logEvent(eventName, null)
    }

    /**
     * Builds the rewarded ad, tags its scenario, attaches the listener and starts loading.
     * showRewardedVideo later shows it only if isReady, using the same scenario string.
     */
    private fun initRewardAd() {
        mTpReward = TPReward(
            this,
            AdUnitId.TRADPLUS_REWARD_ID,
            false
        )
        mTpReward!!.entryAdScenario("ENTRY_CLEAN_RUBBISH_AD_REWARD")

        mTpReward!!.setAdListener(object : RewardAdListener {
            override fun onAdReward(tpAdInfo: TPAdInfo) {
                firebaseAnalytics?.logEvent(
                    "event_app_junk_clean_ad_show",
                    null
                )
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {

            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {

            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {

            }

            override fun onAdPlayAgainReward(tpAdInfo: TPAdInfo) {

            }

            override fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {

            }

            override fun onAdLoaded(tpAdInfo: TPAdInfo) {
            }

            // Uses the same event name as a reward, with the error message in the ad_error
            // parameter, so a failure differs from a reward only by that parameter.
            override fun onAdFailed(tpAdError: TPAdError) {
                firebaseAnalytics?.run {
                    val bundle = Bundle().apply {
                        putString("ad_error", tpAdError.errorMsg.toString())
                    }
                    firebaseAnalytics?.logEvent(
                        "event_app_junk_clean_ad_show",
                        bundle
                    )
                }

            }

        })
        mTpReward!!.loadAd()
    }

    /**
     * Loads a native ad and records the outcome in nativeAdLoad. renderNativeAd shows it later
     * with the same "CLEAR_RUBBISH_NATIVE" scenario.
     */
    private fun loadNormalNative() {
        tpNative = TPNative(this, AdUnitId.TRADPLUS_NATIVE)
        tpNative?.apply {
            setAdListener(object : NativeAdListener() {
                override fun onAdLoaded(tpAdInfo: TPAdInfo, tpBaseAd: TPBaseAd?) {
                    nativeAdLoad = true
                }

                override fun onAdLoadFailed(tpAdError: TPAdError) {
                    nativeAdLoad = false
                }

                override fun onAdImpression(tpAdInfo: TPAdInfo) {}
                override fun onAdClicked(tpAdInfo: TPAdInfo) {}
                override fun onAdClosed(tpAdInfo: TPAdInfo) {}
                override fun onAdShowFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo) {}
            })

            entryAdScenario("CLEAR_RUBBISH_NATIVE")

            loadAd()
        }

    }


    /**
     * Order matters here: the scanning animation starts and ads begin loading before
     * initPermission, which may bind the service and start the scan. The list adapters are then
     * set up so they are ready when results arrive through the callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.toolbar.title = ""
        SPUtils.getInstance().put("show_dialog", "1")
        mBinding.scanningView.visibility = View.VISIBLE
        // A large repeat count keeps the scan animation looping until updateScanResult hides
        // llScan.
        mBinding.scanningView.repeatCount = 999
        mBinding.scanningView.playAnimation()
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // For any other status tpNative and mTpReward stay null, so no ad row is added and no
        // video is shown.
        if (ExchangeUtils.getInstance().getUserStatus() == "Have expired") {
            initRewardAd()
            loadNormalNative()
        }
        firebaseAnalytics?.logEvent(
            "event_app_junk_clean",
            null
        )
        initPermission()

        mBinding.apply {
            // Two levels: each CacheListItem is a group whose itemSublist supplies CacheFile child
            // rows once expanded.
            rv.linear().setup {
                addType<CacheListItem>(R.layout.item_cache)
                addType<CacheFile>(R.layout.item_cache_file)
                onBind {
                    when (itemViewType) {
                        R.layout.item_cache -> {
                            val model = getModel<CacheListItem>()

                            getSizeType(model.totalCacheSize).let {
                                findView<TextView>(R.id.tv_size).text =
                                    model.totalCacheSize.size(it)
                            }
                            // The group checkbox copies its state to every child file and calls
                            // notifyChange on each, so visible child rows refresh.
                            findView<CheckBox>(R.id.checkBox).setOnClickListener { view ->
                                for (file in getModel<CacheListItem>().cacheFilePathList) {
                                    file.checked = (view as CheckBox).isChecked
                                    file.notifyChange()
                                }
                            }

                        }
                        R.layout.item_cache_file -> {
                            val model = getModel<CacheFile>()

                            getSizeType(model.cacheSize).let {
                                findView<TextView>(R.id.tv_cache_size).text =
                                    model.cacheSize.size(it)
                            }
                            val checkBox = findView<CheckBox>(R.id.checkBox)


                            // A child checkbox changes only its own file's checked flag; the group
                            // checkbox is not updated from here.
                            checkBox.setOnClickListener { view ->
                                model.checked = (view as CheckBox).isChecked
                                model.notifyChange()
                            }
                        }
                    }
                }
                onClick(R.id.item) {
                    // Toggle the group: collapse when open, otherwise expand its sublist
                    val model = getModelOrNull<ItemExpand>() ?: return@onClick

                    if (model.itemExpand) {
                        collapse(0)
                    } else {
                        expand()
                    }
                }
            }
            // Rows after cleaning: a String header (item_clean_success), an optional MyNativeAd,
            // and the AppFunction entries; showRecyclerView builds the list.
            rvFun.linear().setup {
                addType<String>(R.layout.item_clean_success)
                addType<AppFunction>(R.layout.item_fun_info)
                addType<MyNativeAd>(R.layout.item_ad_view)
                onBind {
                    when (itemViewType) {
                        R.layout.item_fun_info -> {
                            val model = getModel<AppFunction>()
                            findView<ImageView>(R.id.imageView4).setImageResource(model.imageRes)
                        }
                        R.layout.item_ad_view -> {
                            // The ad is drawn from tpNative each time this row binds, not from the
                            // MyNativeAd model.
                            renderNativeAd(findView(R.id.ad_view))
                        }
                    }
                }

                // Starts the activity that matches funType, including a new ClearRubbishActivity
                // for CLEAR_CACHE, then calls finishExceptMainActivity. Other funType values start
                // nothing but still run that call.
                onClick(R.id.tv_start) {
                    when (getModel<AppFunction>().funType) {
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
            // Restores the main colour that onScanCompleted changed to orange. The clean only
            // starts while the service is bound, but the success event is logged either way.
            slClean.setOnClickListener {
                toolbar.setBackgroundResource(R.color.main_color)
                view1.setBackgroundResource(R.color.main_color)
                if (mCleanerService != null)
                    mCleanerService?.cleanCache()
                firebaseAnalytics?.logEvent("event_app_junk_clean_success", null)
            }
        }

    }

    /**
     * Divides the byte count by the unit's size to two decimals. For example, 1536 with KB gives
     * 1.50, 3 * 1024 * 1024 + 1 with MB gives 3.00, and 500 with B gives 500.00. toPlainString
     * keeps the result out of exponent notation, and the unit text is appended.
     */
    fun Long.size(sizeType: FileSizeType): String {
        // Bytes are rounded down, larger units are rounded half up
        return "${
            BigDecimal.valueOf(this).divide(
                BigDecimal.valueOf(
                    when (sizeType) {
                        FileSizeType.SIZE_TYPE_B -> {
                            1L
                        }
                        FileSizeType.SIZE_TYPE_KB -> {

                            MemoryConstants.KB.toLong()
                        }
                        FileSizeType.SIZE_TYPE_MB -> {
                            MemoryConstants.MB.toLong()

                        }
                        FileSizeType.SIZE_TYPE_GB -> {
                            MemoryConstants.GB.toLong()

                        }
                        else -> {
                            MemoryConstants.GB.toLong() * MemoryConstants.KB
                        }
                    }

                ),2, if (sizeType != FileSizeType.SIZE_TYPE_B) BigDecimal.ROUND_HALF_UP
                else BigDecimal.ROUND_DOWN
            ).toPlainString()
        }${sizeType.unit}"
    }

    /**
     * Resetting isSuccess means back and home show the finish dialog while a scan runs.
     */
    override fun onScanStarted(context: Context?) {
        Logger.log("onScanStarted")
        isSuccess = false
    }


    /**
     * Hides the scanning panel, sums every group's totalCacheSize, shows the total and hands the
     * groups to rv. For example, groups of 1 MB and 600 KB sum to 1,638,400 bytes, which picks MB
     * and shows 1.56. A null list gives a sum of 0, shown as 0.00 in bytes.
     */
    private fun updateScanResult(cacheListItems: List<CacheListItem>?) {
        mBinding.llScan.visibility = View.GONE
        var sum: Long = 0
        if (cacheListItems != null) {
            for (listItem in cacheListItems) {
                // itemSublist is what the expandable list shows as children, so groups without it
                // would expand to nothing.
                listItem.itemSublist = listItem.cacheFilePathList
                sum += listItem.totalCacheSize
            }
        }
        getSizeType(sum).let {
            mBinding.tvTotalSize.text =
                sum.size(it)
        }
        mBinding.rv.models = cacheListItems
    }

    /**
     * This overload does the view update; the listener overload below posts it to the UI thread.
     */
    private fun onScanning(fileName: String) {
        mBinding.tvPath.text = fileName
    }

    /**
     * The service reports from its own context, so view updates are posted to the UI thread, a
     * second later without blocking it. The sublists are assigned here and again inside
     * updateScanResult.
     */
    override fun onScanCompleted(context: Context?, cacheListItems: List<CacheListItem>?) {
        mBinding.toolbar.setBackgroundResource(R.color.color_FF9900)
        mBinding.view1.setBackgroundResource(R.color.color_FF9900)
        Logger.log("onScanCompleted")
        if (cacheListItems != null) {
            for (item in cacheListItems) {
                item.itemSublist = item.cacheFilePathList
            }
        }
        mBinding.root.postDelayed({ updateScanResult(cacheListItems) }, 1000)
    }

    /**
     * Progress counts are only logged; no view shows them.
     */
    override fun onScanProgressUpdated(
        context: Context?,
        current: Int,
        total: Int
    ) {
        Logger.log("onScanProgressUpdated")
    }

    /**
     * Scan paths arrive from the service, so the text update is posted to the UI thread.
     */
    override fun onScanning(context: Context?, fileName: String) {
        runOnUiThread { onScanning(fileName) }
    }

    override fun onCleanStarted(context: Context?) {
        Logger.log("onCleanStarted")
    }

    /**
     * Saves check_clear_cache as 1, then runs the post-clean sequence on the main scope. The
     * two-second delay runs under the IO dispatcher and suspends without blocking the UI. After
     * it, showRewardedVideo shows the ad and the function list, and only then does isSuccess turn
     * true, which lets back and home exit normally.
     */
    override fun onCleanCompleted(context: Context?, cleanedSize: Long) {
        Logger.log("onCleanCompleted")
        SPUtils.getInstance().put("check_clear_cache", 1)
        job = uiScope.launch {
            mBinding.llData.visibility = View.GONE
            mBinding.llAnimation.visibility = View.VISIBLE
            mBinding.animationView.playAnimation()
            withContext(Dispatchers.IO) {
                delay(2000)
            }
            showRewardedVideo()
            isSuccess = true
        }

    }

    /**
     * Does nothing unless tpNative and its loaded nativeAd are both non-null. The render object
     * inflates item_ad and fills it from the ad's fields.
     */
    fun renderNativeAd(adView: FrameLayout) {
        tpNative?.nativeAd?.showAd(adView, object : TPNativeAdRender() {
            override fun createAdLayoutView(): ViewGroup {
                val inflater =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(
                    R.layout.item_ad,
                    null
                ) as ViewGroup
                return view
            }

            override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {
                // Each render inflates a fresh layout through createAdLayoutView.
                val adView = createAdLayoutView()
                // The media slot is filled by the first available source, in order: the SDK media
                // view, the main image drawable, or the image URL. Any exception in that step is
                // logged and the other fields still render.
                val adMedia: ImageView? =
                    adView.findViewById<ImageView>(R.id.ad_media)
                if (adMedia != null) {
                    try {
                        if (tpNativeAdView.mediaView != null) {
                            val imageLayoutParams = adMedia.layoutParams
                            val parent = adMedia.parent
                            // The media view takes index 0 and the placeholder's layout params, so
                            // it sits where the ImageView was; with no parent, nothing is swapped.
                            if (parent != null) {
                                (parent as ViewGroup).removeView(adMedia)
                                parent.addView(
                                    tpNativeAdView.mediaView,
                                    0,
                                    imageLayoutParams
                                )
                            }
                        } else if (tpNativeAdView.mainImage != null) {
                            adMedia.setImageDrawable(tpNativeAdView.mainImage)
                        } else if (tpNativeAdView.mainImageUrl != null) {
                            TPImageLoader.getInstance()
                                .loadImage(adMedia, tpNativeAdView.mainImageUrl)
                        }

                    } catch (e: Exception) {
                        val message = e.message
                        if (message != null) {
                            Logger.log(message)
                        }
                    }
                }
                val adHeadLine =
                    adView.findViewById<TextView>(R.id.ad_headline)

                // Headline, advertiser and call-to-action keep their layout text when the ad has
                // no value for them.
                if (adHeadLine != null && tpNativeAdView.title != null) {
                    adHeadLine.text = tpNativeAdView.title
                }

                val adAdvertise: TextView? =
                    adView.findViewById<TextView>(R.id.ad_advertiser)

                if (adAdvertise != null && tpNativeAdView.subTitle != null) {
                    adAdvertise.text = tpNativeAdView.subTitle
                }
                val adCallToAction: TextView? =
                    adView.findViewById<TextView>(R.id.ad_call_to_action)

                if (adCallToAction != null && tpNativeAdView.callToAction != null) {
                    adCallToAction.text = tpNativeAdView.callToAction
                }
                val adChoiceLayout =
                    adView.findViewById<FrameLayout>(R.id.tp_ad_choices_container)
                // Registers the filled views with the ad renderer so it can attach its handling to
                // them; the flag is true for each content view and false for the ad choices
                // container.
                setImageView(adMedia, true)
                setTitleView(adHeadLine, true)
                setSubTitleView(adAdvertise, true)
                setCallToActionView(adCallToAction, true)
                setAdChoicesContainer(adChoiceLayout, false)
                return adView
            }
        }, "CLEAR_RUBBISH_NATIVE")

    }


    /**
     * 弹出Finish界面
     */
    private fun showFinishDialog() {
        var popupInfo =
            PopupInfo().apply {
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
            }

        val window = CommonPopupWindow(this)
        window.apply {

            // Confirm only closes the dialog, so the user stays on the screen; cancel finishes the
            // activity and cancels uiScope, which also stops a pending post-clean coroutine.
            setConfirmOnClick {
                this@apply.dismiss()
            }
            setCancelOnClick {
                this@ClearRubbishActivity.finish()
                uiScope.cancel()
            }
            this.popupInfo = popupInfo
            show()
        }
    }

    /**
     * Switches from the clean animation to the result screen. The list starts with an empty String
     * for the success header and the ad if loaded, is passed to MainApp.getFunList, and then
     * becomes rvFun's models.
     */
    private fun showRecyclerView() {
        val list = ArrayList<Any>()
        list.add("")
        if (nativeAdLoad && tpNative != null) {
            val myNativeAd = MyNativeAd(tpNative!!)
            list.add(myNativeAd)
        }


        mBinding.llAnimation.visibility = View.GONE
        mBinding.llClean.visibility = View.VISIBLE
        (application as MainApp).getFunList(list)

        mBinding.rvFun.models = list
    }

    /**
     * The video plays only if it has finished loading, and showRecyclerView runs right after the
     * show call, without waiting for the ad to close.
     */
    private fun showRewardedVideo() {
        if (mTpReward != null) {
            if (mTpReward!!.isReady)
                mTpReward!!.showAd(this@ClearRubbishActivity, "ENTRY_CLEAN_RUBBISH_AD_REWARD")
        }
        showRecyclerView()
    }

    override fun getLayoutId() = R.layout.activity_clear_rubbish

    /**
     * Before success, back shows the finish dialog and returns false without calling super, so the
     * default back handling is skipped. After success it saves show_dialog as 1 and defers to
     * super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (!isSuccess) {
                showFinishDialog()
                false
            } else {
                SPUtils.getInstance().put("show_dialog", "1")
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Home follows the same rule as back: the finish dialog before success, onBackPressed after
     * it. The item is always reported as handled.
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
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancels the post-clean coroutine, unbinds the cleaner service once it was connected, and
     * releases both ad objects.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.let {
            it.cancel()
        }
        // A non-null service means the connection was made, so the listener is cleared and
        // unbindService is called only in that case.
        mCleanerService?.let {
            it.setOnActionListener(null)
            unbindService(mServiceConnection)
        }
        tpNative?.onDestroy()
        mTpReward?.onDestroy()
    }
}
