/*
 * Processes looper messages: code 1 rechecks availability against ServicesInfo.versionCode and,
 * for statuses 1, 2, 3 or 9, shows an error notification, optionally carrying a resolution
 * PendingIntent; other codes are logged.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.base.LooperHandler;

public final class ErrorNotificationHandler extends LooperHandler {
    public final ApiAvailabilityHelper availabilityHelper;
    public final Context appContext;

    public ErrorNotificationHandler(ApiAvailabilityHelper apiAvailabilityHelper, Context context) {
        // Uses the calling thread's looper, or the main looper when that thread has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availabilityHelper = apiAvailabilityHelper;
        // Holds the application context rather than the given one, so no shorter-lived context is
        // referenced.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                int versionCode = ServicesInfo.versionCode;
                Context context = this.appContext;
                int status = availabilityHelper.getAvailabilityStatus(context, versionCode);
                // Any other status falls through to break and shows nothing.
                if (status == 1 || status == 2 || status == 3 || status == 9) {
                    Intent recoveryIntent = availabilityHelper.getErrorResolutionIntent(status, context, "n");
                    // A null resolution intent still reaches showErrorNotification as a null
                    // PendingIntent.
                    PendingIntent pendingIntent = recoveryIntent == null ? null : PendingIntent.getActivity(context, 0, recoveryIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    availabilityHelper.showErrorNotification(context, status, pendingIntent);
                    return;
                }
                break;
            }
            default: {
                Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + msg.what);
                break;
            }
        }
    }
}
