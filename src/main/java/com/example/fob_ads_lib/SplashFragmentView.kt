/*
 * Declares a top-level addView taking a context and a splash container; its body does nothing.
 */
package com.example.fob_ads_lib

import android.content.Context
import android.view.ViewGroup

fun addView(context: Context, splashContainer: ViewGroup) {
}
