/*
 * Sets up app-wide state when the process starts and hands out shared helpers through a singleton.
 * onCreate records the instance first, seeds a default package selection, prepares the database,
 * forces dark mode, sets up the logger, then passes whether every listed permission is granted to
 * a call labelled intro_complete. Helpers are created lazily on first use, so music control,
 * volume levels and equalizer settings read preferences only when first asked for.
 */
package evbetra.app.speakerlouder90

import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import application.BaseApplication
import audio.EqualizerSettings
import audio.MusicController
import audio.VolumeLevels
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import logging.Logger
import utils.AppPermissions
import app.util.PermissionUtils
import app.util.PreferencesStore

class ApplicationGlobal : BaseApplication() , Configuration.Provider {

    /* Singleton */
    companion object {
        /**
         * Set in onCreate; reading it before then throws because it is lateinit, and only this
         * class can assign it.
         */
        lateinit var instance: ApplicationGlobal
            private set
    }
    /* Singleton */

    val preferencesStore = lazy { PreferencesStore(this) }
    /**
     * Reading this also creates permissionUtils if that does not exist yet.
     */
    val musicController = lazy { MusicController(this, permissionUtils.value) }
    val volumeLevels = lazy { VolumeLevels(preferences()) }
    val equalizerSettings = lazy { EqualizerSettings(preferences()) }
    val permissionUtils=lazy { PermissionUtils() }


    fun preferences() = preferencesStore.value

    // Lets callers write ApplicationGlobal.instance() for the instance
    operator fun invoke(): ApplicationGlobal = this

    override fun onCreate() {
        super.onCreate()

        instance = this
        val packages =
            arrayListOf(
                "com.google.android.youtube",
                "com.whatsapp",
                "com.skype.raider",
                "us.zoom.videomeetings",
                "com.netflix.mediaclient",
                "com.spotify.music",
                "evbetra.app.speakerlouder90"
            )

        // Defaults are written only when the key is missing, so a saved selection, even an empty
        // one, is kept.
        if (!preferences().preferences.contains("selected_packages"))
            preferences().putStringList("selected_packages", packages)

        AppDatabase.setup(this)

        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        //Set up logger
        Logger.setup(this)

        val permissionsList: Array<String> =
            AppPermissions.permissionList

        // The intro counts as complete only when every permission is granted
        var allGranted = true
        // With an empty permission list the loop never runs and allGranted stays true.
        for (permission in permissionsList)
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            )
                allGranted = false

        com.zipoapps.premiumhelper.e_2.C.a().h.o(allGranted, "intro_complete")
    }

    /**
     * WorkManager reads this configuration from the application, logging at INFO and above.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
}

// The instance, for callers that ask for it by its getter's name
fun ApplicationGlobal.Companion.getInstance(): ApplicationGlobal = ApplicationGlobal.instance
