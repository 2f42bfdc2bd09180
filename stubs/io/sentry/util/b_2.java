// Stand-in for the Sentry SDK's lazy value evaluator.
package io.sentry.util;

public interface b_2 {
    Object d();
}
