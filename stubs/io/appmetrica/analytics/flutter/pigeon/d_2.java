// Stand-in for the AppMetrica Flutter plug-in's deep-link handler: [link] into the reply's b.
package io.appmetrica.analytics.flutter.pigeon;

import java.util.Collections;

public final class d_2 {
    public static void b(Pigeon.InitialDeepLinkHolderPigeon api, Object message, com.dexterous.flutterlocalnotifications.a reply) {
        reply.b = Collections.singletonList(api.getInitialDeepLink());
    }
}
