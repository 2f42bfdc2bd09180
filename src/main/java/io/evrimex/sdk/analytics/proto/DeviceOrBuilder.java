/*
 * Read access shared by a Device message and its builder: OS name and version, each also as bytes,
 * and the screen size.
 */
package io.evrimex.sdk.analytics.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceOrBuilder extends MessageLiteOrBuilder {
    String getOS();

    ByteString getOSBytes();

    String getOSVersion();

    ByteString getOSVersionBytes();

    int getScreenWidth();

    int getScreenHeight();
}
