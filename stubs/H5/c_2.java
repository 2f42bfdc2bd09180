// Stand-in for a minified reflection helper: b gives a constructor's readable name (Gson's ReflectionHelper).
package H5;

import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

public final class c_2 {
    public static String b(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
