// Stand-in for the AppMetrica push SDK's push component; it keeps the last intent handed to it.
package io.appmetrica.analytics.push.impl;

import android.content.Context;
import android.content.Intent;

public final class C_2 {
    public volatile Context a;
    public volatile Intent b;
}
