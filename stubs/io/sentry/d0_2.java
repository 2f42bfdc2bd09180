// Stand-in for the Sentry SDK's JSON object reader; b is the underlying token reader.
package io.sentry;

import java.io.IOException;
import java.io.Reader;

public final class d0_2 {
    public final Object b;

    public d0_2(Reader reader) throws IOException {
        b = new io.sentry.vendor.gson.stream.JsonReader(reader);
    }
}
