// Stand-in for a minified interface of the key-storage plug-in: a key holder named by its alias.
package y0;

public interface d_2 {
    String a();

    void c(c_2 binding);
}
