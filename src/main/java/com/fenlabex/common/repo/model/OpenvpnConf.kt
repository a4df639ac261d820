/*
 * Pairs a config string with a Username that may be null.
 */
package com.fenlabex.common.repo.model

data class OpenvpnConf(val Config: String, val Username: String?)
