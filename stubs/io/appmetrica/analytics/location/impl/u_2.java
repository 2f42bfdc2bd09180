// Stand-in for AppMetrica's location reader: the last known location of one provider.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public final class u_2 {
    private final String provider;

    public u_2(String provider) {
        this.provider = provider;
    }

    @SuppressWarnings("MissingPermission")
    public static Location a(u_2 reader, LocationManager manager) {
        return manager.getLastKnownLocation(reader.provider);
    }
}
