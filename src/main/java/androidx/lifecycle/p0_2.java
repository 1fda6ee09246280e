package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * A view model as u0_2 keeps them: values stored by tag (a), closeables (b), whether it has been
 * cleared (c) and the hook c() that runs when it is.
 */
public abstract class p0_2 {
    public HashMap<String, Object> a;
    public LinkedHashSet<Closeable> b;
    public volatile boolean c;

    /** Runs when the view model is cleared, after its values are closed. */
    public void c() {
    }

    /** Closes value if it is Closeable; a failure is rethrown unchecked. */
    public static void b(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
