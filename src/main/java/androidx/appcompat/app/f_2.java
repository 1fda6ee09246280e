package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.preference.c_2$a;
import androidx.preference.d_2$a;

/**
 * The app's alert dialog: AppCompat's AlertDialog, built by f_2.a_2 (the base of
 * colorpicker.ColorPickerDialogBuilder).
 */
public class f_2 extends AlertDialog {
    protected f_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * An alert-dialog builder, as AppCompat's AlertDialog.Builder: title, message, icon, view,
     * positive (e) and negative (d) buttons, single- (f) and multi-choice (c) items. Its
     * parameters are kept in a; a.c is the icon and a.f the message.
     */
    public static class a_2 {
        /** The dialog's parameters (AppCompat's AlertParams) with the icon (c) and message (f). */
        public static final class Params extends AlertController.AlertParams {
            public Drawable c;
            public CharSequence f;

            Params(Context context) {
                super(context);
            }
        }

        public final Params a;
        private final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int themeResId) {
            a = new Params(new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, themeResId)));
            theme = themeResId;
        }

        public Context getContext() {
            return a.mContext;
        }

        public a_2 setView(View view) {
            a.mView = view;
            a.mViewLayoutResId = 0;
            a.mViewSpacingSpecified = false;
            return this;
        }

        public a_2 setTitle(CharSequence title) {
            a.mTitle = title;
            return this;
        }

        public a_2 a(BitmapDrawable icon) {
            a.c = icon;
            return this;
        }

        public a_2 b(CharSequence message) {
            a.f = message;
            return this;
        }

        public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
            a.mPositiveButtonText = text;
            a.mPositiveButtonListener = listener;
            return this;
        }

        public a_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return e(a.mContext.getText(textId), listener);
        }

        public a_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
            a.mNegativeButtonText = text;
            a.mNegativeButtonListener = listener;
            return this;
        }

        public a_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return d(a.mContext.getText(textId), listener);
        }

        /** Single-choice items with checkedItem checked; a click goes to listener. */
        public void f(CharSequence[] items, int checkedItem, c_2$a listener) {
            a.mItems = items;
            a.mOnClickListener = listener;
            a.mCheckedItem = checkedItem;
            a.mIsSingleChoice = true;
        }

        /** Multi-choice items checked as checkedItems says; each change goes to listener. */
        public void c(CharSequence[] items, boolean[] checkedItems, d_2$a listener) {
            a.mItems = items;
            a.mOnCheckboxClickListener = listener;
            a.mCheckedItems = checkedItems;
            a.mIsMultiChoice = true;
        }

        public f_2 create() {
            a.mIcon = a.c;
            a.mMessage = a.f;
            f_2 dialog = new f_2(a.mContext, theme);
            a.apply(dialog.mAlert);
            dialog.setCancelable(a.mCancelable);
            if (a.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(a.mOnCancelListener);
            dialog.setOnDismissListener(a.mOnDismissListener);
            if (a.mOnKeyListener != null) {
                dialog.setOnKeyListener(a.mOnKeyListener);
            }
            return dialog;
        }
    }
}
