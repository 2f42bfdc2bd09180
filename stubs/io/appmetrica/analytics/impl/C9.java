// Stand-in for an AppMetrica internal payload; only its type is used.
package io.appmetrica.analytics.impl;

public final class C9 {
}
