/*
 * Passed with a group query and sent across binders by its ordinal.
 */
package com.github.kr328.clash.core.model

/** Order of a group's members: as configured, by name, or by delay (untested last). */
enum class ProxySort {
    Default, Title, Delay
}
