/*
 * Runs a timed cooling sequence for the CPU screen and then shows a result list, with optional
 * rewarded and native ads. initView starts a scan animation and a coroutine that steps through
 * scanning, rain and a finishing animation over about fifteen seconds, then calls
 * showRewardedVideo, which always ends in showRecyclerView. The ads load in initData only for
 * expired subscribers, and their listener callbacks set the nativeAdLoad flag that
 * showRecyclerView reads. isSuccess stays false until the coroutine finishes, and until then back
 * and home open a confirmation popup instead of leaving.
 */
package com.midatix.cleaner.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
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
import com.midatix.cleaner.bean.CpuStatus
import com.midatix.cleaner.bean.MyNativeAd
import com.midatix.cleaner.databinding.ActivityCpuTempBinding
import com.midatix.cleaner.inter.OnTempChangeListener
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

import kotlin.random.Random

/**
 * CPU降温页面
 */
class CpuTempActivity : BaseActivity<ActivityCpuTempBinding>(), OnTempChangeListener {

    /**
     * The cooling coroutine runs on this scope, and it is cancelled from the popup's cancel
     * action.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    var mTpReward: TPReward? = null

    /**
     * The cooling coroutine is held here so that onDestroy can cancel it.
     */
    var job: Job? = null

    /**
     * This flag gates the back key and the home button, and it only becomes true after the whole
     * cooling sequence has finished.
     */
    private var isSuccess = false

    /**
     * This flag is written by the native listener callbacks and read once, in showRecyclerView, to
     * decide whether the result list gets an ad row.
     */
    var nativeAdLoad = false
    private var tpNative: TPNative? = null



