/*
 * Holds one cipher name, the same string the sample proxy entry in ConnectConfig.kt uses.
 */
package com.fenlabex.common.repo.model

object Cipher {
    const val CHACHA20_IETF_POLY1305 = "chacha20-ietf-poly1305"
}
