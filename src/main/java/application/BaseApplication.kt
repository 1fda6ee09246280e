package application

import android.app.Application
import contextfix.ContextFixEntryPoint

/**
 * Base of the app's Application class (ApplicationGlobal), which does all of its own set-up.
 * It is also the entry point the edge colour screen asks for its context-fix flag: none is
 * bound.
 */
abstract class BaseApplication : Application(), ContextFixEntryPoint {
    override fun disabledFlags(): Set<Boolean> = emptySet()
}
