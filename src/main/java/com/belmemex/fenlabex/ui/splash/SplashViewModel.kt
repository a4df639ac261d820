/*
 * Declares a ViewModel that adds no members beyond BaseViewModel's.
 */
package com.belmemex.fenlabex.ui.splash

import com.belmemex.fenlabex.common.base.BaseViewModel

class SplashViewModel : BaseViewModel()
