// Stand-in for the ad SDK's SyncTask (outside code): adds one request to the queue
// of unsynced requests that RsyncManager uploads.
package com.soltebex.tasks;

import android.content.Context;

import com.soltebex.util.SyncPreferences;
import com.soltebex.util.rsync.RsyncManager;
import com.soltebex.util.rsync.RsyncRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncTask extends Thread {

    private final RsyncManager manager;
    private final RsyncRequest request;
    private final Context context;

    public SyncTask(RsyncManager manager, RsyncRequest request, Context context) {
        this.manager = manager;
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager) {
            try {
                SyncPreferences prefs = new SyncPreferences(context);
                String queued = prefs.getUnsyncedRequests();
                JSONArray queue = queued.isEmpty() ? new JSONArray() : new JSONArray(queued);
                queue.put(new JSONObject().put("url", request.getUrl()).put("payload", request.getPayload())
                        .put("id", request.getRequestId()).put("result", request.getResultCode()));
                prefs.setUnsyncedRequests(queue.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
