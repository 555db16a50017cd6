/*
 * Records a video through the camera2 API with a live preview on a TextureView. onResume starts a
 * background handler thread and opens the camera, either at once or when the texture becomes
 * available. Once the camera opens, its state callback builds a preview-only capture session. The
 * start button swaps that session for one that also feeds a MediaRecorder surface, then starts the
 * recorder, the countdown timer and the once-a-second tick on the main thread. Stopping, by button
 * or by the timer, ends the recorder, stores the file path and navigates away; onPause tears down
 * the session, camera, recorder and thread.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.AutoFitTextureView;
import com.evbetra.view.widgets.ListenableCountdownTimer;
import com.evbetra.view.widgets.RoboTextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Records a video CV of at most 60 seconds through the camera2 API (Lollipop and later). The
 * recorded file's path is stored with saveVideoPath, then screen 26 plays and uploads it.
 */
public class KSFCaptureVideoFragment extends BaseFragment implements ListenableCountdownTimer.OnTimeUpListener {

    /**
     * Recording limit in seconds; it sets the countdown length (60 × 1000 = 60000 ms) and the
     * remaining-seconds label.
     */
    private static final int MAX_SECONDS = 60;
    /**
     * Delay between runs of tick.
     */
    private static final int TICK_INTERVAL_MS = 1000;

    @BindView(R.id.texture)
    AutoFitTextureView textureView;
    @BindView(R.id.flash_img_vw)
    ImageView flashImgVw;
    @BindView(R.id.time_txt_vw)
    TextView timeTxtVw;
    @BindView(R.id.start_btn)
    Button startBtn;
    @BindView(R.id.time_left_txt_vw)
    RoboTextView timeLeftTxtVw;
    @BindView(R.id.camera_img_vw)
    ImageView camImgVw;
    @BindView(R.id.title_toolbar)
    RoboTextView titleText;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    /**
     * Filled by injection in onCreate; finishRecording stores the recorded path through it.
     */
    @Inject
    SessionPreferences preferenceUtils;

    private Unbinder unbinder;
    private FragmentSetter fragmentNavigator;
    /**
     * Set only in onOpened when the opened id still matches wantedCameraId, and cleared on close,
     * disconnect or error; while null, startPreview, startRecording and updatePreview return
     * early.
     */
    private CameraDevice cameraDevice;
    /**
     * Id that openCamera last asked for. It is read on the background thread in onOpened, hence
     * volatile; closeCamera nulls it so a camera that finishes opening after a switch or pause is
     * closed at once.
     */
    private volatile String wantedCameraId;
    /**
     * At most one live session: every new session is preceded by closeSession.
     */
    private CameraCaptureSession captureSession;
    /**
     * Rebuilt for each session, with the preview or the record template, and reused by
     * updatePreview to change the torch setting.
     */
    private CaptureRequest.Builder requestBuilder;
    /**
     * Created in each openCamera and released in closeCamera; reset after each stop so it can be
     * configured again.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Camera and session callbacks run on this thread; it exists only between onResume and
     * onPause.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * Brings callback work back to the main thread and schedules tick.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Both sizes are chosen in openCamera from the selected camera's stream configuration; a null
     * previewSize blocks preview and recording until then.
     */
    private Size videoSize;
    private Size previewSize;
    /**
     * Degrees handed to the recorder as its orientation hint; 90 when the camera does not report a
     * value.
     */
    private int sensorOrientation;
    private boolean flashSupported;
    private boolean flashOn;
    /**
     * Flipped by the camera button and read by openCamera to pick the front or the back lens.
     */
    private boolean usingFrontCamera;
    /**
     * True from the moment the recorder starts on the main thread until finishRecording or
     * onPause; it guards stopping, switching and the start button's toggle.
     */
    private boolean recording;
    /**
     * Set afresh by setUpMediaRecorder for each attempt; the file is deleted if stop fails and
     * saved otherwise.
     */
    private String outputFilePath;
    /**
     * Ticks every 1000 ms over 60000 ms; its onTimeUp ends the recording at the limit.
     */
    private final ListenableCountdownTimer countdownTimer = new ListenableCountdownTimer(1000L, MAX_SECONDS * 1000L);

