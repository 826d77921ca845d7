/*
 * Frame layout that memoizes findViewById lookups per view id in a map created on first use.
 * Repeated findCachedView calls skip the tree search until clearCache empties the map.
 */
package com.elvemex.floating.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class FloatingFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedV = viewCache!![id]
        // A stored null counts as a miss, so an id that isn't found is searched again on every
        // call.
        if (cachedV == null) {
            cachedV = findViewById(id)
            viewCache!![id] = cachedV
        }
        return cachedV
    }

    fun clearCache() {
        viewCache?.clear()
    }
}
