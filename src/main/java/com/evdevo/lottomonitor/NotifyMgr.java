/*
 * Posts low priority notifications that reopen MainActivity when tapped, through one shared
 * instance. The instance is built when the class is first used and at once takes MainActivity.ctx
 * to get the notification manager and register the channel, so that static context must already be
 * set by then. sendMessage does nothing unless MainActivity.cbNotifyErtesitBoolean is true. Each
 * posted notification gets its own id, so earlier ones stay until tapped or timed out.
 */
package com.evdevo.lottomonitor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

class NotifyMgr {

    private static final NotifyMgr ourInstance = new NotifyMgr();
    private final String CHANNEL_ID = "LottoMonitor_Notification";
    private final String CHANNEL_NAME = "Értesítések";
    private NotificationManagerCompat manager;
    private int notificationID =0;
    /**
     * 12000*10 = 120000 ms, so a notification is removed after two minutes.
     */
    private long notificationTimeoutAfter = 12000*10;

    /**
     * Channels exist only from Android O; on older versions the priority set in the builder
     * applies instead.
     */
    private void registerChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription("A Lottó Monitor app által küldött értesítések");
            NotificationManager notificationManager = (NotificationManager) MainActivity.ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private NotifyMgr() {
        manager = NotificationManagerCompat.from(MainActivity.ctx);
        registerChannel();
    }

    static NotifyMgr getInstance() {
        return ourInstance;
    }

    public void sendMessage(String message) {
        if (MainActivity.cbNotifyErtesitBoolean) {
            Intent intent = new Intent(MainActivity.ctx, MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward instead
            // of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Újabb Android verziókon immutable PendingIntent kell.
            PendingIntent pendingIntent;
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
                // Request code 0 with the same intent each time, so all notifications open the
                // activity the same way.
                pendingIntent = PendingIntent.getActivity(MainActivity.ctx,
                        0,
                        intent,
                        0);
            } else {
                pendingIntent = PendingIntent.getActivity(MainActivity.ctx,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);
            }

            // No title is set; the message is both the collapsed text and the expanded big text.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(MainActivity.ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)

                //A BigTextStyle a hosszabb üzenet teljes megjelenítéséhez.
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setTimeoutAfter(notificationTimeoutAfter)
                .setAutoCancel(true);


            //A NotificationManagerCompat egy NotificationManager objektum wrappere.
            //Minden értesítés új azonosítót kap.
            manager.notify(++notificationID, builder.build());
        }
    }
}
