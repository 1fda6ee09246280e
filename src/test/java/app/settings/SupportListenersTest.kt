/*
 * Checks the support listeners by the intents they start, with a ContactSupportActivity as host.
 * The preference listener's action 1 opens the app's store page and its action 0 opens the support
 * screen. The email listener starts a mail intent.
 */
package app.settings

import android.content.Intent
import android.view.View
import androidx.preference.Preference
import app.support.ContactEmailClickListener
import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportListenersTest {

    private val activity = Robolectric.buildActivity(ContactSupportActivity::class.java).setup().get()

    @Test
    fun preferenceActionOneOpensTheConfiguredPageAndActionZeroTheSupportScreen() {
        val preference = Preference(activity)
        assertTrue(PreferenceClickListener(activity, 1).onPreferenceClick(preference))
        assertEquals("market://details?id=evbetra.app.speakerlouder90", shadowOf(activity).nextStartedActivity.dataString)

        // nextStartedActivity takes each started intent off the queue, so this read sees the
        // second launch, not the first.
        PreferenceClickListener(activity, 0).onPreferenceClick(preference)
        assertEquals(ContactSupportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactEmailClickSendsTheMail() {
        ContactEmailClickListener(activity, "help@example.com", "Hello").onClick(View(activity))
        val mail = shadowOf(activity).nextStartedActivity
        // SENDTO with a mailto address limits the intent to mail apps, and the message text
        // travels as EXTRA_TEXT.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
