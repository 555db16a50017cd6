package com.evbetra.profile;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The device's video encoder, which Robolectric lacks: when the app stops recording, the file it
 * named holds the recording the test supplies.
 */
@Implements(MediaRecorder.class)
public class CameraDevice extends ShadowMediaRecorder {

    /** What the camera recorded. */
    static byte[] recording = new byte[0];

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try {
            Files.write(Paths.get(getOutputPath()), recording);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
