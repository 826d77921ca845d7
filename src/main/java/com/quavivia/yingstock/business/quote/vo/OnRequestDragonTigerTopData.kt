/*
 * Request body carrying the InstruID and ExchID strings, both defaulting to empty.
 */
package com.quavivia.yingstock.business.quote.vo

class OnRequestDragonTigerTopData {
   var InstruID: String = ""
   var ExchID: String = ""
}
