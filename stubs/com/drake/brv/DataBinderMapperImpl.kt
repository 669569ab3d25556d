// Stand-in for BRV's generated com.drake.brv.DataBinderMapperImpl: the data-binder mapper of the
// BRV library, which has no data-binding layouts of its own.
package com.drake.brv

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    /**
     * This stub gives null even for id 0, which generated mappers name "_all".
     */
    override fun convertBrIdToString(id: Int): String? = null
}
