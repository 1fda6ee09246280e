// Stand-in: the premium/ads helper's contact-support screen (the real SDK is not rebuilt here).
// A plain screen that opens and closes; c(...) hands the mail to the device's mail app, for real.
package com.zipoapps.premiumhelper.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.ui.PlainScreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public class ContactSupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, "Contact support", view -> finish());
    }

    /**
     * A coroutine block that opens a mail to email with message as its text and closes the
     * screen. completion is the caller's continuation (null when handed to launch).
     */
    public static Object c(ContactSupportActivity activity, String email, String message,
                           Continuation<?> completion) {
        return new SendMail(activity, email, message);
    }

    private static final class SendMail
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        private final ContactSupportActivity activity;
        private final String email;
        private final String message;

        SendMail(ContactSupportActivity activity, String email, String message) {
            this.activity = activity;
            this.email = email;
            this.message = message;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(intent);
            activity.finish();
            return Unit.INSTANCE;
        }
    }
}
