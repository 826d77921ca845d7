/*
 * Declares a generic callback that fills a view from an item and its position.
 */
package com.quavivia.plhb.callback

interface ItemBinder<T> {
    fun bind(bean:T, position: Int)
}
