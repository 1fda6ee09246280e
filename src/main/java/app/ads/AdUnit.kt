/*
 * Immutable holder for a single ad unit identifier string.
 */
package app.ads

class AdUnit(val adUnitId: String) {}
