package com.fenlabex.common.repo

import com.fenlabex.common.preferences.AppPreferences

import org.koin.core.context.GlobalContext

/**
 * A user counts as logged in whenever a token is stored, even an empty one; the preferences come
 * from the global Koin context.
 */
fun isLogin() : Boolean = GlobalContext.get().get<AppPreferences>().token !=null
