/*
 * Runs the home screen of a cleaner app: a wave gauge of memory use, a two-column grid of four
 * tool entries, a side drawer of links, and TradPlus ads. initData wires the drawer, broadcast
 * receivers, click handlers and grid, resets the per-tool check flags in SPUtils, and sends a JSON
 * of system properties to the server once. Starting a native popup ad needs the "show_dialog"
 * preference set to "1" and an expired user status; the isFront and dialogShow flags gate it. The
 * battery receiver is registered in onResume and unregistered in onPause, and the status receiver
 * lasts until onDestroy.
 */
package com.midatix.cleaner

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.interfaces.SimpleCallback

import com.blankj.utilcode.util.SPUtils
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.setup
import com.midatix.cleaner.activity.AboutActivity
import com.midatix.cleaner.activity.AppManagerActivity
import com.midatix.cleaner.activity.ClearMemoryActivity
import com.midatix.cleaner.activity.ClearRubbishActivity
import com.midatix.cleaner.activity.CoinRewardActivity
import com.midatix.cleaner.activity.CpuTempActivity
import com.midatix.cleaner.activity.PowerSavingActivity
import com.midatix.cleaner.activity.PrivacyActivity
import com.midatix.cleaner.base.BaseActivity
import com.midatix.cleaner.bean.AppFunction
import com.midatix.cleaner.databinding.ActivityMainBinding
import com.midatix.cleaner.network.ApiManager
import com.midatix.cleaner.utils.AppUtil
import com.midatix.cleaner.utils.ExchangeUtils
import com.midatix.cleaner.utils.ToastTools
import com.midatix.cleaner.weight.MarginItemDecoration
import com.midatix.cleaner.weight.MyPopup
import com.lxj.xpopup.core.BasePopupView
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.banner.BannerAdListener
import com.tradplus.ads.open.nativead.NativeAdListener
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.nativead.TPNativeAdRender
import com.tradplus.ads.open.nativead.TPNativeBanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.Logger

import com.lxj.xpopup.core.PopupInfo

