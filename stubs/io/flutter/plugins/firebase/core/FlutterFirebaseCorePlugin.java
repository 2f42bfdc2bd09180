// Stand-in for the firebase_core Flutter plug-in: keeps the app messages it is handed and answers the Dart side from finished tasks.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;
import messages.PluginMessage;
import tasks.TaskResultSource;

public class FlutterFirebaseCorePlugin {
    public final Map<String, PluginMessage> apps = new HashMap<>();

    public static void h(FlutterFirebaseCorePlugin plugin, PluginMessage message, TaskResultSource source) {
        plugin.apps.put(message.getName(), message);
        source.setResult(message.getArguments());
    }

    public static void b(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success();
        } else {
            result.error(task.getException());
        }
    }

    public static void i(GeneratedAndroidFirebaseCore.Result result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error(task.getException());
        }
    }
}
