// Stand-in for a Sentry SDK protocol object kept on the scope; only its type is used.
package io.sentry.protocol;

public final class B_2 {
}
