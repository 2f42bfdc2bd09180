/*
 * Read access shared by a Native message and its builder: an event name with a float value and an
 * int time, plus optional parts whose has- methods tell whether each one is set.
 */
package io.evrimex.sdk.analytics.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NativeOrBuilder extends MessageLiteOrBuilder {
    String getEvent();

    ByteString getEventBytes();

    float getValue();

    boolean hasVideo();

    Video getVideo();

    boolean hasPlayer();

    Player getPlayer();

    boolean hasDevice();

    Device getDevice();

    boolean hasSession();

    Session getSession();

    boolean hasPlayback();

    Playback getPlayback();

    int getEventTime();
}
