/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.belmemex.fenlabex.ui.home.home

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentProvider(private val f_fragment: Fragment) : Function0<Fragment> { override fun invoke(): Fragment { return f_fragment } }
