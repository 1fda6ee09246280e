/*
 * Wraps a no-argument lambda as an OnBackInvokedCallback that runs it on each back invocation.
 */
package app.listeners

import android.window.OnBackInvokedCallback

class OnBackInvokedCallbackImpl(val onBackInvokedCallbackImpl: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        onBackInvokedCallbackImpl()
    }
}
