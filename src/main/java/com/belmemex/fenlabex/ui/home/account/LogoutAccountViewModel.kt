/*
 * Keeps one boolean, false at first. Each changeCheckStatus call flips it, so two clicks bring it
 * back to unchecked.
 */
package com.belmemex.fenlabex.ui.home.account

import com.belmemex.fenlabex.common.base.BaseViewModel

/**
 * Holds the agreement checkbox of the delete-account screen. The binding reads isChecked() and
 * sends each checkbox click to changeCheckStatus().
 */
class LogoutAccountViewModel : BaseViewModel() {

    private var checked = false

    fun isChecked(): Boolean = checked

    fun changeCheckStatus() {
        checked = !checked
    }
}
