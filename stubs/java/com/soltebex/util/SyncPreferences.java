// Stand-in for the ad SDK's SyncPreferences (outside code): the sync URL, the queue of
// unsynced requests (a JSON array text) and the sync interval, kept in SharedPreferences.
package com.soltebex.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncPreferences {

    private final SharedPreferences prefs;

    public SyncPreferences(Context context) {
        prefs = context.getSharedPreferences("soltebex_sync", Context.MODE_PRIVATE);
    }

    public String getRsyncUrl() {
        return prefs.getString("rsync_url", null);
    }

    public String getUnsyncedRequests() {
        return prefs.getString("unsynced_requests", "");
    }

    public void setUnsyncedRequests(String requests) {
        prefs.edit().putString("unsynced_requests", requests).commit();
    }

    public long getSyncInterval() {
        return prefs.getLong("sync_interval", -1);
    }

    public void setSyncInterval(long interval) {
        prefs.edit().putLong("sync_interval", interval).commit();
    }
}
