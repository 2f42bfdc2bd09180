// Stand-in for a minified type of the key-storage plug-in, handed to d_2.c.
package y0;

public interface c_2 {
}
