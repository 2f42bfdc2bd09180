// Stand-in for AppMetrica's library-adapter config; only its type is used.
package io.appmetrica.analytics;

public final class AppMetricaLibraryAdapterConfig {
}
