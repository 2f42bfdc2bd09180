// Stand-in for the Sentry SDK's queue file: an 8-byte header (magic, element count) then length-prefixed elements.
package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class i {
    static final int MAGIC = 0x51554531;
    public final File a;
    public final RandomAccessFile b;
    public final int c;
    public final int d;

    // Throws IOException when the header is short, has another magic or a negative count.
    public i(File file, RandomAccessFile raf, int maxElements) throws IOException {
        a = file;
        b = raf;
        c = maxElements;
        raf.seek(0);
        if (raf.length() < 8 || raf.readInt() != MAGIC) {
            throw new IOException("Corrupt queue file " + file);
        }
        d = raf.readInt();
        if (d < 0) {
            throw new IOException("Corrupt queue file " + file + ": count " + d);
        }
    }

    // Opens the file, writing an empty header first when it does not exist yet.
    public static RandomAccessFile c(File file) throws IOException {
        if (!file.exists()) {
            File tmp = new File(file.getPath() + ".tmp");
            try (RandomAccessFile raf = new RandomAccessFile(tmp, "rwd")) {
                raf.setLength(0);
                raf.writeInt(MAGIC);
                raf.writeInt(0);
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("Rename failed for " + file);
            }
        }
        return new RandomAccessFile(file, "rwd");
    }
}
