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
        "[`~!@#$%^&*()+=|{}':;\\\\,\\[\\].<>/?！￥… amp（）—【】‘；：”“’。，、？]"
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    // Trims every character at or below the space code after removing the listed symbols.
    return m.replaceAll("").trim { it <= ' ' }
}
