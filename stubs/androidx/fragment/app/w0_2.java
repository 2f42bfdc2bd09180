// Stand-in for fragment's minified transition implementation type.
package androidx.fragment.app;

public class w0_2 {
}
