/*
 * Inflates a ViewBinding by reflection from the subclass's generic type argument, so getLayoutId
 * is not used.
 */
package com.lib.mvvm.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVbFragment<VB: ViewBinding> : BaseDialogFragment() {

    lateinit var mBinding: VB

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {
        this.javaClass.genericSuperclass.let {
            if (it is ParameterizedType){
                // Takes the second type argument when the direct superclass declares more than
                // one, and otherwise the first. The subclass must name a concrete binding class,
                // or mBinding stays unset and reading its root throws.
                val clazz = if (it.actualTypeArguments.size > 1) it.actualTypeArguments[1] else it.actualTypeArguments[0]
                val method = (clazz as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
                mBinding = method.invoke(null, this.layoutInflater) as VB
            }
        }
        mRootView = mBinding.root
    }

    // The layout comes from the ViewBinding class, so this id is not used for inflation.
    override fun getLayoutId(): Int {
        return 1
    }
}
