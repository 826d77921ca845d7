/*
 * Serializable code, market and title triple; all three default to empty strings.
 */
package com.quavivia.plhb.mvp.model.entity

import java.io.Serializable

class JPContractVo(
              var code: String = "",
              var market: String = "",
              var title: String = ""
              ):Serializable
