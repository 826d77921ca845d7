/*
 * Titled group of DragonTigerTopDate days; the list starts empty and mutable.
 */
package com.quavivia.plhb.mvp.model.entity

class DragonTigerTopDateMonth {

    var title: String = ""

    var days: MutableList<DragonTigerTopDate> = ArrayList()

}
