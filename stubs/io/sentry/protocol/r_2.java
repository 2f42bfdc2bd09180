// Stand-in for the Sentry SDK's event/trace id: 32 random hex digits.
package io.sentry.protocol;

import java.util.UUID;

public final class r_2 {
    public final String a = UUID.randomUUID().toString().replace("-", "");

    @Override
    public String toString() {
        return a;
    }
}
