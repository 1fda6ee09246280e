/*
 * A result callback that ignores every colour result it receives.
 */
package colorpicker;

import colorlisteners.ResultCallback;

public final class EmptyColorListener implements ResultCallback {
    @Override
    public final void onResult(ArgbHexFormatter envelope) {
        // Do nothing
    }
}
