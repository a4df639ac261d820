/*
 * Hands back the same Fragment given at construction on every invoke.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
