/*
 * Wraps a subclass's data-bound layout in a shared container with a loading view, runs one-time
 * setup once the fragment is both prepared and resumed, and subscribes to EventBus. onCreateView
 * inflates the shared root, inflates the layoutId layout into mBinding and adds it to the
 * container. The loading view stays until stopLoadingAnima posts a message that hides it and fades
 * the container in, unless isShowLoading is false. onActivityCreated sets mIsPrepared and onResume
 * sets mIsVisible, and loadData runs initRecyclerView and initView once per created view. Helpers
 * start other activities.
 */
package com.midatix.cleaner.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.midatix.cleaner.R
import com.midatix.cleaner.bean.MessageNull
import com.midatix.cleaner.inter.BaseViewInterface
import com.midatix.cleaner.weight.DialogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), BaseViewInterface {

    /**
     * Set true in onResume and false in onPause; it is one of the three flags loadData checks.
     */
    var mIsVisible: Boolean = false
    private var mIsPrepared = false
    /**
     * Reset to true in each onCreateView so that a recreated view gets its setup again; loadData
     * clears it after running setup.
     */
    private var mIsFirst = true

    /**
     * Message code that the handler answers by hiding the loading view.
     */
    private val HIDE_LOADING = 1002

    lateinit var mBinding: T
    lateinit var rootView: ViewGroup

    private var baseFragmentContainerLayout: FrameLayout? = null
    var baseFragmentEmptyLayout: BetterEmptyView? = null
    var dialogHelper: DialogHelper? = null

    /**
     * Read only in onCreateView, so a subclass must set it to false before the view is created to
     * skip the loading view.
     */
    var isShowLoading = true

    @SuppressLint("HandlerLeak")
    private val myHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                HIDE_LOADING -> {
                    try {
                        baseFragmentEmptyLayout?.hide()
                        // If a message arrives while the container is still null, the !! throws
                        // and the catch ignores it.
                        baseFragmentContainerLayout!!.animate().alpha(1f).start()
                    } catch (e: Exception) {
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, and onCreateView also registers,
        // so both places check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated comes before onResume, so mIsVisible is normally false here and setup
        // runs later from onVisible.
        mIsPrepared = true
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the shared root gets no layout params from container.
        rootView = inflater.inflate(R.layout.fragment_base_layout, null) as ViewGroup
        // Inflated with attachToRoot false because the next lines add it to the shared container
        // by hand.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        baseFragmentContainerLayout = rootView.findViewById(R.id.base_fragment_container_layout)
        baseFragmentContainerLayout!!.addView(mBinding.root)
        baseFragmentEmptyLayout = rootView.findViewById(R.id.base_fragment_empty_layout)
        // Without loading, the view is revealed at once instead of waiting for stopLoadingAnima.
        if (!isShowLoading) {
            baseFragmentEmptyLayout?.hide()
            baseFragmentContainerLayout!!.animate().alpha(1f).start()
        }
        mIsFirst = true
        // onDestroyView unregisters, so a view recreated without a new onCreate registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView registers again when the view is recreated.
        mBinding.unbind()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        mIsVisible = false
        onInvisible()
    }

    override fun onResume() {
        super.onResume()
        mIsVisible = true
        // onVisible calls loadData, which is where setup normally runs.
        onVisible()
    }

    abstract val layoutId: Int

    override fun initView() {}

    fun onVisible() {
        loadData()
    }

    fun onInvisible() {}

    // Runs the one-time setup once the view is prepared and visible
    fun loadData() {
        // On the first resume after creation all three flags are true, so setup runs and mIsFirst
        // becomes false. Later resumes skip setup until a new view resets mIsFirst.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            initRecyclerView()
            initView()
            mIsFirst = false
        }
    }

    fun stopLoadingAnima() {
        myHandler.sendEmptyMessage(HIDE_LOADING)
    }

    fun stopLoadingAnima(delayTime: Int) {
        // delayTime is in milliseconds; for example, 500 hides the loading view half a second
        // later.
        myHandler.sendEmptyMessageDelayed(HIDE_LOADING, delayTime.toLong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventNull: MessageNull) {
    }

    fun nextActivity(aimActivity: Class<*>) {
        val intent = Intent(context, aimActivity)
        startActivity(intent)
    }

    fun nextActivity(aimActivity: Class<*>, bundle: Bundle?) {
        val intent = Intent()
        intent.setClass(requireContext(), aimActivity)
        // A null bundle starts the activity without extras.
        if (bundle != null)
            intent.putExtras(bundle)
        startActivity(intent)
    }

}
