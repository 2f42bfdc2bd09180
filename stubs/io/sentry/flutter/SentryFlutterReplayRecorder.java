// Stand-in for the sentry_flutter plug-in's replay recorder: asks the Dart side over its channel to start recording into a cache directory.
package io.sentry.flutter;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.android.replay.s_2;
import java.util.HashMap;
import java.util.Map;

public final class SentryFlutterReplayRecorder {
    private final MethodChannel channel;

    public SentryFlutterReplayRecorder(MethodChannel channel) {
        this.channel = channel;
    }

    public static void c(SentryFlutterReplayRecorder recorder, String directory, s_2 config) {
        Map<String, Object> args = new HashMap<>();
        args.put("directory", directory);
        args.put("width", config.a);
        args.put("height", config.b);
        args.put("frameRate", config.c);
        recorder.channel.invokeMethod("ReplayRecorder.start", args);
    }
}
