// Stand-in for the AppMetrica Flutter plug-in's config-converter handler: [config] in, [result] into the reply's b.
package io.appmetrica.analytics.flutter.pigeon;

import java.util.Collections;
import java.util.List;

public final class a {
    public static void b(Pigeon.AppMetricaConfigConverterPigeon api, Object message, com.dexterous.flutterlocalnotifications.a reply) {
        reply.b = Collections.singletonList(api.convert(((List<?>) message).get(0)));
    }
}
