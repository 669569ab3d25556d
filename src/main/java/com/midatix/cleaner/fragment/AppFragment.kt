/*
 * Lists installed apps of one kind, user or system, and opens the system uninstall screen for a
 * tapped entry. The secondary constructor stores the kind in the arguments, and the type getter
 * reads it back. initView starts loadApps, which lists the packages on a lazily created
 * single-thread executor and posts the sorted list through the main-looper handler. onDestroyView
 * drops posts that have not run yet, and onDestroy stops the executor.
 */
package com.midatix.cleaner.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.midatix.cleaner.FireBaseAnalyticsConstant
import com.midatix.cleaner.R
import com.midatix.cleaner.base.BaseActivity
import com.midatix.cleaner.base.BaseFragment
import com.midatix.cleaner.bean.AppInfo
import com.midatix.cleaner.databinding.FragmentAppBinding
import logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One tab of the app manager: TYPE_USER lists the installed non-system apps, TYPE_SYSTEM the
 * system apps. The type travels in the arguments, so a re-created fragment keeps it.
 */
class AppFragment() : BaseFragment<FragmentAppBinding>() {

    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_TYPE, type) }
    }

    override val layoutId: Int = R.layout.fragment_app

    /**
     * Missing arguments and a missing key both fall back to TYPE_USER.
     */
    private val type: Int
        get() = arguments?.getInt(ARG_TYPE, TYPE_USER) ?: TYPE_USER

    private val mainHandler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService? = null

    override fun initRecyclerView() {
        mBinding.rv.linear().setup {
            addType<AppInfo>(R.layout.item_app_info)
            onClick(R.id.sl_uninstall) {
                val app = getModel<AppInfo>()
                uninstall(app.packageName)
            }
        }
    }

    override fun initView() {
        loadApps()
    }

    /**
     * Reads the installed apps on a background thread (labels and icons are slow to load) and
     * shows them on the main thread, sorted by name.
     */
    private fun loadApps() {
        val pm = requireContext().applicationContext.packageManager
        val wantSystem = type == TYPE_SYSTEM
        // The executor is created on the first load and reused after that; onDestroy nulls it, so
        // a later load would create a new one.
        val worker = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        worker.execute {
            val list = ArrayList<AppInfo>()
            try {
                for (info in pm.getInstalledApplications(0)) {
                    // An app with FLAG_SYSTEM set is a system app. When wantSystem is false, every
                    // app with that bit is skipped; when it is true, every app without it is
                    // skipped.
                    val isSystem = (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    if (isSystem != wantSystem) continue
                    list.add(
                        AppInfo(
                            info.loadLabel(pm).toString(),
                            info.loadIcon(pm),
                            info.packageName
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.error("AppFragment: cannot list apps: ${e.message}")
            }
            // If an exception stops the listing part way, the entries added so far are still
            // sorted and shown. Case-insensitive order puts "apple" before "Banana".
            list.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            mainHandler.post {
                // If the fragment no longer has a view when the post runs, the list is dropped
                // rather than handed to a view that is gone.
                if (view == null) return@post
                mBinding.rv.models = list
                stopLoadingAnima()
            }
        }
    }

    private fun uninstall(packageName: String) {
        (activity as? BaseActivity<*>)?.firebaseAnalytics
            ?.logEvent(FireBaseAnalyticsConstant.event_uninstall, null)
        // ACTION_DELETE with a package: URI asks the system to show its uninstall prompt for that
        // one package.
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        startActivity(intent)
    }

    override fun onDestroyView() {
        // Clears every queued list update, so none of them runs against the view being destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A listing already under way may still post its result after this point; the view check
        // inside that post handles it.
        executor?.shutdownNow()
        executor = null
        super.onDestroy()
    }

    companion object {
        const val ARG_TYPE = "type"
        const val TYPE_USER = 1
        const val TYPE_SYSTEM = 2
    }
}
