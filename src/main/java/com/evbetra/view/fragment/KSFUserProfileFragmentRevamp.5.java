package com.evbetra.view.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.l0;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.settings.KSCWorkSlot;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class KSFUserProfileFragmentRevamp extends KSFBaseFragment implements ProfileEditContract.ProfileEditView,
        DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {
    /**
     * These codes share the activity's result handling with the raw codes 200 and 204 used by the
     * gallery pickers, so all of them must differ.
     */
    private static final int FILE_REQUEST_CODE = 205;
    private static final int REQUEST_CODE_EDIT_WORK_HISTORY = 206;
    private String gender;

    private List<KSCWorkSlot> draftWorkSlots;
    private List<String> genderOptions;
    private List<KSCWorkSlot> maritalStatusList;
    private List<String> maritalStatusOptions;

    private List<String> fieldLabels = new ArrayList<>();

    @l0
    private FragmentSetter fragmentSetter;

    private KSCUserProfileResponse userProfileResponse;

    private KSCUploadFileResponse profileUploadResponse;
    private String residentialStatus;
    private List<KSCWorkSlot> residentialStatusList;
    private List<String> residentialStatusOptions;

    private String nationality;
    /**
     * A null builder means "show the server data"; once set, it replaces the server value in
     * bindFieldValue.
     */
    private StringBuilder aboutMeBuilder = null;
    private StringBuilder favLocationsText = null;
    private StringBuilder languagesBuilder = null;
    private boolean autoFill = true;
    @Inject
    SessionPreferences userSession;
    private boolean uploadInProgress = false;
    private String videoUrl;
    private String fileUrl;
    private KSCUploadFileResponse fileUploadResponse;


    /**
     * Arguments are stored under "param1" and "param2", so readers must use the same keys.
     */
    public static KSFUserProfileFragmentRevamp newInstance(String param1, String param2) {
        KSFUserProfileFragmentRevamp fragment = new KSFUserProfileFragmentRevamp();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    // Fills a profile field's value view according to its (English or Arabic) label
    private void bindFieldValue(TextView valueTextView, final CharSequence key, final ImageView imageView) {
        String keyValue = key.toString();

        // Matching is on the exact label text, including case and the trailing " *" that marks
        // required fields, so it must agree with the labels from addFieldLabels; a label that
        // matches no case leaves the view untouched, because there is no default branch.
        switch (keyValue) {
            case "Current Location *":
            case "\u0627\u0644\u0645\u0648\u0642\u0639 \u0627\u0644\u062d\u0627\u0644\u064a *":
            case "Current location *":
                // The session always stores exactly what is displayed, whether that is the server
                // location or the default.
                if (userProfileResponse.data.getLocationName() != null) {
                    valueTextView.setText(userProfileResponse.data.getLocationName());
                    userSession.saveLocationChoose(userProfileResponse.data.getLocationName());
                } else {
                    valueTextView.setText(getDefaultLocation());
                    userSession.saveLocationChoose(getDefaultLocation());
                }
                break;
            case "Date of Birth *":
            case "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0645\u064a\u0644\u0627\u062f *":
            case "Date of birth *":
                // LayoutParams sizes are in pixels, so this icon does not scale with screen
                // density.
                imageView.getLayoutParams().height = 70;
                imageView.getLayoutParams().width = 70;
                imageView.requestLayout();
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.calendar_icn));
                // A DOB in the session wins over the server date. If both are missing, the view is
                // left as it was.
                if (userSession.getDOB() != null && !TextUtils.isEmpty(userSession.getDOB())) {
                    valueTextView.setVisibility(View.VISIBLE);
                    valueTextView.setText(userSession.getDOB());
                } else {
                    if (userProfileResponse.data.getDob() != null) {
                        String dobValue = AppUtils.formatDateInDDMMYY(userProfileResponse.data.getDob());

                        valueTextView.setVisibility(View.VISIBLE);
                        valueTextView.setText(dobValue);
                    }
                }
                break;
            case "Marital Status *":
            case "Marital status *":
            case "\u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0627\u062c\u062a\u0645\u0627\u0639\u064a\u0629 *":

                if (userProfileResponse.data.getMaritalStatus() != null) {
                    userSession.saveMaritalStatus(userProfileResponse.data.getMaritalStatus());
                    String status = userProfileResponse.data.getMaritalStatus();
                    // A stored value that is not among the current options is swapped for its
                    // counterpart in the slot's en/ar pair. The first matching slot wins, and
                    // English is checked before Arabic. If no slot matches, the raw value is
                    // shown.
                    if (status != null && maritalStatusOptions.contains(status)) {
                        valueTextView.setText(status);
                    } else {
                        // Show the value in the other language when it is not one of the current options
                        for (KSCWorkSlot slot : maritalStatusList) {
                            if (slot != null && slot.getText() != null && status.equals(slot.getText().getEn())) {
                                status = slot.getText().getAr();
                                break;
                            }
                            if (status.equals(slot.getText().getAr())) {
                                status = slot.getText().getEn();
                                break;
                            }
                        }
                        valueTextView.setText(status);
                    }
                } else {
                    valueTextView.setText(getString(R.string.select));
                }
                break;
            case "Gender *":
            case "\u0627\u0644\u062c\u0646\u0633 *":
                // Any exception here is printed and swallowed, and the view keeps whatever was set
                // before the failure.
                try {
                    valueTextView.setVisibility(View.VISIBLE);
                    // A gender already in the session takes precedence over the server value. The
                    // server value is saved only when the session has none.
                    if (!TextUtils.isEmpty(userSession.getGender())) {
                        gender = userSession.getGender();
                        if (gender != null && genderOptions != null && genderOptions.contains(gender)) {
                            valueTextView.setText(userSession.getGender());
                        } else {
                            for (KSCWorkSlot slot : draftWorkSlots) {
                                if (slot != null && slot.getText() != null && gender.equals(slot.getText().getEn())) {
                                    gender = slot.getText().getAr();
                                    break;
                                }
                                if (gender.equals(slot.getText().getAr())) {
                                    gender = slot.getText().getEn();
                                    break;
                                }
                            }
                        }
                        valueTextView.setText(gender);
                    } else if (userProfileResponse.data.getGender() != null) {
                        for (KSCWorkSlot slot : draftWorkSlots) {
                            if (slot != null && slot.getText() != null && gender.equals(slot.getText().getEn())) {
                                gender = slot.getText().getAr();
                                break;
                            }
                            if (gender.equals(slot.getText().getAr())) {
                                gender = slot.getText().getEn();
                                break;
                            }
                        }
                        valueTextView.setVisibility(View.VISIBLE);
                        userSession.saveGender(userProfileResponse.data.getGender());
                        valueTextView.setText(userProfileResponse.data.getGender());
                    } else {
                        valueTextView.setText(getString(R.string.select));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "Nationality *":
            case "\u0627\u0644\u062c\u0646\u0633\u064a\u0629 *":

                // A nationality chosen in this fragment overrides the server value. Otherwise the
                // server value is resolved to a country model, and it is shown and saved only if
                // that model has a nationality.
                if (!TextUtils.isEmpty(nationality)) {
                    valueTextView.setVisibility(View.VISIBLE);
                    userSession.saveNationality(nationality);
                    valueTextView.setText(nationality);
                } else {
                    if (userProfileResponse.data != null && userProfileResponse.data.getNationality() != null) {
                        KSCCountry model = LocationUtils.getCurrentCountryModel(getContext(), userProfileResponse.data.getNationality(), AppState.getInstance().getCountryModel());
                        if (model != null && model.getNationality() != null) {
                            applyCountry(model, false);
                            valueTextView.setVisibility(View.VISIBLE);
                            valueTextView.setText(model.getNationality().getLocalizedString(getActivity()));
                            userSession.saveNationality(model.getNationality().getLocalizedString(getActivity()));
                        }
                    }
                }
                break;

            case "Residential Status *":
            case "Residential status *":
            case "\u0648\u0636\u0639\u064a\u0629 \u0627\u0644\u0625\u0642\u0627\u0645\u0629 *":
                // This is the only case that checks userProfileResponse itself for null. Most
                // other cases dereference userProfileResponse.data unchecked, so binding must wait
                // until the profile has loaded.
                if (userProfileResponse == null || userProfileResponse.data == null || userProfileResponse.data.getResidentialStatus() == null) {
                    valueTextView.setText(getString(R.string.select));
                } else {
                    residentialStatus = userProfileResponse.data.getResidentialStatus();
                    if (residentialStatus != null && residentialStatusOptions != null && residentialStatusOptions.contains(residentialStatus)) {
                        valueTextView.setText(residentialStatus);
                    } else {
                        for (KSCWorkSlot slot : residentialStatusList) {
                            if (slot != null && slot.getText() != null && residentialStatus.equals(slot.getText().getEn())) {
                                residentialStatus = slot.getText().getAr();
                                break;
                            }
                            if (residentialStatus.equals(slot.getText().getAr())) {
                                residentialStatus = slot.getText().getEn();
                                break;
                            }
                        }
                        valueTextView.setText(residentialStatus);
                    }
                    // The session gets the server value, not the possibly translated text shown in
                    // the view.
                    userSession.saveResidentialStatus(userProfileResponse.data.getResidentialStatus());
                }
                break;
            case "Languages Known":
            case "Languages known":
            case "\u0627\u0644\u0644\u063a\u0627\u062a":
                // The server list is joined with "," and no space, e.g. ["English","Hindi"] gives
                // "English,Hindi". An empty list sets empty text, and a null list leaves the view
                // untouched.
                if (languagesBuilder != null) {
                    valueTextView.setText(languagesBuilder);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (userProfileResponse.data.getLanguagesKnown() != null) {
                        for (int i = 0; i < userProfileResponse.data.getLanguagesKnown().size(); i++) {
                            if (i == 0) {
                                stringBuilder = new StringBuilder(userProfileResponse.data.getLanguagesKnown().get(i));
                            } else {
                                stringBuilder.append(",");
                                stringBuilder.append(userProfileResponse.data.getLanguagesKnown().get(i));
                            }
                        }
                        valueTextView.setText(stringBuilder.toString());
                    }
                }
                break;
            case "Education *":
            case ":\u0627\u0644\u062a\u0639\u0644\u064a\u0645 *":
                // Names are joined with ",". The saved education string always equals the
                // displayed text, and a null list saves "" while leaving the view untouched.
                StringBuilder stringBuilder = new StringBuilder();
                if (userProfileResponse.data.getNewEducation() != null) {
                    for (int i = 0; i < userProfileResponse.data.getNewEducation().size(); i++) {
                        if (i == 0) {
                            stringBuilder = new StringBuilder(userProfileResponse.data.getNewEducation().get(i).getName() + "");
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(userProfileResponse.data.getNewEducation().get(i).getName());
                        }
                    }
                    valueTextView.setVisibility(View.VISIBLE);
                    valueTextView.setText(stringBuilder.toString());
                    userSession.saveNewEducation(stringBuilder.toString());
                } else {
                    userSession.saveNewEducation("");
                }
                break;
            case "Driving License *":
            case "\u0631\u062e\u0635\u0629 \u0627\u0644\u0642\u064a\u0627\u062f\u0629 *":
            case "Driving license *":
                // Only "true", in any case, maps to yes. Any other non-empty value maps to no. An
                // empty or null value shows Select and saves nothing.
                String selection = getString(R.string.label_no);
                if (!TextUtils.isEmpty(userProfileResponse.data.getDrivingLicense())) {
                    if (userProfileResponse.data.getDrivingLicense().equalsIgnoreCase("true")) {
                        selection = getString(R.string.label_yes);
                    }
                    valueTextView.setText(selection);
                    userSession.saveDrivingLiscence(selection);
                } else {
                    valueTextView.setText(getString(R.string.select));
                }
                break;
            case "Preferred Functions *":
            case "Preferred functions *":
            case "\u0627\u0644\u0648\u0638\u064a\u0641\u0629 \u0627\u0644\u0645\u0641\u0636\u0644\u0629 *":
                // When aboutMeBuilder is set, it replaces the server categories and is also
                // written to the session.
                if (aboutMeBuilder != null) {
                    valueTextView.setText(aboutMeBuilder);
                    userSession.savePreferedFunction(aboutMeBuilder.toString());
                } else {
                    if (userProfileResponse.data.getFavCategories() != null) {
                        showFavCategories(userProfileResponse.data.getFavCategories(), valueTextView);
                    }
                }
                break;
            case "Preferred Job Location":
            case "Preferred job location":
            case "\u0645\u0643\u0627\u0646 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u0645\u0641\u0636\u0644":
                // When favLocationsText is set, it replaces the server locations. Unlike preferred
                // functions, it is not saved to the session.
                if (favLocationsText != null) {
                    valueTextView.setText(favLocationsText);
                } else {
                    if (userProfileResponse.data.getFavLocations() != null) {
                        setFavLocations(userProfileResponse.data.getFavLocations(), valueTextView);
                    }
                }
                break;

            case "Hobbies and Interests":
            case "Hobbies and interests":
            case "\u0627\u0644\u0647\u0648\u0627\u064a\u0627\u062a \u0648\u0627\u0644\u0627\u0647\u062a\u0645\u0627\u0645\u0627\u062a":
                bindInterests(valueTextView);
                break;
            case "Key Skills *":
            case "Key skills *":
            case "\u0627\u0644\u0645\u0647\u0627\u0631\u0627\u062a \u0627\u0644\u0627\u0633\u0627\u0633\u064a\u0629 *":
                showKeySkills(valueTextView);
                break;
            case "Current salary":
            case "Current Salary":
            case "\u0627\u0644\u0631\u0627\u062a\u0628 \u0627\u0644\u062d\u0627\u0644\u064a":
                setSalaryText(valueTextView);
                break;
            case "Expected salary":
                bindExpectedSalary(valueTextView);
                break;
            case "Earliest Joining Date":
            case "Earliest joining date":
            case "\u0645\u0647\u0644\u0629 \u0644\u0644\u0625\u0646\u0636\u0645\u0627\u0645":
                imageView.getLayoutParams().height = 70;
                imageView.getLayoutParams().width = 70;
                imageView.requestLayout();
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.calendar_icn));
                // A null join date leaves the previous text in the view.
                if (userProfileResponse.data.getJoinDate() != null) {
                    valueTextView.setText(AppUtils.formatDateInDDMMYY(userProfileResponse.data.getJoinDate()));
                }
                break;

        }
    }

    private void onCalendarClickedListener(final int viewId) {
        final Calendar calendarDate = Calendar.getInstance();
        // This reuses calendarDate, so the picked date keeps the time of day from when the dialog
        // opened.
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, monthOfYear);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateField(calendarDate, viewId);
        };
        int startYear = calendarDate.get(Calendar.YEAR);
        // The picker opens 18 years back only as a starting position. The max date below is still
        // about now, because calendarDate changes only when a date is picked.
        if (viewId == R.id.dob_calendar_layout) {
            startYear -= 18;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date,
                startYear, calendarDate.get(Calendar.MONTH),
                calendarDate.get(Calendar.DAY_OF_MONTH));

        // The dialog is passed as its own click listener so the positive button still reports the
        // date to the OnDateSetListener; only the labels change.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel), datePickerDialog);

        if (viewId == R.id.join_calendar_layout) {
            // Set one second before now so the current moment stays inside the range and today is
            // selectable, while earlier days are not.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }

        if (viewId == R.id.dob_calendar_layout) {
            datePickerDialog.getDatePicker().setMaxDate(calendarDate.getTimeInMillis() - 1000);
        }
        datePickerDialog.show();
    }


    private void openGalleryForVideo() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The result goes to the activity's onActivityResult with request code 204, not to
            // this fragment.
            if (getActivity() != null)
                getActivity().startActivityForResult(Intent.createChooser(intent, "Select Video"), 204);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGallery() {
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // If no app can handle the pick, nothing is started and the user sees no message.
            if ((getActivity() != null) && pickPhoto.resolveActivity(getContext().getPackageManager()) != null) {
                // Request code 200 must stay distinct from 204, FILE_REQUEST_CODE and
                // REQUEST_CODE_EDIT_WORK_HISTORY.
                getActivity().startActivityForResult(pickPhoto, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFilesForPdf() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (getActivity() != null)
            getActivity().startActivityForResult(Intent.createChooser(intent, "Select PDF"), FILE_REQUEST_CODE);
    }

    /**
     * Styles only the last two characters, e.g. "Gender *" gets " *" colored and bold. Text
     * shorter than two characters makes setSpan throw, and any spans already on the text are lost
     * because it is rebuilt from toString().
     */
    private void applyBoldColorSpan(TextView textView, final int color) {
        final StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), spannableString.length() - 2,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, spannableString.length() - 2,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * The span starts at index 19, so the text must be at least 19 characters long or setSpan
     * throws.
     */
    private void applyColorSpan(final TextView textView, final int color) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 19,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    @SuppressLint("SetTextI18n")
    private void bindExpectedSalary(TextView valueTextView) {
        valueTextView.setVisibility(View.VISIBLE);
        if (userProfileResponse.data.getFavSalary() != null) {
            // The text has the form "<count>  <currency> / <paidOn>", with two spaces before the
            // currency. If the currency is null, the view is made visible but its text is
            // unchanged.
            if ((userProfileResponse.data.getFavSalary() != null) && (userProfileResponse.data.getFavSalaryCurrency() != null)) {
                valueTextView.setText(formatCount(userProfileResponse.data.getFavSalary())
                        + "  " + userProfileResponse.data.getFavSalaryCurrency() + " / " +
                        userProfileResponse.data.getFavSalaryPaidOn());
            }
        } else {
            valueTextView.setText(formatCount(userProfileResponse.data.getFavSalary()));
        }
    }

    /**
     * The order here sets the row order. Each entry is appended, so calling this twice duplicates
     * every row, and every label must match a case in bindFieldValue.
     */
    private void addFieldLabels() {
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_gender)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_marital_status)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_current_location)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.nationality)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_residential_status)));
        fieldLabels.add(getResources().getString(R.string.label_languages_known));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.education)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_driving_license)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.preferred_category)));
        fieldLabels.add(getResources().getString(R.string.preferred_location));
        fieldLabels.add(getResources().getString(R.string.hobbies_and_interests));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.key_skills)));
        fieldLabels.add(getResources().getString(R.string.current_ctc));
        fieldLabels.add((getResources().getString(R.string.label_expected_salary)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_dob)));
        fieldLabels.add(getResources().getString(R.string.label_joining_date));
    }

    /**
     * Interests are joined with ", ", e.g. ["Music","Chess"] gives "Music, Chess". An empty or
     * null list leaves the existing text.
     */
    private void bindInterests(TextView textView) {
        int totalSize;
        String interests = "";
        // totalSize is the loop index, and getInterest() is read again on every pass.
        for (totalSize = 0; userProfileResponse.data.getInterest() != null && totalSize < userProfileResponse.data.getInterest().size(); totalSize++) {
            interests = interests.concat(userProfileResponse.data.getInterest().get(totalSize));
            if (totalSize < userProfileResponse.data.getInterest().size() - 1) {
                interests = interests.concat(", ");
            }
        }

        if (!TextUtils.isEmpty(interests)) {
            textView.setText(interests);
        }
    }

}
