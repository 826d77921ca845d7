/*
 * Immutable record of one stock: code, name, market value, change and several integer fields.
 */
package com.quavivia.yingstock.business.quote.vo

data class Item(
        val CapitalInflow: Int,/* 80 *//* 93 *//* 100*/
        val Category: Int, /* 29 */
        val Code: String,//"600779"
        val MarketValue: Double,//7624028384.1
        val Name: String,//"水井坊"
        val PED: Int,//100
        val PES: Int,//8
        val UpDown: Double//15.61
)
