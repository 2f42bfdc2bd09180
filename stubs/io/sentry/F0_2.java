// Stand-in for the Sentry SDK's scope callback.
package io.sentry;

public interface F0_2 {
    void c(E0_2 scope);
}