    /**
     * Installed only when onResume finds the texture not yet available; the first available size
     * opens the camera.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * These callbacks run on backgroundHandler's thread.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // A camera that opens after closeCamera or after a switch no longer matches the wanted
            // id, so it is closed instead of used.
            if (!camera.getId().equals(wantedCameraId)) {
                camera.close();
                return;
            }
            cameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            // The toast and the back navigation need the main thread.
            uiHandler.post(() -> onCameraFailed());
        }
    };

    /**
     * Re-posts itself every second while recording, showing elapsed and remaining seconds.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is divided by 1000 into whole seconds; at 42 seconds the clock shows
            // 00:42 and the label gets 18 left.
            long seconds = countdownTimer.getElapsedTime() / 1000;
            timeTxtVw.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            timeLeftTxtVw.setVisibility(View.VISIBLE);
            timeLeftTxtVw.setText(String.format(getString(R.string.label_time_left), Long.toString(MAX_SECONDS - seconds)));
            // Reschedules itself; finishRecording and onPause remove it.
            uiHandler.postDelayed(this, TICK_INTERVAL_MS);
        }
    };

    private void onCameraFailed() {
        // Checks getActivity because this can run from a posted callback after the fragment has
        // left its activity.
        if (getActivity() != null) {
            Toast.makeText(getContext(), getString(R.string.label_failed_to_open_camera), Toast.LENGTH_LONG).show();
            getActivity().onBackPressed();
        }
    }

    /**
     * Opens the back camera, or the front one after a switch. Video is recorded at the largest
     * 4:3 size up to 1080 wide; the preview takes the smallest size of that shape that covers the
     * view.
     */
    private void openCamera(int width, int height) {
        CameraManager manager = (CameraManager) requireActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            int wantedFacing = usingFrontCamera ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            String cameraId = null;
            CameraCharacteristics characteristics = null;
            // Takes the first id, in the system's list order, whose lens faces the wanted way.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics candidate = manager.getCameraCharacteristics(id);
                Integer facing = candidate.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == wantedFacing) {
                    cameraId = id;
                    characteristics = candidate;
                    break;
                }
            }
            // No lens of that facing, such as on a device without a front camera: report failure
            // and stop.
            if (cameraId == null) {
                onCameraFailed();
                return;
            }
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 90;
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashSupported = flash != null && flash;
            // The video size comes from the recorder's output sizes, the preview size from the
            // texture's.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            // View height goes in as width and view width as height, matching the sensor's
            // landscape sizes.
            previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class), height, width, videoSize);
            // The screen is portrait and the sensor landscape, so width and height swap.
            textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            // A new recorder for every opening; closeCamera released the previous one.
            mediaRecorder = new MediaRecorder();
            // Stored before openCamera so onOpened can tell this request from a stale one.
            wantedCameraId = cameraId;
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
            onCameraFailed();
        }
    }

    /**
     * Returns the first size in array order whose width equals height × 4 / 3 in integer
     * arithmetic and is at most 1080. For example 1440x1080 fails on width and 1024x768 passes
     * (768 × 4 / 3 = 1024); with no match the last size in the array is used.
     */
    private static Size chooseVideoSize(Size[] choices) {
        for (Size size : choices) {
            if (size.getWidth() == size.getHeight() * 4 / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }
        return choices[choices.length - 1];
    }

    /**
     * Keeps sizes of the given shape that are at least width by height and returns the one with
     * the smallest area, compared as long. A 1080x1440 view passes 1440 and 1080; with a 1024x768
     * shape, 1440x1080 fits (1440 × 768 / 1024 = 1080) while 1280x960 is too small. With no fit,
     * choices[0] is returned.
     */
    private static Size choosePreviewSize(Size[] choices, int width, int height, Size aspectRatio) {
        Size best = null;
        for (Size option : choices) {
            if (option.getHeight() == option.getWidth() * aspectRatio.getHeight() / aspectRatio.getWidth()
                    && option.getWidth() >= width && option.getHeight() >= height) {
                if (best == null || (long) option.getWidth() * option.getHeight() < (long) best.getWidth() * best.getHeight()) {
                    best = option;
                }
            }
        }
        return best != null ? best : choices[0];
    }

    /**
     * Clearing wantedCameraId first makes any pending open callback close its camera; the session,
     * then the device, then the recorder are closed.
     */
    private void closeCamera() {
        wantedCameraId = null;
        closeSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void closeSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Needs an opened device, an available texture and a chosen preview size, and does nothing
     * otherwise.
     */
    private void startPreview() {
        if (cameraDevice == null || !textureView.isAvailable() || previewSize == null) {
            return;
        }
        try {
            // Drops any earlier session, such as a failed recording's, before building the new
            // one.
            closeSession();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The buffer is sized to the preview so the camera writes frames at that size.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(texture);
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // Runs on the background thread; updatePreview applies the current torch
                    // setting to the new session.
                    captureSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    uiHandler.post(() -> onCameraFailed());
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the current request with auto exposure and, when on, the torch.
     */
    private void updatePreview() {
        // While no session exists nothing is sent; flashOn is applied when the next session calls
        // this.
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            requestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the app's external Movies directory and falls back to internal files when that
     * returns null; the name carries the time down to the second.
     */
    private String buildVideoFilePath() {
        File directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (directory == null) {
            directory = requireContext().getFilesDir();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(directory, "VID_" + timeStamp + ".mp4").getAbsolutePath();
    }

    /**
     * Same recorder settings as the older camera screen: camcorder audio, 690000 bit/s video.
     */
    private void setUpMediaRecorder() throws IOException {
        // MediaRecorder needs its sources before the output format, the format before the file and
        // encoder settings, and prepare last; reordering these calls throws IllegalStateException.
        outputFilePath = buildVideoFilePath();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(outputFilePath);
        mediaRecorder.setVideoEncodingBitRate(690000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOrientationHint(sensorOrientation);
        // prepare must succeed before getSurface can be called in startRecording.
        mediaRecorder.prepare();
    }

    private void startRecording() {
        if (cameraDevice == null || !textureView.isAvailable() || previewSize == null) {
            return;
        }
        try {
            // A device has one session at a time, so the preview session closes before the
            // recording session, which targets both the preview and the recorder surface.
            closeSession();
            // The recorder is prepared first because its input surface exists only after prepare.
            setUpMediaRecorder();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(texture);
            Surface recorderSurface = mediaRecorder.getSurface();
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            requestBuilder.addTarget(previewSurface);
            requestBuilder.addTarget(recorderSurface);
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, recorderSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    captureSession = session;
                    updatePreview();
                    // The recorder starts on the main thread only after the session is configured
                    // and the repeating record request is set, so frames are already flowing to
                    // its surface.
                    uiHandler.post(() -> {
                        startBtn.setBackgroundResource(R.drawable.icn_startvideoactive);
                        recording = true;
                        mediaRecorder.start();
                        countdownTimer.start();
                        uiHandler.post(tick);
                    });
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // Only a toast; recording stays false and the button keeps its idle look.
                    uiHandler.post(() -> Toast.makeText(getContext(), getString(R.string.label_media_recorder_fail), Toast.LENGTH_LONG).show());
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IOException | IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.label_media_recorder_fail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reached from the stop button and from the 60-second limit. It stores the path, then opens
     * the player screen.
     */
    private void finishRecording() {
        // Guards against a second run, for example a button tap and a posted time-up arriving
        // together.
        if (!recording) {
            return;
        }
        // Flags and timers are cleared before stop, so a later tick or time-up does nothing.
        recording = false;
        uiHandler.removeCallbacks(tick);
        countdownTimer.cancel();
        startBtn.setBackgroundResource(R.drawable.icn_startvideodisable);
        timeLeftTxtVw.setVisibility(View.INVISIBLE);
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example when stopped right after starting.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            // The failed file is removed and the preview restarted, because the current session
            // still targets the recorder surface.
            mediaRecorder.reset();
            new File(outputFilePath).delete();
            Toast.makeText(getContext(), getString(R.string.label_media_recorder_fail), Toast.LENGTH_LONG).show();
            startPreview();
            return;
        }
        // reset returns the recorder to its initial state so a later attempt can configure it
        // again.
        mediaRecorder.reset();
        preferenceUtils.saveVideoPath(outputFilePath);
        // Screen 26 in MODE_FIVE; the preview is not restarted since this screen is being left.
        fragmentNavigator.setFragment(null, 26, MODE_FIVE);
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Switches between the back and the front camera. Ignored while recording.
     */
    @OnClick(R.id.camera_img_vw)
    public void onCameraClicked() {
        if (recording) {
            return;
        }
        // Flips the lens, then reopens at the view's current size; openCamera also builds a new
        // recorder.
        usingFrontCamera = !usingFrontCamera;
        closeCamera();
        openCamera(textureView.getWidth(), textureView.getHeight());
    }

    @OnClick(R.id.flash_img_vw)
    public void onFlashImgClicked() {
        // flashSupported reflects the camera opened last; toggling re-sends the repeating request
        // with the new torch mode.
        if (flashSupported) {
            flashOn = !flashOn;
            updatePreview();
        } else {
            Toast.makeText(getContext(), getString(R.string.label_flash_not_available), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.start_btn)
    public void onStartBtnClicked() {
        // One button both starts and stops a recording.
        if (recording) {
            finishRecording();
        } else {
            startRecording();
        }
    }

    /**
     * The timer calls this on its own thread, so the work moves to the main thread.
     */
    @Override
    public void onTimeUp() {
        uiHandler.post(this::finishRecording);
    }

    /**
     * The host must implement FragmentSetter or attach fails.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            fragmentNavigator = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection fills preferenceUtils before any view exists.
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext())
                .getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleText.setText(getString(R.string.label_header_video_cv));
        // The timer reports time-up to this fragment.
        countdownTimer.setListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new background thread on every resume; openCamera hands its handler to the camera.
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // When coming back from a pause the texture is usually still available and no listener
        // callback would arrive, so the camera opens at once.
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Leaving the screen drops an unfinished recording and frees the camera.
     */
    @Override
    public void onPause() {
        // recording is cleared without calling stop; closeCamera then releases the recorder, and
        // the thread quits only after the camera is closed, since camera callbacks post to its
        // handler.
        recording = false;
        uiHandler.removeCallbacks(tick);
        countdownTimer.cancel();
        closeCamera();
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is not held after detach.
        fragmentNavigator = null;
    }
}
