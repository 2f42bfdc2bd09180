// Stand-in for AppMetrica's reporter-extension module: b(context) keeps the client context it works with.
package io.appmetrica.analytics.reporterextension.internal;

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;

public final class ReporterExtensionClientModuleEntryPoint {
    public static volatile ClientContext a;

    public static void b(ClientContext context) {
        a = context;
    }
}