    private fun initRewardAd() {
        // The same scenario string is passed again to showAd in showRewardedVideo.
        mTpReward = TPReward(this, AdUnitId.TRADPLUS_REWARD_ID, false)
        mTpReward!!.entryAdScenario("ENTRY_CLEAN_CPU_TEMP_AD_REWARD")
        mTpReward!!.setAdListener(object : RewardAdListener {


            override fun onAdLoaded(tpAdInfo: TPAdInfo) {

            }

            override fun onAdFailed(tpAdError: TPAdError) {
                // The error message is attached to the failure event so that each failure reason
                // is logged.
                firebaseAnalytics?.logEvent("event_cpu_ad_show_fail", Bundle().apply {
                    putString("ad_error", tpAdError.errorMsg.toString())
                })

            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {

            }

            override fun onAdReward(tpAdInfo: TPAdInfo) {
                // The show event is logged only when a reward is granted, not on impression.
                firebaseAnalytics?.logEvent("event_cpu_ad_show", null)
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {

            }

            override fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {

            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {

            }

            override fun onAdPlayAgainReward(tpAdInfo: TPAdInfo) {
            }

        })
        // Loading starts right away, so the ad has about fifteen seconds of the sequence to become
        // ready before showRewardedVideo checks isReady.
        mTpReward!!.loadAd()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cpu_temp
    }

    override fun onChangeColor() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // "show_dialog" is stored as "1" on entry here, and again when back is pressed after
        // success.
        SPUtils.getInstance().put("show_dialog", "1")
        firebaseAnalytics?.logEvent("event_cpu", null)
        initView()

        //订阅过期时加载广告
        if (ExchangeUtils.getInstance().userStatus == "Have expired") {
            initRewardAd()
            loadNormalNative()
        }
    }

    private fun initView() {
        mBinding.toolbar.title = ""
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // The list has three row types, each mapped by model class to its own layout, and the rows
        // stay empty until showRecyclerView sets the models.
        mBinding.rv.linear().setup {

            addType<CpuStatus> { R.layout.item_cooling }

            addType<AppFunction> { R.layout.item_fun_info }

            addType<MyNativeAd> { R.layout.item_ad_view }

            // The start button on a function row opens the screen for that row's funType, where
            // CPU_TEMP starts a new copy of this activity. finishExceptMainActivity is called
            // after the start request, and a funType that matches no branch only reaches that
            // call.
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
                    Constant.CPU_TEMP->{
                        nextActivity(CpuTempActivity::class.java)
                    }
                }
                ActivityCollection.INSTANCE.finishExceptMainActivity()
            }

            onBind {
                when (itemViewType) {

                    R.layout.item_fun_info -> {
                        // Only the icon is bound in code here; any other fields of the row are
                        // left to the layout.
                        findView<ImageView>(R.id.imageView4).setImageResource(getModel<AppFunction>().imageRes)
                    }

                    R.layout.item_cooling -> {

                        // The status row fills the cooling_size string with the temp value from
                        // CpuStatus, which showRecyclerView sets from a random number.
                        findView<TextView>(R.id.tv_status).text =
                            getString(R.string.cooling_size)
                                .format(getModel<CpuStatus>().temp)
                    }

                    R.layout.item_ad_view -> {
                        // Each time the ad row binds, the native ad is rendered again into that
                        // row's ad_view container.
                        renderNativeAd(findView(R.id.ad_view))
                    }
                }
            }


        }
        // The temperature counter animates toward the app's current Celsius value over 3000 ms,
        // and the format keeps no fractional digits. This activity also receives its change
        // callbacks, but onChangeColor does nothing.
        mBinding.tvTemp.setOnTempChangeListener(this)
        mBinding.tvTemp.setDuration(3000)
        val currentTemp = (application as MainApp).tempInCelsius
        mBinding.tvTemp.showNumberWithAnimation(currentTemp, "%1$01.0f")
        mBinding.llScan.visibility = View.VISIBLE
        //扫描线来回移动的动画
        val translateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                1f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f
            )
        translateAnimation.duration = 3000
        translateAnimation.repeatCount = Animation.INFINITE
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.interpolator = LinearInterpolator()
        mBinding.ivScan.animation = translateAnimation
        //倒计时
        job = ioScope.launch {
            isSuccess = false
            delay(3000)
            withContext(Dispatchers.Main) {
                mBinding.tvScanInfo.text = getString(R.string.cooling)
            }
            delay(2000)
            // The check_cpu_temp preference is set to 1 at the 5 s mark, before the sequence is
            // done, so it stays set even if the user leaves later.
            SPUtils.getInstance().put("check_cpu_temp", 1)
            withContext(Dispatchers.Main) {
                translateAnimation.cancel()
                mBinding.ivScan.visibility = View.GONE
                mBinding.imageView7.visibility = View.GONE
                //雨点图
                mBinding.rainView.visibility = View.VISIBLE

            }
            delay(8000)
            withContext(Dispatchers.Main) {
                mBinding.rainView.visibility = View.GONE
                mBinding.animationView.visibility = View.VISIBLE
                mBinding.animationView.playAnimation()
                // This 2 s wait lets the finishing animation play before showRewardedVideo
                // replaces it with the list.
                withContext(Dispatchers.IO) {
                    delay(2000)
                }
                showRewardedVideo()
            }
            // isSuccess becomes true only after the Main block returns, that is, after
            // showRecyclerView has already run.
            isSuccess = true
            firebaseAnalytics?.logEvent("event_cpu_success", null)
        }
    }


    private fun loadNormalNative() {
        val nativeAd = TPNative(this@CpuTempActivity, AdUnitId.TRADPLUS_NATIVE)
        nativeAd.setAdListener(object : NativeAdListener() {

            override fun onAdLoaded(tpAdInfo: TPAdInfo, ad: TPBaseAd) {
                // Only this flag changes on load; the list reads it once at the 15 s mark, so an
                // ad that loads after that does not become a row.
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
                Logger.log("onAdClosed: " + tpAdInfo.adSourceName + "广告关闭")
            }

            override fun onAdShowFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo) {
            }
        })
        nativeAd.entryAdScenario("CPU_TEMP_NATIVE")
        nativeAd.loadAd()
        // The field is assigned after loadAd so renderNativeAd can reach the loaded ad once it is
        // available; until then the safe calls do nothing.
        tpNative = nativeAd
    }

    fun renderNativeAd(adView: FrameLayout?) {
        // The call does nothing unless loadNormalNative has run and an ad object is available. The
        // scenario string matches the one set at load time.
        tpNative?.nativeAd?.showAd(adView, object : TPNativeAdRender() {

            override fun createAdLayoutView(): ViewGroup {
                // The layout is inflated with no parent, and renderAdView returns the resulting
                // root.
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return inflater.inflate(R.layout.item_ad, null) as ViewGroup
            }

            override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {

                //Create a view through createAdLayoutView, add the custom content to the view
                var adUnitView = createAdLayoutView()
                val mediaView: ImageView? = adUnitView.findViewById(R.id.ad_media)
                // The media slot is filled by the first available source, checked in order: the
                // SDK's media view, then a ready drawable, then an image URL. A media view takes
                // the placeholder's index 0 in its parent and keeps its layout params.
                if (mediaView != null) {
                    try {
                        if (tpNativeAdView.mediaView != null) {
                            val imageLayoutParams: ViewGroup.LayoutParams? = mediaView.layoutParams
                            val parent = mediaView.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(mediaView)
                                parent.addView(tpNativeAdView.mediaView, 0, imageLayoutParams)
                            }
                        } else if (tpNativeAdView.mainImage != null) {
                            mediaView.setImageDrawable(tpNativeAdView.mainImage)
                        } else if (tpNativeAdView.mainImageUrl != null) {
                            TPImageLoader.getInstance()
                                .loadImage(mediaView, tpNativeAdView.mainImageUrl)
                        }
                    } catch (e: Exception) {
                        // Any failure while swapping the media slot is only logged, and the text
                        // fields are still filled afterward.
                        e.message?.let { Logger.log(it) }
                    }
                }

                val headlineView: TextView? =
                    adUnitView.findViewById(R.id.ad_headline)
                // Each text view is set only when both the view exists and the ad supplies the
                // value, so the layout's default text stays otherwise.
                if (headlineView != null && tpNativeAdView.title != null) {
                    headlineView.text = tpNativeAdView.title
                }

                val callToActionView: TextView? =
                    adUnitView.findViewById(R.id.ad_call_to_action)
                if (callToActionView != null && tpNativeAdView.callToAction != null) {
                    callToActionView.text = tpNativeAdView.callToAction
                }

                val advertiserView: TextView? =
                    adUnitView.findViewById(R.id.ad_advertiser)
                if (advertiserView != null && tpNativeAdView.subTitle != null) {
                    advertiserView.text = tpNativeAdView.subTitle
                }


                val tpChoiceLayout = adUnitView.findViewById<FrameLayout>(R.id.tp_ad_choices_container)
                // Media, title, subtitle and call-to-action are registered as clickable, but the
                // ad-choices container is registered as not clickable.
                setImageView(mediaView, true)
                setTitleView(headlineView, true)
                setSubTitleView(advertiserView, true)
                setCallToActionView(callToActionView, true)
                setAdChoicesContainer(tpChoiceLayout, false)


                return adUnitView
            }
        }, "CPU_TEMP_NATIVE")
    }


    private fun showFinishDialog() {
        val popupInfo = PopupInfo()
        // The popup can be closed only through its buttons: confirm dismisses it and lets the
        // sequence keep running, and cancel finishes the activity and cancels ioScope.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        CommonPopupWindow(this).apply {
            setConfirmOnClick {
                dismiss()
            }
            setCancelOnClick {
                finish()
                ioScope.cancel()
            }
            this.popupInfo = popupInfo
        }.show()
    }

    private fun showRecyclerView() {
        val list: ArrayList<Any> = arrayListOf()
        // The status value is a random integer from 3 to 7, since the upper bound 8 is excluded.
        // For example, 5 becomes the string "5" shown through cooling_size.
        list.add(CpuStatus(Random.nextInt(3, 8).toString()))
        if (nativeAdLoad){
            // When the ad row is added, it comes right after the status row and before whatever
            // getFunList contributes.
            tpNative?.let { list.add(MyNativeAd(it)) }
        }
        mBinding.rainView.visibility = View.GONE
        mBinding.animationView.visibility = View.GONE
        (application as MainApp).getFunList(list)
        mBinding.rv.models = list
        mBinding.llScan.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color))
        mBinding.rv.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any pending delays, so its Main-thread steps do not touch views
        // after the activity is destroyed.
        job?.cancel()
        tpNative?.onDestroy()
        mTpReward?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Before success, the back key opens the popup and returns false without calling
            // super; the default handling only runs after success.
            return if (!isSuccess) {
                showFinishDialog()
                false
            } else {
                SPUtils.getInstance().put(
                    "show_dialog", "1")
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!isSuccess) {
                showFinishDialog()
            } else {
                onBackPressed()
            }
            // The home item is always reported as handled here, whichever branch runs.
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    fun showRewardedVideo() {
        // The rewarded ad is shown only if it is ready. Either way, the result list is set up
        // right away, without waiting for the ad to close.
        if (mTpReward?.isReady == true) {
            mTpReward?.showAd(this@CpuTempActivity, "ENTRY_CLEAN_CPU_TEMP_AD_REWARD")
        }
        showRecyclerView()

    }
}
