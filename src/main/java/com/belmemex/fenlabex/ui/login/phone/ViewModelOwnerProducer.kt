/*
 * Returns the same stored fragment on every invoke, for use as an owner producer.
 */
package com.belmemex.fenlabex.ui.login.phone

import androidx.fragment.app.Fragment

public class ViewModelOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
