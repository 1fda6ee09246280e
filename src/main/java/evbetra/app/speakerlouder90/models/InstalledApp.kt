package evbetra.app.speakerlouder90.models

/**
 * One launchable app of the apps list. state is the check box: true when the package is in the
 * saved selection (selected_packages).
 */
data class InstalledApp(
    val appName: String,
    val packageName: String,
    var state: Boolean
)
