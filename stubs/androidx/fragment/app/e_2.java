// Stand-in for fragment's minified animation effect: c is its info, whose operation (a) is told by c(effect) when the effect ends.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final Info c;

    public e_2(Info c) {
        this.c = c;
        c.a.effects.add(this);
    }

    public static class Info {
        public final Operation a;

        public Info(Operation a) {
            this.a = a;
        }
    }

    public static class Operation {
        public final Set<e_2> effects = new HashSet<>();

        // Whether no effect of the operation is still running.
        public boolean c(e_2 effect) {
            effects.remove(effect);
            return effects.isEmpty();
        }
    }
}
