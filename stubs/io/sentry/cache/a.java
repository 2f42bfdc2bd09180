// Stand-in for the Sentry SDK's cache-dir lookup under the options' cache path.
package io.sentry.cache;

import io.sentry.s1_2;
import java.io.File;

public final class a {
    // Null when no cache path is set; else the named dir under it, made if missing.
    public static File b(s1_2 options, String dirName) {
        String path = options.getCacheDirPath();
        if (path == null || path.isEmpty()) {
            return null;
        }
        File dir = new File(path, dirName);
        dir.mkdirs();
        return dir;
    }
}
