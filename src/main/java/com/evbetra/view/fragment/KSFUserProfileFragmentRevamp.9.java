package com.evbetra.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.OrganizationListResponse;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.KSCWorkHistoryView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {
  private static final int REQUEST_CODE = 204;

  private KSCUserProfileResponse userProfileResponse;

  private ProfileUpdatePresenter presenter;

  private KSCWorkHistoryView workHistoryView;
  @NonNull
  private FragmentSetter fragmentSetter;
  private KSCUploadFileResponse uploadFileResponse;
  private KSCUploadFileResponse certificateUploadResponse;

  @Inject
  SessionPreferences userSession;

  @BindView(R.id.profile_img_vw)
  CircleImageView profileImgVw;
  @BindView(R.id.profile_image)
  CircleImageView profile_image;

  @BindView(R.id.progress_bar_for_profile)
  ProgressBar mProgressbar;

  //bindView for video cv
  @BindView(R.id.relative_lyt)
  RelativeLayout mVideoCV;
  @BindView(R.id.img_play_icon)
  ImageView mVideoPlayIcon;
  @BindView(R.id.preview_img_vw)
  ImageView videoPreviewImgVw;
  @BindView(R.id.txt_hint)
  TextView videoCoverLetterHint;

  private boolean autoFill = true;

  private String selectedText;
  private String videoUrl;
  private boolean uploadInProgress = false;
  private File certificateFile;
  private String pendingAction = "nil";

  public interface ToolbarTitleListener {
    void setUserProfileToolBarTitle(String title);
  }

  private RequestOptions imageOptions = new RequestOptions()
          .centerCrop().circleCrop().placeholder(R.drawable.icn_profile)
          .error(R.drawable.icn_profile)
          .diskCacheStrategy(DiskCacheStrategy.d);

  @Override

  public void onVideoCvUploadSuccess(KSCUploadFileResponse response) {
    uploadFileResponse = response;
    // Only the first entry of response.data is used. Its URL goes both to the session and to
    // videoUrl.
    if (response != null && response.data != null) {
      userSession.saveVideoUrl(response.data.get(0).getUrl());
      videoUrl = response.data.get(0).getUrl();
      showVideoPreview(certificateFile);
      showSuccessAlert(getResources().getString(R.string.videoUploadTxt));
    }
  }

  @Override
  public void onVideoCvUploadSuccessFromGallery(MetaOnlyWrapper response) {

    Glide.with(getActivity())
            .asBitmap()
            .load(certificateFile.getAbsolutePath())
            .into(new SimpleTarget<Bitmap>() {
              // The preview swap and the uploadInProgress flag happen only once Glide has decoded
              // the local file, so both lag behind this callback.
              @Override
              public void onResourceReady(@NonNull Bitmap myBitmap, @Nullable Transition<? super Bitmap> transition) {
                mVideoCV.setVisibility(View.GONE);
                mVideoPlayIcon.setVisibility(View.VISIBLE);
                videoPreviewImgVw.setVisibility(View.VISIBLE);
                videoPreviewImgVw.setImageBitmap(myBitmap);
                videoCoverLetterHint.setVisibility(View.VISIBLE);
                uploadInProgress = true;
              }
            });

    // The profile reload starts right away and does not wait for the preview bitmap.
    downloadUserProfile();
  }


  @OnClick({2131362728, 2131362338})
  void onVideoPreviewClicked() {
    showCameraPermissionFirstDialog();
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initServicesAndLoad();
  }

  @OnClick(R.id.txt_view_sample_video)
  void onViewSampleVideoClicked() {
    Bundle args = new Bundle();
    args.putString("article_id", "5c359f86096b1a753a39bbeb");
    fragmentSetter.setFragment(args, 29, MODE_FIVE);
  }

  public void setImageFromCamera(Intent data) {
    Bitmap photo = null;


    // Reads the camera's "data" extra. When it holds no bitmap, nothing is shown or uploaded.
    if (((Bitmap) data.getExtras().get("data")) != null) {

      photo = (Bitmap) data.getExtras().get("data");

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
      // The file is named by the current time in milliseconds, so repeated captures do not
      // overwrite each other.
      File destination = new File(Environment.getExternalStorageDirectory(),
              System.currentTimeMillis() + ".jpg");
      FileOutputStream fo;
      try {
        destination.createNewFile();
        fo = new FileOutputStream(destination);
        fo.write(bytes.toByteArray());
        fo.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // Write failures are only logged, so the preview and the upload below still go ahead with
      // the same destination.
      if (profileImgVw != null)
        profileImgVw.setImageBitmap(photo);
      if (profile_image != null) {
        profile_image.setImageBitmap(photo);
      }
      presenter.uploadProfileImage(destination, userSession.getAccessToken());
    }
  }


  @Override
  public void onFetchOrgSuccess(OrganizationListResponse response) {

  }

  @Override
  public void onNegativeButtonClick() {

  }

  @Override
  public void onUpdateSuccess(OrgDetailResponse response) {

  }

  @Override
  public void showError(final String error) {
    // && binds tighter than ||, so this returns only when there is no activity, or when the
    // fragment is neither added nor visible.
    if (getActivity() == null || !isAdded() && !isVisible()) {
      return;
    }
    requireActivity().runOnUiThread(() -> {
      // Only the "Video CV" error hides the progress bar here; any other error leaves it as it is.
      if ("Video CV".equalsIgnoreCase(error)){
        hideProgress();
      }
      // Checked again inside the posted runnable because the fragment may be detached by the time
      // it runs. The alert shows fixed text, never the error string itself.
      if (error != null && !error.isEmpty() && isAdded() && isVisible()) {
        if (error != null) {
          requireActivity().runOnUiThread(() -> {
            showAlert("TimeOut Exception", "Please try agiain later");
          });
        }
      }
    });
  }

  @Override
  public void showError(int resource) {

  }

  @Override
  public void showProgress() {
    // Also catches requireActivity throwing when the fragment is not attached.
    try {
      requireActivity().runOnUiThread(() -> {
        if (mProgressbar != null)
          mProgressbar.setVisibility(View.VISIBLE);
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.work_exp, R.id.txt_work_exp})
  void showWorkEXpPOpUp() {
    showOptionsDialog(getString(R.string.work_experience));
  }


  public void updateCurrentLocations(List<Double> list, String locationName) {
    if (presenter != null) {
      presenter.updateCurrentLocations(userSession.getUserId(), userSession.getAccessToken(), list, locationName);
      // The local profile is updated before the server replies. This needs userProfileResponse and
      // its data to be loaded already.
      userProfileResponse.data.setLocationName(locationName);
      bindProfileData();
    }
  }

  public void updateLanguageCategories(List<KSCLanguageCategory> languageCategories) {
    if (presenter != null)
      presenter.updateLanguageCategories(userSession.getUserId(), userSession.getAccessToken(), languageCategories);
    // The label is rebuilt even when there is no presenter, so the screen can show a change that
    // was never sent.
    buildLanguagesText(languageCategories);
  }

  public void updateNationality(KSCBaseModel extra) {
    KSCCountry country = (KSCCountry) extra;
    if (country != null && presenter != null) {
      presenter.updateNationality(userSession.getUserId(), userSession.getAccessToken(), country.getIso());
    }
    // Applied whether or not the nationality update was sent, and with the unchecked cast value.
    applyCountry(extra, true);
  }

  public void updatePreferredCategories(List<KSCJobCategory> list) {
    if (presenter != null) {
      // The current favourite locations are sent along, so the update carries both lists together.
      presenter.updatePreferredJobCategories(userSession.getUserId(), userSession.getAccessToken(), list,userProfileResponse.data.getFavLocations());
    }
    setJobCategories(list);
  }

  public void updatePreferredLocations(List<KSCFavLocations> list) {

    if (presenter != null) {
      presenter.updatePreferredLocations(userSession.getUserId(), userSession.getAccessToken(), list);
      // Unlike the other updates, the list is shown only when the presenter exists.
      setFavLocations(list,null);
    }
  }


  public void uploadPdfCvFile(@NonNull File cvFile) {
    // Progress is shown before the upload starts. Hiding it is left to the presenter callbacks.
    if (mProgressbar != null)
      mProgressbar.setVisibility(View.VISIBLE);
    this.presenter.uploadPdfCv(cvFile, userSession.getAccessToken());
  }

  public void uploadCertificatePdfCvFile(@NonNull File cvFile) {
    Log.i("Test", "uploadCertificatePdfCvFile");
    if (mProgressbar != null)
      mProgressbar.setVisibility(View.VISIBLE);
    this.presenter.uploadCertificatePdfCv(cvFile, userSession.getAccessToken());
  }

}
