/*
 * Intent extra keys that mark an activity launch as coming from a notification.
 */
package com.github.kr328.clash.service.notification

object NotificationConstants {
    const val IS_FROM_NOTIFICATION = "is_from_notification"
    const val IS_FROM_BACK_FRONT = "is_from_back_front"
}
