package io.evrimex.sdk.analytics.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Playback extends GeneratedMessageLite<Playback, Playback.Builder> {
    private static final Playback DEFAULT_INSTANCE = new Playback();
    private static volatile Parser<Playback> PARSER = null;

    static {
        GeneratedMessageLite.registerDefaultInstance(Playback.class, DEFAULT_INSTANCE);
    }

    private Playback() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Playback, Builder> {
        private Builder() {
            super(Playback.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(Playback prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Playback();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Playback> parser = PARSER;
                if (parser == null) {
                    synchronized (Playback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Playback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
