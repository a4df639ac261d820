/*
 * Wraps a fixed Fragment as a producer function that returns the same instance on every call.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.fragment.app.Fragment

/**
 *  @Description fragment的owner
 */
class ViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
