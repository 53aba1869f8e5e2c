/*
 * Keeps a static handle to the running application and its private SharedPreferences, both set in
 * onCreate, and adds two static helpers: one shares a store link through a chooser, the other
 * posts the app's notification. Until Android calls onCreate, both static fields are still null,
 * so getSharedPrefs and sendNotification rely on onCreate having run first. sendNotification
 * always posts under one fixed id, so each new call replaces the notification already shown
 * instead of adding another.
 */
package quateto.quateto;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Android creates it before any activity. The preferences are ready from onCreate, before
 * SharedPref is first used.
 */
public class ApplicationClass extends Application {

    /**
     * The same id names the channel and is passed to the builder; from Android O on, a
     * notification is only shown on a channel that has been created.
     */
    private static final String CHANNEL_ID = "quateto";
    /**
     * Because the id is fixed, calling notify again replaces the earlier notification.
     */
    private static final int NOTIFICATION_ID = 1;

    private static ApplicationClass instance;
    private static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The preferences file is named after the package and opened in MODE_PRIVATE. The rest of
        // the app reads it through getSharedPrefs.
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPrefs() {
        return sharedPreferences;
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // createChooser makes the user pick the target app each time; the chooser's title comes
        // from R.string.share.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void sendNotification() {
        NotificationManager manager = (NotificationManager) instance.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O) on. Older devices skip this step, and
        // NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    instance.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(instance, CHANNEL_ID)
                .setSmallIcon(R.drawable.freelogo)
                .setContentTitle(instance.getString(R.string.app_name))
                .setContentText(instance.getString(R.string.notification_text));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
