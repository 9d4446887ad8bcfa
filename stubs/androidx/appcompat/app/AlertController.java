// Stand-in for AppCompat's dialog parameters: what AlertDialog.Builder shows.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /**
     * Built without a Context, unlike AppCompat's AlertParams(Context).
     */
    public static class AlertParams {
        public int mIconId;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
