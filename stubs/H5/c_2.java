// Stand-in for a minified reflection helper: b gives a constructor's readable name, Class#Simple(param, types).
package H5;

import java.lang.reflect.Constructor;

public final class c_2 {
    public static String b(Constructor<?> constructor) {
        Class<?> owner = constructor.getDeclaringClass();
        StringBuilder sb = new StringBuilder(owner.getName()).append('#').append(owner.getSimpleName()).append('(');
        Class<?>[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            sb.append(i > 0 ? ", " : "").append(params[i].getName());
        }
        return sb.append(')').toString();
    }
}
