// Stand-in for the Sentry SDK's minified queue file: hands on to its QueueFile.
package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class i {
    public final QueueFile a;

    // Throws IOException when the file is not a valid queue file.
    public i(File file, RandomAccessFile raf, int maxElements) throws IOException {
        a = new QueueFile(file, raf, true, maxElements, false);
    }

    // Opens the file, writing an empty queue first when it does not exist yet.
    public static RandomAccessFile c(File file) throws IOException {
        return QueueFile.initializeFromFile(file, false);
    }
}
