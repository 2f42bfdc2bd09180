// Stand-in for a minified Kotlin string helper.
package V6;

public final class g_2 {
    // The part after the last '.', or missing when there is no '.'.
    public static String B0(String value, String missing) {
        int dot = value.lastIndexOf('.');
        return dot < 0 ? missing : value.substring(dot + 1);
    }
}
