/*
 * Extension getters and setters on AppPreferences that persist ad-tracing attribution strings,
 * guide and face-auth counters, and a tracing-data flag, each under a fixed key. Each getter reads
 * the same key string its paired setter writes, so renaming one side alone breaks the pair. Keys
 * never written come back as an empty string, 0 or false, which callers cannot tell apart from a
 * stored default.
 */
package com.fenlabex.common.preferences

/**
 * An unset tracingAdId reads back as the empty default.
 */
fun AppPreferences.getTracingAdId(): String {
    return getPrefString("tracingAdId", "").toString()
}

fun AppPreferences.setTracingAdId(value: String) {
    setPrefString("tracingAdId", value)
}

/**
 * Despite the is-prefix, this is stored and returned as a string, not a boolean; an empty string
 * means it was never set.
 */
fun AppPreferences.isNew(): String {
    return getPrefString("is_new", "")
}

fun AppPreferences.setNew(value: String) {
    setPrefString("is_new", value)
}

fun AppPreferences.getTracingAdPlatform(): String {
    return getPrefString("tracingAdPlatform", "").toString()
}

fun AppPreferences.setTracingAdPlatform(value: String) {
    setPrefString("tracingAdPlatform", value)
}

fun AppPreferences.getTracingUserId(): String {
    return getPrefString("tracingUserId", "").toString()
}

fun AppPreferences.setTracingUserId(value: String) {
    setPrefString("tracingUserId", value)
}

fun AppPreferences.getTracingJumpUrl(): String {
    return getPrefString("tracingJumpUrl", "").toString()
}

fun AppPreferences.setTracingJumpUrl(value: String) {
    setPrefString("tracingJumpUrl", value)
}

fun AppPreferences.getTracingRouterInfo(): String {
    return getPrefString("tracingRouterInfo", "").toString()
}

fun AppPreferences.setTracingRouterInfo(value: String) {
    setPrefString("tracingRouterInfo", value)
}

/**
 * The key spelling "quesitonClick" must stay as written, or counts already saved under it would no
 * longer be read.
 */
fun AppPreferences.getQuesitonClick(): Int {
    return getPrefInt("quesitonClick", 0)
}

fun AppPreferences.setQuesitonClick(value: Int) {
    setPrefInt("quesitonClick", value)
}

/**
 * Stored as plain Ints with no increment helper, so raising a count means reading the value and
 * then writing value plus one.
 */
fun AppPreferences.getRouterGuideBuyNumber(): Int {
    return getPrefInt("routerGuideBuyNumber", 0)
}

fun AppPreferences.setRouterGuideBuyNumber(value: Int) {
    setPrefInt("routerGuideBuyNumber", value)
}

fun AppPreferences.getRouterGuideSetNumber(): Int {
    return getPrefInt("routerGuideSetNumber", 0)
}

fun AppPreferences.setRouterGuideSetNumber(value: Int) {
    setPrefInt("routerGuideSetNumber", value)
}

fun AppPreferences.getRouterGuideCloseNumber(): Int {
    return getPrefInt("routerGuideCloseNumber", 0)
}

fun AppPreferences.setRouterGuideCloseNumber(value: Int) {
    setPrefInt("routerGuideCloseNumber", value)
}

fun AppPreferences.getSettingGuideCloseNumber(): Int {
    return getPrefInt("settingGuideCloseNumber", 0)
}

fun AppPreferences.setSettingGuideCloseNumber(value: Int) {
    setPrefInt("settingGuideCloseNumber", value)
}

/**
 * The face-auth counters start at 0 until something is written.
 */
fun AppPreferences.getAuthFaceModeNumber(): Int {
    return getPrefInt("authFaceModeNumber", 0)
}

fun AppPreferences.setAuthFaceModeNumber(value: Int) {
    setPrefInt("authFaceModeNumber", value)
}

fun AppPreferences.getAuthFaceSettingNumber(): Int {
    return getPrefInt("authFaceSettingNumber", 0)
}

fun AppPreferences.setAuthFaceSettingNumber(value: Int) {
    setPrefInt("authFaceSettingNumber", value)
}

/**
 * Defaults to false, so a fresh install reports no tracing data until setHadTracingData(true) is
 * called.
 */
fun AppPreferences.isHadTracingData(): Boolean {
    return getPrefBoolean("isHadTracingData", false)
}

fun AppPreferences.setHadTracingData(value: Boolean) {
    setPrefBoolean("isHadTracingData", value)
}
