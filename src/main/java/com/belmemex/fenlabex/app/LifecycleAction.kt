/*
 * Registers a callback object that follows activity lifecycle events across the app, counting
 * started activities and noting whether MainActivity was the last activity resumed or stopped.
 */
package com.belmemex.fenlabex.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.belmemex.fenlabex.ui.main.MainActivity

interface LifecycleAction: BaseApplicationAction {

    fun registerLifecycle() = withAction {
        registerActivityLifecycleCallbacks(AppStatusCallbacks())
    }

    class AppStatusCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Rises on each start and falls on each stop, so it holds the number of started
         * activities; for example, start A, start B, then stop A leaves 1.
         */
        private var activityCount = 0
        private var mMainOnResumed = false
        private var mMainOnStoped = false

        override fun onActivityStarted(activity: Activity) {
            activityCount++
        }

        override fun onActivityResumed(activity: Activity) {
            // Overwritten on every resume, so it reflects only the most recently resumed activity.
            mMainOnResumed = activity is MainActivity
        }

        override fun onActivityStopped(activity: Activity) {
            mMainOnStoped = activity is MainActivity
            activityCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

}
