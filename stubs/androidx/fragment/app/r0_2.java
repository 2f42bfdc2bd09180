// Stand-in for fragment's minified transition helper: a is the transition implementation, b reads a fragment's package-private enter callback.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class r0_2 {
    public static final w0_2 a = new w0_2();

    public static SharedElementCallback b(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
