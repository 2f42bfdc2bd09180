// Stand-in for an AppMetrica internal that names the app's standby bucket.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public final class e2_2 {
    public String a(int bucket) {
        switch (bucket) {
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE: return "ACTIVE";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET: return "WORKING_SET";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT: return "FREQUENT";
            case UsageStatsManager.STANDBY_BUCKET_RARE: return "RARE";
            case UsageStatsManager.STANDBY_BUCKET_RESTRICTED: return "RESTRICTED";
            default: return null;
        }
    }
}
