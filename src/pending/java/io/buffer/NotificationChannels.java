/*
 * Static helpers for Android notification channels, plus a few unrelated platform calls. The
 * factories build channels with fixed ids, names and importance levels, and the setter helpers
 * adjust description, badge, sound and vibration. Apply settings before the channel is passed to
 * NotificationManager, since most of them, sound and vibration included, cannot be changed by the
 * app once the channel is registered.
 */
package io.buffer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationChannels {
    /**
     * Throws IOException, for example FileAlreadyExistsException when link already exists;
     * attributes are set atomically as the link is created.
     */
    public static void createSymlink(Path link, Path target, FileAttribute[] attributes) throws IOException {
        Files.createSymbolicLink(link, target, attributes);
    }

    public static NotificationChannel createMessagesChannel() {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, so these notifications make sound
        // and can appear as heads-up.
        return new NotificationChannel("vicinity_messages", "Messages", 4);
    }

    public static NotificationChannel createListenerChannel() {
        // Importance 1 is IMPORTANCE_MIN, which keeps this channel's notifications minimised and
        // silent.
        return new NotificationChannel("vicinity_listener", "Background listening", 1);
    }

    public static NotificationChannel createRoomActivityChannel() {
        // Importance 2 is IMPORTANCE_LOW: notifications are shown but make no sound.
        return new NotificationChannel("vicinity_rooms", "Room activity", 2);
    }

    public static void setRoomJoinDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Quiet alerts when someone joins a room you're in");
    }

    public static NotificationChannel createCallsChannel() {
        return new NotificationChannel("vicinity_calls", "Incoming calls", 4);
    }

    public static void setCallsDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Voice calls from people you allowed");
    }

    public static NotificationChannel createCallRequestsChannel() {
        return new NotificationChannel("vicinity_call_requests", "Call requests", 2);
    }

    public static NotificationChannel createActivityChannel() {
        // Importance 3 is IMPORTANCE_DEFAULT, which makes sound but does not appear as heads-up.
        return new NotificationChannel("vicinity_activity", "Activity", 3);
    }

    public static void setServiceDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Keeps Tel-a connected so messages and calls reach you");
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // Passing null for both the uri and the audio attributes removes the channel's sound.
        notificationChannel.setSound(null, null);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void setNewMessagesDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("New messages from people nearby");
    }

    public static void initialize() {
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been registered.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createGmsAvailabilityChannel(String name) {
        // Uses the same id as the lookup above, so once registered, a channel made here is what
        // that lookup returns.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static VibrationEffect createVibrationWaveform(long[] timings) {
        // Repeat index 0 makes the pattern loop from its start until the vibration is cancelled;
        // timings alternate off and on durations, beginning with off.
        return VibrationEffect.createWaveform(timings, 0);
    }
}
