package com.github.kr328.clash.service.log

import com.fenlabex.common.network.interceptor.LoggerInterceptor as CommonLoggerInterceptor

/**
 * Logs each request and its response as one text block apiece through logger, both tagged with the
 * same id "pid-n". The code is shared with the app's own network layer
 * (com.fenlabex.common.network.interceptor.LoggerInterceptor); this class keeps the service's
 * constructor (pid defaulting to 0, the callback named logger) and the isPrint and isPrintPacket
 * switches, which it inherits.
 */
class LoggerInterceptor(
    pid: Int = 0,
    logger: (String) -> Unit
) : CommonLoggerInterceptor(pid, logger)
