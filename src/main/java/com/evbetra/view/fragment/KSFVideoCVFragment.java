/*
 * Records a short video through the camera preview and MediaRecorder, then passes the saved file
 * path on. onAttach requires a FragmentSetter host, onActivityCreated opens the back camera and
 * places its preview in videoView, and the start button switches between preparing and starting
 * the recorder and finishing it. A countdown timer and uiHandler share the recording window:
 * MSG_START starts the timer, MSG_TICK refreshes elapsed and remaining seconds each second, and
 * MSG_STOP cancels both. Finishing from the button or from onTimeUp saves the path in
 * SessionPreferences and navigates on when the recorder stopped cleanly; onPause releases recorder
 * and camera, and onResume reopens the back camera.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.VideoCvUploadContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.presenter.UploadPresenterImpl;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.CameraPreview;
import com.evbetra.view.widgets.CountdownTimer;
import com.evbetra.view.widgets.ListenableCountdownTimer;
import com.evbetra.view.widgets.RoboTextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import androidx.annotation.Nullable;

/**
 * Records a video CV with the device camera, limited by a countdown timer.
 */
@SuppressWarnings(
        "deprecation"
)
public class KSFVideoCVFragment extends BaseFragment implements ListenableCountdownTimer.OnTimeUpListener {

    /**
     * Folder created under the public Downloads directory to hold recordings; also used as the log
     * tag when creating it fails.
     */
    private static final String VIDEO_DIR_NAME = "AcmeVideos";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Injected in onCreate; finishRecording stores the finished file's path here before
     * navigating.
     */
    @Inject
    SessionPreferences preferenceUtils;
    @BindView(R.id.video_view)
    FrameLayout videoView;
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
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    /**
     * Single open camera handle shared by the preview, the recorder and the flash controls; null
     * after releaseCamera until reopened.
     */
    private Camera camera;
    private CameraPreview cameraPreview;
    private Uri videoUri;
    /**
     * Rotation written into the recording, set as a side effect of the camera finders: 90 for the
     * back camera, 270 for the front one.
     */
    private int orientationHint;
    private VideoCaptureListener captureListener;
    private MediaRecorder mediaRecorder;
    private Bitmap thumbnail;
    private String outputFilePath;
    private String paramOne;
    private String paramTwo;
    /**
     * Remembers the user's torch choice so prepareRecorder can switch the torch on again for the
     * camera it records from.
     */
    private boolean flashOn;

    /**
     * Maintains the state of which camera (front or back) is in use.
     */
    private boolean usingFrontCamera = false;
    /**
     * True from a successful mediaRecorder.start until stop succeeds; finishRecording reads it to
     * detect a failed stop, and camera switching is refused while it is set.
     */
    private boolean recording = false;
    private boolean finished = false;
    private Unbinder unbinder;
    private FragmentSetter fragmentNavigator;

    /*************************** TIMER ***********************/
    private CountdownTimer countdownTimer = new ListenableCountdownTimer(1000L, 60000L);
    private UploadPresenterImpl videoCvUploader;

