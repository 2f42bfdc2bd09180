// Stand-in for fragment's minified transition helper: b reads a fragment's package-private enter callback.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class r0_2 {
    public static SharedElementCallback b(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
