/*
 * Supplies HomeViewModel through Koin on demand, so it can serve as the initializer of a lazy
 * fragment property.
 */
package com.belmemex.fenlabex.ui.home.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke calls the owner producer again and resolves from that owner's view model store. It
 * uses the given extras or else the fragment's default creation extras, along with the fragment's
 * Koin scope, and passes the qualifier and parameters through unchanged.
 */
class HomeViewModelProvider (private val f_fragment: Fragment,
                             private val f_qualifier: Qualifier?,
                             private val f_ownerProducer: ()->ViewModelStoreOwner,
                             private val f_extrasProducer: (()->CreationExtras)?,
                             private val f_parameters: (()-> ParametersHolder)?): Function0<HomeViewModel> { override fun invoke(): HomeViewModel { return resolveViewModel(HomeViewModel::class, f_ownerProducer().viewModelStore, extras = f_extrasProducer?.invoke() ?: f_fragment.defaultViewModelCreationExtras, qualifier = f_qualifier, scope = f_fragment.getKoinScope(), parameters = f_parameters) } }
