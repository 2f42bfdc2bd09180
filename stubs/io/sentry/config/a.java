// Stand-in for a minified emoji metadata reader: W finds the "Emji" entry of a font's OpenType "meta" table.
package io.sentry.config;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class a {
    public static ByteBuffer W(ByteBuffer font) throws IOException {
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        try {
            int tables = b.getShort(4) & 0xffff;
            for (int i = 0; i < tables; i++) {
                int record = 12 + 16 * i;
                if (b.getInt(record) != 0x6d657461) { // "meta"
                    continue;
                }
                int meta = b.getInt(record + 8);
                int maps = b.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (b.getInt(map) == 0x456d6a69) { // "Emji"
                        int start = meta + b.getInt(map + 4);
                        b.limit(start + b.getInt(map + 8));
                        b.position(start);
                        return b.slice();
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
