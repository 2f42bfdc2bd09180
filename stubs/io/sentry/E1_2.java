// Stand-in for the Sentry SDK's span id: 16 random hex digits.
package io.sentry;

import java.util.UUID;

public final class E1_2 {
    public final String a = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    @Override
    public String toString() {
        return a;
    }
}
