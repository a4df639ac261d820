/*
 * Path addresses a document by an optional UUID, an optional scope and optional relative segments,
 * and toString renders it as a slash path that stops at the first missing part.
 */
package com.github.kr328.clash.service.document

import java.util.UUID

data class Path(
    val uuid: UUID?,
    val scope: Scope?,
    val relative: List<String>?
) {
    enum class Scope {
        Configuration,
        Providers,
    }

    /**
     * A null part ends the path there, so later parts are ignored. For example, Providers with
     * relative ["a","b"] gives "/<uuid>/providers/a/b", and an empty relative list leaves a
     * trailing "/".
     */
    override fun toString(): String {
        val uuid = uuid
            ?: return "/"

        val scope = scope
            ?: return "/$uuid"

        val s = when (scope) {
            Scope.Configuration -> "config.yaml"
            Scope.Providers -> "providers"
        }

        if (relative == null)
            return "/$uuid/$s"
        else
            return "/$uuid/$s/${relative.joinToString("/")}"
    }
}
