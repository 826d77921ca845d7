/*
 * Holds the KEY_JP_CONTRACT_VO constant and DragonTigerTopStock, a class with no members.
 */
package com.quavivia.plhb.mvp.model.entity

const val KEY_JP_CONTRACT_VO = "key_jp_contract_vo"

class DragonTigerTopStock
