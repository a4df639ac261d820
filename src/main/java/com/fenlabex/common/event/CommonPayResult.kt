/*
 * Three payment outcomes, one of which PayResultEvent carries.
 */
package com.fenlabex.common.event

enum class CommonPayResult {
    SUCCESS, FAIL, CANCEL;
}
