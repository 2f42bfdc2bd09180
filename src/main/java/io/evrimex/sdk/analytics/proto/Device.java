package io.evrimex.sdk.analytics.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Device extends GeneratedMessageLite<Device, Device.Builder> implements DeviceOrBuilder {
    private static final Device DEFAULT_INSTANCE = new Device();
    public static final int OSVERSION_FIELD_NUMBER = 2;
    public static final int OS_FIELD_NUMBER = 1;
    private static volatile Parser<Device> PARSER = null;
    public static final int SCREENHEIGHT_FIELD_NUMBER = 4;
    public static final int SCREENWIDTH_FIELD_NUMBER = 3;
    private int screenHeight_;
    private int screenWidth_;
    private String oS_ = "";
    private String oSVersion_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Device.class, DEFAULT_INSTANCE);
    }

    private Device() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Device, Builder> implements DeviceOrBuilder {
        private Builder() {
            super(Device.DEFAULT_INSTANCE);
        }

        @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
        public String getOS() {
            return ((Device) this.instance).getOS();
        }

        @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
        public ByteString getOSBytes() {
            return ((Device) this.instance).getOSBytes();
        }

        public Builder setOS(String value) {
            copyOnWrite();
            ((Device) this.instance).setOS(value);
            return this;
        }

        public Builder clearOS() {
            copyOnWrite();
            ((Device) this.instance).clearOS();
            return this;
        }

        public Builder setOSBytes(ByteString value) {
            copyOnWrite();
            ((Device) this.instance).setOSBytes(value);
            return this;
        }

        @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
        public String getOSVersion() {
            return ((Device) this.instance).getOSVersion();
        }

        @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
        public ByteString getOSVersionBytes() {
            return ((Device) this.instance).getOSVersionBytes();
        }

        public Builder setOSVersion(String value) {
            copyOnWrite();
            ((Device) this.instance).setOSVersion(value);
            return this;
        }

        public Builder clearOSVersion() {
            copyOnWrite();
            ((Device) this.instance).clearOSVersion();
            return this;
        }

        public Builder setOSVersionBytes(ByteString value) {
            copyOnWrite();
            ((Device) this.instance).setOSVersionBytes(value);
            return this;
        }

        @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
        public int getScreenWidth() {
            return ((Device) this.instance).getScreenWidth();
        }

        public Builder setScreenWidth(int value) {
            copyOnWrite();
            ((Device) this.instance).setScreenWidth(value);
            return this;
        }

        public Builder clearScreenWidth() {
            copyOnWrite();
            ((Device) this.instance).clearScreenWidth();
            return this;
        }

        @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
        public int getScreenHeight() {
            return ((Device) this.instance).getScreenHeight();
        }

        public Builder setScreenHeight(int value) {
            copyOnWrite();
            ((Device) this.instance).setScreenHeight(value);
            return this;
        }

        public Builder clearScreenHeight() {
            copyOnWrite();
            ((Device) this.instance).clearScreenHeight();
            return this;
        }
    }

    @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
    public String getOS() {
        return this.oS_;
    }

    @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
    public ByteString getOSBytes() {
        return ByteString.copyFromUtf8(this.oS_);
    }

    private void setOS(String value) {
        value.getClass();
        this.oS_ = value;
    }

    private void clearOS() {
        this.oS_ = getDefaultInstance().getOS();
    }

    private void setOSBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.oS_ = value.toStringUtf8();
    }

    @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
    public String getOSVersion() {
        return this.oSVersion_;
    }

    @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
    public ByteString getOSVersionBytes() {
        return ByteString.copyFromUtf8(this.oSVersion_);
    }

    private void setOSVersion(String value) {
        value.getClass();
        this.oSVersion_ = value;
    }

    private void clearOSVersion() {
        this.oSVersion_ = getDefaultInstance().getOSVersion();
    }

    private void setOSVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.oSVersion_ = value.toStringUtf8();
    }

    @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
    public int getScreenWidth() {
        return this.screenWidth_;
    }

    private void setScreenWidth(int value) {
        this.screenWidth_ = value;
    }

    private void clearScreenWidth() {
        this.screenWidth_ = 0;
    }

    @Override // io.evrimex.sdk.analytics.proto.DeviceOrBuilder
    public int getScreenHeight() {
        return this.screenHeight_;
    }

    private void setScreenHeight(int value) {
        this.screenHeight_ = value;
    }

    private void clearScreenHeight() {
        this.screenHeight_ = 0;
    }

    public static Device parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Device parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Device parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Device parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Device parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Device parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Device parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Device parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Device parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Device parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Device parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Device parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Device) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Device prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Entry point used by the protobuf lite runtime for instances, builders, schema and parser.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Device();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u000b\u0004\u000b", new Object[]{"oS_", "oSVersion_", "screenWidth_", "screenHeight_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Device> parser = PARSER;
                if (parser == null) {
                    synchronized (Device.class) {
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

    public static Device getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Device> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
