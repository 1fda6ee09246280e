package notification

import logging.Logger

/**
 * Notification channels of the sound service: each state of its switch ("play" on, "pause" off)
 * has its own channel, made just before the notification is built.
 */
object NotificationSupport {
    fun prepareChannel() = Logger.log(this, "prepareChannel")
}
