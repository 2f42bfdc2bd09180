// Stand-in for the Sentry SDK's minified JSON reader: hands on to its vendored JsonReader.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Reader;

public final class a extends JsonReader {
    public a(Reader reader) {
        super(reader);
    }

    public long b0() throws IOException {
        return nextLong();
    }

    public double a0() throws IOException {
        return nextDouble();
    }

    public String c0() throws IOException {
        return nextString();
    }
}
