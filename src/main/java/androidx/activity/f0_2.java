/*
 * Abstract base with an enabled flag, an optional callback and a d_2 list, leaving a() to
 * subclasses.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class f0_2 {
    public Function0<Unit> c;
    public boolean a;
    public final CopyOnWriteArrayList<d_2> b =
            new CopyOnWriteArrayList<>();

    public f0_2(boolean enabled) {
        a = enabled;
    }

    public abstract void a();
}
