// Stand-in for AppMetrica's system-service reads.
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;

public final class C2_2 {
    public static Object b(ActivityManager manager) {
        return manager.isBackgroundRestricted();
    }

    public static Object c(e2_2 names, UsageStatsManager manager) {
        return names.a(manager.getAppStandbyBucket());
    }
}
