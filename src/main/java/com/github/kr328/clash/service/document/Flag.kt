/*
 * Three flags a document entry can carry: writable, deletable or virtual.
 */
package com.github.kr328.clash.service.document

enum class Flag {
    Writable,
    Deletable,
    Virtual,
}
