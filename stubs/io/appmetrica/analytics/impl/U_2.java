// Stand-in for AppMetrica's library-adapter activator; it keeps what it was activated with.
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

public final class U_2 {
    public volatile Context b;
    public volatile AppMetricaLibraryAdapterConfig c;

    public static void a(U_2 activator, Context context, AppMetricaLibraryAdapterConfig config) {
        activator.b = context;
        activator.c = config;
    }
}
