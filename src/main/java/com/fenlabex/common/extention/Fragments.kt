/*
 * Fragment versions of the activity result helpers: they build and configure a ForResultFragment
 * the same way but add it to this fragment's childFragmentManager, so the helper sits under the
 * calling fragment rather than the activity.
 */
package com.fenlabex.common.extention

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Fragment.openForResult(
    vararg params: Pair<String, Any?>,
    noinline callback: (requestCode: Int, data: Intent?) -> Unit
) {
    val forResultFragment = ForResultFragment()
    forResultFragment.setParams(params)
    forResultFragment.setCallback(callback)
    forResultFragment.setTarget(T::class.java)
    childFragmentManager.beginTransaction().add(forResultFragment, "forResult")
        .commitAllowingStateLoss()
}

fun Fragment.openForResult(intent: Intent, callback: (requestCode: Int, data: Intent?) -> Unit) {
    val forResultFragment = ForResultFragment()
    forResultFragment.setIntent(intent)
    forResultFragment.setCallback(callback)
    childFragmentManager.beginTransaction().add(forResultFragment, "forResult")
        .commitAllowingStateLoss()
}
