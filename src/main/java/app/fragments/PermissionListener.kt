/*
 * Receives permission results for MusicFragment and logs each one through the fragment. Only
 * request code 104, the code MusicPermissionCoroutine uses, triggers a refresh of the music views.
 */
package app.fragments

import app.util.PermissionUtils

internal class PermissionListener (val musicFragment: MusicFragment) : PermissionUtils.PermissionResultCallback {

    override fun onResult(requestCode: Int, granted: Boolean) {
        musicFragment.logStep("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $granted")
        when (requestCode) {
            104 -> {
                musicFragment.refreshMusicState()
            }
        }
    }

}
