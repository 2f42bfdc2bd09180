// Stand-in for a minified decoder score provider.
package f3;

public interface q_2 {
    int getScore(Object value);
}
