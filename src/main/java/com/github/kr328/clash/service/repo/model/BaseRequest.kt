/*
 * Shared fields inherited by LogRequest and ConnectionInfoRequest; because subclasses use the
 * no-argument constructor, every default is evaluated per request, reading device, language,
 * package and app parameters from the BackgroundApp singleton.
 */
package com.github.kr328.clash.service.repo.model

import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.util.languageTAG

open class BaseRequest(
    val device: String = "Android",
    val mac: String = BackgroundApp.backgroundApp.appPref.deviceIdLazy.toString(),
    val langue: String = languageTAG(),
    val package_name: String = BackgroundApp.backgroundApp.context.packageName,
    val app_version: String = BackgroundApp.backgroundApp.paramMap["app_version"].toString(),
    val org: String = BackgroundApp.backgroundApp.paramMap["org"].toString(),
    val channel: String = "google"
)
