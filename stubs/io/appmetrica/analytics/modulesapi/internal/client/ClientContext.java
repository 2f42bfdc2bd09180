// Stand-in for AppMetrica's module client context; only its type is used.
package io.appmetrica.analytics.modulesapi.internal.client;

public final class ClientContext {
}
