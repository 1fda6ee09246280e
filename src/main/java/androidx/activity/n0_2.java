/*
 * Back-press callback that passes itself to a stored function on each back press and leaves the
 * enabled flag to the base class.
 */
package androidx.activity;

import app.listeners.AddCallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n0_2 extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> d;

    public n0_2(AddCallbackLambda handler, boolean enabled) {
        super(enabled);

        this.d = handler;
    }

    @Override
    public final void handleOnBackPressed() {
        d.invoke(this);
    }
}
