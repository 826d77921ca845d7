/*
 * Declares a single callback for telling a listener that data changed.
 */
package com.quavivia.plhb.callback

interface DataChangeNotifier {
    fun notifyDataSetChanged()
}
