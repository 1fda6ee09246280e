/*
 * Wraps a no-argument lambda as a function of OnBackPressedCallback that ignores its argument.
 */
package app.listeners

import androidx.activity.OnBackPressedCallback

class AddCallbackLambda(val addCallbackLambda: () -> Unit) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        addCallbackLambda()
    }
}
