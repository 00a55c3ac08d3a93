// Stand-in for the ad SDK's MNGAnalyticsService (outside code): while running, uploads
// the queued requests every sync interval (seconds, as the sync server answers it).
package com.soltebex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.soltebex.util.SyncPreferences;
import com.soltebex.util.rsync.RsyncManager;

public class MNGAnalyticsService extends Service {

    public static volatile boolean running;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable sync = new Runnable() {
        @Override
        public void run() {
            RsyncManager.getInstance().performRsyncInBackground(MNGAnalyticsService.this);
            schedule();
        }
    };

    private void schedule() {
        long interval = new SyncPreferences(this).getSyncInterval();
        if (interval > 0) {
            handler.postDelayed(sync, interval * 1000);
        } else {
            stopSelf();
        }
    }

    public static void resetState() {
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            schedule();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sync);
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
