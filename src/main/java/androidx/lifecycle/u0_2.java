/*
 * Keeps a keyed map of p0_2 items. a() marks each one, passes every tag value and closeable it
 * holds to p0_2.b under that collection's lock, runs its c(), then empties the map.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class u0_2 {
    public final LinkedHashMap a = new LinkedHashMap<>();

    public final void a() {
        for (p0_2 item : (Collection<p0_2>) this.a.values()) {
            item.c = true;
            HashMap tags = item.a;
            if (tags != null) {
                synchronized (tags) {
                    for (Object value : item.a.values()) {
                        p0_2.b(value);
                    }
                }
            }
            LinkedHashSet closeables = item.b;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator iterator = item.b.iterator();
                    while (iterator.hasNext()) {
                        p0_2.b((Closeable) iterator.next());
                    }
                }
            }
            item.c();
        }
        // Done after the loop, so a second call finds no items and releases nothing.
        this.a.clear();
    }

}
