package com.fenlabex.common.utils

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * True for an empty string as well as all-whitespace ones.
 */
fun String.isSpace(): Boolean {
    for (c in this) {
        if (!Character.isWhitespace(c)) {
            return false
        }
    }
    return true
}

@Throws(PatternSyntaxException::class)
fun String.stringFilter(): String {
    // 清除掉所有特殊字符
    val regEx =
        "[`~!@#$%^&*()+=|{}':;\\\\,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]"
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    // Trims every character at or below the space code after removing the listed symbols.
    return m.replaceAll("").trim { it <= ' ' }
}

/**
 * Compares dotted versions part by part as numbers ("1.1.10.0" is above "1.1.9.0"); a missing part
 * counts as 0 ("1.2" equals "1.2.0"), as does a part without leading digits, and only a part's
 * leading digits count ("7-beta" is 7). A leading "v" is ignored.
 */
fun isVersionGreaterOrEqual(version: String, target: String): Boolean {
    val a = versionParts(version)
    val b = versionParts(target)
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0L }
        val y = b.getOrElse(i) { 0L }
        if (x != y) return x > y
    }
    return true
}

/** The receiver form: version.isVersionGreaterOrEqual(target). */
@JvmName("isVersionGreaterOrEqualTo")
fun String.isVersionGreaterOrEqual(target: String): Boolean = isVersionGreaterOrEqual(this, target)

private fun versionParts(version: String): List<Long> =
    version.trim().removePrefix("v").removePrefix("V").split('.').map { part ->
        part.trim().takeWhile { it.isDigit() }.take(18).toLongOrNull() ?: 0L
    }
