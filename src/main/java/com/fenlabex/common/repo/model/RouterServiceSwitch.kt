/*
 * Holds two flags; constructing it with no arguments leaves both true.
 */
package com.fenlabex.common.repo.model

data class RouterServiceSwitch(val guide: Boolean = true, val mall: Boolean = true)
