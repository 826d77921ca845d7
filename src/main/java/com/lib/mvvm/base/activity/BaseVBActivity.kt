/*
 * View-binding variant: initLayout reads the binding class from the subclass's generic superclass
 * and calls its static inflate(LayoutInflater) by reflection. It then sets the binding root as
 * content.
 */
package com.lib.mvvm.base.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 数据绑定的activity
 */
abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * The m binding.
     */
    lateinit var mBinding: VB

    override fun initLayout() {
        val superclass = javaClass.genericSuperclass
        // A subclass whose direct superclass is not parameterized never sets any content, and
        // mBinding stays uninitialized.
        if (superclass is ParameterizedType) {
            val type =
                superclass.actualTypeArguments.let {
                    // A single type argument, as in a direct BaseVBActivity<VB> subclass, gives
                    // index 0. With more than one argument, the second is taken.
                    if (it.size > 1) it[1] else it[0]
                }
            val inflateMethod =
                (type as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(
                    null,
                    this.layoutInflater
                )
            @Suppress("UNCHECKED_CAST")
            mBinding = inflateMethod as VB
            setContentView(mBinding.root)
        }
    }

    // 返回大于0的值，使loadSir得以初始化
    override fun getLayoutId(): Int {
        return 1
    }
}
