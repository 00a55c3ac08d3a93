/*
 * Syncs queued requests with a server. performRsync posts the stored queue, clears it on success,
 * and uses the interval from the reply to decide whether to start the analytics service. One
 * pending request can be parked and handed to a SyncTask once a matching result arrives. The
 * shared instance is also the lock for preference reads and background sync runs.
 */
package com.soltebex.util.rsync;

import android.content.Context;
import android.content.Intent;

import com.soltebex.config.urls.ServerUrls;
import com.soltebex.tasks.SyncTask;
import com.soltebex.service.MNGAnalyticsService;
import com.soltebex.util.HttpRequests;
import com.soltebex.util.MNGUtils;
import com.soltebex.util.ServerResponse;
import com.soltebex.util.SyncPreferences;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

public class RsyncManager {

    private static RsyncManager instance = null;
    private RsyncRequest pendingRequest;

    private RsyncManager() {

    }

    /**
     * Lazily creates the instance; instance methods can only run on an object from here, so the
     * synchronized blocks below never lock on null.
     */
    public static RsyncManager getInstance() {
        if (instance == null) {
            instance = new RsyncManager();
        }
        return instance;
    }

    private void onSyncFailed() {

    }

    private void onServiceStarted() {

    }

    public long getSyncInterval(Context context) {
        synchronized (instance) {
            SyncPreferences syncPreferences = new SyncPreferences(context);
            return syncPreferences.getSyncInterval();
        }
    }

    public void runPendingRequest(Context context, String url, String payload, int requestId, int resultCode) {
        if (pendingRequest != null) {
            // Only a request with the same URL, payload and ID is started, and the field is then
            // cleared so it cannot start twice.
            if (pendingRequest.getUrl().equals(url)
                    && pendingRequest.getPayload().equals(payload)
                    && pendingRequest.getRequestId() == requestId) {
                pendingRequest.setResultCode(resultCode);
                new SyncTask(instance, pendingRequest, context).start();
                pendingRequest = null;
            }
        }
    }

    public void setPendingRequest(String url, String payload, int requestId) {
        // A null URL or payload leaves any earlier pending request in place; otherwise the new one
        // replaces it.
        if (url != null && payload != null) {
            pendingRequest = new RsyncRequest(url, payload, requestId);
        }
    }

    public int getQueuedCount(Context context) {
        synchronized (instance) {
            final SyncPreferences prefs = new SyncPreferences(context);
            final String unsyncedRequests = prefs.getUnsyncedRequests();
            // The queue is stored as a JSON array string; empty or unparsable text counts as 0
            // requests.
            if (unsyncedRequests.isEmpty()) {
                return 0;
            } else {
                try {
                    JSONArray payloadArray = new JSONArray(unsyncedRequests);
                    return payloadArray.length();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        }
    }

    public void performRsync(Context context) {
        try {
            SyncPreferences prefs = new SyncPreferences(context);
            String unsyncedRequests = prefs.getUnsyncedRequests();
            String url = prefs.getRsyncUrl();
            if (url == null || url.isEmpty() || unsyncedRequests == null || unsyncedRequests.isEmpty()) {
                onSyncFailed();
            } else {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("android-id", MNGUtils.getAdvertisingId(context));
                ServerResponse response = HttpRequests.send(ServerUrls.build(url), headers, unsyncedRequests, "Adrequest-Rsync-Interval");

                if (response.getStatusCode() == HttpsURLConnection.HTTP_OK) {
                    // The queue is cleared before the interval is parsed, so a non-numeric value
                    // still leaves it empty and ends in the outer catch.
                    prefs.setUnsyncedRequests("");
                    long interval = Long.parseLong(response.getHeaderValue());
                    long prevInterval = prefs.getSyncInterval();
                    prefs.setSyncInterval(interval);
                    if (interval > 0) {
                        boolean serviceRunning = MNGUtils.isMyServiceRunning();
                        // The service is started unless it is already running with a previous
                        // interval other than -1; a running service with previous -1 is started
                        // again.
                        if (!(serviceRunning && prevInterval != -1)) {
                            try {
                                context.startService(new Intent(context, MNGAnalyticsService.class));
                                onServiceStarted();
                            } catch (IllegalStateException e) {
                                // If the platform refuses to start the service, its state is reset
                                // and the run counts as failed.
                                MNGAnalyticsService.resetState();
                                onSyncFailed();
                            }
                        }
                    }
                } else {
                    onSyncFailed();
                }
            }
        } catch (Exception e) {
            onSyncFailed();
        }
    }

    public void performRsyncInBackground(Context context) {
        // The sync runs on a new thread while holding the instance lock, so background runs never
        // overlap each other or the locked preference reads.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (instance) {
                    performRsync(context);
                }
            }
        });
        thread.start();
    }

}
