// Stand-in for the Sentry SDK's options: logger, main-thread check, breadcrumb limit, serializer, cache path, scope observers.
package io.sentry;

import android.os.Looper;
import android.util.Log;
import com.google.gson.Gson;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s1_2 {
    public interface Logger {
        void e(SentryLevel level, String message, Throwable throwable);

        void k(SentryLevel level, String message, Object... args);
    }

    public interface MainThreadChecker {
        boolean a();
    }

    public interface ScopeObserver {
        void c(C1_2 trace, E0_2 scope);
    }

    private final String cacheDirPath;
    private final List<ScopeObserver> scopeObservers = new CopyOnWriteArrayList<>();
    private final Gson serializer = new Gson();

    public s1_2(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    // Writes to the Android log under the tag "Sentry".
    public Logger getLogger() {
        // Sentry's default logger does nothing unless debug is on; this one always writes to
        // Logcat.
        return new Logger() {
            @Override
            public void e(SentryLevel level, String message, Throwable t) {
                switch (level) {
                    case DEBUG: Log.d("Sentry", message, t); break;
                    case INFO: Log.i("Sentry", message, t); break;
                    case WARNING: Log.w("Sentry", message, t); break;
                    default: Log.e("Sentry", message, t);
                }
            }

            @Override
            public void k(SentryLevel level, String message, Object... args) {
                e(level, args.length == 0 ? message : String.format(message, args), null);
            }
        };
    }

    public MainThreadChecker getMainThreadChecker() {
        return () -> Looper.getMainLooper().isCurrentThread();
    }

    /**
     * Sentry also defaults to 100, but setMaxBreadcrumbs can change it; here it is fixed.
     */
    public int getMaxBreadcrumbs() {
        return 100;
    }

    public Gson getSerializer() {
        return serializer;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public List<ScopeObserver> getScopeObservers() {
        return scopeObservers;
    }
}
