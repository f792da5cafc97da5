/*
 * Robolectric test that sending message 1 to an ErrorNotificationHandler, built from an
 * ApiAvailabilityHelper and the application context, leads to exactly one posted notification.
 */
package app.availability;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorNotificationHandlerTest {
    @Test
    public void postsNotification() {
        var context = RuntimeEnvironment.getApplication();
        new ErrorNotificationHandler(new ApiAvailabilityHelper(), context).sendEmptyMessage(1);
        // Runs pending main-looper messages before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the notifications recorded by the shadow NotificationManager.
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }
}
