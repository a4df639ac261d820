/*
 * Rebuilds the cached list of installed apps from the package manager. After the loop it builds
 * the quick-start list, sets the finished flag and calls finishedCb. An exception anywhere skips
 * those remaining steps: the loading flag is reset, finishedCb is not called, and the list is left
 * as far as it got.
 */
package com.belmemex.fenlabex.app

import android.content.pm.PackageInfo
import com.fenlabex.common.entity.AppModel

internal suspend fun BaseApplication.loadInstalledApps(finishedCb: (() -> Unit)?) {
    try {
        appCache.installAppList.clear()
        val installedPackages: List<PackageInfo> =
            packageManager.getInstalledPackages(0)
        // The index i is stored in each AppModel, so skipped packages still use up numbers. If
        // package 2 has no icon, the next kept app still gets 3.
        for (i in installedPackages.indices) {
            val packageInfo = installedPackages[i]
            packageInfo.applicationInfo?.let { applicationInfo ->
                val appName = applicationInfo.loadLabel(packageManager).toString()
                val icon = applicationInfo.loadIcon(packageManager)

                icon?.let {
                    val packageName = applicationInfo.packageName
                    if (!packageName.isNullOrEmpty()) {
                        // The app's own package is left out of the list.
                        if (packageName != this.packageName) {
                            appCache.installAppList.add(
                                AppModel(
                                    appName,
                                    icon,
                                    packageName,
                                    i,
                                    isSystemPackage(packageInfo)
                                )
                            )
                        }
                    } else {
                        timber.log.Timber.tag("testinitQuickStartApp").d("packages is null for appName: $appName")
                    }
                } ?: run {
                    timber.log.Timber.tag("testinitQuickStartApp").d("icon is null for appName: $appName")
                }
            }
        }
        (this as InitDataAction).initQuickStartAppList()
        isInstalledAppsFinished.set(true)
        finishedCb?.invoke()
        timber.log.Timber.tag("testinitQuickStartApp").d("isInstalledAppsFinished")
    } catch (e: Exception) {
        isInstalledAppsLoading.set(false)
        timber.log.Timber.tag("testinitQuickStartApp").d("Exception: ${e.stackTraceToString()}")
        e.printStackTrace()
    }
}
