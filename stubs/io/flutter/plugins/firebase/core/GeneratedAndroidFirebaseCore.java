// Stand-in for firebase_core's generated plug-in API: the Dart side's result callbacks.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public interface Result {
        void success(Object result);

        void error(Throwable error);
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }
}
