// Stand-in for activity's minified fully-drawn executor: b is the runnable waiting for the next frame.
package androidx.activity;

public class j_2 {
    public Runnable b;
}
