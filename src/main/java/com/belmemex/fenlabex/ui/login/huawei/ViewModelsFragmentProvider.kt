/*
 * Wraps a fragment as a function that always returns it.
 */
package com.belmemex.fenlabex.ui.login.huawei

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider<F : Fragment>(
    private val fragment: F
): (() -> F) {
    override fun invoke(): F = fragment
}
