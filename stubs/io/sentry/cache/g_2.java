// Stand-in for the Sentry SDK's scope observer that persists scope values as JSON files in the scope cache.
package io.sentry.cache;

import io.sentry.C1_2;
import io.sentry.E0_2;
import io.sentry.SentryLevel;
import io.sentry.s1_2;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class g_2 implements s1_2.ScopeObserver {
    public final s1_2 a_4;

    public g_2(s1_2 options) {
        a_4 = options;
    }

    @Override
    public void c(C1_2 trace, E0_2 scope) {
        // Runs the persist task on the calling thread, whereas Sentry's own scope observer submits
        // it to the options' executor service.
        new scheduling.DispatchRunnable(this, trace, scope, 25).run();
    }

    public void q(Object value, String fileName) {
        File dir = a.b(a_4, ".scope-cache");
        if (dir == null) {
            return;
        }
        try (Writer out = new FileWriter(new File(dir, fileName))) {
            a_4.getSerializer().toJson(value, out);
        } catch (IOException e) {
            a_4.getLogger().e(SentryLevel.ERROR, "Failed to persist " + fileName, e);
        }
    }
}
