/*
 * Keeps a full-screen overlay view on screen from a foreground service and adds, rethemes or
 * removes it as intent actions arrive. onCreate posts a low-importance notification and calls
 * startForeground, and onStartCommand then reads the action and an optional ThemeModel extra and
 * drives the WindowManager. onConfigurationChanged resizes the shared layoutParams to the new
 * display size and sets the view's orientation state. The binding, window manager, screen size and
 * layout params are all lazy, shared by every handler, and built on first use.
 */
package com.example.lightningedge.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.WindowManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService

import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.views.EdgeBorderLightView
import com.example.lightningedge.views.isLandscape

import evbetra.app.speakerlouder90.R

import com.example.lightningedge.databinding.AddEdgeLightningBinding

import com.example.lightningedge.EdgeAction
import com.example.lightningedge.applyTheme
import com.example.lightningedge.getDisplaySize

class EdgeService : LifecycleService() {

    companion object

    // Full-screen overlay that never takes touches or focus
    private val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            // The size is read only once, when layoutParams is first used, and becomes 0 when the
            // window manager or display size is null; onConfigurationChanged overwrites it later.
            width = screenSize?.x ?: 0
            height = screenSize?.y ?: 0
            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays, while older
            // versions use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            format = PixelFormat.TRANSPARENT
            gravity = Gravity.TOP
        }
    }

    /**
     * Read once and used only to give layoutParams its starting size.
     */
    private val screenSize: Point? by lazy {
        windowManager?.getDisplaySize()
    }

    val binding: AddEdgeLightningBinding by lazy {
        AddEdgeLightningBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * ContextCompat.getSystemService can return null, so every caller goes through a safe call and
     * does nothing when it is missing.
     */
    val windowManager: WindowManager? by lazy {
        ContextCompat.getSystemService(this, WindowManager::class.java)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        layoutParams.apply {
            // This mutates the same params object that addView receives, so a later
            // START_EDGE_LIGHT also gets the new size.
            width = windowManager?.getDisplaySize()?.x ?: 0
            height = windowManager?.getDisplaySize()?.y ?: 0
        }

        // Any other orientation value leaves rotationY and isLandscape as they were.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val display = windowManager?.defaultDisplay
                // Mirror the border when the device is turned clockwise
                val isClockwise = display?.rotation == Surface.ROTATION_90
                // A rotationY of 180 mirrors the view about its vertical axis, and ROTATION_270
                // keeps it at 0.
                binding.root.rotationY = if (isClockwise) 180f else 0f
                binding.root.drawer.isLandscape = true
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                binding.root.drawer.isLandscape = false
                binding.root.rotationY = 0f
            }
        }

        windowManager?.let { windowManager ->
            val rootView = binding.root
            try {
                // updateViewLayout throws for a view the window manager does not hold, so it is
                // called only while the view is attached; any exception is printed and not
                // rethrown.
                if (rootView.isAttachedToWindow && rootView.windowToken != null && rootView.parent != null) {
                    windowManager.updateViewLayout(rootView, layoutParams)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This ID must match the one passed to NotificationCompat.Builder, or the notification is
        // posted to a channel that does not exist.
        val channelId = "channel"

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val channelName = getString(R.string.app_name)
                val notificationChannel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                notificationChannel.description = channelName
                notificationChannel.enableLights(false)
                notificationChannel.enableVibration(false)
                notificationChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            NotificationCompat.Builder(this, channelId)
        } else {
            @Suppress("DEPRECATION") NotificationCompat.Builder(this)
        }

        builder.apply {
            setContentTitle(getString(R.string.app_name))
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setShowWhen(true)
            // With setShowWhen and setUsesChronometer, the notification shows a timer counting up
            // from its post time.
            setUsesChronometer(true)
            setOnlyAlertOnce(true)
        }

        // 1 is the ID of the notification that keeps this service in the foreground.
        startForeground(1, builder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent, such as on a sticky restart, or a missing action skips all handling and
        // returns START_STICKY.
        intent?.action?.let { actionString ->
            val action = EdgeAction.valueOf(actionString)

            // API 33 and later use the typed getParcelable, and older versions use get with a safe
            // cast; a missing or wrong-typed extra falls back to a default ThemeModel().
            val selectedTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("selectedTheme", ThemeModel::class.java)
            } else {
                intent.extras?.get("selectedTheme") as? ThemeModel
            } ?: ThemeModel()

            when (action) {
                EdgeAction.START_EDGE_LIGHT -> {
                    windowManager?.let { windowManager ->
                        val rootView = binding.root
                        try {
                            val status01 = rootView.windowToken != null
                            val status02 = rootView.parent != null
                            val status03 = rootView.isAttachedToWindow.not()
                            // The view is added only when it has no token, no parent and no
                            // attachment, so a repeated START does not add it twice; the theme
                            // below is applied either way.
                            if (status01.not() && status02.not() && status03) {
                                windowManager.addView(rootView, layoutParams)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    binding.root.applyTheme(selectedTheme)
                }

                EdgeAction.STOP_EDGE_LIGHT -> {
                    windowManager?.let { windowManager ->
                        val rootView = binding.root
                        try {
                            val status02 = rootView.isAttachedToWindow
                            if (status02) {
                                // removeViewImmediate detaches the view at once, before stopSelf
                                // runs.
                                windowManager.removeViewImmediate(rootView)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    stopSelf()
                    stopSelf(1)
                    return START_STICKY
                }

                EdgeAction.CHANGE_EDGE_LIGHT,
                EdgeAction.UPDATE_THEME -> {
                    // These actions only retheme the view and never add it, so they take effect on
                    // screen only while it is attached.
                    val rootView: EdgeBorderLightView = binding.root
                    rootView.applyTheme(selectedTheme)
                }

                EdgeAction.STOP_SERVICE -> {
                    // As with STOP_EDGE_LIGHT, only an attached view is removed
                    if (binding.root.isAttachedToWindow)
                        // This removal has no try/catch, so any exception it raises propagates out
                        // of onStartCommand.
                        windowManager?.removeViewImmediate(binding.root)
                    stopSelf()
                    stopSelf(1)
                    return START_STICKY
                }
            }
        }
        return START_STICKY
    }
}
