package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for Toasty (not served here): its styled toasts are shown as plain Toasts. */
public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    private Toasty() {
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
