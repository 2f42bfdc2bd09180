// Stand-in for AppMetrica's plug-in error reporter; it keeps the last report.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class B0_2 {
    public volatile PluginErrorDetails b;
    public volatile String c;

    public static void a(B0_2 reporter, PluginErrorDetails details, String message) {
        reporter.b = details;
        reporter.c = message;
    }
}
