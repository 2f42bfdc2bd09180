// Stand-in for the Sentry SDK's gesture listener; e is the transaction it started.
package io.sentry.android.core.internal.gestures;

public final class f_2 {
    public volatile Object e;
}
