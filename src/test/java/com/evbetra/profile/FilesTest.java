/*
 * Uploads profile files through the app's pickers and camera, then checks that the backend holds
 * the same bytes. signIn logs in, grants storage, camera and audio permissions, registers a
 * gallery activity for image picks and creates a temporary folder before opening the profile. Each
 * chooser step is a tap, a menu choice and app.answer with an Intent whose data is the URI of a
 * file written to that folder. Reload checks relaunch the app and read the profile again. The
 * video test also supplies a back camera and sets CameraDevice.recording, which that shadow's
 * stop() writes to the app's output file.
 */
package com.evbetra.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.VideoView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFCaptureVideoFragment;
import com.evbetra.view.fragment.KSFPlayVideoFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The profile's files: photo, PDF CV, certificate and video CV, sent as multipart to the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class, CameraDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal", "com.google.android.gms.safetynet"})
public class FilesTest {

    private SignedIn app;
    // Temporary directory holding the files the pickers return, created fresh for each test in
    // signIn.
    private File folder;

    @Before
    public void signIn() throws Exception {
        app = new SignedIn();
        // the device: storage and camera allowed, a gallery app that picks images
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Registers an activity that resolves ACTION_PICK on external images, so the app's gallery
        // Intent finds a handler.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        folder = Files.createTempDirectory("picked").toFile();
        app.openProfile();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    // Writes content under name in the folder and returns an Intent whose data is that file's URI,
    // shaped like a picker's result.
    private Intent file(String name, byte[] content) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), content);
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void photoCvAndCertificateUploadShowAfterReloadAndDelete() throws Exception {
        app.tap(R.id.choose_photo);
        app.launcher.tapText(app.main().getString(R.string.menu_choose_gallery));
        // A 16x16 solid-colour PNG written to disk; its exact bytes are later compared with what
        // the backend serves.
        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        File png = new File(folder, "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery pick with the PNG's URI.
        app.answer(new Intent().setData(Uri.fromFile(png)));
        app.tap(R.id.choose_file);
        app.launcher.tapText(app.main().getString(R.string.menu_choose_pdf));
        // The PDF picks return small files whose text starts with a PDF header.
        app.answer(file("resume.pdf", "%PDF-1.4 resume".getBytes()));
        app.tap(R.id.choose_cirtificate_file);
        app.launcher.tapText(app.main().getString(R.string.menu_choose_pdf));
        app.answer(file("firstaid.pdf", "%PDF-1.4 first aid".getBytes()));

        app.relaunch();
        app.openProfile();
        // After a relaunch the profile lists both PDFs by file name, and the photo and certificate
        // download byte for byte as picked.
        assertTrue(app.texts(), app.texts().contains("resume.pdf") && app.texts().contains("firstaid.pdf"));
        JsonObject user = app.profile();
        assertArrayEquals(Files.readAllBytes(png.toPath()), app.download(user.get("profilePic").getAsString()));
        assertEquals("%PDF-1.4 first aid", new String(app.download(user.get("certificateUrl").getAsString())));

        // Removing the certificate and then the CV, each confirmed with Delete, brings back the
        // upload prompt and leaves both URLs empty on the backend.
        app.tap(R.id.choose_pdf_certificate);
        app.launcher.tapText(app.main().getString(R.string.menu_remove_file));
        app.launcher.tapText(app.main().getString(R.string.label_delete));
        app.tap(R.id.choose_pdf);
        app.launcher.tapText(app.main().getString(R.string.menu_remove_file));
        app.launcher.tapText(app.main().getString(R.string.label_delete));
        assertTrue(app.texts(), app.texts().contains(app.main().getString(R.string.label_upload_pdf_cv_certificate)));
        assertEquals("", app.profile().get("certificateUrl").getAsString());
        assertEquals("", app.profile().get("pdfUrl").getAsString());
    }

    @Test
    public void videoCvRecordedPlaysUploadsAndShowsAfterReload() throws Exception {
        // the device: a back camera, and the recording it makes
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A single back-facing camera offering 640x480 in the PRIVATE format, registered as camera
        // "0".
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)).build());
        shadowOf((CameraManager) app.main().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        // These bytes are what the recording file holds once the app stops recording.
        CameraDevice.recording = "recorded video".getBytes();

        // Taps the video area, confirms, then chooses to record.
        app.tap(R.id.relative_lyt);
        app.launcher.tapText(app.main().getString(R.string.label_yes));
        app.launcher.tapText(app.main().getString(R.string.menu_record_video));
        // Waits until the capture screen has a view before reading the preview from it.
        app.until(screen -> screen instanceof KSFCaptureVideoFragment && screen.getView() != null, 3000);
        TextureView preview = app.screen().getView().findViewById(R.id.texture);
        // The preview gets a surface by hand and its listener is told the surface is ready, as a
        // TextureView on screen would do, so the capture screen's surface callback runs.
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 480, 640);
        app.idle(500);
        // The first tap starts recording and the second, after 2 s, stops it. CameraDevice then
        // writes the recording, and the app moves to the playback screen.
        app.tap(R.id.start_btn);
        app.idle(2000);
        app.tap(R.id.start_btn);
        app.until(screen -> screen instanceof KSFPlayVideoFragment, 3000);
        app.idle(1000);
        // The uploaded video's URL is read from the session, and its content must match the
        // recording.
        String uploaded = new SessionPreferences(app.main()).getVideoUrl();
        assertEquals("recorded video", new String(app.download(uploaded)));
        // Adding the video and going back saves it as the first videoCV entry, with the same URL
        // and a non-empty thumbnail.
        app.tap(R.id.add_video_btn);
        app.backToProfile();
        JsonObject video = app.profile().getAsJsonArray("videoCV").get(0).getAsJsonObject();
        assertEquals(uploaded, video.get("url").getAsString());
        assertTrue(app.download(video.get("thumbnailUrl").getAsString()).length > 0);

        app.relaunch();
        app.openProfile();
        // After a relaunch the play icon is visible, and tapping it loads the uploaded URL into
        // the player.
        assertEquals(View.VISIBLE, app.screen().getView().findViewById(R.id.img_play_icon).getVisibility());
        app.tap(R.id.img_play_icon);
        app.until(screen -> screen instanceof KSFPlayVideoFragment, 3000);
        VideoView player = app.screen().getView().findViewById(R.id.capture_video_view);
        assertEquals(uploaded, shadowOf(player).getVideoPath());
    }
}
