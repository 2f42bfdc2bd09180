// Stand-in for core's minified recreate helper: the reflective members that ActivityRecreator saved, and the main-thread handler.
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class d_2 {
    public static final Class<?> a = ActivityRecreator.activityThreadClass;
    public static final Field b = ActivityRecreator.mainThreadField;
    public static final Field c = ActivityRecreator.tokenField;
    public static final Method d = ActivityRecreator.performStopActivity3ParamsMethod;
    public static final Method e = ActivityRecreator.performStopActivity2ParamsMethod;
    public static final Method f = ActivityRecreator.requestRelaunchActivityMethod;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
