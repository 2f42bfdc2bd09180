// Stand-in for fragment's minified transaction record: o tells whether it pops.
package androidx.fragment.app;

public class m_2 {
    public boolean o;
}
