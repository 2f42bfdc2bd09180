// Stand-in for the Sentry SDK's empty object queue, used when no queue file can be had.
package io.sentry.cache.tape;

public final class b_2 {
}
