// Stand-in for the JSON reader vendored in the Sentry SDK: reads a stream of primitive values
// (separated by blanks, commas or colons); each read throws, leaving the token in place, when the next token is of another kind.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Reader;

public final class a {
    private final String in;
    private int pos;

    public a(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = reader.read()) != -1; ) {
            sb.append((char) c);
        }
        in = sb.toString();
    }

    private String peek() {
        while (pos < in.length() && " \t\r\n,:".indexOf(in.charAt(pos)) >= 0) {
            pos++;
        }
        int end = pos;
        if (end < in.length() && in.charAt(end) == '"') {
            for (end++; end < in.length() && in.charAt(end) != '"'; end++) {
                if (in.charAt(end) == '\\') {
                    end++;
                }
            }
            end++;
        } else {
            while (end < in.length() && " \t\r\n,:".indexOf(in.charAt(end)) < 0) {
                end++;
            }
        }
        if (end == pos || end > in.length()) {
            throw new IllegalStateException("Expected a value at " + pos);
        }
        return in.substring(pos, end);
    }

    // Reads an integer number.
    public long b0() {
        String token = peek();
        if (!token.matches("-?\\d+")) {
            throw new IllegalStateException("Expected a long but was " + token);
        }
        pos += token.length();
        return Long.parseLong(token);
    }

    // Reads any number.
    public double a0() {
        String token = peek();
        if (!token.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) {
            throw new NumberFormatException("Expected a double but was " + token);
        }
        pos += token.length();
        return Double.parseDouble(token);
    }

    // Reads a quoted string, undoing its escapes.
    public String c0() {
        String token = peek();
        if (token.charAt(0) != '"') {
            throw new IllegalStateException("Expected a string but was " + token);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 1; i < token.length() - 1; i++) {
            char c = token.charAt(i);
            if (c == '\\') {
                c = token.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(token.substring(i + 1, i + 5), 16);
                    i += 4;
                } else {
                    int k = "nrtbf".indexOf(c);
                    c = k < 0 ? c : "\n\r\t\b\f".charAt(k);
                }
            }
            out.append(c);
        }
        pos += token.length();
        return out.toString();
    }
}
