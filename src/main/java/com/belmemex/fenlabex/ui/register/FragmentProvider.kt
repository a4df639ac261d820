/*
 * Wraps one Fragment as a Function0 that returns it unchanged.
 */
package com.belmemex.fenlabex.ui.register

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
