/*
 * Defines two constants, ALWAYS and LAST, with ordinals 0 and 1.
 */
package colorpicker;

public enum UpdateMode {
    ALWAYS,
    LAST
}
