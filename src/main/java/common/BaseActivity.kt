package common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.util.PermissionUtils
import app.util.PreferencesStore
import audio.MusicController
import evbetra.app.speakerlouder90.ApplicationGlobal
import logging.Logger

/**
 * Base of the app's screens that show a view binding: the binding is made in onCreate (by
 * createBinding, which by default calls inflateBinding) and set as the content view. It also
 * gives the screens the app-wide stores and controllers.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Null until onCreate has made the binding.
     */
    protected var _binding: B? = null

    @get:JvmName("requireBinding")
    val binding: B
        get() = _binding!!

    fun getBinding(): B = binding

    // Inflates this screen's binding
    open fun inflateBinding(): B =
        throw IllegalStateException("${javaClass.simpleName} must override inflateBinding()")

    // Makes this screen's binding; inflateBinding unless overridden
    open fun createBinding(): B = inflateBinding()

    val preferencesStore: PreferencesStore
        get() = ApplicationGlobal.instance.preferences()

    val prefs: PreferencesStore
        get() = preferencesStore

    val permissionUtils: PermissionUtils
        get() = ApplicationGlobal.instance.permissionUtils.value

    val systemVolume: MusicController
        get() = ApplicationGlobal.instance.musicController.value

    // The stored edge-lighting theme
    val themeEditor: ThemeStore by lazy { ThemeStore(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBinding()
        setContentView(binding.root)
    }

    companion object {
        // Logs a step of the given screen
        fun log(owner: Any, message: String) = Logger.log(owner, message)
    }
}
