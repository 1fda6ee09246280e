/*
 * Reports a refused usage access request to the callback as a failure under request code 102, the
 * code OpenUsageAccessSettings uses.
 */
package app.util

class UsageAccessDeniedAction(private val callback: PermissionUtils.PermissionResultCallback) : () -> Unit {
    private val requestCode: Int = 102

    override fun invoke() {
        callback.onResult(requestCode, false)
    }
}
