/*
 * Static helpers, each forwarding to one Android or java.nio call: channel descriptions, a
 * one-shot vibration, a configuration's colorMode, path creation and testing, and StaticLayout
 * justification. None holds state, so they can be called in any order.
 */
package com.ixverix.vicinity.data;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.os.VibrationEffect;
import android.text.StaticLayout;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;

public abstract class PlatformCompat {

    public static void describeRepliesChannel(NotificationChannel ch) {
        ch.setDescription("Replies to your posts and things that need attention");
    }

    public static void describeSilentChannel(NotificationChannel ch) {
        ch.setDescription("Silent alerts when someone you haven't approved wants to call");
    }

    public static VibrationEffect oneShotVibration() {
        // Vibrates for 30 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default
        // strength is used.
        return VibrationEffect.createOneShot(30L, -1);
    }

    public static void setColorMode(Configuration cfg, int mode) {
        cfg.colorMode = mode;
    }

    public static InvalidPathException invalidPath(String input, String reason) {
        return new InvalidPathException(input, reason);
    }

    public static boolean isParentPath(Path relative) {
        // Path.startsWith compares whole name elements, so "../a" matches but "..a" does not.
        return relative.startsWith("..");
    }

    public static void doNothing() {
    }

    public static void setJustification(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
