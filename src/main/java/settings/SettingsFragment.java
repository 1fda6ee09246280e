/*
 * Subclass of androidx.preference.f_2 that routes two of its overridden hooks, a0 and c0, to the
 * same callback and marks the shared RelaunchState as handled from d0; Z does nothing.
 */
package settings;

import core.NoResult;

import functional.Callback;

public final  class SettingsFragment extends androidx.preference.f_2 {
	public final RelaunchState settings;
	public final Callback<NoResult> callback;

	public SettingsFragment(final Callback<NoResult> callback, final RelaunchState settings) {
		super();
		this.callback = callback;
		this.settings = settings;
	}

	@Override
	public final void Z() {
	}

	@Override
	public final void a0() {
		callback.invoke();
	}

	@Override
	public final void c0() {
		callback.invoke();
	}
	@Override
	public final void d0() {
		settings.handled = true;
	}
}
