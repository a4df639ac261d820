package com.github.kr328.clash.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A proxy group: its members and the one in use (now), empty when the group is unknown or empty.
 */
@Parcelize
data class ProxyGroup(
    val type: Proxy.Type,
    val proxies: List<Proxy>,
    val now: String,
) : Parcelable
