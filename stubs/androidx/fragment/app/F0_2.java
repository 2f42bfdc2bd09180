// Stand-in for fragment's minified fragment holder: c is the fragment.
package androidx.fragment.app;

public class F0_2 {
    public final Fragment c;

    public F0_2(Fragment c) {
        this.c = c;
    }
}
