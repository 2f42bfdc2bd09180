// Stand-in for a minified plug-in message handler interface.
package s6;

public interface b_2 {
    void a(Object value, com.dexterous.flutterlocalnotifications.a reply);
}
