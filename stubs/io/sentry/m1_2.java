// Stand-in for the Sentry SDK's propagation-context callback.
package io.sentry;

import com.google.firebase.messaging.f_2;

public interface m1_2 {
    void e(f_2 context);
}
