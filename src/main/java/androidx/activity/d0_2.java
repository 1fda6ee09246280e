/*
 * Contract for styling a window's status and navigation bars with their visibility, plus a
 * separate call that takes only the window.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface d0_2 {
    void c(q0_2 statusBarStyle,
           q0_2 navigationBarStyle,
           Window window,
           View view,
           boolean statusBarShown,
           boolean navigationBarShown);

    void b(Window window);
}
