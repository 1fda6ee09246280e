package androidx.preference;

/**
 * The base of settings.SettingsFragment: four callbacks that its owner fires and a subclass may
 * override. Here each does nothing.
 */
public abstract class f_2 {

    public void Z() {
    }

    public void a0() {
    }

    public void c0() {
    }

    public void d0() {
    }
}
