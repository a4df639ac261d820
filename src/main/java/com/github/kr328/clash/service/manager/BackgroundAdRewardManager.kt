package com.github.kr328.clash.service.manager

import com.github.kr328.clash.service.data.preferences.AppPreferences

/**
 * Written from its one caller, BackgroundApp, which only constructs it over the service process's preferences.
 */
class BackgroundAdRewardManager(private val appPref: AppPreferences)
