// Stand-in for the AppMetrica Flutter plug-in's host APIs.
package io.appmetrica.analytics.flutter.pigeon;

public final class Pigeon {
    public interface AppMetricaConfigConverterPigeon {
        Object convert(Object config);
    }

    public interface InitialDeepLinkHolderPigeon {
        Object getInitialDeepLink();
    }
}
