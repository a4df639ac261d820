package com.fenlabex.common

/**
 * Keys for log storage options.
 */
object Log {

    /**
     * 公有目录日志
     */
    const val LOG_ACCESS = "log_access"

    /**
     * 是否 oss 独立目录
     */
    const val OSS_ACCESS = "oss_access"

}
