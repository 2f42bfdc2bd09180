// Stand-in for AppMetrica's activation config; only its type is used.
package io.appmetrica.analytics;

/**
 * AppMetrica's real config holds the API key and settings from newConfigBuilder; this stub is
 * empty.
 */
public final class AppMetricaConfig {
}
