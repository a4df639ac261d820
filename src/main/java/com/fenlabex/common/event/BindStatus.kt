/*
 * Four binding states; declaration order fixes each constant's ordinal.
 */
package com.fenlabex.common.event

enum class BindStatus {
    BOUND, LOADING, UNBIND, ERROR;
}
