package app.ads

import androidx.room.f_2
import helpers.CursorQueryHelper

class AdsConfig {

    /**
     * The delegate object is created when each AdsConfig is constructed.
     */
    private val log by f_2.i(CursorQueryHelper.create(null))
}
