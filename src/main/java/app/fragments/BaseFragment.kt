package app.fragments

import app.util.PermissionUtils
import audio.MusicController

/**
 * Base of the older fragments (MusicFragment): ScreenEvents under the names those use.
 */
open class BaseFragment : ScreenEvents() {

    val controller: MusicController
        get() = musicController

    val helper: PermissionUtils
        get() = permissionUtils

    fun logStep(message: String) = log(message)

    fun logMarker(name: String) = logEvent(name)
}
