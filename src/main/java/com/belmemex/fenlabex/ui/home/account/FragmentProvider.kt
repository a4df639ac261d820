/*
 * Wraps a fixed fragment as a Function0 that always returns it.
 */
package com.belmemex.fenlabex.ui.home.account

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke() = fragment
}
