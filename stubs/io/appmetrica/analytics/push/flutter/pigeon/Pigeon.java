// Stand-in for the AppMetrica push Flutter plug-in's messages to Dart: a reply from Dart is handed on to its callback.
package io.appmetrica.analytics.push.flutter.pigeon;

public final class Pigeon {
    public static final class PushReceiverApi {
        public interface Reply {
            void reply(Object value);
        }

        public static void a(Reply reply, Object value) {
            reply.reply(value);
        }
    }

    public static final class TokenUpdateApi {
        public interface Reply {
            void reply(Object value);
        }

        public static void a(Reply reply, Object value) {
            reply.reply(value);
        }
    }
}
