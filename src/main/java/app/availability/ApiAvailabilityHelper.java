/*
 * Checks whether the package named in ServicesInfo is installed, enabled and recent enough, and
 * maps the result to an integer status. For a nonzero status it can also build a store intent or
 * post a warning notification. Only status 0 yields no resolution intent.
 */
package app.availability;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ApiAvailabilityHelper {
    public int getAvailabilityStatus(Context context, int versionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(ServicesInfo.packageName, 0);
            // Disabled is checked before version, so a disabled and outdated install gives 3, not
            // 2. For example, against versionCode 1000, an enabled install at 999 gives 2 and one
            // at 1000 gives 0.
            return !info.applicationInfo.enabled ? 3 : info.getLongVersionCode() < versionCode ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives 1.
            return 1;
        }
    }

    public Intent getErrorResolutionIntent(int status, Context context, String source) {
        // Every nonzero status gets the same market details link for the package.
        return status == 0 ? null : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ServicesInfo.packageName));
    }

    public void showErrorNotification(Context context, int status, PendingIntent pendingIntent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // On Android 8 and later the channel must exist before notify. Creating it again with the
        // same id adds no second channel.
        manager.createNotificationChannel(new NotificationChannel("services", "Services", NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 makes a repeated call replace the earlier notification instead of
        // stacking another one.
        manager.notify(1, new Notification.Builder(context, "services").setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Services unavailable").setContentIntent(pendingIntent).setAutoCancel(true).build());
    }
}
