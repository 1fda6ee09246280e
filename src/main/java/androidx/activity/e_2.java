package androidx.activity;

public final class e_2 implements androidx.lifecycle.r_2 {
    public final int c;

    public final Object d;
    public final Object e;

    /**
     * type selects which pair of objects first and second must be.
     */
    public e_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void b(androidx.lifecycle.t_2 source, androidx.lifecycle.k_2.a_2 event) {
        Object first = d;
        Object second = e;
        int type = this.c;
        // Type 0 forwards to the back-press handling; any other type treats the pair as host and
        // item.
        switch (type) {
            case 0:
                ComponentActivity.f((OnBackPressedDispatcher) first, (ComponentActivity) second, source, event);
                return;
            default:
                hosts.ItemHost host = (hosts.ItemHost) first;
                hosts.HostedItem item = (hosts.HostedItem) second;
                // The item is removed only on ON_DESTROY; all other events are ignored.
                if (event == androidx.lifecycle.k_2.a_2.ON_DESTROY) {
                    host.remove(item);
                }
        }
    }
}
