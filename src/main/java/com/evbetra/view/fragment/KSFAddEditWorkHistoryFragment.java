/*
 * Lets the user add or edit one work-history entry: a job title, a company picked from a
 * searchable full-screen list or typed into a separate "others" field, years and months of
 * experience from two spinners, a description with a live character count, and a current-workplace
 * checkbox. onCreate reads an optional serialized "work_history" argument, whose presence selects
 * edit mode, and injects the session preferences. onCreateView binds the views, and init creates
 * the presenter, fills the edit fields and sets up the spinners. onActivityCreated then asks the
 * presenter for the organisation list, which comes back through onFetchOrgSuccess and feeds both
 * the picker and the name-to-id lookups. Save and update check the required fields, assemble a
 * KSCWorkHistory from the views and shared state (expYears, expMonths, orgId, workHistoryId), and
 * hand it to the presenter. The success callbacks pop the screen and pass the response to the host
 * activity's listener.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.presenter.WorkHistoryPresenter;
import com.evbetra.model.KSCWorkHistory;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.OrganizationListResponse;
import com.evbetra.model.OrganizationListResponse.Organization;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.view.adapter.CompanyListAdapter;
import com.evbetra.view.widgets.KSCOrgRowView;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

public class KSFAddEditWorkHistoryFragment extends BaseFragment implements WorkHistoryContract.View2 {
    /**
     * Keys written by newInstance; onCreate looks only for the "work_history" key, so these two
     * values do not select edit mode.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // pass-experience-object if editing else null
    private KSCWorkHistory workHistory;
    /**
     * Filled by onFetchOrgSuccess and null until then; while it is null or empty the picker never
     * opens and findOrgByName returns null.
     */
    private ArrayList<Organization> orgList;
    @BindView(R.id.title_edt_txt)
    RoboEditText titleEdtTxt;
    @BindView(R.id.company_edt_txt)
    RoboTextView compEdtTxt;
    @BindView(R.id.year_spinner)
    Spinner mYearSpiner;
    @BindView(R.id.month_spinner)
    Spinner mMonthSpinner;
    @BindView(R.id.work_experience_edt_txt)
    RoboEditText workExperienceEdtTxt;
    @BindView(R.id.work_experience_char_count)
    RoboTextView mCharCountView;
    @BindView(R.id.current_working_place_chk_bx)
    CheckBox currWorkPlaceChkBx;
    @BindView(R.id.btn_save)
    Button saveBtn;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressViewLayout;
    @BindView(R.id.title_toolbar)
    RoboTextView titleTxt;
    @BindView(R.id.update_lyt)
    RelativeLayout updateLyt;
    @BindView(R.id.btn_update)
    Button updateBtn;
    @BindView(R.id.btn_delete)
    Button deleteBtn;
    @BindView(R.id.others_edt_txt)
    RoboEditText othersEdtTxt;
    @BindView(R.id.label_others)
    RoboTextView othersLabel;
    @BindView(R.id.view_seperator)
    View mViewSeparator;
    /**
     * Copied from workHistory.getId() in populateEditFields; used by update and delete when the
     * entry's own getWorkHistoryId() is null.
     */
    private String workHistoryId;
    /**
     * These hold spinner positions, not parsed labels: choosing position 3 in the year spinner
     * stores 3. buildWorkHistory sends them as strings, and 0/0 fails the save and update checks.
     */
    private int expYears = 0, expMonths = 0;
    /**
     * Each flag marks that the spinner's first onItemSelected, which fires after setAdapter, has
     * been consumed to restore the preset value instead of overwriting it.
     */
    private boolean yearSelectionDone=false,monthSelectionDone=false;
    private Unbinder unbinder;
    /**
     * The host activity, set only when it implements ProfileFieldListener; when null, save and
     * update results are not forwarded anywhere.
     */
    private ProfileEditContract.ProfileFieldListener listener;
    /**
     * Set when a listed company row is tapped, or resolved from the edited entry's company name at
     * build time; tapping the add-company row leaves any earlier value in place.
     */
    private String orgId;
    private CompanyListAdapter orgAdapter;

    @Inject
    SessionPreferences sessionManager;

    /**
     * Created in init, so it exists only after onCreateView has run.
     */
    WorkHistoryPresenter orgPresenter;


    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public KSFAddEditWorkHistoryFragment() {
    }

    /**
     * @return A new instance of fragment KSFAddEditWorkHistoryFragment.
     */
    public static KSFAddEditWorkHistoryFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive the fragment being recreated by the
        // framework.
        KSFAddEditWorkHistoryFragment fragment = new KSFAddEditWorkHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new full-screen dialog on each tap of the company field, wiring search, close and
     * row taps before deciding whether to show it.
     */
    private void showOrgPicker() {
        if (getActivity() != null) {
            final Dialog orgDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            orgDialog.setContentView(R.layout.job_list_dialog);
            RecyclerView orgRecyclerView = (RecyclerView) orgDialog.findViewById(R.id.joblist);
            RoboTextView textView = (RoboTextView) orgDialog.findViewById(R.id.job_cluster_heading);
            textView.setText(getString(R.string.select_company));
            RelativeLayout searchLayout = (RelativeLayout) orgDialog.findViewById(R.id.search_layout);
            searchLayout.setVisibility(View.VISIBLE);
            setupSearch(searchLayout);
            ImageButton close = (ImageButton) orgDialog.findViewById(R.id.close_btn);
            // Closing without a pick switches to manual entry: it clears the chosen company and
            // shows and enables the others field so a name can be typed.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    othersEdtTxt.setVisibility(View.VISIBLE);
                    othersLabel.setVisibility(View.VISIBLE);
                    mViewSeparator.setVisibility(View.VISIBLE);
                    compEdtTxt.setText("");
                    othersEdtTxt.setEnabled(true);
                    orgDialog.dismiss();
                }
            });
            orgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A row tap first hides and clears the others field so it cannot override the pick in
            // buildWorkHistory, then resolves the row, then dismisses; the null checks cover views
            // released after the fragment leaves.
            orgRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), orgRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(getActivity() != null && isAdded()) {
                        if(othersEdtTxt != null){
                            othersEdtTxt.setEnabled(false);
                            othersEdtTxt.setVisibility(View.GONE);
                            othersEdtTxt.setText("");
                        }
                        if(othersLabel != null){
                            othersLabel.setVisibility(View.GONE);
                        }
                        if(mViewSeparator != null){
                            mViewSeparator.setVisibility(View.GONE);
                        }
                        if(view != null) {
                            onOrgSelected(position, view);
                        }
                        if(orgDialog != null){
                            orgDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            // show the picker only when organisations have been loaded
            if (orgList != null && orgList.size() > 0) {
                // Kept in a field so filterOrgs can refilter the open list; a fresh adapter is
                // made each time the picker opens. If no organisations are loaded the dialog is
                // built but never shown.
                orgAdapter = new CompanyListAdapter(getContext(), orgList);
                orgRecyclerView.setAdapter(orgAdapter);
                orgDialog.show();
            }
        }
    }

    /**
     * Row 0 whose label equals the add_company string switches to typed entry. Any other row
     * copies its name into the company field and looks up the organisation by exact name to record
     * its id, so with duplicate names the first entry in orgList wins.
     */
    private void onOrgSelected(int position, View view) {
        KSCOrgRowView rowView = null;
        if (view instanceof KSCOrgRowView) {
            rowView = (KSCOrgRowView) view;
        }
        if (position == 0 && rowView != null && rowView.getOrg() != null  && rowView.getOrg().equals(getString(R.string.add_company))) {
            othersEdtTxt.setEnabled(true);
            compEdtTxt.setText("");
            compEdtTxt.setHint(getString(R.string.add_company));
            othersEdtTxt.setVisibility(View.VISIBLE);
            othersLabel.setVisibility(View.VISIBLE);
            mViewSeparator.setVisibility(View.VISIBLE);
        } else {
            if (rowView != null) {
                compEdtTxt.setText(rowView.getOrg());
            }
            if (rowView != null && findOrgByName(rowView.getOrg()) != null) {
                Organization org = findOrgByName(rowView.getOrg());
                if (org != null)
                    orgId = org.getId();
            }
            othersEdtTxt.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
            mViewSeparator.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the current length over the about_me_max_char resource, for example 42 characters
     * gives "42/" followed by that value.
     */
    private void updateCharCount() {
        if (workExperienceEdtTxt.getText() != null) {
            mCharCountView.setText((String.valueOf(workExperienceEdtTxt.getText().toString().length()).concat("/")).concat
                    (String.valueOf(getResources().getInteger(R.integer.about_me_max_char))));
        }
    }

    private void setAddTitle() {
        titleTxt.setText(getString(R.string.label_add_work_history));
    }

    /**
     * Switches to the update/delete layout and loads the entry. Integer.valueOf throws
     * NumberFormatException if the stored experience strings are not whole numbers, and
     * NullPointerException if they are null.
     */
    private void populateEditFields() {
        updateLyt.setVisibility(View.VISIBLE);
        saveBtn.setVisibility(View.GONE);
        titleTxt.setText(getString(R.string.label_edit_work_history));
        titleEdtTxt.setText(workHistory.getTitle());
        compEdtTxt.setText(workHistory.getCompany());
        expMonths = Integer.valueOf(workHistory.getExpInMonths());
        expYears = Integer.valueOf(workHistory.getExpInYears());
        workExperienceEdtTxt.setText(workHistory.getWorkExperience());
        if (workHistory.isCurrentWorkingPlace()) {
            currWorkPlaceChkBx.setChecked(true);
        }
        if(workHistory.getId() != null){
            workHistoryId = workHistory.getId();
        }
        updateCharCount();
    }

    /**
     * Order matters: populateEditFields must set expYears and expMonths before setupSpinners reads
     * them for the initial selection. The checkbox listener does nothing; its state is read at
     * save time through isChecked.
     */
    private void init() {
        btnBack = AppUtils.flipImage(getActivity(), btnBack);
        orgPresenter = new WorkHistoryPresenter(networkManager, this);
        currWorkPlaceChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        // Typing a company by hand disables the picker field, and clearing the text re-enables it,
        // so only one source is active while typing.
        othersEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0){
                    compEdtTxt.setEnabled(false);
                }else{
                    compEdtTxt.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (workHistory != null) {
            populateEditFields();
        } else
            setAddTitle();
        setupSpinners();
    }

    /**
     * The whole body sits in a try, so any failure reading the settings is printed and the
     * spinners are left as they were. With no setting data loaded, neither spinner gets an
     * adapter.
     */
    private void setupSpinners() {
        try{

            if(getActivity() != null && AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
                ArrayList<String> expInYearsUpdated = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getExpInYearsUpdated();
                ArrayList<String> expInMonthsUpdated = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getExpInMonthsUpdated();
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_for_work, expInYearsUpdated);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_for_work, expInMonthsUpdated);
                mYearSpiner.setAdapter(adapter);
                // Example when editing an entry with expYears 4: the first callback arrives with
                // position 0, so setSelection(4) restores the preset and sets the flag; the next
                // callback, at position 4, stores 4.
                mYearSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        if (yearSelectionDone) {
                            expYears = position;
                            mYearSpiner.setSelection(position);
                        } else {
                            mYearSpiner.setSelection(expYears);
                            yearSelectionDone = true;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                if (getActivity() != null) {
                    mMonthSpinner.setAdapter(adapter1);
                    mMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            if (monthSelectionDone) {
                                expMonths = position;
                                mMonthSpinner.setSelection(position);
                            } else {
                                mMonthSpinner.setSelection(expMonths);
                                monthSelectionDone = true;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                // Default expMonths and expYears
                if (expYears != 0) {
                    // Zero needs no call, because a new adapter already starts at position 0.
                    mYearSpiner.setSelection(expYears);
                }
                if (expMonths != 0) {
                    mMonthSpinner.setSelection(expMonths);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("work_history")) {
                workHistory = (KSCWorkHistory) getArguments().getSerializable("work_history");
            }
        }
        if (getActivity() != null) {
            ((KSCApplication) (getActivity()).getApplicationContext()).getRSAppComponent().inject(this);
        }
    }

    /**
     * Builds a fresh object from the current views rather than changing the passed-in entry. The
     * others field is applied after the company field, so typed text wins. orgId is attached only
     * when the company field is non-empty; when editing without a new pick, it is looked up from
     * the old company name. Example: 2 years 6 months is sent as "2" and "6".
     */
    private KSCWorkHistory buildWorkHistory(Boolean checked) {
        KSCWorkHistory history = new KSCWorkHistory();
        if (titleEdtTxt != null)
            if (!TextUtils.isEmpty(titleEdtTxt.getText()))
                history.setTitle(titleEdtTxt.getText().toString());
        history.setCurrentWorkingPlace(checked);
        if (workExperienceEdtTxt != null)
            if (workExperienceEdtTxt.getText() != null)
                history.setWorkExperience(workExperienceEdtTxt.getText().toString());
        if (!TextUtils.isEmpty(compEdtTxt.getText().toString())) {
            history.setCompany(compEdtTxt.getText().toString());
            // When editing without reopening the picker, orgId is still null, so the id is
            // resolved from the original company name against the loaded list.
            if (orgId == null && workHistory != null && workHistory.getCompany() != null) {
                if (workHistory != null && workHistory.getCompany() != null) {
                    if (findOrgByName(workHistory.getCompany()) != null) {
                        Organization org = findOrgByName(workHistory.getCompany());
                        if (org != null)
                            orgId = org.getId();
                    }
                }

            }
            history.setOrgId(orgId);
        }
        // Objects.requireNonNull throws NullPointerException if the field returns null text.
        if (!TextUtils.isEmpty(Objects.requireNonNull(othersEdtTxt.getText()).toString())) {
            history.setCompany(othersEdtTxt.getText().toString());
        }
        // Prefers the id stored on the entry being edited and falls back to the id captured from
        // getId().
        if(workHistory != null && workHistory.getWorkHistoryId() != null){
            history.setWorkHistoryId(workHistory.getWorkHistoryId());
        }else{
            history.setWorkHistoryId(workHistoryId);
        }
        history.setExpInMonths(String.valueOf(expMonths));
        history.setExpInYears(String.valueOf(expYears));
        return history;
    }

    /**
     * Needs the presenter and session values, so it runs only after init and injection. When
     * offline it shows an alert and orgList stays null, so the picker will not open.
     */
    private void fetchOrganisations() {
        if (getContext() != null) {
            if (AppUtils.isOnline(getContext())) {
                orgPresenter.getOrganisationList(sessionManager.getUserId(), sessionManager.getAccessToken());
            } else {
                showAlert("", getResources().getString(R.string.no_network_alert));
            }
        }
    }

    /**
     * An empty query restores the full list; otherwise names are kept if they contain the query
     * ignoring case, so "tech" keeps "Acme Technologies".
     */
    private void filterOrgs(String newText) {
        if (TextUtils.isEmpty(newText)) {
            if (orgAdapter != null)
                orgAdapter.filterCompany(orgList);
        } else {
            ArrayList<Organization> tempOrgList = new ArrayList<>();
            for (Organization organization : orgList) {
                if (organization.getName().toLowerCase().contains(newText.toLowerCase()) ||
                        organization.getName().contains(newText)) {
                    tempOrgList.add(organization);
                }
            }
            if (orgAdapter != null)
                orgAdapter.filterCompany(tempOrgList);
        }
    }

    /**
     * Clears the calledOnce session flag and hides the keyboard before handing the back action to
     * the activity.
     */
    @OnClick(R.id.btn_back)
    public void backPressed() {
        this.sessionManager.setCalledOnce(false);
        if (getContext() != null) {
            AppUtils.hideKeyboard(getContext());
        }
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Gives the 1-based position of a name in the months array: the first entry gives 1, and a
     * name not found gives 0 because indexOf returns -1.
     */
    private int monthIndex(String monthName) {
        return new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.months))).indexOf(monthName) + 1;
    }

    /**
     * Binding must come before init, since init touches the bound views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_work_history_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is asynchronous; the list is usable only after onFetchOrgSuccess runs.
        fetchOrganisations();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only a host that implements the interface becomes the listener, and no other host is
            // rejected.
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                listener = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {
            Log.d("Exception", "Exception");
        }
    }

    /**
     * Butter Knife calls this after each edit of the description so the counter stays current.
     */
    @OnTextChanged(value = R.id.work_experience_edt_txt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onWorkExperienceTextChanged() {
        if (!TextUtils.isEmpty(workExperienceEdtTxt.toString().trim())) {
            updateCharCount();
        }
    }

    @OnClick(R.id.company_edt_txt)
    public void onTextClicked() {
        showOrgPicker();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Taken together, the four branches save when the title is non-empty, the trimmed description
     * is non-empty, either the company field or the others field has text, and at least one of
     * expYears or expMonths is nonzero. The title is not trimmed, so a title of only spaces
     * passes. Example: 0 years 0 months fails, and 0 years 3 months passes.
     */
    @OnClick(R.id.btn_save)
    public void onSaveClicked() {

        // Save only when title, description, a company and some experience are filled
        if ((titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && ! TextUtils.isEmpty(compEdtTxt.getText().toString()) && (othersEdtTxt.getText() != null && othersEdtTxt.getText() != null && othersEdtTxt.getText() != null && TextUtils.isEmpty(othersEdtTxt.getText().toString())) && (expMonths != 0 || expYears != 0)) {
            validate();
        } else if ((titleEdtTxt != null && titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (othersEdtTxt.getText() != null && !TextUtils.isEmpty(othersEdtTxt.getText().toString())) && TextUtils.isEmpty(compEdtTxt.getText().toString()) && (expMonths != 0 || expYears != 0)) {
            validate();
        } else if ((titleEdtTxt != null && titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (! TextUtils.isEmpty(compEdtTxt.getText().toString())) && (expMonths != 0 || expYears != 0)) {
            validate();
        } else if ((titleEdtTxt != null && titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (othersEdtTxt.getText() != null && !TextUtils.isEmpty(othersEdtTxt.getText().toString())) && TextUtils.isEmpty(compEdtTxt.getText().toString()) && (expMonths != 0 || expYears != 0)) {
            validate();
        } else if (getContext() != null) {
            if (getContext().getResources() != null) {
                showAlert("", getResources().getString(R.string.label_req_fields_empty));
            }
        }
    }

    /**
     * Sends the built entry with the user id and token; the presenter reports back through
     * onSaveSuccess or showError.
     */
    public void validate() {
        KSCWorkHistory history = buildWorkHistory(currWorkPlaceChkBx.isChecked());
        orgPresenter.onSaveClicked(history, sessionManager.getUserId(), sessionManager.getAccessToken());
    }

    @Override
    public void showError(int error) {

    }

    /**
     * Posts the alert to the UI thread and drops it if the fragment is detached or hidden by then;
     * null or empty messages show nothing.
     */
    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if(!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if(message != null && !message.isEmpty()) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    if (message != null) {
                        showAlert("", message);
                    }
                }
            });
        }
    }

    @Override
    public void onFetchOrgSuccess(OrganizationListResponse response) {
        // Replaces the whole list; a null data field leaves the picker closed, as if nothing had
        // loaded.
        this.orgList = response.data;
    }

    /**
     * Pops this screen first, then hands the response to the listener so the host can refresh its
     * list.
     */
    @Override
    public void onSaveSuccess(OrgDetailResponse response) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        if (listener != null) {
            listener.onWorkExperienceAdded(response);
        }
    }

    /**
     * Uses the same field rules as onSaveClicked but sends an update instead of a new entry.
     */
    @OnClick(R.id.btn_update)
    public void onUpdateBtnClicked() {

        // Update only when title, description, a company and some experience are filled
        if ((titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (! TextUtils.isEmpty(compEdtTxt.getText().toString())) && (othersEdtTxt.getText() != null && othersEdtTxt.getText() != null && TextUtils.isEmpty(othersEdtTxt.getText().toString())) && (expMonths != 0 || expYears != 0)) {
            validateBeforeUpdate();
        } else if ((titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (othersEdtTxt.getText() != null && !TextUtils.isEmpty(othersEdtTxt.getText().toString())) && TextUtils.isEmpty(compEdtTxt.getText().toString()) && (expMonths != 0 || expYears != 0)) {
            validateBeforeUpdate();
        } else if ((titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (! TextUtils.isEmpty(compEdtTxt.getText().toString())) && (expMonths != 0 || expYears != 0)) {
            validateBeforeUpdate();
        } else if ((titleEdtTxt.getText() != null && !TextUtils.isEmpty(titleEdtTxt.getText().toString())) && (workExperienceEdtTxt.getText() != null && !TextUtils.isEmpty
                (workExperienceEdtTxt.getText().toString().trim())) && (othersEdtTxt.getText() != null && !TextUtils.isEmpty(othersEdtTxt.getText().toString())) && TextUtils.isEmpty(compEdtTxt.getText().toString()) && (expMonths != 0 || expYears != 0)) {
            validateBeforeUpdate();
        } else if (getContext() != null) {
            if (getContext().getResources() != null) {
                showAlert("", getResources().getString(R.string.label_req_fields_empty));
            }
        }

    }

    /**
     * Records an analytics event, then sends the update with the entry's org id, where save sends
     * the user id. That org id is set only when the company field is non-empty, so a hand-typed
     * company does not set it.
     */
    public void validateBeforeUpdate() {
        KSCWorkHistory history = buildWorkHistory(currWorkPlaceChkBx.isChecked());
        if (history != null) {
            trackHistoryEvent(history);
            orgPresenter.onUpdateClicked(history, history.getOrgId(), sessionManager.getAccessToken());
        }
    }

    @Override
    public void onUpdateSuccess(OrgDetailResponse response) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        if (listener != null) {
            listener.onWorkExperienceAdded(response);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the bound view references at destroy time.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        if(progressViewLayout != null)
            progressViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * requireActivity throws IllegalStateException once the fragment is detached; the empty catch
     * absorbs it, so the progress view is simply left as it is.
     */
    @Override
    public void hideProgress() {
        try{
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    if(!isAdded() && !isVisible()) {
                        return;
                    }
                    if(progressViewLayout != null) {
                        if (getActivity() != null && isAdded() && isVisible()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressViewLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        }catch(Exception e){
        }
    }


    /**
     * The update layout holding this button is made visible by populateEditFields. The entry's own
     * id is preferred, with the getId() copy as the fallback.
     */
    @OnClick(R.id.btn_delete)
    public void onDeleteBTnClicked() {
        if (workHistory.getWorkHistoryId() != null)
            orgPresenter.onDeleteClicked(workHistory.getWorkHistoryId(), sessionManager.getAccessToken());
        else {
            orgPresenter.onDeleteClicked(workHistoryId, sessionManager.getAccessToken());
        }
    }

    /**
     * Exact, case-sensitive comparison that returns the first match, or null when nothing is
     * loaded or nothing matches.
     */
    private Organization findOrgByName(String org) {
        if (orgList != null && orgList.size() > 0) {
            for (Organization organization : orgList) {
                if (organization.getName().equals(org)) {
                    return organization;
                }
            }
        }
        return null;
    }

    /**
     * buildWorkHistory sets none of fromDate, toDate or location, so those event properties carry
     * the object's unset values.
     */
    private void trackHistoryEvent(KSCWorkHistory history) {
        if (history != null) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("role", history.getTitle());
            properties.put("fromDate", history.getFromDate());
            properties.put("toDate", history.getToDate());
            properties.put("company", history.getCompany());
            properties.put("location", history.getLocation());
            AnalyticsHelper.postEvent("Add work history", properties);
        }
    }

    /**
     * The search field stays hidden until its label is tapped. Each text change refilters the open
     * list, and submit returns false so the default handling applies.
     */
    private void setupSearch(RelativeLayout searchLayout) {
        final RoboTextView sectorSearchTxt = searchLayout.findViewById(R.id.sector_search_text);
        final SearchView searchView = searchLayout.findViewById(R.id.search_view2);
        sectorSearchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setVisibility(View.VISIBLE);
                searchView.requestFocus();
                sectorSearchTxt.setVisibility(View.GONE);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                KSFAddEditWorkHistoryFragment.this.filterOrgs(newText);
                return true;
            }
        });
    }

    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
