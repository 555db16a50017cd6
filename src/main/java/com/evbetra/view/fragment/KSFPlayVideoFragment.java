/*
 * Shows a recorded video CV and, unless opened from the profile screen, uploads the video and then
 * its thumbnail. onCreate reads the "from" argument, and onActivityCreated then calls init. init
 * either plays the saved remote URL or sends the local file at the session's video path to an
 * UploadPresenter. A video upload success stores the returned URL and enables add; tapping add
 * grabs a frame with Glide, saves it as a JPEG and uploads it; the thumbnail success sends both
 * URLs as a profile update, and that success closes the screen. SessionPreferences carries the
 * paths, URLs and token between these steps.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evbetra.KSCApplication;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.ProfileMediaContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.presenter.UploadPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class KSFPlayVideoFragment extends BaseFragment implements ProfileMediaContract.View2 {

    /**
     * Folder under the public Downloads directory that holds the JPEG thumbnails written by
     * saveBitmap.
     */
    private static final String IMAGE_DIRECTORY = "ExampleAppImages";
    /**
     * Keys written by newInstance; onCreate reads only the "from" key, not these two.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.capture_video_view)
    VideoView videoView;
    @BindView(R.id.add_video_btn)
    Button addBtn;
    @BindView(R.id.retake_video_btn)
    Button retakeBtn;
    @BindView(R.id.title_toolbar)
    RoboTextView titleText;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressViewLayout;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @Inject
    SessionPreferences mSession;
    private String paramTwo;
    private OnFragmentInteractionListener mListener;
    private ProfileEditContract.ProfileFieldListener mCallback;
    private UploadPresenter mUploadPresenter;
    private Unbinder mUnbinder;
    private MediaController mMediaController;
    private String sourceScreen;
    /**
     * Never changed in this class, so each onPrepared seeks to the start and starts playback.
     */
    private int seekPosition = 0;
    /**
     * Read through isBackPressAllowed: true in profile play-only mode or after retake, and set
     * back to false once add starts an upload.
     */
    private boolean backPressAllowed = false;

    public KSFPlayVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a new file from createImageFile, then uploads
     * that file. If the file or stream can't be made, including a null file from createImageFile,
     * continuation stays null, so the progress overlay is hidden and nothing is uploaded. If the
     * stream opened, the finally block closes it and uploads the file even when compress threw.
     */
    private void saveBitmap(Bitmap resource) {
        FileOutputStream continuation = null;
        File pictureFile = null;
        try {
            pictureFile = KSFPlayVideoFragment.createImageFile();
            continuation = new FileOutputStream(pictureFile);
            resource.compress(Bitmap.CompressFormat.JPEG, 100, continuation);
        } catch (Exception e) {
            e.printStackTrace();
            if (continuation == null) {
                progressViewLayout.setVisibility(View.GONE);
            }
        } finally {
            try {
                if (continuation != null) {
                    continuation.close();
                    // The upload follows close, so the JPEG is flushed to disk before it is sent.
                    uploadThumbnail(pictureFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*INITIALIZE*/
    private void init() {

        backBtn = AppUtils.flipImage(getActivity(), backBtn);

        titleText.setText(getString(R.string.label_my_video_cv));

        // Opened from the profile: play-only mode with no progress, add or retake controls, and
        // back allowed at once.
        if (sourceScreen != null && sourceScreen.equals("user_profile")) {

            progressViewLayout.setVisibility(View.GONE);

            addBtn.setVisibility(View.GONE);

            retakeBtn.setVisibility(View.GONE);

            backPressAllowed = true;

            setupRemoteVideo();

        } else {

            // Add stays disabled until onVideoCvUploadSuccess stores the uploaded video's URL.
            addBtn.setEnabled(false);

            //Upload Presenter
            mUploadPresenter = new UploadPresenter(networkManager, this);

            // The presenter is created only on this branch, and uploadThumbnail and
            // onThumbNailImageUploadSuccess both depend on it.
            mUploadPresenter.uploadVideoCv(mSession.getVideoPath(), mSession.getAccessToken());
        }

    }

    /**
     * Builds a path in Downloads/ExampleAppImages named IMG_ followed by the local time in
     * yyyyMMdd_HHmmss form and .jpg. It returns null when the folder is missing and can't be made.
     * The file itself isn't created here, and two calls within the same second yield the same
     * name.
     */
    private static File createImageFile() {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), IMAGE_DIRECTORY);

        //make sure the image directory exists.
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        return new File(file.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Streams the uploaded video from the session URL. The path is set on every call, but the
     * controller and prepared listener are attached only on the first call, while mMediaController
     * is still null.
     */
    private void setupRemoteVideo() {

        videoView.setVideoPath(mSession.getVideoUrl());

        if (mMediaController == null) {

            mMediaController = new MediaController(getContext());

            mMediaController.setAnchorView(videoView);

            videoView.setMediaController(mMediaController);
            videoView.requestFocus();

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    // Seeks to seekPosition and starts automatically only from the beginning; a
                    // nonzero position would leave playback paused.
                    videoView.seekTo(seekPosition);

                    if (seekPosition == 0) {
                        videoView.start();
                    }

                    // Re-anchors the controller each time the video's size changes, so it stays
                    // placed against the resized view.
                    mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            mMediaController.setAnchorView(videoView);
                        }
                    });
                }
            });
        }
    }

    /**
     * Stores param1 and param2 in the arguments; no code in this class reads those keys back.
     */
    public static KSFPlayVideoFragment newInstance(String param1, String param2) {
        KSFPlayVideoFragment fragment = new KSFPlayVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Plays the local recording by parsing the session's video path as a URI. It uses the same
     * one-time controller and listener setup as setupRemoteVideo.
     */
    private void setupLocalVideo() {

        videoView.setVideoURI(Uri.parse(mSession.getVideoPath()));

        if (mMediaController == null) {

            mMediaController = new MediaController(getContext());

            mMediaController.setAnchorView(videoView);

            videoView.setMediaController(mMediaController);
            videoView.requestFocus();

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    videoView.seekTo(seekPosition);

                    if (seekPosition == 0) {
                        videoView.start();
                    }

                    mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            mMediaController.setAnchorView(videoView);
                        }
                    });
                }
            });
        }
    }

    /**
     * Receives the JPEG written by saveBitmap; mUploadPresenter must already exist from init's
     * upload branch.
     */
    private void uploadThumbnail(File videoFile) {

        mUploadPresenter.uploadThumbNailImage(videoFile, mSession.getAccessToken());
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void hideProgress() {
        // Moves to the UI thread and checks that the fragment is still attached and visible and
        // that unbind hasn't nulled progressViewLayout. Only then does it post the hide, so a
        // callback arriving after onDestroyView does nothing.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    if (null != progressViewLayout && null != getActivity() && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> progressViewLayout.setVisibility(View.GONE));
                    }
                }
            });
        }
    }

    public boolean isBackPressAllowed() {
        return backPressAllowed;
    }

    /**
     * init needs the views bound in onCreateView and the mSession injected in onCreate, so it runs
     * here after both.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.add_video_btn)
    public void onAddClicked() {

        // Shows the overlay and blocks back while Glide decodes a frame of the local video into a
        // bitmap; onResourceReady passes it to saveBitmap.
        progressViewLayout.setVisibility(View.VISIBLE);

        backPressAllowed = false;

        Glide.with(getActivity())
                .asBitmap()
                .load(mSession.getVideoPath())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveBitmap(resource);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mCallback is set only when the host implements ProfileFieldListener; otherwise it
            // stays null.
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                mCallback = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "from" value of "user_profile" selects play-only mode in init. mSession is injected
        // just below, before init reads it.
        if (getArguments() != null && getArguments().containsKey("from")) {
            sourceScreen = getArguments().getString("from");
        }

        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View root = inflater.inflate(R.layout.fragment_play_video_layout, container, false);
        // The unbinder is kept for onDestroyView; once it unbinds, every bound view field is null.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onProfileUpdatedSuccess(MetaOnlyWrapper response) {
        // A finished profile update ends the upload flow, so the screen closes.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.retake_video_btn)
    public void onRetakeVideoClicked() {
        // Sets the flag before calling onBackPressed, so any isBackPressAllowed check during that
        // back press sees true.
        backPressAllowed = true;
        getActivity().onBackPressed();
    }

    @Override
    public void onThumbNailImageUploadSuccess(KSCUploadFileResponse uploadFileResponse) {

        // Builds an update with one entry that pairs the new thumbnail URL with the session's
        // video URL. Only the first element of the response data is read, and an empty list throws
        // IndexOutOfBoundsException. A null response sends no update.
        VideoCvResponse videoCvResponse = new VideoCvResponse();

        if (uploadFileResponse != null) {

            mSession.saveThumbnailUrl(uploadFileResponse.data.get(0).getUrl());

            ArrayList<KSCUserProfileResponse.VideoCvData> videoCvDataArrayList = new ArrayList<>();

            KSCUserProfileResponse.VideoCvData videoCvData = new KSCUserProfileResponse.VideoCvData();
            videoCvData.setThumbNailUrl(uploadFileResponse.data.get(0).getUrl());
            videoCvData.setUrl(mSession.getVideoUrl());

            videoCvDataArrayList.add(0, videoCvData);

            videoCvResponse.setVideoCvUrl(videoCvDataArrayList);

            mUploadPresenter.updateVideoAndThumbNailImage(mSession.getUserId(),
                    mSession.getAccessToken(),
                    videoCvResponse);
        }
    }

    @Override
    public void onVideoCvUploadSuccess(KSCUploadFileResponse response) {

        // The URL is saved, add is enabled, and preview starts, only when the first entry carries one.
        if (response != null && response.data != null && response.data.get(0) != null && response.data.get(0).getUrl() != null) {
            mSession.saveVideoUrl(response.data.get(0).getUrl());

            // The views are gone once the binding is released in onDestroyView.
            if (addBtn == null) {
                return;
            }

            addBtn.setEnabled(true);

            if (mSession != null && mSession.getVideoUrl() != null) {
                setupLocalVideo();
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The alert shows only for a non-empty message while the fragment is still attached and
        // visible, and it is posted to the UI thread.
        if (getActivity() != null) {
            if (isAdded() || isVisible()) {
                getActivity().runOnUiThread(() -> {
                    if (null != errorMessage && !errorMessage.isEmpty() && isAdded() && isVisible()) {
                        if (errorMessage != null) {
                            showAlert("", errorMessage);
                        }
                    }
                });
            }
        }
    }

    /**
     * Numeric error ids produce no message on this screen.
     */
    @Override
    public void showError(int errorId) {

    }

    /**
     * Unlike hideProgress, this sets visibility directly on the calling thread.
     */
    @Override
    public void showProgress() {
        progressViewLayout.setVisibility(View.VISIBLE);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
