// Stand-in for a Sentry SDK marker interface; no member is called through it.
package io.sentry;

public interface D0_2 {
}
