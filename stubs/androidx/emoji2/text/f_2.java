// Stand-in for emoji2's minified config (emoji2 is not on the class path): b is its metadata loader.
package androidx.emoji2.text;

public class f_2 {
    public final Object b;

    public f_2(Object b) {
        this.b = b;
    }
}
