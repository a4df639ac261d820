/*
 * Declares a view model that adds no members beyond those BaseViewModel provides.
 */
package com.belmemex.fenlabex.ui.home.more

import com.belmemex.fenlabex.common.base.BaseViewModel

class MoreViewModel : BaseViewModel()
