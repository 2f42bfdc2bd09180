// Stand-in for AppMetrica's plug-in error details; only its type is used.
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
}
