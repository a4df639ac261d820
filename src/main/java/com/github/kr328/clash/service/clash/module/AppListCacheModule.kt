/*
 * Publishes installed package names as one immutable set that readers on any thread take whole;
 * only this module's loop replaces it.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Keeps the list of installed packages (for the per-app proxy rules) up to date: read at start
 * and again whenever a package is added, removed or replaced.
 */
class AppListCacheModule(service: Service) : Module<Unit>(service) {
    companion object {
        @Volatile
        var installedPackages: Set<String> = emptySet()
            private set
    }

    private fun reload() {
        installedPackages = service.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
            .map { it.packageName }
            .toSet()
    }

    override suspend fun run() {
        // Package broadcasts come from the system, so requireSelf is false; the package scheme is
        // needed because these intents carry a package: data URI the filter must match.
        val packageChanged = receiveBroadcast(requireSelf = false) {
            addDataScheme("package")
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
        }

        while (true) {
            reload()
            // The conflated channel folds a burst of changes into one more reload.
            packageChanged.receive()
        }
    }
}
