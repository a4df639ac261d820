/*
 * Mutable response holder with an optional code, a message that defaults to empty, and optional
 * error fields.
 */
package com.github.kr328.clash.service.network.model

data class BaseResponse (
  var code: String? = null,
  var message : String = "",
  val errorFields: MutableList<ErrorField>? = null,
)
