package evbetra.app.speakerlouder90.services

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import evbetra.app.reloudly.fragments.MediaDevice
import evbetra.app.reloudly.fragments.MediaManager

/**
 * The notification-listener service the user grants access to. That access lets the app read the
 * device's active media sessions: the listener keeps MediaManager's current device on the player
 * that plays, from the session list and from the media notifications players post.
 */
class NotificationListener : NotificationListenerService(),
    MediaSessionManager.OnActiveSessionsChangedListener {

    private var sessionManager: MediaSessionManager? = null

    override fun onListenerConnected() {
        super.onListenerConnected()
        val manager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        sessionManager = manager
        val component = ComponentName(this, NotificationListener::class.java)
        manager.addOnActiveSessionsChangedListener(this, component)
        onActiveSessionsChanged(manager.getActiveSessions(component))
    }

    override fun onListenerDisconnected() {
        sessionManager?.removeOnActiveSessionsChangedListener(this)
        sessionManager = null
        MediaManager.setCurrentDevice(null)
        super.onListenerDisconnected()
    }

    // The first session is the one the system ranks highest, the player that played last
    override fun onActiveSessionsChanged(controllers: List<MediaController>?) {
        MediaManager.setCurrentDevice(controllers?.firstOrNull()?.let { MediaDevice(it) })
    }

    // A player's media notification carries its session token
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val token = sbn?.notification?.extras
            ?.getParcelable<MediaSession.Token>(Notification.EXTRA_MEDIA_SESSION) ?: return
        if (MediaManager.getCurrentDevice()?.controller?.sessionToken == token) return
        MediaManager.setCurrentDevice(MediaDevice(MediaController(this, token)))
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        val token = sbn?.notification?.extras
            ?.getParcelable<MediaSession.Token>(Notification.EXTRA_MEDIA_SESSION) ?: return
        if (MediaManager.getCurrentDevice()?.controller?.sessionToken == token)
            MediaManager.setCurrentDevice(null)
    }
}
