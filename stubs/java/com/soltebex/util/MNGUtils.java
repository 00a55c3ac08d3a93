// Stand-in for the ad SDK's MNGUtils (outside code): the advertising id from Play
// services ("" when it can't be had) and whether the analytics service runs.
package com.soltebex.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.soltebex.service.MNGAnalyticsService;

public class MNGUtils {

    public static String getAdvertisingId(Context context) {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMyServiceRunning() {
        return MNGAnalyticsService.running;
    }
}
