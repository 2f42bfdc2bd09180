// Stand-in for the firebase_analytics Flutter plug-in: d sets the user id it is handed.
package io.flutter.plugins.firebase.analytics;

import tasks.TaskResultSource;

public class FlutterFirebaseAnalyticsPlugin {
    public String userId;

    public static void d(FlutterFirebaseAnalyticsPlugin plugin, String userId, TaskResultSource source) {
        plugin.userId = userId;
        source.setResult(null);
    }
}
