// Stand-in for a minified media format: its sample MIME type.
package O2;

public final class O_2 {
    public final String a;

    public O_2(String a) {
        this.a = a;
    }
}
