package app.fragments

import android.app.Activity

/**
 * What MusicFragment does once notification access is granted: opens the app that plays (or the
 * device's music app), as the music tab does.
 */
class MusicAccessListener(val musicFragment: MusicFragment) {
    fun onGranted(activity: Activity) {
        musicFragment.controller.open(activity)
    }
}
