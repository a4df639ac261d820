/*
 * Holds per-process flags of the service, read and set atomically across threads.
 */
package com.github.kr328.clash.service.cache

import java.util.concurrent.atomic.AtomicBoolean

class SsCache {
    /** Set once the "time is running out" notification was shown, so it is shown once. */
    val isMsgNotificationShowed = AtomicBoolean(false)
}
