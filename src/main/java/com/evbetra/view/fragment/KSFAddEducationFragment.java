/*
 * Shows a form where the user picks an education level from a spinner, fills in the fields that
 * level needs and saves it as a new education entry on their profile. The profile response arrives
 * serialized in the fragment arguments. onCreate restores it and injects dependencies;
 * onCreateView binds the views and calls initViews, which builds the presenter, the spinner and
 * the list of saved entries. Saving builds a request map from the visible fields, keeps the entry
 * as pending and hands the request to EducationPresenter, which receives this fragment as its
 * view. onSuccess then appends the pending entry to the profile and rebuilds the screen.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCNewEducation;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.settings.KSCWorkSlot;
import com.evbetra.presenter.EducationPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.SavedEducationAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class KSFAddEducationFragment extends BaseFragment implements
        MobileVerifyContract.MobileVerifyView, SavedEducationAdapter.ErrorListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Key under which newInstance stores the profile response and onCreate reads it back.
     */
    private static final String ARG_RESPONSE = "response";
    private String pendingParam;
    @BindView(R.id.edu_recycler_view)
    RecyclerView eduRecyclerView;
    @BindView(R.id.education_spinner)
    Spinner education_spinner;
    @BindView(R.id.course_type_edt_txt)
    EditText coursetype_edttxt;
    @BindView(R.id.course_specialization_edt_txt)
    EditText coursespecialization_edttxt;
    @BindView(R.id.institution_edt_txt)
    EditText institution_edttxt;
    @BindView(R.id.ll_course_type)
    LinearLayout layoutCourseType;
    @BindView(R.id.ll_course_specialization)
    LinearLayout layoutCourseSpecialization;
    @BindView(R.id.ll_institution)
    LinearLayout layoutInstitution;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @Inject
    SessionPreferences userSession;
    private FragmentSetter hostCallback;
    private ProfileEditContract.ProfileFieldListener parentCallback;
    private EducationPresenter educationPresenter;
    private Unbinder unbinder;
    /**
     * Profile being edited; its education list feeds the saved-entries list and is appended to in
     * onSuccess.
     */
    private KSCUserProfileResponse userProfileResponse;
    private SavedEducationAdapter eduAdapter;
    private DialogHelper.PositiveNegativeCallback commonErrorCallBack;
    /**
     * Entry waiting for the server to confirm the save. It is set just before the request and
     * cleared in onSuccess, so a save that never succeeds leaves it set until the next save
     * overwrites it.
     */
    private KSCNewEducation pendingEducation;

    public KSFAddEducationFragment() {

    }


    /**
     * Sends a newEducation analytics event whose extra keys depend on the spinner selection,
     * mirroring the request map in onSaveBtnClicked; specialization and institution are read from
     * the edit texts rather than from the model, and a null entry sends nothing.
     */
    private void postNewEducationEvent(KSCNewEducation ksc) {
        if (ksc != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", ksc.getName());
            if (education_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.post_graduate)) ||
                    education_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.university))) {
                params.put("courseType", ksc.getCourseType());
                params.put("specialization", coursespecialization_edttxt.getText().toString());
                params.put("institution", institution_edttxt.getText().toString());
            } else if (education_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.other))) {
                params.put("description", ksc.getDescription());
            }
            AnalyticsHelper.postEvent("newEducation", params);
        }
    }

    /**
     * Fills the spinner with the localized texts of the education levels from the app settings, in
     * settings order; any exception, such as a missing settings object, is printed and leaves the
     * spinner without a new adapter.
     */
    private void setupEducationSpinner() {
        try {
            List<KSCWorkSlot> educationSettings = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getEducation();
            List<String> options = new ArrayList<>();
            for (KSCWorkSlot s : educationSettings) {
                options.add(s.getText().getLocalizedString(getActivity()));
            }
            // The adapter needs a Context, so without an attached activity the options are built
            // but never shown.
            if (getActivity() != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getActivity(), R.layout.item_spinner, options);
                education_spinner.setAdapter(adapter);
                education_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Levels are matched by comparing the displayed text case-insensitively
                        // with string resources, so a settings text that differs from
                        // post_graduate, university or other in the current locale falls into the
                        // last branch.
                        if (options.get(position).equalsIgnoreCase(getString(R.string.post_graduate)) ||
                                options.get(position).equalsIgnoreCase(getString(R.string.university))) {
                            layoutCourseType.setVisibility(View.VISIBLE);
                            // Switching to a level with course details clears all three fields, so
                            // values typed for an earlier choice are not sent.
                            coursespecialization_edttxt.setText("");
                            institution_edttxt.setText("");
                            coursetype_edttxt.setText("");
                            layoutCourseSpecialization.setVisibility(View.VISIBLE);
                            layoutInstitution.setVisibility(View.VISIBLE);
                            coursetype_edttxt.requestFocus();
                        } else if (options.get(position).equalsIgnoreCase(getString(R.string.other))) {
                            // For the other level only the institution field stays visible;
                            // onSaveBtnClicked sends its text as the description.
                            layoutCourseType.setVisibility(View.GONE);
                            institution_edttxt.setText("");
                            layoutCourseSpecialization.setVisibility(View.GONE);
                            layoutInstitution.setVisibility(View.VISIBLE);
                            institution_edttxt.requestFocus();

                        } else {
                            // Levels with no details hide every detail field and the keyboard, so
                            // save then sends only the name.
                            layoutCourseType.setVisibility(View.GONE);
                            layoutCourseSpecialization.setVisibility(View.GONE);
                            layoutInstitution.setVisibility(View.GONE);
                            AppUtils.hideKeyboard(getActivity());
                        }
                        education_spinner.setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds the saved-entries list only when the profile has at least one education entry; with
     * none, the recycler view keeps its layout state.
     */
    private void setupRecyclerView() {
        if (userProfileResponse.data.getNewEducation() != null && userProfileResponse.data.getNewEducation().size() > 0) {
            eduAdapter = new SavedEducationAdapter(getContext(), userProfileResponse.data.getNewEducation(), networkManager, this);
            eduRecyclerView.setVisibility(View.VISIBLE);
            eduRecyclerView.setAdapter(eduAdapter);
            eduRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            eduRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                    // When the user starts dragging the list, whichever view holds focus loses it.
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                        View view = getActivity().getCurrentFocus();

                        if (view != null) {
                            view.clearFocus();
                        }
                    }
                }
            });

        }

    }


    /**
     * Sets up every view from the current fields; it runs from onCreateView and again from
     * onSuccess, each time creating a new presenter and new spinner and list adapters.
     */
    private void initViews() {
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);

        educationPresenter = new EducationPresenter(networkManager, this);
        titleToolbar.setText(getString(R.string.label_education_header));
        setupEducationSpinner();
        setupRecyclerView();

    }


    /**
     * Stores the profile response in the arguments so that onCreate can read it, including after
     * the framework re-creates the fragment.
     */
    public static KSFAddEducationFragment newInstance(KSCUserProfileResponse userProfileResponse) {
        KSFAddEducationFragment fragment = new KSFAddEducationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RESPONSE, userProfileResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();


    }

    @Override
    public void hideProgress() {
        // Hides the progress overlay on the UI thread. The outer check returns only when the
        // fragment is neither added nor visible; the inner one proceeds only when it is both added
        // and visible and the layout field is still bound.
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible())
                    return;

                if (progressLayout != null && getActivity() != null
                        && isAdded() && isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        progressLayout.setVisibility(View.GONE);

                    });
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The parent callback is optional and is set only when the host implements
            // ProfileFieldListener.
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                parentCallback = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {

        }
        // The host must implement FragmentSetter; any other context makes this cast throw
        // ClassCastException.
        hostCallback = (FragmentSetter) context;


    }

    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userProfileResponse = (KSCUserProfileResponse) getArguments().getSerializable(ARG_RESPONSE);
        }
        // Requires the application object to be KSCApplication; inject fills @Inject fields such
        // as userSession before any view is built.
        KSCApplication rsApplication = (KSCApplication) getActivity().getApplicationContext();
        rsApplication.getRSAppComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.add_education_layout, container, false);

        // Binding has to happen before initViews, which reads the bound fields; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Shows the keyboard on entry and resizes the window content to fit above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView and detaches their click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.save_btn)
    public void onSaveBtnClicked() {
        // Does nothing while the spinner has no selection, for example when setupEducationSpinner
        // failed and no adapter was set.
        if (education_spinner != null && education_spinner.getSelectedItem() != null) {
            HashMap<String, Object> arg = new HashMap<>();
            KSCNewEducation model = new KSCNewEducation();

            // Request keys follow the level. Post graduate or university sends name, courseType,
            // specialization and institution; other sends name and description, with description
            // taken from the institution field; any other level sends only name. For example,
            // choosing other and typing a text sends name as the level text and description as
            // that typed text.
            if (education_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.post_graduate)) ||
                    education_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.university))) {
                arg.put("name", education_spinner.getSelectedItem().toString());
                arg.put("courseType", coursetype_edttxt.getText().toString());
                arg.put("specialization", coursespecialization_edttxt.getText().toString());
                arg.put("institution", institution_edttxt.getText().toString());
                model.setCourseType(coursetype_edttxt.getText().toString());
                model.setSpecialization(coursespecialization_edttxt.getText().toString());
                model.setInstitution(institution_edttxt.getText().toString());
            } else if (education_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.other))) {
                arg.put("name", education_spinner.getSelectedItem().toString());
                arg.put("description", institution_edttxt.getText().toString());
                model.setDescription(institution_edttxt.getText().toString());

            } else {
                arg.put("name", education_spinner.getSelectedItem().toString());
            }
            model.setName(education_spinner.getSelectedItem().toString());
            // The entry is added to userProfileResponse only in onSuccess, so
            // setupRecyclerView lists it after a successful save.

            if (AppUtils.isOnline(getContext())) {
                // Stored before the request so onSuccess can append exactly this entry.
                pendingEducation = model;
                postNewEducationEvent(model);
                educationPresenter.saveButtonClicked(arg, userSession.getUserId(), userSession.getAccessToken());
            } else {
                showAlert("", getResources().getString(R.string.no_network_alert));

            }

        }

    }

    @Override
    public void onSuccess(MetaOnlyWrapper metaWrapper) {
        // Adds the saved entry to userProfileResponse, then rebuilds the screen from it.
        if (pendingEducation != null) {
            ArrayList<KSCNewEducation> eduList = new ArrayList<>();
            // When the profile already has a list, the entry is appended to that same list object;
            // otherwise the new empty list receives it.
            if (userProfileResponse.data.getNewEducation() != null) {
                eduList = userProfileResponse.data.getNewEducation();
            }
            eduList.add(pendingEducation);
            userProfileResponse.data.setNewEducation(eduList);
            pendingEducation = null;
        }
        // Rebuilding makes setupRecyclerView show the appended entry, and the spinner also gets a
        // fresh adapter.
        initViews();
    }


    @Override
    public void showError(int stringId) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {

                if (!isAdded() && !isVisible())
                    return;

                showAlert("", getResources().getString(R.string.server_error_message));
            });
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible())
                return;

            requireActivity().runOnUiThread(() -> {

                // A null or empty message shows no alert, and the alert also needs the fragment to
                // be both added and visible when the posted block runs.
                if (message != null && !message.isEmpty()) {
                    if (!isAdded() || !isVisible())
                        return;
                    showAlert("", message);

                }
            });
        }
    }

    @Override
    public void onResendOtpSuccess(MetaWrapper statusWrapper) {

    }

    @Override
    public void onRefreshTokenExpired() {

    }

    @Override
    public void onUserAlreadyExistError() {

    }
}