import org.json.JSONObject

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Runs on the main thread; SupervisorJob keeps one failed launch, such as an upload, from
     * cancelling later launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Time of the last back press that showed the exit toast; 0 until then, so the first press
     * always shows the toast.
     */
    private var endTime: Long = 0

    /**
     * Order matters: the grid click handler maps positions 0..3 to activities in this same order.
     */
    private val funList = arrayListOf(
        AppFunction(R.drawable.ic_clear_rubbish, R.string.clear_rubbish),
        AppFunction(R.drawable.ic_heat_dissipation, R.string.cpu_cooler),
        AppFunction(R.drawable.ic_node, R.string.battery_saver),
        AppFunction(R.drawable.ic_app_manager, R.string.app_manager)
    )
    /**
     * Memory usage percent shown on the wave gauge; onResume recomputes it only when it is
     * non-zero.
     */
    var usageRate = 0.0
    private var tpNative: TPNative? = null
    private var tpNativeBanner: TPNativeBanner? = null
    private val statusReceiver = StatusBroadcastReceiver()
    /**
     * True between onResume and onPause; a native ad that loads while this is false is never
     * shown.
     */
    private var isFront = false
    private var dialogAdLoad = false
    /**
     * True while the native popup is on screen, so onResume does not start another load over it.
     */
    private var dialogShow = false

    /**
     * Two back presses within 1000 ms are needed to finish. Example: a press at t=5000 shows the
     * toast and stores 5000; a press at t=5600 (600 ms later) finishes, but one at t=6200 (1200
     * ms) shows the toast again and stores 6200.
     */
    private fun exit() {
        if (System.currentTimeMillis() - endTime > 1000) {
            ToastTools.showToast("Press again to exit the program")
            endTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
    /**
     * Reads fifteen system properties, each with "unknown" as fallback, and puts them in a JSON
     * object keyed by the property names themselves.
     */
    private fun uploadDeviceInfo() {
        val stringBuilder = StringBuilder()
        val modelInfo = getSystemProperty("ro.product.model", "unknown")
        val fingerprint = getSystemProperty("ro.build.fingerprint", "unknown")
        val incremental = getSystemProperty("ro.build.version.incremental", "unknown")
        val release = getSystemProperty("ro.build.version.release", "unknown")
        val display = getSystemProperty("ro.build.display.id", "unknown")
        val bootloader = getSystemProperty("ro.bootloader", "unknown")
        val productName = getSystemProperty("ro.product.name", "unknown")
        val manufacturer = getSystemProperty("ro.product.manufacturer", "unknown")
        val device = getSystemProperty("ro.product.device", "unknown")
        val brand = getSystemProperty("ro.product.brand", "unknown")
        val baseband = getSystemProperty("gsm.version.baseband", "unknown")
        val buildUser = getSystemProperty("ro.build.user", "unknown")
        val board = getSystemProperty("ro.product.board", "unknown")

        val jsonObject = JSONObject()
        jsonObject.put("ro.product.model", modelInfo)
        jsonObject.put("ro.build.fingerprint", fingerprint)
        jsonObject.put("ro.build.version.incremental", incremental)
        jsonObject.put("ro.build.version.release", release)
        jsonObject.put("ro.build.display.id", display)
        jsonObject.put("ro.bootloader", bootloader)
        jsonObject.put("ro.product.name", productName)
        jsonObject.put("ro.product.manufacturer", manufacturer)
        jsonObject.put("ro.product.device", device)
        jsonObject.put("ro.product.brand", brand)
        jsonObject.put("gsm.version.baseband", baseband)
        jsonObject.put("ro.build.user", buildUser)
        jsonObject.put("ro.product.board", board)
        jsonObject.put("ro.hardware", getSystemProperty("ro.hardware", "unknown"))
        jsonObject.put("ro.build.id", getSystemProperty("ro.build.id", "unknown"))

        // The network call runs on Dispatchers.IO and the result or the error message is logged
        // back on the main thread; a failure is only logged and nothing retries it.
        scope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    ApiManager.createApi().uploadData(
                        stringBuilder.hashCode(),
                        jsonObject.toString()
                    ).data
                }
                Logger.log("$data")
            } catch (e: Exception) {
                Logger.log("${e.message}")
            }
        }
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) through reflection, so any lookup
     * or invocation failure becomes null and is logged instead of thrown.
     */
    private fun getSystemProperty(key: String, defaultValue: String): String {
        val ret = try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod =
                systemPropertiesClass.getDeclaredMethod("get", String::class.java)
            getMethod.invoke(null, key) as String
        } catch (e: Exception) {
            Log.d("result", "Unable to read system properties")
            null
        }
        // TextUtils.isEmpty is true for both null and zero-length results, so either case returns
        // defaultValue and the !! cannot fail.
        return if (!TextUtils.isEmpty(ret)) {
            ret!!
        } else {
            defaultValue
        }
    }
    /**
     * Makes a new native ad each call, starts its load, then destroys the previous ad and stores
     * the new one in tpNative.
     */
    private fun loadNormalNative() {
        val nativeAd = TPNative(this, AdUnitId.TRADPLUS_NATIVE)
        // Each failure callback dismisses the progress dialog that onResume showed, so the spinner
        // does not stay up when no ad arrives.
        nativeAd.setAdListener(object : NativeAdListener() {
            override fun onAdClicked(tpAdInfo: TPAdInfo) {
                dialogAdLoad = false
            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {
                dialogAdLoad = false
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {
                dialogAdLoad = false
            }

            override fun onAdLoadFailed(tpAdError: TPAdError) {
                dialogAdLoad = false
                dismissProgressDialog()
            }

            // Reads the tpNative field rather than the local nativeAd, so the popup gets whichever
            // ad the field holds when this callback runs.
            override fun onAdLoaded(tpAdInfo: TPAdInfo, ad: TPBaseAd?) {
                if (isFront) {
                    dialogAdLoad = true
                    this@MainActivity.tpNative?.let {
                        MyPopup(this@MainActivity).let { popup ->
                            popup.mNativeAd = it
                            val popupInfo = PopupInfo().apply {
                                this.isDestroyOnDismiss = true
                                // Clearing dialogShow on dismiss lets a later onResume load a
                                // popup again.
                                this.xPopupCallback = object : SimpleCallback() {
                                    override fun onDismiss(popupView: BasePopupView?) {
                                        super.onDismiss(popupView)
                                        dialogShow = false
                                    }
                                }
                            }
                            popup.popupInfo = popupInfo
                            popup.show()
                            dismissProgressDialog()
                            dialogShow = true
                            firebaseAnalytics?.logEvent("event_app_index_pop_ad", null)
                        }
                    }
                } else {
                    dismissProgressDialog()
                }
            }

            override fun onAdShowFailed(e: TPAdError?, tpAdInfo: TPAdInfo) {
                dialogAdLoad = false
                dismissProgressDialog()
            }
        })
        nativeAd.entryAdScenario("MAIN_ACTIVITY_DIALOG_NATIVE")
        nativeAd.loadAd()
        // Destroy the old ad only after replacing the listener target, so the field never points
        // at a destroyed ad when the new one is stored.
        tpNative?.onDestroy()
        tpNative = nativeAd
    }
    private fun showAppStore() {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(goToMarket)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds a native banner, starts its load under the "MAIN_ACTIVITY_NATIVE" scenario, adds it
     * to adFrame, then sets a renderer that supplies the layout.
     */
    private fun showNativeBanner() {
        tpNativeBanner = TPNativeBanner(this).apply {
            setAdListener(object : BannerAdListener() {
                override fun onAdLoadFailed(tpAdError: TPAdError) {
                    Logger.log("onAdLoadFailed:加载失败: code : " + tpAdError.errorCode
                            + ", msg :" + tpAdError.errorMsg)
                }

                override fun onAdClicked(tpAdInfo: TPAdInfo) {
                }

                override fun onAdClosed(tpAdInfo: TPAdInfo) {
                }

                override fun onAdImpression(tpAdInfo: TPAdInfo) {
                }

                override fun onAdLoaded(tpAdInfo: TPAdInfo) {
                }

            })
            loadAd(AdUnitId.TRADPLUS_NATIVE, "MAIN_ACTIVITY_NATIVE")
        }
        mBinding.adFrame.addView(tpNativeBanner)
        tpNativeBanner?.setNativeAdRender(object : TPNativeAdRender() {
            // Inflates ad_unified with no parent and registers its headline, advertiser, button,
            // icon and ad-choices views with the renderer; only the ad-choices container gets
            // false as the second argument.
            override fun createAdLayoutView(): ViewGroup {
                val layoutInflater =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val nativeAdView = layoutInflater.inflate(R.layout.ad_unified, null) as ViewGroup

                setTitleView(nativeAdView.findViewById<TextView>(R.id.ad_headline), true)
                setSubTitleView(nativeAdView.findViewById<TextView>(R.id.ad_advertiser), true)
                setCallToActionView(nativeAdView.findViewById<Button>(R.id.btn_native), true)
                setIconView(nativeAdView.findViewById<ImageView>(R.id.ad_app_icon), true)
                setAdChoicesContainer(
                    nativeAdView.findViewById<FrameLayout>(R.id.tp_ad_choices_container),
                    false
                )
                setAdChoiceView(nativeAdView.findViewById<ImageView>(R.id.tp_native_ad_choice), true)

                return nativeAdView
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Only users whose ExchangeUtils status is exactly "Have expired" get the banner here and the
     * popup in onResume.
     */
    override fun initData(saveInstanceState: Bundle?) {
        firebaseAnalytics?.logEvent("event_app_index", null)
        if (ExchangeUtils.getInstance()?.userStatus == "Have expired") {
            showNativeBanner()
        }
        val toggle = ActionBarDrawerToggle(
            this,
            mBinding.drawerLayout,
            mBinding.toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        )
        //监听电池广播
        val statusFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_DATA_CLEARED)
        }
        // This first registration carries no data scheme.
        registerReceiver(statusReceiver, statusFilter)
        // Package broadcasts carry a package: data URI, and an IntentFilter with no data scheme
        // does not match such intents, so ACTION_PACKAGE_REMOVED needs this second filter with the
        // "package" scheme.
        registerReceiver(statusReceiver, IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") })
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryStatsReceiver, intentFilter)
        // Index 0..2 for each listener class pick the handlers in companion-object order: One
        // gives wave, about, privacy; Two gives evaluation, feedback, coin reward.
        mBinding.waveProgress.setOnClickListener(MainActivityClickListenerOne(this, 0))
        mBinding.layoutDrawer.tvAbout.setOnClickListener(MainActivityClickListenerOne(this, 1))
        mBinding.layoutDrawer.tvPrivacy.setOnClickListener(MainActivityClickListenerOne(this, 2))
        mBinding.layoutDrawer.tvEvaluation.setOnClickListener(MainActivityClickListenerTwo(this, 0))
        mBinding.layoutDrawer.tvFeedback.setOnClickListener(MainActivityClickListenerTwo(this, 1))
        mBinding.flIntegral.setOnClickListener(MainActivityClickListenerTwo(this, 2))
        toggle.syncState()
        usageRate = AppUtil.getMemoryUsageRate(this)
        // A zero "check_clear_ram" flag adds 10 to the rate, and the gauge adds 8 more. Example: a
        // 55% reading becomes 65 and the gauge shows 73.
        if (SPUtils.getInstance().getInt("check_clear_ram", 0) == 0) {
            usageRate += 10.0
        }
        mBinding.drawerLayout.addDrawerListener(toggle)
        mBinding.waveProgress.setValue((usageRate + 8).toFloat())
        //初始化列表
        mBinding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = HoverGridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false).apply {
                this.scrollEnabled = true
            }
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(MarginItemDecoration())
            }
            (recyclerView.layoutManager as HoverGridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 根据position返回每个位置的spanCount
                    return if (position > 3) {
                        2
                    } else {
                        1
                    }
                }
            }
            recyclerView.setup {
                addType<AppFunction>(R.layout.item_fun)
                onClick(R.id.sl_fun) {
                    // Subtracting headerCount turns the adapter position into an index into
                    // funList; positions outside 0..3 match no branch and do nothing.
                    val position = layoutPosition - this@setup.headerCount
                    when (position) {
                        0 -> nextActivity(ClearRubbishActivity::class.java)
                        1 -> nextActivity(CpuTempActivity::class.java)
                        2 -> nextActivity(PowerSavingActivity::class.java)
                        3 -> nextActivity(AppManagerActivity::class.java)
                    }
                }
            }.models = funList
            // Clears all four per-tool check flags each time initData runs, so afterwards
            // "check_clear_ram" reads 0 and onResume shows the gauge at rate+8.
            SPUtils.getInstance().put("check_clear_cache", 0)
            SPUtils.getInstance().put("check_power_saving", 0)
            SPUtils.getInstance().put("check_cpu_temp", 0)
            SPUtils.getInstance().put("check_clear_ram", 0)
            // The device info upload happens once per initData call.
            uploadDeviceInfo()
        }
    }

    /**
     * Back is handled by exit() and returns false without reaching super, so only the double-press
     * path can finish the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isFront = false
        // Pairs with the registration in onResume, so battery updates are received only while this
        // activity is in front.
        unregisterReceiver(batteryStatsReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(statusReceiver)
        tpNative?.onDestroy()
        tpNativeBanner?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isFront = true
        // The "show_dialog" flag is reset to "0" whether or not an ad is requested, so each "1"
        // triggers at most one check.
        if (SPUtils.getInstance().getString("show_dialog", "0") == "1") {
            if (ExchangeUtils.getInstance()?.userStatus == "Have expired"
                && !dialogShow) {
                loadNormalNative()
                // The spinner stays until a load, show failure or loaded callback in
                // loadNormalNative dismisses it.
                showProgressDialog()
            }
            SPUtils.getInstance().put("show_dialog", "0")
        }
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryStatsReceiver, intentFilter)
        // Only a non-zero rate is refreshed. With "check_clear_ram" set the raw rate is shown;
        // otherwise 8 is added, e.g. 60 shows as 68.
        if (usageRate != 0.0) {
            usageRate = AppUtil.getMemoryUsageRate(this)
            if (SPUtils.getInstance().getInt("check_clear_ram", 0) != 0) {
                mBinding.waveProgress.setValue(usageRate.toFloat())
            } else {
                mBinding.waveProgress.setValue(usageRate.toFloat() + 8)
            }
        }
    }

    /**
     * ACTION_BATTERY_CHANGED reports EXTRA_TEMPERATURE in tenths of a degree Celsius, so dividing
     * by 10 stores degrees on MainApp; for example 325 becomes 32.5, and a missing extra gives
     * 0.0.
     */
    @SuppressLint("SetTextI18n")
    private val batteryStatsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val batteryManager =
                    context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.computeChargeTimeRemaining()
            }
            (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f).let {
                (application as MainApp).tempInCelsius = it
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    // The six clicks of initData, reached through MainActivityClickListenerOne/Two by index.
    companion object {
        @JvmStatic
        fun onWaveProgressClick(activity: MainActivity, view: View) = with(activity) {
            nextActivity(ClearMemoryActivity::class.java)
        }

        @JvmStatic
        fun onAboutClick(activity: MainActivity, view: View) = with(activity) {
            nextActivity(AboutActivity::class.java)
            mBinding.drawerLayout.closeDrawers()
        }

        @JvmStatic
        fun onPrivacyClick(activity: MainActivity, view: View) = with(activity) {
            nextActivity(PrivacyActivity::class.java)
            mBinding.drawerLayout.closeDrawers()
        }

        @JvmStatic
        fun onEvaluationClick(activity: MainActivity, view: View) = with(activity) {
            showAppStore()
            mBinding.drawerLayout.closeDrawers()
        }

        @JvmStatic
        fun onFeedbackClick(activity: MainActivity, view: View) = with(activity) {
            mBinding.drawerLayout.closeDrawers()
        }

        @JvmStatic
        fun onCoinRewardClick(activity: MainActivity, view: View) = with(activity) {
            nextActivity(CoinRewardActivity::class.java)
        }
    }
}
