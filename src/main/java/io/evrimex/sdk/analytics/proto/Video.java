package io.evrimex.sdk.analytics.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Video extends GeneratedMessageLite<Video, Video.Builder> {
    private static final Video DEFAULT_INSTANCE = new Video();
    private static volatile Parser<Video> PARSER = null;

    static {
        GeneratedMessageLite.registerDefaultInstance(Video.class, DEFAULT_INSTANCE);
    }

    private Video() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Video, Builder> {
        private Builder() {
            super(Video.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(Video prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Video();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Video> parser = PARSER;
                if (parser == null) {
                    synchronized (Video.class) {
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

    public static Video getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
