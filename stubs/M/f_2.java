// Stand-in for a minified key-event reply handler: f records whether the framework handled the key event.
package M;

public class f_2 {
    public Boolean a;

    public void f(boolean handled) {
        a = handled;
    }
}