    public KSFVideoCVFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the first back-facing camera id, or -1 when none exists. Besides the id it sets
     * orientationHint to 90 and clears usingFrontCamera, so calling it also switches the recording
     * settings to the back camera.
     */
    private int findBackCameraId() {
        int cameraId;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (cameraId = 0; cameraId < Camera.getNumberOfCameras(); cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                orientationHint = 90;
                usingFrontCamera = false;
                return cameraId;
            }
        }
        return -1;
    }

    /**
     * Mirror of findBackCameraId for the front camera: on a match it sets orientationHint to 270
     * and usingFrontCamera to true.
     */
    private int findFrontCameraId() {
        int cameraId;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (cameraId = 0; cameraId < Camera.getNumberOfCameras(); cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                orientationHint = 270;
                usingFrontCamera = true;
                return cameraId;
            }
        }
        return -1;
    }

    /**
     * Checks only that the device has some flash, not that the open camera supports torch mode;
     * onFlashImgClicked checks the supported modes separately.
     */
    public static boolean isFlashAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

    }

    /**
     * Releases any held camera and recorder before opening, so at most one camera handle is held,
     * and always opens the back camera. Any exception from open or setup is swallowed and yields
     * null.
     */
    private Camera openCamera() {

        Camera camera1 = null;
        releaseCamera();
        releaseRecorder();
        try {
            camera1 = Camera.open(findBackCameraId());
            // Rotates the preview 90 degrees for portrait display; the recording's own rotation
            // comes from orientationHint instead.
            camera1.setDisplayOrientation(90);
        } catch (Exception e) {
            // error (eg. permission) occurred, might want to notify user
        }
        return camera1;
    }

    /**
     * Builds the path of a new mp4 under Downloads, creating the folder on first use. The name is
     * VID_ plus the current time to the second in yyyyMMdd_HHmmss form plus .mp4, so two
     * recordings started within the same second get the same path.
     */
    private static String buildVideoFilePath(int mediaType) {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                VIDEO_DIR_NAME);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(VIDEO_DIR_NAME, "Oops! Failed create "
                        + VIDEO_DIR_NAME + " directory");
                // A null path tells the caller the folder could not be made.
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        return mediaFile.getAbsolutePath();
    }

    /**
     * Runs from onActivityCreated; the preview surface added to videoView is later handed to the
     * recorder in prepareRecorder.
     */
    private void setupCameraPreview() {

        camera = openCamera();

        // Camera may be unavailable
        if (camera == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.label_failed_to_open_camera), Toast.LENGTH_LONG).show();

            getActivity().onBackPressed();
        }
        cameraPreview = new CameraPreview(getContext(), camera);
        videoView.addView(cameraPreview);
    }

    private void setupViews() {
        mBackBtn = AppUtils.flipImage(getContext(), mBackBtn);
        // Upload presenter whose view callbacks navigate on success and show error text as an
        // alert; progress and numeric error callbacks do nothing.
        videoCvUploader = new UploadPresenterImpl(networkManager, new VideoCvUploadContract.View2() {
            @Override
            public void onVideoCvUploadSuccess(KSCUploadFileResponse response) {
                // Screen 26 in MODE_TWO after an upload, whereas finishRecording goes to screen 26
                // in MODE_FIVE after a local recording.
                fragmentNavigator.setFragment(null, 26, MODE_TWO);
            }

            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void showError(int errorCode) {

            }

            @Override
            public void showError(String error) {
                // The alert is posted to the UI thread and shown only when the text is non-empty
                // and the fragment is still added and visible.
                if (getActivity() != null) {
                    if (!isAdded() && !isVisible()) return;
                    getActivity().runOnUiThread(() -> {


                        if (error != null && !error.isEmpty()) {

                            if (!isAdded() || !isVisible()) return;

                            if (error != null)
                                KSFVideoCVFragment.this.showAlert("", error);
                        }
                    });
                }
            }
        });
        titleText.setText(getString(R.string.label_header_video_cv));
        ((ListenableCountdownTimer) countdownTimer).setListener(this);
    }

    /**
     * Configures a new MediaRecorder on the current camera and prepares it; true means
     * mediaRecorder is ready to start, false means it has already been released. The call order
     * follows MediaRecorder's state rules: camera and sources, then profile and bit rate, then
     * output file and preview, then prepare.
     */
    private boolean prepareRecorder() {
        mediaRecorder = new MediaRecorder();
        try {
            // Torch is set while the app still owns the camera, before unlock hands it to the
            // recorder; a failure here is ignored and recording goes ahead without the torch.
            if (flashOn)
                setFlashMode(true);
        } catch (Exception e) {
        }
        try {
            // Unlocking lets the recorder use the camera; releaseRecorder locks it again.
            camera.unlock();
        } catch (Exception e) {
        }
        if (camera != null)
            mediaRecorder.setCamera(camera);
        // Sources must be set before setProfile, which then sets the output format and encoders
        // from the profile.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Calling the finder again also resets orientationHint to match the camera in use, e.g.
        // 270 after switching to the front camera.
        int cameraId = usingFrontCamera ? findFrontCameraId() : findBackCameraId();
        mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
        // Set after setProfile so it replaces the profile's own video bit rate.
        mediaRecorder.setVideoEncodingBitRate(690000);

        String state = android.os.Environment.getExternalStorageState();
        // The output file is set only while external storage is mounted.
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {

            outputFilePath = getOutputMediaFilePath(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            mediaRecorder.setOutputFile(outputFilePath);
        }

        mediaRecorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
        mediaRecorder.setOrientationHint(orientationHint);
        try {
            mediaRecorder.prepare();
            return true;
        } catch (IllegalStateException e) {
            e.printStackTrace();

            // A failed prepare releases the recorder and locks the camera back to the app.
            releaseRecorder();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            releaseRecorder();
            return false;
        }
    }

    /**
     * Stores the two strings as fragment arguments, which onCreate reads back and which the system
     * keeps when it recreates the fragment.
     */
    public static KSFVideoCVFragment newInstance(String param1, String param2) {
        KSFVideoCVFragment fragment = new KSFVideoCVFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Frees the camera and nulls the handle, which is how onResume knows to reopen it.
     */
    private void releaseCamera() {

        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Resets and releases the recorder, then locks the camera back to this app; with no recorder
     * it does nothing.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
    }

    private void setFlashMode(boolean beFlash) {
        if (beFlash) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
        } else {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        }

    }


    /**
     * When recording, finishes; otherwise prepares the recorder, starts the tick loop and the
     * recorder, and only then marks recording, so a failed prepare changes nothing but the button
     * image.
     */
    private void toggleRecording() {

        if (recording) {
            startBtn.setBackgroundResource(R.drawable.icn_startvideodisable);
            finishRecording();
        } else {
            startBtn.setBackgroundResource(R.drawable.icn_startvideoactive);
            if (!prepareRecorder()) {
                Toast.makeText(getContext(), getString(R.string.label_media_recorder_fail), Toast.LENGTH_LONG).show();
                return;
            }
            startTicking();
            mediaRecorder.start();
            recording = true;
        }
    }

    private void resetPending() {

    }

    private void startTicking() {
        uiHandler.sendEmptyMessage(MSG_START);
    }


    /**
     * Reached from the stop button and from timer expiry. It stores the path, then navigates away,
     * unless the recorder could not be stopped.
     */
    private void finishRecording() {
        finished = true;
        // stopRecorder clears recording only when stop succeeds, so recording still true below
        // means stop failed.
        stopRecorder();
        // Sent again here because stopRecorder skips its own stopTicking when stop throws.
        stopTicking();
        if (recording) {
            // stop() failed, so the output file is not usable.
            recording = false;
            releaseRecorder();
            Toast.makeText(getContext(), getString(R.string.label_media_recorder_fail), Toast.LENGTH_LONG).show();
            return;
        }
        // Only a cleanly stopped recording reaches this line, so the stored path names a finished
        // file.
        preferenceUtils.saveVideoPath(outputFilePath);

        fragmentNavigator.setFragment(null, 26, MODE_FIVE);
    }

    private void stopTicking() {
        uiHandler.sendEmptyMessage(MSG_STOP);
    }

    /**
     * Stops the recorder, turns the torch off if the device has a flash, and clears recording; an
     * exception skips every later step and is only logged.
     */
    private void stopRecorder() {
        try {
            mediaRecorder.stop();
            if (isFlashAvailable(getContext()))
                setFlashMode(false);
            recording = false;
            stopTicking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Opens the camera facing the other way from the current one, after onCameraClicked released
     * the old handle. The finder flips usingFrontCamera and orientationHint; display orientation
     * stays 90 for both. If no camera faces that way, none is opened.
     */
    public void chooseCamera() {

        if (usingFrontCamera) {

            int cameraId = findBackCameraId();
            if (cameraId >= 0) {
                camera = Camera.open(cameraId);
                camera.lock();
                camera.setDisplayOrientation(90);
                // The existing preview is pointed at the new handle rather than being rebuilt.
                cameraPreview.refreshCamera(camera);
            }
        } else {
            int cameraId = findFrontCameraId();
            if (cameraId >= 0) {

                camera = Camera.open(cameraId);
                camera.lock();
                camera.setDisplayOrientation(90);
                cameraPreview.refreshCamera(camera);
            }
        }
    }

    public void processVideoCapture() {
    }

    /**
     * Callback for the Camera Switcher button.
     */
    @OnClick(R.id.camera_img_vw)
    public void onCameraClicked() {
        // Switching is refused while recording, because the recorder is using the unlocked camera.
        if (recording)
            return;
        int camerasNumber = Camera.getNumberOfCameras();
        // Needs at least two cameras; with one, the current camera stays open.
        if (camerasNumber > 1) {
            releaseCamera();
            chooseCamera();
        } else {
            Log.d("camerasNumber is not gr", "1");
        }
    }

    // camera flash toggle
    @OnClick(R.id.flash_img_vw)
    public void onFlashImgClicked() {

        if (isFlashAvailable(getContext())) {

            // flashOn tracks the requested state; turning the torch off needs no capability check.
            if (flashOn) {
                flashOn = false;
                camera.getParameters();
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
            } else {
                Camera.Parameters p = camera.getParameters();
                List<String> modes = p.getSupportedFlashModes();
                // Torch mode must be listed for the open camera; a camera without flash can report
                // null or a list without torch, and flashOn then stays false.
                if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    Toast.makeText(getContext(), getString(R.string.label_flash_not_available), Toast.LENGTH_LONG).show();
                    return;
                }
                flashOn = true;
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
            }

        } else {
            Toast.makeText(getContext(), getString(R.string.label_flash_not_available), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Callback for the record button
     */
    @OnClick(R.id.start_btn)
    public void onStartBtnClicked() {
        toggleRecording();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The capture listener is optional, but the host must implement FragmentSetter, which both
        // finishing paths use to navigate.
        if (context instanceof VideoCaptureListener) {
            captureListener = (VideoCaptureListener) context;
        }
        if (context instanceof FragmentSetter) {
            fragmentNavigator = (FragmentSetter) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps use views bound in onCreateView, so they run here rather than in onCreate.
        setupCameraPreview();
        setupViews();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment was built with the public constructor instead of
        // newInstance.
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
        ((KSCApplication) getActivity().getApplicationContext())
                .getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_video_cv_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps and stops tick updates; onResume
        // reopens.
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only after a pause released the camera and once the preview exists; openCamera
        // picks the back camera, so a front-camera session resumes on the back one.
        if (camera == null && cameraPreview != null) {
            camera = openCamera();
            if (camera != null)
                cameraPreview.refreshCamera(camera);
        }
    }

    @Override
    public void onTimeUp() {
        finishRecording();
    }

    public String getOutputMediaFilePath(int type) {
        return buildVideoFilePath(type);
    }

    public void releaseResources() {
        releaseRecorder();
        releaseCamera();
        uiHandler.removeMessages(MSG_TICK);
    }

    public interface VideoCaptureListener {
        void onVideoCaptured(String filePath);
    }

    /**
     * Remaining whole seconds of the 60-second window as text, e.g. 15400 ms elapsed gives 15 s
     * and "45".
     */
    public String getTimeLeft(long mills) {
        long s = mills / 1000;
        return Long.toString((MAX_SECONDS - s));
    }

    /**
     * Formats elapsed time as a fixed leading zero, minutes, colon and two-digit seconds, e.g.
     * 65000 ms gives 65 s, minute 1, second 5 and "01:05".
     */
    public String formatTime(long mills) {
        long s = mills / 1000;
        long m = (s / 60) % 60;
        s = s % 60;
        return "0" + Long.toString(m) + ":" + (((s < 10) ? "0" + Long.toString(s) : Long.toString(s)));
    }

    private final int MSG_START = 0;
    private final int MSG_STOP = 1;
    private final int MSG_TICK = 2;
    private final int MSG_RESET = 3;
    private final int TICK_INTERVAL_MS = 1000;
    private final int MAX_SECONDS = 60;

    /**
     * Handler built without a looper argument runs on the looper of the thread that constructs the
     * fragment; timer start, per-second ticks and stop are all handled in order on that thread.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START: {
                    countdownTimer.start();
                    // The first tick runs right away; each tick then reschedules itself.
                    uiHandler.sendEmptyMessage(MSG_TICK);
                }
                break;
                case MSG_STOP: {
                    // Removing pending ticks ends the loop; the final elapsed time stays shown
                    // while the remaining-time label is hidden.
                    uiHandler.removeMessages(MSG_TICK);
                    countdownTimer.cancel();
                    timeLeftTxtVw.setVisibility(View.INVISIBLE);
                    timeTxtVw.setText(formatTime(countdownTimer.getElapsedTime()));
                }
                break;
                case MSG_TICK: {
                    timeTxtVw.setText(formatTime(countdownTimer.getElapsedTime()));
                    timeLeftTxtVw.setVisibility(View.VISIBLE);
                    timeLeftTxtVw.setText(String.format(getString(R.string.label_time_left), getTimeLeft(countdownTimer.getElapsedTime())));
                    // Reschedules itself every TICK_INTERVAL_MS (1000 ms) until MSG_STOP or
                    // releaseResources removes it.
                    uiHandler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS);
                }
                break;
            }
        }
    };

}
