/*
 * Supplies Hilt's fragment component, context wrapper and view-model factory by hand for the color
 * fragment. The component manager is created lazily under a lock. The context wrapper and
 * context-fix flag are set up on first attach. Injection runs once, from whichever onAttach
 * overload comes first. getContext and onGetLayoutInflater return FragmentContextWrapper instances
 * bound to this fragment instead of the raw host context.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import component.EntryPoints
import app.util.Contexts
import androidx.lifecycle.ViewModelProvider
import app.fragments.ScreenEvents
import component.ComponentHolder
import contextfix.ContextFixEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import evbetra.app.reloudly.fragments.EdgeColorFragment
import viewmodels.FragmentViewModelFactories
import viewmodels.KeyedViewModelFactory

abstract class HiltColorFragmentBase : ScreenEvents(), ComponentHolder {
    
    /**
     * Volatile so that the double-checked creation in generatedComponent makes the manager visible
     * to other threads.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    
    val componentLock = Any()
    
    /**
     * Set before injecting, so a second onAttach call or a later attach never injects again.
     */
    var injected = false
    
    final override fun getContext(): Context? {
        // When the host context is gone, this returns null unless disableContextFix is true. In
        // that case the earlier wrapper is still returned, because the flag is only set after the
        // wrapper exists.
        if (super.getContext() == null && !disableContextFix) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }
    
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory
        {
            val delegateFactory = super.getDefaultViewModelProviderFactory()
            // Wraps the default factory with the keys and component builder read from this
            // fragment's FragmentViewModelFactories entry point.
            val factories = EntryPoints.of(
                FragmentViewModelFactories.EntryPoint::class.java,
                this
            ).internalFactories()
            arguments
            return KeyedViewModelFactory(factories.keys, delegateFactory, factories.componentBuilder)
        }
    
    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Walk down to the activity behind the existing wrapper; it must be the one attached now
        var baseContext: Context? = contextWrapper
        // Walks down the wrapper's base contexts until it reaches an Activity or a non-wrapper.
        // Attaching again to a different activity fails the check below with
        // IllegalStateException.
        val sameActivity = if (baseContext != null) {
            while (baseContext is ContextWrapper && baseContext !is Activity) {
                baseContext = baseContext.baseContext
            }
            baseContext === activity
        } else {
            true
        }
        check(sameActivity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // The component must be a ColorFragmentComponent and this must be an
            // EdgeColorFragment, or the casts throw ClassCastException.
            val injector = generatedComponent() as (ColorFragmentComponent)
            val colorFragment = this as (EdgeColorFragment)
            injector.inject()
        }
    }
    
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as (ColorFragmentComponent)
            val colorFragment = this as (EdgeColorFragment)
            injector.inject()
        }
    }
    
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            run {
                contextWrapper = ViewComponentManager.FragmentContextWrapper(
                    super.getContext(), this
                )
            }
            // Requires an attached fragment; a null host context throws NullPointerException here.
            val context = super.getContext()!!
            val flags = EntryPoints.of(
                ContextFixEntryPoint::class.java,
                Contexts.getApplication(context.applicationContext)
            ).disabledFlags()
            val size = flags.size
            check(size <= 1) { "Cannot bind the flag @DisableFragmentGetContextFix more than once." }
            // No bound flag gives true and a single flag gives its own value. More than one flag
            // fails the check above.
            disableContextFix = if (flags.isEmpty()) true else flags.iterator().next()
        }
    }
    
    var disableContextFix = false
    
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Clones the host inflater into a FragmentContextWrapper for this fragment, so views
        // inflated through it get that wrapped context.
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        return cloneInContext.cloneInContext(
            ViewComponentManager.FragmentContextWrapper(cloneInContext, this)
        )
    }
}
