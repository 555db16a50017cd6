package com.evbetra.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.settings.KSCWorkSlot;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.utils.AppConstants;
import com.evbetra.utils.AppState;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.widgets.KSCWorkHistoryView;
import com.evbetra.view.widgets.ReadMoreSpan;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {
    private static final int GALLERY_REQUEST_CODE = 200;
    private static final int FILE_REQUEST_CODE = 205;

    @Inject
    SessionPreferences userSession;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.profile_img_vw)
    CircleImageView profileImgVw;
    @BindView(R.id.profile_name)
    TextView mProfileName;
    @BindView(R.id.contact_number)
    TextView mContactNumber;
    @BindView(R.id.email)
    TextView mEmailAddress;
    @BindView(R.id.progress_seekbar)
    SeekBar progress_seekbar;
    @BindView(R.id.about_description)
    TextView mAboutMeDescription;
    @BindView(R.id.progress_bar_for_profile)
    ProgressBar mProgressbar;

    private KSCUserProfileResponse userProfileResponse;
    private ProfileUpdatePresenter presenter;
    private FragmentSetter fragmentSetter;
    private Dialog dialog;
    private boolean autoFill = true;
    private boolean uploadInProgress = false;
    private boolean hasPdfCv = false;
    private boolean certificateUploaded = false;
    private KSCWorkHistoryView workHistoryView;
    private KSCUploadFileResponse uploadFileResponse;
    private String profilePicUrl;
    private String aboutMeDraft;


    private void openCountryFromLocation() {
        if (LocationUtils.isLocationServiceEnabled()) {
            PermissionUtils.requestPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION", 107, null, () -> {

                Location location = getCuurentLocation();
                // Without a location fix, nothing happens after permission is granted.
                if (location != null) {
                    KSCCountry codeUsingLatLong = LocationUtils.getCurrentCountryIsoCode(getContext(), location.getLatitude(),
                            location.getLongitude(), userSession.getCountryData(), userSession.getSelectedLanguage());
                    // The coordinates are stored in global constants, which any other screen can
                    // read.
                    AppConstants.USER_LATITUDE = location.getLatitude();
                    AppConstants.USER_LONGITUDE = location.getLongitude();
                    Bundle bundle = new Bundle();
                    bundle.putString("CountryIso", codeUsingLatLong.getIso());
                    fragmentSetter.setFragment(bundle, 44, MODE_SIX);
                }
            });
        } else {
            showAlert("", getString(R.string.enable_location_msg));
        }
    }


    // Cuts the text after the given number of lines and appends the clickable toggle label
    private static void truncateWithReadMore(final TextView textView, final int lines,
                                             final String text, final boolean expanded) {
        // The full text is kept in the tag so the toggle can restore it. The click handler calls
        // setText from the tag before calling this method again, so the tag stays the full text
        // and never the cut one.
        textView.setTag(textView.getText());
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                // The listener removes itself on the first layout pass. Each call therefore cuts
                // the text once, after the layout has measured the lines.
                obs.removeGlobalOnLayoutListener(this);
                if (lines == 0) {
                    int end = textView.getLayout().getLineEnd(0);
                    String text2 = textView.getText().subSequence(0, end - text.length() + 1) + " " + text;
                    textView.setText(text2);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            createReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, lines, text, expanded), TextView.BufferType.SPANNABLE);
                } else if (lines > 0 && textView.getLineCount() >= lines) {
                    int end = textView.getLayout().getLineEnd(lines - 1);
                    String text2 = textView.getText().subSequence(0, end - text.length() + 1) + " " + text;
                    textView.setText(text2);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            createReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, lines, text, expanded), TextView.BufferType.SPANNABLE);
                } else if (lines == -1) {
                    // The -1 mode keeps the whole text and appends the label after its last line.
                    // It is used for the expanded "View Less" state.
                    int end = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    String text2 = textView.getText().subSequence(0, end) + " " + text;
                    textView.setText(text2);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            createReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, end, text, expanded), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    private void openAlertList() {
        Bundle bundle = new Bundle();
        bundle.putString("alert_list", "");
        fragmentSetter.setFragment(bundle, 52, MODE_SIX);
    }


    private void openCameraCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null) {
            // This starts from the host activity, so the result with code 201 goes to the
            // activity's onActivityResult and not to this fragment's.
            getActivity().startActivityForResult(intent, 201);
        }
    }

    private void clearProfileAndNavigate() {
        // The cached profile is dropped before leaving, so a return to this screen has no stale
        // data. The navigation target depends on the API level.
        userProfileResponse = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentSetter.setFragment(null, 32, MODE_FIVE);
        } else {
            fragmentSetter.setFragment(null, 22, MODE_FIVE);
        }
    }

    private void openPdfPicker() {
        Log.i("Test", "openFilesForCertificatePdf");
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (getActivity() != null) {
            // This also starts from the activity, so the picked PDF arrives there with request
            // code 206.
            getActivity().startActivityForResult(Intent.createChooser(intent, "Select PDF"), 206);
        }
    }

    private void openCertificateFlow() {
        // Nothing happens unless a certificate has been uploaded.
        if (certificateUploaded) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "user_profile_certificate");
            fragmentSetter.setFragment(bundle, 41, MODE_FIVE);
        }
    }

    private void openProfileFlow() {
        // Nothing happens unless a PDF CV exists.
        if (hasPdfCv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "user_profile");
            fragmentSetter.setFragment(bundle, 41, MODE_FIVE);
        }
    }

    private void checkForGalleryPermission(boolean b) {

        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // autoFill decides between the image gallery and the video gallery.
                if (autoFill) {
                    openGallery();
                } else {
                    openGalleryForVideo();
                }

            }
        });

    }
    private void checkForPDFPermission() {

        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                openFilesForPdf();
            }
        });

    }

    private void checkAudioPermissionAndRecord() {
        // While an upload is in progress, this opens another screen and does not request the
        // microphone permission.
        if (uploadInProgress) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "user_profile");
            fragmentSetter.setFragment(bundle, 26, MODE_FIVE);
        } else {
            PermissionUtils.requestPermission(getContext(), "android.permission.RECORD_AUDIO", 106, null, new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    dispatchProfileImageIntent();
                }
            });


        }
    }


    /**
     * This returns a new list in reverse order and leaves the input unchanged. An empty input
     * gives an empty list.
     */
    private ArrayList<KSCOrgDetailData> reverseList(ArrayList<KSCOrgDetailData> kscOrgDetailDatas) {
        ArrayList<KSCOrgDetailData> tmpList = new ArrayList<>();
        for (int i = kscOrgDetailDatas.size() - 1; i >= 0; i--) {
            tmpList.add(kscOrgDetailDatas.get(i));
        }
        return tmpList;
    }

    private void showCameraPermissionFirstDialog() {
        // A finishing activity must not show a dialog.
        if (!requireActivity().isFinishing()) {
            if (userSession.getCAMERAFIRST()) {
                requestCameraPermission();
            } else {
                View layoutView = getLayoutInflater().inflate(R.layout.camera_permision_first_time, null);
                Button yesButton = layoutView.findViewById(R.id.yes_button);
                Button dismissButton = layoutView.findViewById(R.id.dismiss_button);
                RoboTextView title = layoutView.findViewById(butterknife.R.id.title);
                title.setText(getString(R.string.camera_permission_first));
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        requestCameraPermission();
                    }
                });
                dismissButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // The shared dialog field is overwritten here, so both buttons close whichever
                // dialog was created last.
                dialog = new Dialog(requireContext());
                dialog.setContentView(layoutView);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
                // The flag is set as soon as the explanation is shown, not when the user answers.
                // Dismissing it still means later calls go straight to the permission request.
                userSession.setCAMERAFIRST(true);
            }
        }
    }


    /**
     * This sends the user to this app's system settings page. The dialog cannot be cancelled, so
     * it closes only through one of its two buttons.
     */
    private void showCameraPermissionSettingsDialog() {
        try {
            View layoutView = getLayoutInflater().inflate(R.layout.camera_permision_settingse, null);
            RoboTextView yesButton = layoutView.findViewById(R.id.yes_button);
            RoboTextView notNowButton = layoutView.findViewById(R.id.not_now_button);
            RoboTextView title = layoutView.findViewById(butterknife.R.id.title);
            title.setText(getString(R.string.camera_permission_first));
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog = new Dialog(requireContext());
            dialog.setContentView(layoutView);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
            userSession.setCAMERAFIRST(true);
            notNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getFile(Context context, Uri uri) {
        String displayName = getFileName(uri, context);
        String filename = displayName;
        // The extension is stripped and ".pdf" is always appended. For example, "cv.final.doc"
        // becomes "cv.final.pdf" in the external cache folder.
        int dot = displayName.lastIndexOf('.');
        if (dot >= 0) {
            filename = getFileName(uri, context).substring(0, dot);
        }
        // Keep only the last path segment so the copy stays inside the cache directory
        filename = new File(filename).getName();
        File file = new File(context.getExternalCacheDir().getPath() + File.separator + filename + ".pdf");
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            byte[] buffers = new byte[inputStream.available()];
            inputStream.read(buffers);
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(buffers);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The File is returned even when the copy failed.
        return file;
    }

    /**
     * getColumnIndex can return -1, which is what the Range lint check flags.
     */
    @SuppressLint("Range")
    public static String getFileName(Uri uri, Context context) {
        String result = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(
                                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        // When no display name is found, the last segment of the URI path is used instead. For
        // example, "/docs/cv.pdf" gives "cv.pdf".
        if (TextUtils.isEmpty(result)) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    private String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            return imagePath;
        }

        // This path is used only when the query returns no cursor.
        return uri.getPath();
    }

    /**
     * The longer side becomes maxSize and the aspect ratio is kept. For example, 4000x3000 with
     * maxSize 500 gives ratio 1.333 and a 500x375 image, and 3000x4000 gives 375x500. A square
     * image takes the else branch.
     */
    private Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = (bitmap != null ? bitmap.getWidth() : 0);
        int height = (bitmap != null ? bitmap.getHeight() : 0);
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private void removeProfileImage() {
        if (mProgressbar != null) {
            // The progress bar is shown before the delete request, and nothing in this method
            // hides it again.
            mProgressbar.setVisibility(ProgressBar.VISIBLE);
        }
        presenter.deleteProfileImage(profilePicUrl, userSession.getAccessToken(), userSession.getUserId());
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a new unattached view stands in, so the call does not dereference
        // null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void saveCapturedImage(Intent data) {
        // Without an output URI, the capture intent returns only a small bitmap in the "data"
        // extra. That bitmap is what gets saved and uploaded.
        Bitmap captureImage = (Bitmap) data.getExtras().get("data");
        if (captureImage != null) {
            try {
                // The current time in milliseconds gives each capture a distinct file name.
                String imgName = System.currentTimeMillis() + ".jpg";
                String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "i12WrkImages";
                ContentResolver contentResolver = getContext().getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imgName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "Image/jpeg");
                // RELATIVE_PATH is a MediaStore column from API 29 onward.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                FileOutputStream outputStream = (FileOutputStream) contentResolver.openOutputStream(Objects.requireNonNull(imageUri));
                captureImage.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
                // This File points at the same public folder and name given to the MediaStore
                // entry. The upload is sent this File, not the content URI.
                File f = new File(Environment.getExternalStoragePublicDirectory(relativeLocation), imgName);
                if (profileImgVw != null) {
                    profileImgVw.setImageBitmap(captureImage);
                }
                if (profile_image != null) {
                    profile_image.setImageBitmap(captureImage);
                }
                presenter.uploadProfileImage(f, userSession.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleCertificatePdfResult(Intent data) {
        Log.i("Test", "setCertificatePDFFromFile");
        Uri uri = data.getData();
        uploadCertificatePdfCvFile(getFile(getContext(), uri));
    }


    private void setSalaryText(TextView mSalaryText) {
        // The view is made visible even when salary or currency is null, and then its text is left
        // as it was.
        mSalaryText.setVisibility(View.VISIBLE);
        if (userProfileResponse.data.getSalary() != null && userProfileResponse.data.getSalary().getValue() != null
                && userProfileResponse.data.getSalary().getCurrency() != null) {
            // The value and currency are separated by two spaces.
            mSalaryText.setText(formatCount(userProfileResponse.data.getSalary().getValue()) + "  " + userProfileResponse.data.getSalary().getCurrency());
        }
    }


    private void populateAboutMe() {
        mAboutMeDescription.setVisibility(View.VISIBLE);
        mAboutMeDescription.setText(userProfileResponse.data.getAboutMe());
        // The About Me text is also saved to the session each time it is shown.
        userSession.saveAboutMyself(userProfileResponse.data.getAboutMe());
        String viewLess = getString(R.string.view_more);
        // This collapses About Me to 4 lines, with a label that opens the full text.
        truncateWithReadMore(mAboutMeDescription, 4, viewLess, true);
    }

    private void populateProfileDetails() {

        if (userProfileResponse != null && userProfileResponse.data != null && !TextUtils.isEmpty(userProfileResponse.data.getProfilePic())) {
            if (profileImgVw != null && getContext() != null) {
                loadImageCircle(profileImgVw);
            }
        }
        // Phone and email from the session take precedence over the profile response. The response
        // is used only when one of the three session values is null.
        if (userSession.getUserPhoneCode() != null && userSession.getUserPhone() != null &&
                userSession.getUserEmail() != null) {
            // A "+" is added only when it is missing. For example, code "91" with phone "12345"
            // shows "+91 12345".
            if (!userSession.getUserPhoneCode().startsWith("+")) {
                mContactNumber.setText("+" + userSession.getUserPhoneCode() + " " + userSession.getUserPhone());
            } else {
                mContactNumber.setText(userSession.getUserPhoneCode() + " " + userSession.getUserPhone());
            }
            mEmailAddress.setText(userSession.getUserEmail());
        } else if (userProfileResponse != null && userProfileResponse.data != null) {
            if (!userProfileResponse.data.getPhoneCode().startsWith("+")) {
                mContactNumber.setText("+" + userProfileResponse.data.getPhoneCode() + " " + userProfileResponse.data.getPhone());
            } else {
                mContactNumber.setText(userProfileResponse.data.getPhoneCode() + " " + userProfileResponse.data.getPhone());
            }
            mEmailAddress.setText(userProfileResponse.data.getEmail());
        }
        if (userProfileResponse != null && userProfileResponse.data != null && userProfileResponse.data.getName() != null) {
            mProfileName.setText(userProfileResponse.data.getName());
        }
        // Negative strength values leave the bar unchanged.
        if (userProfileResponse != null && userProfileResponse.data != null && userProfileResponse.data.getProfileStrength() >= 0) {
            progress_seekbar.setProgress(userProfileResponse.data.getProfileStrength());
            updateProfileStrength(userProfileResponse.data.getProfileStrength());
        }
        // The seek bar only displays strength, so user dragging is disabled.
        progress_seekbar.setEnabled(false);
    }

    private String buildRequiredLabel(String label) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(label);
        builder.append(" *");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)),
                5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.toString();
    }

    private List<KSCWorkSlot> maritalStatusList;
    private List<String> maritalStatusOptions;
    private List<KSCWorkSlot> residentialStatusList;
    private List<String> residentialStatusOptions;
    private List<KSCWorkSlot> draftWorkSlots;
    private List<String> genderOptions;
    private String residentialStatus;
    private List<String> currentSkills;


    /**
     * Each options list is built in the same order as its source list, so a selected index maps
     * back to the matching KSCWorkSlot. Nothing is filled when the settings are missing.
     */
    private void loadSettingsLists() {
        if (AppState.getInstance() != null && AppState.getInstance().getSettingsModel() != null && AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
            draftWorkSlots = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getGenderList();
            genderOptions = new ArrayList<>();
            for (KSCWorkSlot fromObj : draftWorkSlots) {
                genderOptions.add(fromObj.getText().getLocalizedString(getActivity()));
            }

            residentialStatusList = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getResidentialStatusList();
            residentialStatusOptions = new ArrayList<>();
            // This requires userProfileResponse and its data to be set before the call.
            residentialStatus = userProfileResponse.data.getResidentialStatus();
            for (KSCWorkSlot fromObj : residentialStatusList) {
                residentialStatusOptions.add(fromObj.getText().getLocalizedString(getActivity()));
            }

            maritalStatusList = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getMaritalStatusList();
            maritalStatusOptions = new ArrayList<>();

            for (KSCWorkSlot fromObj : maritalStatusList) {
                maritalStatusOptions.add(fromObj.getText().getLocalizedString(getActivity()));
            }

            List<KSCWorkSlot> driving_licence_list = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getDrivingLicenseList();
            currentSkills = new ArrayList<>();
            // currentSkills is filled from the driving licence list.
            for (KSCWorkSlot fromObj : driving_licence_list) {
                currentSkills.add(fromObj.getText().getLocalizedString(getActivity()));
            }
        }
    }


    private static SpannableStringBuilder createReadMoreSpan(Spanned scide,
                                                             final TextView textView, final
                                                             int lines, final String text, final boolean expanded) {
        String html = scide.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(scide);

        // The click span is added only when the label appears in the text. It goes on the first
        // place the label occurs.
        if (html != null && html.contains(text)) {
            ssb.setSpan(new ReadMoreSpan(false) {
                @Override
                public void onClick(View widget) {
                    // expanded=true means the text is collapsed and a click should expand it. The
                    // flag flips on each click, and so does the label.
                    if (expanded) {
                        textView.setLayoutParams(textView.getLayoutParams());
                        // The full text must be set before truncateWithReadMore runs again,
                        // because that call copies the current text into the tag.
                        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                        textView.invalidate();
                        truncateWithReadMore(textView, -1, " View Less", false);

                    } else {
                        textView.setLayoutParams(textView.getLayoutParams());
                        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                        textView.invalidate();
                        truncateWithReadMore(textView, 4, " View More", true);
                    }
                }
            }, html.indexOf(text), html.indexOf(text) + text.length(), 0);
        }
        return ssb;
    }


}
