// Stand-in for the firebase_messaging Flutter plug-in: p keeps the settings it is handed and answers with all of them.
package io.flutter.plugins.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import tasks.TaskResultSource;

public class FlutterFirebaseMessagingPlugin {
    public final Map<Object, Object> settings = new HashMap<>();

    public static void p(FlutterFirebaseMessagingPlugin plugin, Map<Object, Object> arguments, TaskResultSource source) {
        plugin.settings.putAll(arguments);
        source.setResult(new HashMap<>(plugin.settings));
    }
}
