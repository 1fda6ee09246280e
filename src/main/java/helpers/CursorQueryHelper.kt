package helpers

import android.util.Log

/**
 * Makes the initializers of lazily created loggers.
 */
object CursorQueryHelper {
    /** The initializer of a logger tagged with tag, or with "AdsConfig" when tag is null. */
    fun create(tag: String?): () -> (String) -> Unit = {
        { message: String -> Log.d(tag ?: "AdsConfig", message) }
    }
}
