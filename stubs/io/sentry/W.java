// Stand-in for the Sentry SDK's JSON value-read callback.
package io.sentry;

public interface W {
    Object b() throws Exception;
}
