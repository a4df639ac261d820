/*
 * Supplies a fixed fragment as the default store owner for emailLoginViewModels.
 */
package com.belmemex.fenlabex.ui.login.email

import androidx.fragment.app.Fragment

class EmailLoginOwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
