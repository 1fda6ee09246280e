package config

import nf.b_2

/**
 * Keys of the premium helper's configuration that the settings screens read.
 */
object ConfigKeys {
    /** The page a settings preference opens: the app's store page unless configured. */
    @JvmField
    val PREFERENCE_TARGET = b_2.Param("preference_target", "market://details?id=evbetra.app.speakerlouder90")
}
