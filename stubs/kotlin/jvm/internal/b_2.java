// Stand-in for the Kotlin runtime's minified class reference (ClassReference): the class it refers to.
package kotlin.jvm.internal;

public final class b_2 {
    private final Class<?> jClass;

    public b_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class<?> getJClass() {
        return jClass;
    }
}
