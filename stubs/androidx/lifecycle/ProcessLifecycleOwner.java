// Stand-in for lifecycle-process's ProcessLifecycleOwner (library left out): activity counts b (holds off the pause) and a (holds off the stop), pause (c) and stop (d) sent, and its registry (f).
package androidx.lifecycle;

/**
 * lifecycle-process hides its constructor behind a static get(); this stub has a public
 * constructor and no get().
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
