package app.listeners

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import common.ThemeStore

/**
 * Base of the edge-lighting list screens: onCreate sets the binding from getInflater as the
 * content view, then runs init, setupListeners and observeThemes in that order. Navigating up
 * goes to onNavigateBack.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var viewBinding: ViewBinding? = null

    private val themeSettings: ThemeStore by lazy { ThemeStore(this) }

    // Inflates this screen's binding
    abstract fun getInflater(): ViewBinding

    abstract fun init()

    open fun setupListeners() {}

    open fun observeThemes() {}

    open fun onNavigateBack() {}

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getBinding(): T = viewBinding as T

    // The stored edge-lighting settings
    fun getSettings(): ThemeStore = themeSettings

    fun prefs(): ThemeStore = themeSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getInflater()
        viewBinding = binding
        setContentView(binding.root)
        init()
        setupListeners()
        observeThemes()
    }

    override fun onSupportNavigateUp(): Boolean {
        onNavigateBack()
        return true
    }
}
