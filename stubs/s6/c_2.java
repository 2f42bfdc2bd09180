// Stand-in for a minified plug-in reply interface.
package s6;

public interface c_2 {
    void reply(Object value);
}
