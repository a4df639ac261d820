/*
 * Mutable holder for the auto-login outcome, which AppCache creates with null.
 */
package com.fenlabex.common.cache

data class AutoLoginStatus(var isLoginSuccess: Boolean?)
