package application

import android.app.Application

/**
 * Base of the app's Application class (ApplicationGlobal), which does all of its own set-up.
 */
abstract class BaseApplication : Application()
