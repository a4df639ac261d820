package com.belmemex.fenlabex.common.base

import androidx.lifecycle.ViewModel

/**
 * Superclass of the screens' view models; the screens hand them the fragment itself, so they hold
 * no state of their own here.
 */
abstract class BaseViewModel : ViewModel()
