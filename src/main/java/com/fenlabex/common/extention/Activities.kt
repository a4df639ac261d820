/*
 * Extension helpers for FragmentActivity and Context. The result and permission helpers each build
 * a fresh helper fragment (ForResultFragment or CheckPermissionsFragment), hand it the caller's
 * inputs and callback, and add it without a view through supportFragmentManager. The soft-input
 * helpers get InputMethodManager from the Context to hide or show the keyboard for a view.
 */
package com.fenlabex.common.extention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Inline with reified T so T::class.java can be passed as the target; callback is noinline because
 * it is stored in the fragment. commitAllowingStateLoss lets the add go ahead even after the
 * activity's state has been saved.
 */
inline fun <reified T : Activity> FragmentActivity.openForResult(vararg params: Pair<String, Any?>, noinline callback: (requestCode: Int, data: Intent?) -> Unit) {
    val forResultFragment = ForResultFragment()
    forResultFragment.setParams(params)
    forResultFragment.setCallback(callback)
    forResultFragment.setTarget(T::class.java)
    supportFragmentManager.beginTransaction().add(forResultFragment, "forResult").commitAllowingStateLoss()
}

fun FragmentActivity.openForResult(intent: Intent, callback: (requestCode: Int, data: Intent?) -> Unit) {
    val forResultFragment = ForResultFragment()
    forResultFragment.setIntent(intent)
    forResultFragment.setCallback(callback)
    supportFragmentManager.beginTransaction().add(forResultFragment, "forResult").commitAllowingStateLoss()
}

/**
 * Same steps as the Intent overload of openForResult.
 */
fun FragmentActivity.openForResultTest(intent: Intent, callback: (requestCode: Int, data: Intent?) -> Unit) {
    val forResultFragment = ForResultFragment()
    forResultFragment.setIntent(intent)
    forResultFragment.setCallback(callback)
    supportFragmentManager.beginTransaction().add(forResultFragment, "forResult").commitAllowingStateLoss()
}

fun FragmentActivity.checkPermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
    val forResultFragment = CheckPermissionsFragment()
    forResultFragment.init(permissions, callback)
    supportFragmentManager.beginTransaction().add(forResultFragment, "checkPermissions").commitAllowingStateLoss()
}

fun Context.hideSoftInput(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides only while the manager reports itself active, using the view's window token.
    if (imm.isActive) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Context.showSoftInput(view: View) {
    view.requestFocus()
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    // The show request runs 300 ms later on the main dispatcher, after focus was requested, while
    // this function returns at once.
    MainScope().launch {
        delay(300)
        val imm = this@showSoftInput.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
