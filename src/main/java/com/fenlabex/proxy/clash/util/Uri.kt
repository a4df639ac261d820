/*
 * Takes the text after the last slash of a URI's scheme-specific part.
 */
package com.fenlabex.proxy.clash.util

import android.net.Uri

val Uri.fileName: String?
    get() = schemeSpecificPart.split("/").lastOrNull()
