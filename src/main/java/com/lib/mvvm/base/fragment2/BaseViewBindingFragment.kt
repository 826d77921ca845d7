/*
 * Inflates the fragment's view through a generated ViewBinding class chosen by reflection, then
 * hands the binding's root to the base class as mRootView so subclasses can reach their views
 * through binding.
 */
package com.lib.mvvm.base.fragment2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {
    lateinit var binding: VB
    
    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?) {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            // The binding class is the second type argument when a ViewModel type comes first
            val vbClass = (if (types.size > 1) types[1] else types[0]) as Class<VB>
            // Generated binding classes declare inflate(LayoutInflater) as a static method, so
            // invoke receives null as its target; binding must be assigned before its root is read
            // below.
            val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
            binding = inflate
        }
        val root: View = binding.root
        mRootView = root
    }
    
    override fun getLayoutId(): Int {
        return 1
    }
}
