package io.evrimex.sdk.analytics.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Player extends GeneratedMessageLite<Player, Player.Builder> {
    private static final Player DEFAULT_INSTANCE = new Player();
    private static volatile Parser<Player> PARSER = null;

    static {
        GeneratedMessageLite.registerDefaultInstance(Player.class, DEFAULT_INSTANCE);
    }

    private Player() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Player, Builder> {
        private Builder() {
            super(Player.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(Player prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Player();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Player> parser = PARSER;
                if (parser == null) {
                    synchronized (Player.class) {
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

    public static Player getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
