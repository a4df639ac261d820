package com.fenlabex.common.cache

/**
 * clash log 是否开启
 * true
 * false
 */
var isEnableClashLog = false
