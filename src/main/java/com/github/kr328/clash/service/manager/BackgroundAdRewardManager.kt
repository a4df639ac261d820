package com.github.kr328.clash.service.manager

import com.github.kr328.clash.service.data.preferences.AppPreferences

/**
 * The reward (trial) time in the service process: the expiry is appPref.localRewardTime (epoch
 * ms, 0 when none is stored).
 */
class BackgroundAdRewardManager(private val appPref: AppPreferences) {

    /** Milliseconds left, 0 when none is stored or it has run out. */
    fun remainingTime(now: Long = System.currentTimeMillis()): Long {
        val expire = appPref.localRewardTime
        return if (expire <= 0) 0 else (expire - now).coerceAtLeast(0)
    }

    /** true once a stored reward time has passed. */
    fun isRewardExpired(now: Long = System.currentTimeMillis()): Boolean {
        val expire = appPref.localRewardTime
        return expire > 0 && expire <= now
    }

    /** Gives the first reward (firstLocalRewardTime from now) unless clearRewardTime is off. */
    fun grantFirstReward(now: Long = System.currentTimeMillis()) {
        if (appPref.clearRewardTime) {
            appPref.localRewardTime = now + appPref.firstLocalRewardTime
            appPref.clearRewardTime = false
        }
    }
}
