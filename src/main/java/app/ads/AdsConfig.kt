/*
 * Holds one lazily built value from CursorQueryHelper.create(null).
 */
package app.ads

import helpers.CursorQueryHelper

class AdsConfig {

    private val log by lazy(CursorQueryHelper.create(null))
}
