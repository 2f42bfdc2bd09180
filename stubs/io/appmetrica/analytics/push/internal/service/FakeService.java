// Stand-in for the AppMetrica push SDK's service: hands an intent on to the push component.
package io.appmetrica.analytics.push.internal.service;

import android.content.Context;
import android.content.Intent;
import io.appmetrica.analytics.push.impl.C_2;

public final class FakeService {
    public static void b(C_2 component, Context context, Intent intent) {
        component.a = context;
        component.b = intent;
    }
}
