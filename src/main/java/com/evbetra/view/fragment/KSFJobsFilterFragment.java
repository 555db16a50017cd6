/*
 * Builds and applies the job search filter screen, or, when its arguments ask for it, a picker for
 * preferred job categories or known languages. onCreate reads the mode flags, onCreateView binds
 * views and injects SessionPreferences, and onViewCreated wires listeners before init asks the
 * presenter for settings and countries. onSuccess turns the settings into radio groups and option
 * lists, then restores earlier choices from prefs, where multi-select choices are stored as
 * comma-joined ids with a trailing comma. Tapping done runs applyFilter, which writes the current
 * choices back to prefs, builds a query string plus a JobfilterRequest and sends them through the
 * presenter. onSearchResult then hands the clusters to the activity and listener and leaves the
 * screen. In picker mode, onPreferredCategoriesSelected returns the ticked items to the profile
 * listener instead.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.base.PlaceItemClickListener;
import com.evbetra.contract.JobSearchContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.Countries;
import com.evbetra.model.CountriesListResponse;
import com.evbetra.model.JobfilterRequest;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCFavCategory;
import com.evbetra.model.KSCLMultiLangValue;
import com.evbetra.model.PairClass;
import com.evbetra.model.SettingsModelForFilter;
import com.evbetra.model.TextRange;
import com.evbetra.model.LocalizedOption;
import com.evbetra.model.LocalizedTextWrapper;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.places.PlaceResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.search.CompanyDetail;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCJobType;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.model.settings.KSCWorkSlot;
import com.evbetra.model.settings.SalaryRange;
import com.evbetra.presenter.SearchPresenterImpl;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.JobFilterHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.adapter.KSCSpinnerAdapter;
import com.evbetra.view.adapter.KSFFilterJobAdapter;
import com.evbetra.view.adapter.SuggestedJobsAdapter;
import com.evbetra.view.adapter.SuggestedListAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class KSFJobsFilterFragment extends BaseFragment
        implements JobSearchContract.View2, ModelItemClickListener, androidx.appcompat.widget.SearchView.OnQueryTextListener, PlaceItemClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, KSFFilterJobAdapter.SelectionListener {
    private static final int DEFAULT_FLAG = 1;
    /**
     * Created in onCreateView and used from worker threads by fetchPlaceSuggestions and
     * fetchPlaceById, so it must exist before any place text is typed.
     */
    protected GeoDataClient geoDataClient;
    @Inject
    SessionPreferences prefs;
    /**
     * Filled by onSuccess from the settings job categories, with the "All" entry removed in
     * preferred-category mode; markPreselected flips check flags on these same objects, and
     * filterJobs narrows this list for the adapter.
     */
    ArrayList<KSCJobCategory> jobCategories;
    /**
     * Set only in language mode by onSuccess, with the entry named "All" removed by
     * filterAllLanguage; markPreselected ticks entries whose names match knownLanguages.
     */
    ArrayList<KSCLanguageCategory> languageCategories;
    @BindView(R.id.search_view2)
    SearchView sectorSearchView;
    @BindView(R.id.search_view_filter_place)
    SearchView placesSearchView;
    @BindView(R.id.search_company)
    SearchView companySearchView;
    @BindView(R.id.search_designation)
    SearchView searchDesignation;
    @BindView(R.id.suggested_job_list)
    RecyclerView mJobList;
    @BindView(R.id.langauge_list)
    RecyclerView mLanguageList;
    @BindView(R.id.suggested_designation)
    RecyclerView suggestedDesignation;
    @BindView(R.id.suggested_job_list_company)
    RecyclerView suggested_job_list_company;
    @BindView(R.id.suggested_job_list_designation)
    RecyclerView suggested_job_list_designation;
    /**
     * Replaced on the UI thread by the place lookup and by onGetPlaces, and read on the UI thread.
     */
    private List<PlaceSerializer.Prediction> predictions;
    /**
     * adapter is rebuilt by configureListAdapter for the category or language list; companyAdapter
     * is kept across company suggestion responses and reused in onGetCompanyDetail while its
     * adapter type still matches the type it was created with.
     */
    private SuggestedListAdapter adapter, companyAdapter;
    private Unbinder unbinder;
    @BindView(R.id.salary)
    RoboTextView mTvSalary;
    @BindView(R.id.radius_text)
    RoboTextView radiusText;
    @BindView(R.id.freshness_text)
    RoboTextView freshnessText;
    @BindView(R.id.maritalStatus_text)
    RoboTextView maritalStatusText;
    @BindView(R.id.job_category_text)
    RoboTextView jobFunctionText;
    @BindView(R.id.sector_search_text)
    RoboTextView sectorText;
    @BindView(R.id.work_Slot_text)
    RoboTextView workSlotText;
    @BindView(R.id.job_type_text)
    RoboTextView jobTypeText;
    @BindView(R.id.national_list_text)
    RoboTextView nationalListText;
    @BindView(R.id.seeker_experience_text)
    RoboTextView seekerExperience;
    @BindView(R.id.title_company_designation)
    RoboTextView companyOrDesignationTitle;
    @BindView(R.id.designation_title)
    RoboTextView designationTitle;
    @BindView(R.id.gender_text)
    RoboTextView genderText;
    @BindView(R.id.driving_license_text)
    RoboTextView drivingLicenseText;
    @BindView(R.id.filter_category_text)
    RoboTextView jobcategoryText;
    @BindView(R.id.clear_btn)
    RoboTextView clearBtn;
    @BindView(R.id.radioGrid_gender_license)
    RadioGroup radioGridGender;
    @BindView(R.id.radioGrid_freshness)
    RadioGroup freshnessRadioGroup;
    @BindView(R.id.radioGrid_maritalStatus)
    RadioGroup maritalStatusGridGender;
    @BindView(R.id.radioGrid_seeker_experience)
    RadioGroup seekerExperienceRadioGroup;
    @BindView(R.id.radioGrid)
    RadioGroup mSalaryRadioGroup;
    @BindView(R.id.radioGrid_radius)
    RadioGroup mradiusRadioGroup;
    @BindView(R.id.radioGrid_driving_license)
    RadioGroup drivingLicenseRadioGroup;
    private KSCSpinnerAdapter spinnerAdapter;
    /**
     * Favourite categories passed in the arguments in preferred-category mode; their category ids
     * are matched case-insensitively against jobCategories ids in markPreselected.
     */
    private ArrayList<KSCFavCategory> favCategories;
    /**
     * Language names passed in the arguments in language mode; matched case-insensitively against
     * languageCategories names in markPreselected.
     */
    private ArrayList<String> knownLanguages;
    @BindView(R.id.progress_lyt)
    RelativeLayout mProgressLyt;
    @BindView(R.id.rl_company_designation)
    RelativeLayout mCompanyLyt;
    /**
     * Set just before a picked prediction's description is written into the places box, so the
     * text change that write causes is swallowed once in onQueryTextChange instead of starting
     * another lookup.
     */
    private boolean skipNextQuery;
    /**
     * Read from AppState in onAttach and replaced whenever a place is chosen; it biases place
     * predictions and is the first fallback in buildLocationParam when no place query exists.
     */
    private LatLng userLatLng;
    /**
     * Rebuilt on each lookup as a zero-size box around userLatLng and passed to the autocomplete
     * request as its location bias.
     */
    private LatLngBounds bounds;
    @BindView(R.id.main_container)
    ConstraintLayout mMainContainer;
    @BindView(R.id.salary_txt_search)
    LinearLayout mSalaryLyt;
    @BindView(R.id.radius_container)
    LinearLayout radiusContainer;
    @BindView(R.id.done_lyt)
    ConstraintLayout mDoneLyt;
    @BindView(R.id.main_lyt)
    ConstraintLayout mMainLyt;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    private AppState appState;
    /**
     * selectedExperience holds the minimum years of the checked experience option; zero means none
     * and is not saved. selectedJobsCount counts matches found by markPreselected and is handed to
     * the category adapter.
     */
    private int selectedExperience, selectedJobsCount;
    /**
     * Mode flags from the arguments; when either is set the screen works as a category or language
     * picker and the salary, company and done sections are hidden.
     */
    private boolean fromPreferredCategory,fromLanguageCategory;
    @BindView(R.id.sector_search)
    View mSectorSearch;
    @BindView(R.id.separator_function)
    View mSeperatorFunction;
    @BindView(R.id.separator_view3)
    View separator_view3;
    @BindView(R.id.driving_license_view2)
    View driving_license_view2;
    @BindView(R.id.gender_view2)
    View gender_view2;
    @BindView(R.id.freshness_view2)
    View freshness_view2;
    @BindView(R.id.maritalStatus_view2)
    View maritalStatus_view2;
    @BindView(R.id.seeker_experience_view2)
    View seeker_experience_view2;
    @BindView(R.id.close_view)
    View mCloseView;
    @BindView(R.id.search_option)
    CardView mCardView;
    @BindView(R.id.img_exp) ImageView expand_img_view;
    @BindView(R.id.bottom_filter_const) ConstraintLayout bottom_filter_const;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    private ProfileEditContract.ProfileFieldListener profileListener;
    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    private ProfileEditContract.ProfileFieldListener profileFieldListener;
    private final String defaultCode = "0";
    /**
     * The most recent multi-select sheet; its result comes back through selectedList with the
     * "fromText" value it was opened with.
     */
    private KSFJobsFilterBottomSheet bottomSheet;
    /**
     * placeQuery is empty or an "&lat=..&lng=.." fragment appended to the filter query.
     * minSalaryValue and maxSalaryValue both "0" means no salary was chosen, which
     * savePlaceAndFilters stores as empty strings.
     */
    private String placeQuery = "", categoryId = "0", minSalaryValue = "0", maxSalaryValue = "0";
    private SearchPresenterImpl presenter;
    /**
     * Individual designation names sent in the filter request; the designation search box holds
     * the same names joined by commas.
     */
    private ArrayList<String> designations = new ArrayList<>();
    /**
     * Individual company names sent in the filter request, alongside companyQuery, which holds
     * them joined with a trailing comma.
     */
    private ArrayList<String> companies = new ArrayList<>();
    private FragmentSetter fragmentSetter;
    /**
     * Option lists kept so each radio listener can turn a checked id back into its option: every
     * radio button's view id is its index in the list, so checkedId 2 reads element 2.
     */
    ArrayList<LocalizedOption> radiusOptions = null,freshnessOptions = null,
            drivingLicenseOptions = null,genderOptions = null;
    ArrayList<TextRange> experienceOptions = null;
    List<KSCJobCategory> jobFunctionList = null, jobCategoryList = null;
    List<KSCWorkSlot> maritalStatusOptions = null,workSlotList = null;
    List<KSCJobType> jobTypeList = null;
    List<Countries> countries = null;
    /**
     * Current multi-select choices, each PairClass keyed by id; restored from prefs with empty
     * labels and replaced by bottom sheet results in selectedList.
     */
    ArrayList<PairClass> selectedJobFunctions = null,
            selectedJobCategories = null,
            selectedWorkSlots = null,
            selectedJobTypes = null,
            selectedCountries = null;
    private ArrayList<SalaryRange> salaryRanges;
    /**
     * companyQuery accumulates picked companies as "A,B,"; designationQuery is null until the
     * first designation is picked; the other strings hold the chosen option ids, empty when
     * nothing is chosen.
     */
    private String companyQuery = "", designationQuery = null, radiusValue = "", freshnessValue = "",
            drivingLicenseValue = "",genderValue = "",maritalStatusValue = "";

    /**
     * Removes the first entry named "All", ignoring case, and returns the same list it was given,
     * now changed. A copy is iterated so the removal doesn't disturb the loop; for example [All,
     * English, Arabic] becomes [English, Arabic].
     */
    private ArrayList<KSCLanguageCategory> filterAllLanguage(ArrayList<KSCLanguageCategory> languagesKnown) {
        ArrayList<KSCLanguageCategory> arrayList = new ArrayList<>();
        arrayList.addAll(languagesKnown);

        for (KSCLanguageCategory data : arrayList) {
            if (data.getName().equalsIgnoreCase("All")) {
                languagesKnown.remove(data);
                break;
            }
        }
        return languagesKnown;
    }

    private void searchDesignationWithLocation(String query) {
        // The location fragment is appended with no separator, so the query must end where "&lat="
        // can follow; with no place and no location at all nothing is appended.
        String searchQuery = query + buildLocationParam();
        presenter.getSearchResult(searchQuery, prefs.getAccessToken(), prefs.getSelectedLanguage());
    }

    private void searchWithoutLocation(String query) {
        presenter.getSearchResult(query, prefs.getAccessToken(), prefs.getSelectedLanguage());
    }

    /**
     * Adds one radio button per experience option and preselects the saved one. A button's view id
     * is its index, which is how the listener finds the option again. Called with null from
     * setupViews, which only installs the listener, and later from onSuccess with the real list.
     * The listener reads the experienceOptions field, not the parameter, so it always sees the
     * latest list.
     */
    private void setupExperienceOptions(ArrayList<TextRange> experience) {
        experienceOptions = experience;
        if(getContext() != null &&
                seekerExperienceRadioGroup != null
                && experience != null) {

            for(int i=0; i<experience.size(); i++){
                TextRange exp = experience.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                // A minimum of zero marks the "not mentioned" entry that onSuccess prepends, so it
                // shows the plain label instead of the years text.
                if(exp.getMin() == 0){
                    radioButton.setText(getString(R.string.pref_not_mention));
                }else {
                    radioButton.setText(getString(R.string.year_and, exp.getMin(),exp.getText().getLocalizedString(requireContext())));
                }
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                radioButton.setPadding(AppUtils.dpToPixel(getContext(),10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10));
                seekerExperienceRadioGroup.addView(radioButton);
                // A saved value of zero means no experience was chosen; otherwise the option whose
                // minimum equals the saved years is checked and its label shown. For example,
                // saved 3 checks the option with min 3.
                if (prefs.getWORKEXPERIENCE() != 0) {
                if(prefs.getWORKEXPERIENCE() == exp.getMin()){
                    radioButton.setChecked(true);
                    toggleExperienceOptions();
                    seekerExperience.setText(getString(R.string.year_and, exp.getMin(),exp.getText().getLocalizedString(requireContext())));
                }
                }
                // With nothing saved, only the first option can be preselected, and only when its
                // minimum is zero, which holds for the prepended "not mentioned" entry.
                if (prefs.getWORKEXPERIENCE() == 0 && i == 0) {
                    if (prefs.getWORKEXPERIENCE() == exp.getMin()) {
                        radioButton.setChecked(true);
                        toggleExperienceOptions();
                    }
                }
            }
        }
        // Any checked change stores the option's minimum years, shows its label or, for index 0,
        // clears the text and shows the not-mentioned hint, then collapses the group.
        seekerExperienceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TextRange singleOPtion = experienceOptions.get(checkedId);
                TextRange exper = experienceOptions.get(checkedId);

                selectedExperience = exper.getMin();

                if(checkedId != 0){
                    seekerExperience.setText(getString(R.string.year_and, singleOPtion.getMin(),singleOPtion.getText().getLocalizedString(requireContext())));

                }else {
                    seekerExperience.setText("");
                    seekerExperience.setHint(getString(R.string.pref_not_mention));
                }
                toggleExperienceOptions();
            }
        });
    }

    /**
     * Opens or closes the experience options. While a group is open, the done button is disabled
     * so a filter cannot be applied mid-choice; closing re-enables it. Returns early when views
     * are unbound or the fragment has no view, so callbacks arriving late do nothing.
     */
    private void toggleExperienceOptions()
    {
        if(seekerExperienceRadioGroup == null
                || seekerExperience == null
                || getView() == null) {
            return;
        }

        if(seekerExperienceRadioGroup.getVisibility() == View.GONE){

            seekerExperience.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            seekerExperienceRadioGroup.setVisibility(View.VISIBLE);
            seeker_experience_view2.setVisibility(View.VISIBLE);

        }else{

            seekerExperience.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            seekerExperienceRadioGroup.setVisibility(View.GONE);
            seeker_experience_view2.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse-geocodes userLatLng to a country name and makes the first stored country whose
     * English name equals it the current country in AppState. With no stored country data, or no
     * match, the current country stays as it was. Callers set userLatLng first, since its
     * coordinates are read directly.
     */
    private void updateCountryFromLocation(){
        if(prefs.getCountryData()!=null) {
            KSCCountryModel countryModel = prefs.getCountryData();
            String countryName = LocationUtils.getCountryName(getActivity(), userLatLng.latitude, userLatLng.longitude);
            for(KSCCountry country: countryModel.getData()){
                if(country.getName().getEn().equals(countryName)){
                    appState.setCurrentCountry(country);
                    break;
                }
            }
        }
    }

    /**
     * Whether id is one whole entry of the stored comma-separated ids, so "3" is found in "3,7,"
     * but not in "13,".
     */
    private static boolean containsId(String ids, String id) {
        return ("," + ids + ",").contains("," + id + ",");
    }

    /**
     * Rebuilds the four multi-select choices (job functions, job categories, work slots, job
     * types) from their comma-joined ids in prefs, then recreates each label from the matching
     * master list. It must run after onSuccess has filled the master lists; otherwise only the
     * hints are set. Each list is replaced, not merged, so calling it again reflects prefs
     * exactly.
     */
    private void restoreSelectedFilters()
    {
        if (!TextUtils.isEmpty(prefs.getSELECTEDFILTERJOBFUNCTION())) {
            String jobFunctionIds = prefs.getSELECTEDFILTERJOBFUNCTION();
            // Java's split drops trailing empty strings, so "3,7," gives ["3","7"]; the emptiness
            // check still guards against inner empties such as ",,".
            String[] jobIdList = jobFunctionIds.split(",");
            selectedJobFunctions = new ArrayList<>();
            for (int i = 0; i < jobIdList.length; i++) {
                if(jobIdList[i] != null && !jobIdList[i].isEmpty())
                selectedJobFunctions.add(new PairClass(jobIdList[i],""));
            }

            if (selectedJobFunctions != null && !selectedJobFunctions.isEmpty()) {
                // Without the master list, ids can't be turned into names, so only the "all" hint
                // is shown.
                if (jobFunctionList != null && !jobFunctionList.isEmpty()) {
                    String nativeCountries = "";
                for (int i = 0; i< jobFunctionList.size(); i++) {
                    if(jobFunctionList.get(i).getId() != null
                            && !jobFunctionList.get(i).getId().isEmpty()) {

                        // Names are matched by whole id in the stored string. Each match is added
                        // with a trailing ", ", for example "Sales, Retail, ".
                        if (containsId(jobFunctionIds, jobFunctionList.get(i).getId())) {
                            nativeCountries += jobFunctionList.get(i).getName().getLocalizedString(getContext()) + ", ";
                        }
                    }
                    }
                    jobFunctionText.setText(nativeCountries);
                }else {
                    jobFunctionText.setHint(getString(R.string.all));
                }
            }else {
                jobFunctionText.setHint(getString(R.string.all));

            }
        }else {
            jobFunctionText.setText("");
            jobFunctionText.setHint(getString(R.string.all));
        }

        // Same rebuild for job categories; when the master list is missing the label is left as it
        // was.
        if (!TextUtils.isEmpty(prefs.getSELECTEDFILTERJOBCATEGORY())) {
            String selectedjobCat = prefs.getSELECTEDFILTERJOBCATEGORY();
            String[] jobcategoryIdList = selectedjobCat.split(",");
            selectedJobCategories = new ArrayList<>();
            for (int i = 0; i < jobcategoryIdList.length; i++) {
                if(jobcategoryIdList[i] != null && !jobcategoryIdList[i].isEmpty())
                selectedJobCategories.add(new PairClass(jobcategoryIdList[i],""));
            }

            if (selectedJobCategories != null && !selectedJobCategories.isEmpty()) {
                if (jobCategoryList != null && !jobCategoryList.isEmpty()) {
                    String nativeCountries = "";
                for (int i = 0; i< jobCategoryList.size(); i++) {
                    if(jobCategoryList.get(i).getId() != null
                            && !jobCategoryList.get(i).getId().isEmpty()) {
                        if (containsId(selectedjobCat, jobCategoryList.get(i).getId())) {
                            nativeCountries += jobCategoryList.get(i).getName().getLocalizedString(getContext()) + ", ";

                            }
                    }
                    }
                    jobcategoryText.setText(nativeCountries);
                }
            }
        }else {
            jobcategoryText.setText("");
            jobcategoryText.setHint(getString(R.string.all));
        }

        // Same rebuild for work slots, with "not mentioned" as the fallback hint.
        if (!TextUtils.isEmpty(prefs.getSELECTEDFILTERWORKSLOT())) {
            String selectedWorkSlot = prefs.getSELECTEDFILTERWORKSLOT();
            String[] workSlotIdList = selectedWorkSlot.split(",");
            selectedWorkSlots = new ArrayList<>();
            for (int i = 0; i < workSlotIdList.length; i++) {
                if(workSlotIdList[i] != null && !workSlotIdList[i].isEmpty())
                selectedWorkSlots.add(new PairClass(workSlotIdList[i],""));
            }

            if (selectedWorkSlots != null && !selectedWorkSlots.isEmpty()) {
                if (workSlotList != null && !workSlotList.isEmpty()) {
                    String nativeCountries = "";
                for (int i = 0; i< workSlotList.size(); i++) {
                    if(workSlotList.get(i).getId() != null
                            && !workSlotList.get(i).getId().isEmpty()) {
                        if (containsId(selectedWorkSlot, workSlotList.get(i).getId())) {
                            nativeCountries += workSlotList.get(i).getText().getLocalizedString(getContext()) + ", ";

                            }
                    }
                    }
                    workSlotText.setText(nativeCountries);
                }
                    else {
                        workSlotText.setHint(getString(R.string.pref_not_mention));
                    }
            }else {
                workSlotText.setHint(getString(R.string.pref_not_mention));
            }
        }else {
            workSlotText.setText("");
            workSlotText.setHint(getString(R.string.pref_not_mention));
        }

        // Job types are keyed by name rather than id, matching the keys the job type sheet is
        // opened with in onClick.
        if (!TextUtils.isEmpty(prefs.getSELECTEDFILTERJOBTYPE())) {
            String selectedJobType = prefs.getSELECTEDFILTERJOBTYPE();
            String[] workSlotIdList = selectedJobType.split(",");
            selectedJobTypes = new ArrayList<>();
            for (int i = 0; i < workSlotIdList.length; i++) {
                if(workSlotIdList[i] != null && !workSlotIdList[i].isEmpty())
                selectedJobTypes.add(new PairClass(workSlotIdList[i],""));
            }

            if (selectedJobTypes != null && !selectedJobTypes.isEmpty()) {
                if (jobTypeList != null && !jobTypeList.isEmpty()) {
                    String nativeCountries = "";
                    for (int i = 0; i < jobTypeList.size(); i++) {
                        if (jobTypeList.get(i).getName() != null
                                && !jobTypeList.get(i).getName().isEmpty()) {
                            if (containsId(selectedJobType, jobTypeList.get(i).getName())) {
                                nativeCountries += jobTypeList.get(i).getText().getLocalizedString(getContext()) + ", ";

                            }
                        }
                    }
                    jobTypeText.setText(nativeCountries);
                }
            }
        }else {
            jobTypeText.setText("");
            jobTypeText.setHint(getString(R.string.pref_not_mention));
        }
    }

    /**
     * Adds a BELOW rule to the existing layout params in place; it takes effect on the next layout
     * pass.
     */
    private void setSuggestedDesignationBelow(int i) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) suggestedDesignation.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, i);
    }

    /**
     * Adds one radio button per freshness option, with the index as view id, and checks the option
     * whose id matches the saved freshness, ignoring case, or the first option when nothing is
     * saved. A null list only installs the listener. In the listener, index 0 stores its id but
     * shows its label as a hint, so the field looks empty.
     */
    private void setupFreshnessOptions(ArrayList<LocalizedOption> freshness) {
        freshnessOptions = freshness;
        if(getContext() != null &&
                freshnessRadioGroup != null
                && freshness != null) {

            for(int i=0; i<freshness.size(); i++){
                LocalizedOption exp = freshness.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(exp.getText().getLocalizedString(getContext()));
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                radioButton.setPadding(AppUtils.dpToPixel(getContext(),10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10));
                freshnessRadioGroup.addView(radioButton);
                if(!TextUtils.isEmpty(prefs.getFRESHNESS())) {
                    if(prefs.getFRESHNESS().equalsIgnoreCase(exp.getId())) {
                        radioButton.setChecked(true);
                        toggleFreshness();
                        freshnessText.setText(exp.getText().getLocalizedString(getContext()));
                    }
                }
                if (TextUtils.isEmpty(prefs.getFRESHNESS())) {
                    if (i == 0) {
                        radioButton.setChecked(true);
                        toggleFreshness();
                    }
                }

            }
        }

        freshnessRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LocalizedOption singleOPtion = freshnessOptions.get(checkedId);
                freshnessValue = singleOPtion.getId();

                if (checkedId == 0){
                    freshnessText.setText("");
                    freshnessText.setHint(singleOPtion.getText().getLocalizedString(getContext()));

                }else {
                    freshnessText.setText(singleOPtion.getText().getLocalizedString(getContext()));

                }
                toggleFreshness();
            }
        });
    }

    /**
     * Opens or closes the freshness options and disables done while they are open, as in
     * toggleExperienceOptions.
     */
    private void toggleFreshness()
    {
        if(freshnessRadioGroup == null
                || freshnessText == null
                || getView() == null) {
            return;
        }

        if(freshnessRadioGroup.getVisibility() == View.GONE){

            freshnessText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            freshnessRadioGroup.setVisibility(View.VISIBLE);
            freshness_view2.setVisibility(View.VISIBLE);

        }else{

            freshnessText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            freshnessRadioGroup.setVisibility(View.GONE);
            freshness_view2.setVisibility(View.GONE);
        }
    }
    /**
     * Places the suggestion list under the given view id by changing its layout params in place.
     */
    private void setJobListBelow(int i) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mJobList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, i);
    }

    /**
     * Builds salary options as a placeholder first, whose id is the "not mentioned" label, then
     * the server ranges, then drops the last element. For server ranges [A,B,C] the group shows
     * placeholder, A and B; with one range only the placeholder remains. A null argument skips the
     * build and only installs the listener.
     */
    private void setupSalaryOptions(ArrayList<SalaryRange> salaries) {
        if (salaries != null) {
            ArrayList<SalaryRange> salaries2 = new ArrayList<>();

            SalaryRange defaultValueSalary = new SalaryRange();
            defaultValueSalary.setId(getString(R.string.pref_not_mention));
            salaries2.add(defaultValueSalary);
            salaries2.addAll(salaries);
            // The last element is removed after the placeholder is added, so with an empty server
            // list the placeholder itself is removed and the size check below stops the build.
            salaries2.remove(salaries2.size() - 1);

            if (getContext() != null &&
                    mSalaryRadioGroup != null
                    && salaries2.size() > 0) {
                salaryRanges = salaries2;

                for (int i = 0; i < salaries2.size(); i++) {
                    SalaryRange exp = salaries2.get(i);

                    if (exp.getId() != null && exp.getText() != null) {
                        final String regex = "-";
                        // Range text is split on "-": "1000 - 2000" gives min "1000" and max
                        // "2000"; text without a dash sets only the minimum. The full text becomes
                        // the range's match key for preselection and the listener.
                        String[] tokens = exp.getText().getLocalizedString(requireContext()).split(regex);

                        if (tokens.length > 0 && tokens[0] != null) {
                            exp.setMinSalary(tokens[0].trim());
                        }
                        if (tokens.length > 1 && tokens[1] != null) {
                            exp.setMaxSalary(tokens[1].trim());
                        }
                        exp.setTextSalaryRange(exp.getText().getLocalizedString(requireContext()));

                    } else {
                        // The placeholder has no text, so its match key is empty and its button
                        // shows its id, the "not mentioned" label.
                        exp.setTextSalaryRange("");
                    }
                    RadioButton radioButton = new RadioButton(getContext());
                    if(exp.getText() != null)
                    {
                        radioButton.setText(exp.getText().getLocalizedString(requireContext()));
                    }
                    else
                    {
                        radioButton.setText(exp.getId());
                    }

                    radioButton.setId(i);
                    radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                    radioButton.setPadding(AppUtils.dpToPixel(getContext(), 10),
                            AppUtils.dpToPixel(getContext(), 10),
                            AppUtils.dpToPixel(getContext(), 10),
                            AppUtils.dpToPixel(getContext(), 10));
                    mSalaryRadioGroup.addView(radioButton);
                    // A saved salary text is matched case-insensitively against each range's text;
                    // with none saved the first button, the placeholder, is checked.
                    if (!TextUtils.isEmpty(prefs.getSALARY())) {
                        if (prefs.getSALARY().equalsIgnoreCase(exp.getTextSalaryRange())) {
                            radioButton.setChecked(true);
                            toggleSalary();
                        }
                    }
                    if (TextUtils.isEmpty(prefs.getSALARY())) {

                    if (i == 0) {
                        radioButton.setChecked(true);
                        toggleSalary();

                    }
                    }

                }
            }
        }

        // Picking the placeholder clears both bounds and, when the group is open, shows the hint.
        // Any other pick finds the range with the same text and keeps only the whole-number part
        // of each bound: "1500.50" becomes "1500". A missing maximum becomes an empty string.
        mSalaryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioChecked = group.findViewById(checkedId);
                if (salaryRanges != null) {

                    if (radioChecked.getText().toString().equals(getString(R.string.pref_not_mention))) {
                        minSalaryValue = "";
                        maxSalaryValue = "";
                        if (mSalaryRadioGroup.getVisibility() == View.VISIBLE)
                        {
                            mTvSalary.setText("");
                            mTvSalary.setHint(getString(R.string.pref_not_mention));
                        }
                    }
                    else
                    {
                        for (SalaryRange salRange : salaryRanges) {
                            if (radioChecked.getText().toString().equalsIgnoreCase(salRange.getTextSalaryRange())) {
                                mTvSalary.setText(salRange.getTextSalaryRange());
                                if (salRange.getMinSalary() == null && salRange.getMaxSalary() == null) {
                                    minSalaryValue = "";
                                    maxSalaryValue = "";
                                } else {
                                    String minSalaryText = String.valueOf(salRange.getMinSalary());
                                    if (minSalaryText.contains(".")) {
                                        minSalaryText = minSalaryText.substring(0, minSalaryText.indexOf("."));
                                    }
                                    String maxSalaryText = (salRange.getMaxSalary() == null) ? "" : String.valueOf(salRange.getMaxSalary());
                                    if (maxSalaryText.contains(".")) {
                                        maxSalaryText = maxSalaryText.substring(0, maxSalaryText.indexOf("."));
                                    }
                                    minSalaryValue = minSalaryText;
                                    maxSalaryValue = maxSalaryText;
                                }
                            }
                        }
                    }
                }
                toggleSalary();
            }
        });
    }

    /**
     * Opens or closes the salary options with their separator and disables done while open, as in
     * the other toggles.
     */
    private void toggleSalary() {

        if (mSalaryRadioGroup == null
                || mTvSalary == null
                || getView() == null) {
            return;
        }

        if (mSalaryRadioGroup.getVisibility() == View.GONE) {

            mTvSalary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            mSalaryRadioGroup.setVisibility(View.VISIBLE);
            separator_view3.setVisibility(View.VISIBLE);

        } else {

            mTvSalary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            mSalaryRadioGroup.setVisibility(View.GONE);
            separator_view3.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one radio button per radius option, index as view id. A saved radius checks its option
     * and shows the radius row, since a radius only applies with a chosen place; with none saved
     * the first option is checked and the row stays hidden until a place is picked.
     */
    private void setupRadiusOptions(ArrayList<LocalizedOption> radius) {
        radiusOptions = radius;
        if(getContext() != null &&
                mradiusRadioGroup != null
                && radius != null) {

            for(int i=0; i<radius.size(); i++){
                LocalizedOption exp = radius.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(exp.getText().getLocalizedString(getContext()));
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                radioButton.setPadding(AppUtils.dpToPixel(getContext(),10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10));
                mradiusRadioGroup.addView(radioButton);
                if(!TextUtils.isEmpty(prefs.getRADIUS())) {
                    if (prefs.getRADIUS().equalsIgnoreCase(exp.getId())) {
                        radiusText.setText(exp.getText().getLocalizedString(getContext()));
                        radioButton.setChecked(true);
                        toggleRadius();
                        radiusContainer.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (i == 0) {
                        radiusText.setText(exp.getText().getLocalizedString(getContext()));
                        radioButton.setChecked(true);
                        toggleRadius();
                        radiusContainer.setVisibility(View.GONE);

                    }
                }
            }
        }

        // Stores the picked option's id and shows its label; onSearchResult later parses this id
        // as an integer radius.
        mradiusRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LocalizedOption singleOPtion = radiusOptions.get(checkedId);
                radiusValue = singleOPtion.getId();
                radiusText.setText(singleOPtion.getText().getLocalizedString(getContext()));

                toggleRadius();
            }
        });
    }

    /**
     * Opens or closes the radius options; unlike the other groups it has no separator view to
     * switch.
     */
    private void toggleRadius()
    {
        if(mradiusRadioGroup == null
                || radiusText == null
                || getView() == null) {
            return;
        }

        if(mradiusRadioGroup.getVisibility() == View.GONE){

            radiusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            mradiusRadioGroup.setVisibility(View.VISIBLE);

        }else{

            radiusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            mradiusRadioGroup.setVisibility(View.GONE);
        }
    }

    private void setSectorQuery(String query) {
        // Submitting is off, so setting the text here doesn't run the sector filter.
        sectorSearchView.setQuery(query, false);
    }

    /**
     * Copies saved prefs into the search views, labels and value fields. Labels of radio-based
     * filters are set by their setup methods; here only stored ids are copied and empty labels
     * cleared. The clear button calls this after clearAllFilters, so the views then show whatever
     * prefs hold.
     */
    private void restoreFilterValues() {

        if (!TextUtils.isEmpty(prefs.getLOCATION())) {
            // Setting the place text fires onQueryTextChange, which may start a prediction lookup;
            // the results show only if the places box has focus.
            placesSearchView.setQuery(prefs.getLOCATION(), true);
            radiusContainer.setVisibility(View.VISIBLE);
        } else {
            placesSearchView.setQuery("", false);
            mMainLyt.requestFocus();
            titleToolbar.setText("");
        }

        if (!TextUtils.isEmpty(prefs.getSECTOR())) {
            sectorText.setText(prefs.getSECTOR());
            sectorSearchView.setQuery(prefs.getSECTOR(), false);
        } else {
            sectorText.setText("");
            sectorSearchView.setQuery("", false);
        }

        // A saved company string like "A,B," fills the box and adds "A" and "B" to companies,
        // skipping the empty tail.
        if (!TextUtils.isEmpty(prefs.getCompany())) {
            companyQuery = prefs.getCompany();
            companyOrDesignationTitle.setText(prefs.getCompany());
            companySearchView.setQuery(prefs.getCompany(), true);
            final String regex = ",";
            final String[] companyStringArray = companyQuery.split(regex);

            for (int i = 0; i < companyStringArray.length; i++) {
                if(companyStringArray[i] != null
                        && !companyStringArray[i].isEmpty())
                companies.add(companyStringArray[i]);
            }

        } else {
            companySearchView.setQuery("", false);
            companyOrDesignationTitle.setText("");
            companyOrDesignationTitle.setText("");
        }



        // The stored brand text, when present, replaces the company title set just above.
        if (!TextUtils.isEmpty(prefs.getAnyBRAND())) {
            companyOrDesignationTitle.setText(prefs.getAnyBRAND());
        } else {
            companySearchView.setQuery("", false);
            companyOrDesignationTitle.setText("");
        }

        if (!TextUtils.isEmpty(prefs.getSALARY())) {
            mTvSalary.setText(prefs.getSALARY());
        } else {
            mTvSalary.setText("");
            mTvSalary.setHint(getString(R.string.pref_not_mention));
        }

        // Only the id is restored; the radius label comes from setupRadiusOptions.
        if (!TextUtils.isEmpty(prefs.getRADIUS())) {
            radiusValue = prefs.getRADIUS();

        } else {
            radiusText.setText("");
        }

        if (!TextUtils.isEmpty(prefs.getFRESHNESS())) {
            freshnessValue = prefs.getFRESHNESS();

        } else {
            freshnessText.setText("");
            freshnessText.setHint(getString(R.string.any));
        }

        // Zero means no experience was saved, so the label is cleared instead.
        if (prefs.getWORKEXPERIENCE() != 0) {
            selectedExperience = prefs.getWORKEXPERIENCE();
        } else {
            seekerExperience.setText("");
        }

        if (!TextUtils.isEmpty(prefs.getDRIVINGLICENSE())) {
            drivingLicenseValue = prefs.getDRIVINGLICENSE();
        } else {
            drivingLicenseText.setText("");
        }

        if (!TextUtils.isEmpty(prefs.getFILTERGENDER())) {
            genderValue = prefs.getFILTERGENDER();
        } else {
            genderText.setText("");
        }
        if (!TextUtils.isEmpty(prefs.getFilterMaritalStatus())) {
            maritalStatusValue = prefs.getFilterMaritalStatus();
        } else {
            maritalStatusText.setText("");
        }
        if (TextUtils.isEmpty(prefs.getSELECTEDFILTECOUNTRY())) {
            nationalListText.setText("");
        }


        // A saved designation string like "X,Y," fills the box and adds each non-empty name to
        // designations; an empty one resets the title to its hint.
        if (!TextUtils.isEmpty(prefs.getDESIGNATION())) {
            designationQuery = prefs.getDESIGNATION();
            designationTitle.setText(designationQuery);
            searchDesignation.setQuery(designationQuery, true);
            final String regex = ",";
            final String[] designationStringArray = designationQuery.split(regex);

            for (int i = 0; i < designationStringArray.length; i++) {
                if(designationStringArray[i] != null
                        && !designationStringArray[i].isEmpty())
                designations.add(designationStringArray[i]);
            }

        } else {
            designationTitle.setText("");
            designationTitle.setHint(getString(R.string.designation_text));

            searchDesignation.setQuery("", false);
        }


    }

    /**
     * Styles a search view and installs the query and focus listeners shared by the four search
     * views, which tell themselves apart by view id. Typeface errors are ignored, so styling never
     * stops the rest of the setup.
     */
    private void setupSearchView(androidx.appcompat.widget.SearchView searchView) {

            TextView textView = (TextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            if (textView != null) {
                textView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            }
            searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            try {
                if (textView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Regular.ttf"));
                    } else {
                        textView.setTypeface(null, Typeface.BOLD);
                    }
                }
            } catch (Exception ignored) {
            }

            searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Submit only acts on the sector box: it hides the suggestion list and filters
                    // languages or job categories locally.
                    if (searchView != null && searchView.getId() != searchDesignation.getId()) {
                        if (sectorSearchView != null && searchView.getId() == sectorSearchView.getId()) {
                            mJobList.setVisibility(View.GONE);
                            if (fromLanguageCategory) {
                                filterLanguages(query);
                            } else {
                                filterJobs(query);
                            }
                        }

                        if (placesSearchView != null && (searchView.getId() == placesSearchView.getId())) {
                        }
                    }

                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    String query = newText;
                    // For the designation box, the part already picked is removed before asking
                    // for suggestions. When the text contains designationQuery, its first
                    // designationQuery.length() characters are dropped, which assumes the picked
                    // part is at the start: "X," typed on to "X,Ab" requests "Ab". An empty box
                    // forgets all picked designations.
                    if (searchDesignation != null && searchView.getId() == searchDesignation.getId()) {
                        if (!TextUtils.isEmpty(query)) {
                            if (designationQuery != null &&
                                    query != null && query.trim().contains(designationQuery)) {
                                query = query.substring(designationQuery.length(), query.length());
                            }
                            if (!TextUtils.isEmpty(query)) {
                                if(AppUtils.isOnline(requireContext()))
                                    presenter.getDesignation(query);
                                    else {
                                    showAlert(
                                            getString(R.string.no_network),
                                            getString(R.string.no_network_alert)
                                    );
                                }
                            } else {
                                if (suggested_job_list_designation != null) {
                                    suggested_job_list_designation.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            designationQuery = null;
                            designations.clear();

                            if (suggested_job_list_designation != null) {
                                suggested_job_list_designation.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (suggested_job_list_designation != null) {
                            suggested_job_list_designation.setVisibility(View.GONE);
                        }
                    }


                    // For the places box: empty text clears the list and hides the radius row; the
                    // change caused by picking a prediction is swallowed once through
                    // skipNextQuery; otherwise lookups start at three characters, so "ab" waits
                    // and "abc" fetches.
                    if (placesSearchView != null && searchView.getId() == placesSearchView.getId()) {
                        if (TextUtils.isEmpty(newText)) {

                            if (mJobList != null) {
                                if (mJobList.getAdapter() != null) {
                                    mJobList.removeAllViews();
                                    mJobList.setVisibility(View.GONE);
                                    placeQuery = "";
                                }
                            }
                            radiusContainer.setVisibility(View.GONE);

                            if (mJobList != null)
                                mJobList.setVisibility(View.GONE);

                        } else if (skipNextQuery) {
                            skipNextQuery = false;
                            return true;
                        } else if (newText.length() > 2) {
                            fetchPlaceSuggestions(newText);
                        }
                    } else if (mJobList != null)
                        mJobList.setVisibility(View.GONE);

                    // For the company box: empty text forgets all picked companies; otherwise the
                    // picked prefix is removed the same way as for designations, and the rest is
                    // sent for company suggestions without an online check.
                    if (companySearchView != null && searchView.getId() == companySearchView.getId()) {
                        if (TextUtils.isEmpty(newText)) {

                            if (suggested_job_list_company != null) {
                                if (suggested_job_list_company.getAdapter() != null) {
                                    suggested_job_list_company.removeAllViews();
                                    placeQuery = "";
                                    companyQuery = "";
                                    companies.clear();
                                }
                            }

                            if (suggested_job_list_company != null)
                                suggested_job_list_company.setVisibility(View.GONE);

                        } else {
                            if (companyQuery != null &&
                                    newText != null && newText.trim().contains(companyQuery)) {
                                newText = newText.substring(companyQuery.length(), newText.length());
                            }
                            if (!TextUtils.isEmpty(newText)) {
                                presenter.getCompanyOrDesignation(newText);
                            }
                        }
                    } else {
                        if (suggested_job_list_company != null)
                            suggested_job_list_company.setVisibility(View.GONE);
                    }

                    // Returning true marks the change as handled by this listener.
                    return true;
                }
            });

            // Gaining focus shows the keyboard. The places box then shows the cached predictions;
            // the sector and company boxes re-run the local category or language filter with their
            // current text.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (isDetached() || searchView == null)
                        return;

                    if (hasFocus) {
                        AppUtils.showInputMethod(v.findFocus(), getContext());
                    }

                    if (searchView.getId() != searchDesignation.getId()) {
                        if (placesSearchView != null && searchView.getId() == placesSearchView.getId()) {
                            if (hasFocus) {
                                showPlacePredictions(predictions);
                            }
                        } else {
                            if (fromLanguageCategory) {
                                filterLanguages(searchView.getQuery().toString());
                            } else {
                                filterJobs(searchView.getQuery().toString());
                            }
                        }
                    }
                }
            });

    }

    /**
     * Sets up the toolbar and section layout for the current mode, the sector and link click
     * handlers, the radio groups and all four search views. It runs from onViewCreated, before
     * init, so every listener is in place when settings arrive. setupViews needs the root view,
     * which exists by then.
     */
    private void setupClickListeners() {
        setHasOptionsMenu(true);

        // Picker modes show only the category or language list, with a mode-specific title, and
        // hide the company, salary and done sections.
        if (fromPreferredCategory || fromLanguageCategory) {

                if (fromLanguageCategory) {
                    titleToolbar.setText(getString(R.string.known_language));
                }

            if (fromPreferredCategory) {
                placesSearchView.setQueryHint(getString(R.string.preferred_category));
                titleToolbar.setText(getString(R.string.preferred_category));
            }

            mLanguageList.setVisibility(View.VISIBLE);
            mCompanyLyt.setVisibility(View.GONE);
            mSalaryLyt.setVisibility(View.GONE);
            mDoneLyt.setVisibility(View.GONE);
        }
        else {
            if (!TextUtils.isEmpty(prefs.getLOCATION())) {
                titleToolbar.setText(prefs.getLOCATION());
            }else {
                if (fromPreferredCategory) {
                    titleToolbar.setHint(getString(R.string.preferred_category));
                }
            }
                // In filter mode, tapping the title swaps it for the places search box and moves
                // the suggestion list below the toolbar.
                titleToolbar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        placesSearchView.setVisibility(View.VISIBLE);
                        placesSearchView.requestFocus();
                        titleToolbar.setVisibility(View.GONE);
                        mJobList.setVisibility(View.VISIBLE);
                        mLanguageList.setVisibility(View.GONE);
                        setJobListBelow(R.id.toolbar);
                    }
                });
        }

        // Tapping the sector label opens the sector search and builds the list adapter; in picker
        // modes the search bar itself stays hidden and only the list is shown.
        sectorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectorSearchView.setVisibility(View.VISIBLE);
                if (!fromPreferredCategory && !fromLanguageCategory) {
                    sectorSearchView.requestFocus();
                }else {
                    mSectorSearch.setVisibility(View.GONE);
                }
                sectorText.setVisibility(View.GONE);
                mSeperatorFunction.setVisibility(View.GONE);
                mJobList.setVisibility(View.VISIBLE);
                configureListAdapter();
            }
        });

        setupLinksClicks();

        setupViews();

        setupSearchView(placesSearchView);
        setupSearchView(sectorSearchView);
        setupSearchView(companySearchView);
        setupSearchView(searchDesignation);
    }

    /**
     * Ticks categories or languages that the arguments marked as already chosen. Category ids and
     * language names are compared ignoring case, and each category match adds one to
     * selectedJobsCount. It must run before configureListAdapter, which passes that count and
     * reads the tick flags.
     */
    private void markPreselected() {

        if (fromPreferredCategory) {
            if (favCategories != null) {
                if (favCategories.size() > 0) {
                    for (KSCJobCategory jobCategory : jobCategories) {
                        for (KSCFavCategory category : favCategories) {
                            if (jobCategory.getId().equalsIgnoreCase(category.getCategoryId())) {
                                jobCategory.setJobCategoryCheckStatus(true);
                                selectedJobsCount++;
                            }
                        }
                    }
                }
            }
        }

        if (fromLanguageCategory) {
            if (knownLanguages != null) {
                if (knownLanguages.size() > 0) {
                    for (KSCLanguageCategory languageCategory : languageCategories) {
                        for (String knowLanguage : knownLanguages) {
                            if (languageCategory.getName().equalsIgnoreCase(knowLanguage)) {
                                languageCategory.setLangCategoryCheckStatus(true);
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.backBtn)
    public void backPressed()  {
        // The keyboard is hidden first so it doesn't stay over the previous screen.
        AppUtils.hideKeyboard(Objects.requireNonNull(requireContext()));
        requireActivity().onBackPressed();
    }

    /**
     * Opens the nationality sheet. Its list starts with a "not mentioned" entry with an empty key,
     * followed by each country keyed by ISO code and labelled by nationality, with nulls replaced
     * by "". Current choices go in as "selectedList", and the result returns to selectedList with
     * "country".
     */
    private void openCountryBottomSheet() {

        if (countries != null) {
            ArrayList<PairClass> newList = new ArrayList<>();
            newList.add(new PairClass("",getString(R.string.pref_not_mention)));

            for (Countries country : countries)
                newList.add(new PairClass(
                        (country.getIso() != null) ? country.getIso() : "",
                        (country.getNationality().getLocalizedString(getContext()) != null) ?
                                country.getNationality().getLocalizedString(getContext()): ""));

            bottomSheet = new KSFJobsFilterBottomSheet();
            bottomSheet.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);

            Bundle args = new Bundle();
            args.putString("allAny", "all");
            args.putString("fromText", "country");
            args.putParcelableArrayList("newList", newList);
            if (selectedCountries != null && !selectedCountries.isEmpty()) {
                args.putParcelableArrayList("selectedList", selectedCountries);
            }
            bottomSheet.setArguments(args);
        }

    }

    /**
     * Drops focus from the places, company and designation boxes and hides the keyboard, so an
     * opened section isn't covered.
     */
    private void clearSearchFocus() {
        placesSearchView.clearFocus();
        companySearchView.clearFocus();
        searchDesignation.clearFocus();
        AppUtils.hideKeyboard(getContext());

    }

    /**
     * Resets every filter field to its empty state and clears prefs. The salary pair goes back to
     * "0","0", the value savePlaceAndFilters reads as no salary.
     */
    private void clearAllFilters(){

        freshnessValue = "";
        selectedExperience = 0;
        drivingLicenseValue = "";
        genderValue = "";
        maritalStatusValue = "";
        radiusValue = "";
        companyQuery = "";
        designationQuery = null;
        companies.clear();
        minSalaryValue = "0";
        maxSalaryValue = "0";
        placeQuery = "";

        if (selectedCountries != null) {
            selectedCountries.clear();
        }
        if (selectedJobTypes != null) {
            selectedJobTypes.clear();
        }
        if (selectedWorkSlots != null) {
            selectedWorkSlots.clear();
        }
        if (selectedJobCategories != null) {
            selectedJobCategories.clear();
        }
        if (selectedJobFunctions != null) {
            selectedJobFunctions.clear();
        }

        prefs.clearData();

    }

    /**
     * Empties and hides the suggestion list only when it has an adapter, and then also forgets the
     * place query.
     */
    private void clearJobList()
    {
        if (mJobList != null) {
            if (mJobList.getAdapter() != null) {
                mJobList.removeAllViews();
                mJobList.setVisibility(View.GONE);
                placeQuery = "";
            }
        }
    }

    /**
     * Saves the current choices first so that JobFilterHelper, which reads prefs, builds the query
     * from them; the result comes back through onSearchResult.
     */
    private void applyFilter()
    {
        savePlaceAndFilters();

        saveCompanyAndDesignation();

        JobFilterHelper jobFilterHelper = new JobFilterHelper();

        String filter = jobFilterHelper.getFilterQuery(prefs, placeQuery == null ? "" : placeQuery);
        // The device or country location is appended only when the stored place query is empty.
        if(TextUtils.isEmpty(prefs.getPlaceQuery()))
        filter += buildLocationParam();

        JobfilterRequest jobfilterRequest = new JobfilterRequest();

        // Company and designation are sent as null when empty, while the id lists below are always
        // sent, possibly empty.
        if(designations != null && !designations.isEmpty())
            jobfilterRequest.setDesignation(designations);
        else
            jobfilterRequest.setDesignation(null);

        if(companies != null && !companies.isEmpty())
            jobfilterRequest.setCompany(companies);
        else
            jobfilterRequest.setCompany(null);

        // Each multi-select turns into a list of its keys, skipping empty keys such as the "not
        // mentioned" entry: functions as category, categories as industry, then work slots, job
        // types and nationalities.
        ArrayList<String> categoryIds = new ArrayList<>();
        if(selectedJobFunctions != null && !selectedJobFunctions.isEmpty()){
            for(PairClass pairClass: selectedJobFunctions){
                if(pairClass.getKey() != null && !pairClass.getKey().isEmpty()) {
                    categoryIds.add(pairClass.getKey());
                }
            }
        }
        jobfilterRequest.setCategory(categoryIds);

        ArrayList<String> industryIds = new ArrayList<>();
        if(selectedJobCategories != null && !selectedJobCategories.isEmpty()){
            for(PairClass pairClass: selectedJobCategories){
                if(pairClass.getKey() != null && !pairClass.getKey().isEmpty()) {
                    industryIds.add(pairClass.getKey());
                }
            }
        }

        jobfilterRequest.setIndustry(industryIds);

        ArrayList<String> worksideIds = new ArrayList<>();
        if(selectedWorkSlots != null && !selectedWorkSlots.isEmpty()){
            for(PairClass pairClass: selectedWorkSlots){
                if(pairClass.getKey() != null && !pairClass.getKey().isEmpty()) {
                    worksideIds.add(pairClass.getKey());
                }
            }
        }
        jobfilterRequest.setWorkslot(worksideIds);

        ArrayList<String> jobTypeIds = new ArrayList<>();
        if(selectedJobTypes != null && !selectedJobTypes.isEmpty()){
            for(PairClass pairClass: selectedJobTypes){
                if(pairClass.getKey() != null && !pairClass.getKey().isEmpty()) {
                    jobTypeIds.add(pairClass.getKey());
                }
            }
        }
        jobfilterRequest.setJobtype(jobTypeIds);

        ArrayList<String> countryIds = new ArrayList<>();
        if(selectedCountries != null && !selectedCountries.isEmpty()){
            for(PairClass pairClass: selectedCountries){
                if(!pairClass.getKey().isEmpty()) {
                    countryIds.add(pairClass.getKey());
                }
            }
        }
        jobfilterRequest.setNationality(countryIds);

        // Without a network the request is skipped and only an alert is shown.
        if(AppUtils.isOnline(requireContext()))
			presenter.getFilterResult(filter, prefs.getAccessToken(), prefs.getSelectedLanguage(), jobfilterRequest);
        else {
            showAlert(
                    getString(R.string.no_network),
                    getString(R.string.no_network_alert)
            );
        }
    }

    /**
     * Adds one radio button per licence option, index as view id. onSuccess puts a "not mentioned"
     * entry first, so with nothing saved that entry is checked and its label shown. The listener
     * stores the picked id, shows its label and collapses the group.
     */
    private void setupDrivingLicense(ArrayList<LocalizedOption> drivingLicense) {
        drivingLicenseOptions = drivingLicense;
        if(getContext() != null &&
                drivingLicenseRadioGroup != null
                && drivingLicense != null) {

            for(int i=0; i<drivingLicense.size(); i++){
                LocalizedOption exp = drivingLicense.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(exp.getText().getLocalizedString(getContext()));
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                radioButton.setPadding(AppUtils.dpToPixel(getContext(),10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10));
                drivingLicenseRadioGroup.addView(radioButton);
                if(!TextUtils.isEmpty(prefs.getDRIVINGLICENSE())) {
                    if(prefs.getDRIVINGLICENSE().equalsIgnoreCase(exp.getId())) {
                        radioButton.setChecked(true);
                        toggleDrivingLicense();
                        drivingLicenseText.setText(exp.getText().getLocalizedString(getContext()));
                    }
                }
                if(TextUtils.isEmpty(prefs.getDRIVINGLICENSE())) {
                    if (i == 0) {
                        radioButton.setChecked(true);
                        toggleDrivingLicense();
                        drivingLicenseText.setText(exp.getText().getLocalizedString(getContext()));
                    }
                }
            }
        }


        drivingLicenseRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LocalizedOption singleOPtion = drivingLicenseOptions.get(checkedId);
                drivingLicenseValue = singleOPtion.getId();

                drivingLicenseText.setText(singleOPtion.getText().getLocalizedString(getContext()));

                toggleDrivingLicense();
            }
        });
    }

    /**
     * Opens or closes the licence options and disables done while open, as in the other toggles.
     */
    private void toggleDrivingLicense()
    {
        if(drivingLicenseRadioGroup == null
                || drivingLicenseText == null
                || getView() == null) {
            return;
        }

        if(drivingLicenseRadioGroup.getVisibility() == View.GONE){

            drivingLicenseText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            drivingLicenseRadioGroup.setVisibility(View.VISIBLE);
            driving_license_view2.setVisibility(View.VISIBLE);

        }else{

            drivingLicenseText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            drivingLicenseRadioGroup.setVisibility(View.GONE);
            driving_license_view2.setVisibility(View.GONE);
        }
    }

    /**
     * Posting the scroll lets it run after the newly opened group has been laid out, so the scroll
     * reaches the real bottom.
     */
    private void scrollToBottom() {
        scrollContainer.post(new Runnable() {
            @Override
            public void run() {
                scrollContainer.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * The box's screen position is read now and the scroll is posted to run after layout, shifting
     * by that y position minus a fixed offset.
     */
    private void scrollToView(final androidx.appcompat.widget.SearchView searchView) {
        int[] location = new int[2];
        searchView.getLocationOnScreen(location);

        scrollContainer.post(new Runnable() {
            @Override
            public void run() {
                scrollContainer.smoothScrollBy(0,location[1] - 370);
            }
        });
    }

    /**
     * Writes the company and designation text and each multi-select as keys joined with a trailing
     * comma: keys 3 and 7 give "3,7,", the format restoreSelectedFilters and containsId read. A
     * null or empty list writes nothing, so the value already stored stays.
     */
    private void saveCompanyAndDesignation()
    {
        if (companySearchView != null && companySearchView.getQuery() != null) {
            prefs.setCompany(companySearchView.getQuery().toString());
        }
        if (searchDesignation != null && searchDesignation.getQuery() != null) {
            prefs.setDESIGNATION(searchDesignation.getQuery().toString());
        }

        if(selectedJobFunctions != null && !selectedJobFunctions.isEmpty()){
            String jobFunction = "";
            for(PairClass pair:selectedJobFunctions){
                jobFunction += pair.getKey() +",";
            }
            prefs.setSELECTEDFILTERJOBFUNCTION(jobFunction);

        }
        if(selectedJobCategories != null && !selectedJobCategories.isEmpty()){
            String jobCategory = "";
            for(PairClass pair:selectedJobCategories){
                jobCategory += pair.getKey() +",";
            }
            prefs.setSELECTEDFILTERJOBCATEGORY(jobCategory);

        }
        if(selectedWorkSlots != null && !selectedWorkSlots.isEmpty()){
            String workSlots = "";
            for(PairClass pair:selectedWorkSlots){
                workSlots += pair.getKey() +",";
            }
            prefs.setSELECTEDFILTERWORKSLOT(workSlots);

        }
        if(selectedJobTypes != null && !selectedJobTypes.isEmpty()){
            String jobType = "";
            for(PairClass pair:selectedJobTypes){
                jobType += pair.getKey() +",";
            }
            prefs.setSELECTEDFILTERJOBTYPE(jobType);

        }
        if(selectedCountries != null && !selectedCountries.isEmpty()){
            String countryPredefix = "";
            for(PairClass pair:selectedCountries){
                countryPredefix += pair.getKey() + ",";
            }
            prefs.setSELECTEDFILTECOUNTRY(countryPredefix);

        }
    }

    /**
     * In picker modes, a programmatic tap on the sector label opens the list once data has
     * arrived; after the first tap the label is hidden, so later calls do nothing.
     */
    private void openSectorIfNeeded() {
        if ((fromPreferredCategory || fromLanguageCategory) &&
                sectorText.getVisibility() == View.VISIBLE) {

            sectorText.performClick();
        }
    }

    /**
     * Writes the place, brand, salary and radio choices to prefs. An empty value is not written,
     * so the stored one remains. The place query falls back to the device location fragment.
     */
    private void savePlaceAndFilters()
    {
        if (TextUtils.isEmpty(placeQuery)) {
            prefs.setPlaceQuery(buildLocationParam());
        } else {
            prefs.setPlaceQuery(placeQuery);
        }

        if (placesSearchView != null) {
            prefs.setLOCATION(placesSearchView.getQuery().toString());
        }

        if (companySearchView != null) {
            prefs.setAnyBRAND(companySearchView.getQuery().toString());
        }

        // A salary pair of "0","0" is stored as empty bounds.
        if(maxSalaryValue.equalsIgnoreCase("0") && minSalaryValue.equalsIgnoreCase("0")){
            prefs.setMaxSalary("");
            prefs.setMinSalary("");
        }else{
            prefs.setMaxSalary(maxSalaryValue);
            prefs.setMinSalary(minSalaryValue);
        }


        // A radius is only stored together with a chosen place.
        if (!TextUtils.isEmpty(radiusValue)) {
            if(placeQuery!= null && !placeQuery.isEmpty())
                prefs.setRADIUS(radiusValue);
        }
        if(!TextUtils.isEmpty(freshnessValue)) {
            prefs.setFRESHNESS(freshnessValue);
        }
        if (selectedExperience != 0) {
            prefs.setWORKEXPERIENCE(selectedExperience);
        }
        if(!TextUtils.isEmpty(drivingLicenseValue)) {
            prefs.setDRIVINGLICENSE(drivingLicenseValue);
        }
        if(!TextUtils.isEmpty(genderValue)) {
            prefs.setFILTERGENDER(genderValue);
        }
        if(!TextUtils.isEmpty(maritalStatusValue)) {
            prefs.setFilterMaritalStatus(maritalStatusValue);
        }

        // An empty salary label stores null bounds, overriding those written above; the "any"
        // label stores an empty salary text.
        if(TextUtils.isEmpty(mTvSalary.getText().toString()))
        {
            prefs.setMaxSalary(null);
            prefs.setMinSalary(null);
        }else {
            if(mTvSalary.getText().toString().equalsIgnoreCase(getString(R.string.any)))
                prefs.setSALARY("");
            else
            prefs.setSALARY(mTvSalary.getText().toString());
        }

    }

    /**
     * Narrows languageCategories by case-insensitive substring: "ara" matches "Arabic". Empty text
     * restores the full list. The adapter is attached to the language list if that list doesn't
     * already show one.
     */
    private void filterLanguages(String text) {

        if (TextUtils.isEmpty(text)) {
            if (adapter != null) {
                adapter.filterLangList(languageCategories);
            }
        } else if (languageCategories != null) {
            ArrayList<KSCLanguageCategory> models = new ArrayList<>();
            for (KSCLanguageCategory model:languageCategories)
            {
                if (model.getName().toLowerCase().contains(text.toLowerCase())) {
                    models.add(model);
                }
            }

            if (adapter != null) {
                adapter.filterLangList(models);
            }
        }

        if (mLanguageList != null && !(mLanguageList.getAdapter() instanceof SuggestedListAdapter)) {
            if (adapter != null) {
                mLanguageList.setAdapter(adapter);
            }
        }
    }

    /**
     * Narrows jobCategories by case-insensitive match on the English name or exact substring on
     * the Arabic name; empty text restores the full list. The adapter is attached to the job list
     * if it doesn't already show one.
     */
    private void filterJobs(String text) {

        if (TextUtils.isEmpty(text)) {

            if (adapter != null) {
                adapter.filterJobList(jobCategories);
            }
        } else if (jobCategories != null) {
            ArrayList<KSCJobCategory> models = new ArrayList<>();

            for (KSCJobCategory model : jobCategories) {
                if (model.getName().getEn().toLowerCase().contains(text.toLowerCase()) || model.getName().getAr().contains(text)) {
                    models.add(model);
                }
            }

            if (adapter != null) {
                adapter.filterJobList(models);
            }
        }

        if (mJobList != null && !(mJobList.getAdapter() instanceof SuggestedListAdapter)) {
            if (adapter != null) {
                mJobList.setAdapter(adapter);
            }
        }
    }

    /**
     * Adds one radio button per gender option, index as view id. onSuccess puts "not mentioned"
     * first, and that entry is checked when no gender is saved. The listener stores the picked id
     * and label and collapses the group.
     */
    private void setupGenderOptions(ArrayList<LocalizedOption> gender) {
        genderOptions = gender;
        if(getContext() != null &&
                radioGridGender != null
                && gender != null) {

            RadioButton radioButton;
            for(int i=0; i<gender.size(); i++){
                LocalizedOption exp = gender.get(i);
                radioButton = new RadioButton(getContext());
                radioButton.setText(exp.getText().getLocalizedString(getContext()));
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                radioButton.setPadding(AppUtils.dpToPixel(getContext(),10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10));
                radioGridGender.addView(radioButton);

                if(!TextUtils.isEmpty(prefs.getFILTERGENDER())) {
                    if (prefs.getFILTERGENDER().equalsIgnoreCase(exp.getId())) {
                        radioButton.setChecked(true);
                        genderText.setText(exp.getText().getLocalizedString(getContext()));
                        toggleGender();
                    }
                }
                if(TextUtils.isEmpty(prefs.getFILTERGENDER())) {

                    if (i == 0) {
                        radioButton.setChecked(true);
                        genderText.setText(exp.getText().getLocalizedString(getContext()));
                        toggleGender();
                    }
                    }
        

            }
        }


        radioGridGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LocalizedOption singleOPtion = genderOptions.get(checkedId);
                genderValue = singleOPtion.getId();

                genderText.setText(singleOPtion.getText().getLocalizedString(getContext()));

                toggleGender();
            }
        });
    }

    /**
     * Creates the presenter and starts loading settings, with the progress overlay shown until
     * onSuccess hides it. Countries are requested with false, so their arrival only restores
     * labels and doesn't open the sheet.
     */
    private void init() {
        appState = AppState.getInstance();
        presenter = new SearchPresenterImpl(networkManager, this);
        presenter.getSettings();
        showProgress();
        mSectorSearch.setVisibility(View.GONE);
        if(AppUtils.isOnline(requireContext()))
            presenter.getCountries(false);
        else {
            showAlert(
                    getString(R.string.no_network),
                    getString(R.string.no_network_alert)
            );
        }

    }

    /**
     * Opens or closes the gender options and disables done while open, as in the other toggles.
     */
    private void toggleGender()
    {
        if(radioGridGender == null
                || genderText == null
                || getView() == null) {
            return;
        }

        if(radioGridGender.getVisibility() == View.GONE){

            genderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            radioGridGender.setVisibility(View.VISIBLE);
            gender_view2.setVisibility(View.VISIBLE);

        }else{

            genderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            radioGridGender.setVisibility(View.GONE);
            gender_view2.setVisibility(View.GONE);
        }
    }

    /**
     * Loads place predictions for the text on a new thread, since Tasks.await blocks. Nothing
     * happens without userLatLng. After up to sixty seconds the result is read; if it isn't ready,
     * the exception goes to the catch below. Predictions are copied out of the buffer, which
     * freezeAndClose releases, then published on the UI thread, where predictions is replaced and
     * shown.
     */
    private void fetchPlaceSuggestions(final String text) {
        if (userLatLng != null) {

            try {

                new Thread(new Runnable() {
                    public void run() {

                        bounds = new LatLngBounds(new LatLng(userLatLng.latitude, userLatLng.longitude), new LatLng(userLatLng.latitude, userLatLng.longitude));
                        Task<AutocompletePredictionBufferResponse> results =
                                geoDataClient.getAutocompletePredictions(text, bounds, null);

                        try {
                            Tasks.await(results, 60, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            e.printStackTrace();
                        }


                        try {
                            AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();

                            Log.i("TAG", "Query completed. Received " + autocompletePredictions.getCount()
                                    + " predictions.");


                            Iterator<AutocompletePrediction> iterator = DataBufferUtils.freezeAndClose(autocompletePredictions).iterator();
                            final List<PlaceSerializer.Prediction> newPredictions = new ArrayList<>();

                            while (iterator.hasNext()) {
                                AutocompletePrediction prediction = iterator.next();

                                newPredictions.add(
                                        new PlaceSerializer.Prediction(prediction.getPlaceId(), prediction.getFullText(NORMAL_STYLE).toString(), null));

                            }

                            // The fragment may have been detached while waiting. Without an
                            // activity, the predictions are dropped.
                            if (getActivity() != null) {

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        predictions = newPredictions;
                                        showPlacePredictions(predictions);
                                    }
                                });
                            }


                        } catch (RuntimeExecutionException | IllegalStateException e) {

                            // This catch runs on the worker thread; if the toast cannot be shown
                            // from here, the inner catch logs the message instead.
                            try {

                                Toast.makeText(getContext(), "Error contacting API: " + e.toString(), Toast.LENGTH_SHORT).show();
                                Log.e("TAG", "Error getting autocomplete prediction API call", e);


                            } catch (Exception e2) {

                                Log.e("TAG", e.getMessage());

                            }


                        }
                    }
                }).start();

            } catch (IllegalStateException ex) {

            }

        }

    }

    /**
     * Picks the location fragment for a query, in order: the chosen place query as is, then
     * userLatLng, then the device's last known location, then the current country, whose location
     * list holds longitude first and latitude second, and finally "". For example, userLatLng
     * (24.7, 46.7) gives "&lat=24.7&lng=46.7".
     */
    private String buildLocationParam() {
        String locationParam;
        if (TextUtils.isEmpty(placeQuery)) {
            if (userLatLng != null) {
                locationParam = "&lat=" + userLatLng.latitude + "&lng=" + userLatLng.longitude;
            } else {
                Location location = LocationUtils.getDeviceLastKnownLocation(getActivity());
                if (location != null) {
                    locationParam = "&lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
                } else {
                    KSCCountry currentCountry = appState.getCurrentCountry();

                    if (currentCountry != null) {
                        locationParam = "&lat=" + currentCountry.getLocation().get(1) + "&lng=" + currentCountry.getLocation().get(0);
                    } else {
                        locationParam = "";
                    }


                }
            }
        } else {
            locationParam = placeQuery;
        }
        return locationParam;
    }

    /*
     * 0 = general, 5 = preferredCategory, 6 = languageCategory
     */
    private short getCategoryType() {
        short categoryType = 0;
        if (fromPreferredCategory) {
            categoryType = 5;
        } else if (fromLanguageCategory) {
            categoryType = 6;
        } else {
            categoryType = 0;
        }
        return categoryType;
    }

    /**
     * Returns the "ar" value when the selected language is "ar" and the "en" value otherwise; a
     * missing key or a JSON error falls through to the fixed text.
     */
    private String getLocalizedName(JSONObject md) {
        try {
            if (prefs.getSelectedLanguage().equals("ar")) {
                if (md.has("ar")) {
                   return md.getString("ar");
                }
            } else {
                if (md.has("en")) {
                   return md.getString("en");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "Above";
    }

    /**
     * Requests place details off the UI thread; placeDetailListener receives the outcome.
     */
    private void fetchPlaceById(final String placeId) {

        try {

            new Thread(new Runnable() {

                public void run() {

                        geoDataClient.getPlaceById(placeId).addOnCompleteListener(placeDetailListener);

                }
            }).start();

        } catch (IllegalStateException ex) {

        }

    }

    /**
     * Rebuilds the list adapter for the current mode: picker modes use the language list and hide
     * the filter sections, while filter mode uses the suggestion list. Languages get a language
     * adapter; otherwise the job categories get one with the preselected count.
     */
    private void configureListAdapter()
    {
        if (fromPreferredCategory || fromLanguageCategory) {
            if (mLanguageList == null) {
                return;
            }

            mLanguageList.removeAllViews();
            mLanguageList.removeAllViews();
            mLanguageList.setLayoutManager(new LinearLayoutManager(getActivity()));

            if (fromLanguageCategory) {
                adapter = new SuggestedListAdapter(getActivity(), languageCategories, this, getCategoryType(),true);
            } else {
                adapter = new SuggestedListAdapter(getActivity(), jobCategories, this, getCategoryType());
                adapter.setSelectedJobsCount(selectedJobsCount);
            }

            mLanguageList.setAdapter(adapter);
            mLanguageList.setVisibility(View.VISIBLE);
            mCompanyLyt.setVisibility(View.GONE);
            mSalaryLyt.setVisibility(View.GONE);
            mDoneLyt.setVisibility(View.GONE);
        } else {
            if(mJobList == null)
                return;

            mJobList.removeAllViews();
            mJobList.removeAllViews();
            mJobList.setLayoutManager(new LinearLayoutManager(getActivity()));

            if (fromLanguageCategory) {
                adapter = new SuggestedListAdapter(getActivity(), languageCategories, this, getCategoryType(),true);
            } else {
                adapter = new SuggestedListAdapter(getActivity(), jobCategories, this, getCategoryType());
                adapter.setSelectedJobsCount(selectedJobsCount);
            }

            mJobList.setAdapter(adapter);
            mJobList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows predictions only while the places box has focus, so a late result doesn't cover other
     * sections. Each call builds a new adapter and hides the language list.
     */
    private void showPlacePredictions(List<PlaceSerializer.Prediction> predictions) {
        if (mJobList == null) {
            return;
        }
        if (!placesSearchView.hasFocus()){
            return;
        }
        mJobList.removeAllViews();
        mJobList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SuggestedJobsAdapter suggestedJobsAdapter = new SuggestedJobsAdapter((ArrayList<PlaceSerializer.Prediction>) predictions, KSFJobsFilterFragment.this);
        mJobList.setAdapter(suggestedJobsAdapter);
        mJobList.setVisibility(View.VISIBLE);
        mLanguageList.setVisibility(View.GONE);
    }

    /**
     * Tapping the company or designation title swaps it for its search box and focuses it; the
     * designation suggestions are made visible too.
     */
    private void setupLinksClicks() {
        companyOrDesignationTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companySearchView.setVisibility(View.VISIBLE);
                companySearchView.requestFocus();
                companyOrDesignationTitle.setVisibility(View.GONE);
            }
        });

        designationTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDesignation.setVisibility(View.VISIBLE);
                searchDesignation.requestFocus();
                designationTitle.setVisibility(View.GONE);
                suggestedDesignation.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * Registers this fragment as the click handler for done and each section label, and calls
     * every radio setup with null. That installs their listeners before the settings arrive; the
     * buttons are added later by onSuccess.
     */
    private void setupViews()
    {
        if(getView() != null){

            getView().findViewById(R.id.done).setOnClickListener(this);

            mTvSalary.setOnClickListener(this);

            setupSalaryOptions(null);
            setupRadiusOptions(null);
            setupFreshnessOptions(null);
            setupExperienceOptions(null);
            setupDrivingLicense(null);
            setupGenderOptions(null);
            setupMaritalStatus(null);

            radiusText.setOnClickListener(this);
            freshnessText.setOnClickListener(this);
            seekerExperience.setOnClickListener(this);
            drivingLicenseText.setOnClickListener(this);
            genderText.setOnClickListener(this);
            maritalStatusText.setOnClickListener(this);
            jobFunctionText.setOnClickListener(this);
            jobcategoryText.setOnClickListener(this);
            workSlotText.setOnClickListener(this);
            jobTypeText.setOnClickListener(this);
            nationalListText.setOnClickListener(this);
            clearBtn.setOnClickListener(this);
            expand_img_view.setOnClickListener(this);
        }
    }

    /**
     * Adds one radio button per marital status option, index as view id. onSuccess puts "not
     * mentioned" first, and that entry is checked when nothing is saved. The listener stores the
     * picked id and label and collapses the group.
     */
    private void setupMaritalStatus(List<KSCWorkSlot> workingSlot) {
        maritalStatusOptions = workingSlot;
        if(getContext() != null &&
                maritalStatusGridGender != null
                && workingSlot != null) {

            RadioButton radioButton;
            for(int i=0; i<workingSlot.size(); i++){
                KSCWorkSlot exp = workingSlot.get(i);
                radioButton = new RadioButton(getContext());
                radioButton.setText(exp.getText().getLocalizedString(getContext()));
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
                radioButton.setPadding(AppUtils.dpToPixel(getContext(),10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10),
                        AppUtils.dpToPixel(getContext(), 10));
                maritalStatusGridGender.addView(radioButton);

                if(!TextUtils.isEmpty(prefs.getFilterMaritalStatus())) {
                    if (prefs.getFilterMaritalStatus().equalsIgnoreCase(exp.getId())) {
                        radioButton.setChecked(true);
                        maritalStatusText.setText(exp.getText().getLocalizedString(getContext()));
                        toggleMaritalStatus();
                    }
                }
                if(TextUtils.isEmpty(prefs.getFilterMaritalStatus())) {

                    if (i == 0) {
                        radioButton.setChecked(true);
                        maritalStatusText.setText(exp.getText().getLocalizedString(getContext()));
                        toggleMaritalStatus();
                    }
                }


            }
        }


        maritalStatusGridGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KSCWorkSlot singleOPtion = maritalStatusOptions.get(checkedId);
                maritalStatusValue = singleOPtion.getId();

                maritalStatusText.setText(singleOPtion.getText().getLocalizedString(getContext()));

                toggleMaritalStatus();
            }
        });
    }
    /**
     * Opens or closes the marital status options and disables done while open, as in the other
     * toggles.
     */
    private void toggleMaritalStatus()
    {
        if(maritalStatusGridGender == null
                || maritalStatusText == null

                || getView() == null) {
            return;
        }

        if(maritalStatusGridGender.getVisibility() == View.GONE){

            maritalStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

            getView().findViewById(R.id.done).setEnabled(false);

            maritalStatusGridGender.setVisibility(View.VISIBLE);
            maritalStatus_view2.setVisibility(View.VISIBLE);

        }else{

            maritalStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

            getView().findViewById(R.id.done).setEnabled(true);

            maritalStatusGridGender.setVisibility(View.GONE);
            maritalStatus_view2.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the shared location before any lookup needs it. The host is cast to each listener type
     * in turn; a failed cast is printed and leaves that field and the ones after it null. A null
     * fragmentSetter makes onSearchResult do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userLatLng = AppState.getInstance().getUserCurrentLatLng();
        try {
            fragmentSetter = (FragmentSetter) context;
            profileListener = (ProfileEditContract.ProfileFieldListener) context;
            profileFieldListener = (ProfileEditContract.ProfileFieldListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Salary handler tied to this fragment's listener interface. It finds the range whose text
     * matches the checked button: with no bounds it stores "ALL" and empty; with text present it
     * stores the whole-number minimum and the localized text as maximum; otherwise both bounds
     * without decimals.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioChecked = group.findViewById(checkedId);
        if (salaryRanges != null) {
            for (SalaryRange salRange : salaryRanges) {
                if (radioChecked.getText().toString().equalsIgnoreCase(salRange.getTextSalaryRange())) {
                    mTvSalary.setText(salRange.getTextSalaryRange());
                    if (salRange.getMinSalary() == null && salRange.getMaxSalary() == null) {
                        minSalaryValue = "ALL";
                        maxSalaryValue = "";
                    } else if (salRange.getText() != null) {
                        String minSalaryText = String.valueOf(salRange.getMinSalary());
                        if (minSalaryText.contains(".")) {
                            minSalaryText = minSalaryText.substring(0, minSalaryText.indexOf("."));
                        }
                        minSalaryValue = minSalaryText;
                        maxSalaryValue = salRange.getText().getLocalizedString(group.getContext());
                    } else {
                        String minSalaryText = String.valueOf(salRange.getMinSalary());
                        if (minSalaryText.contains(".")) {
                            minSalaryText = minSalaryText.substring(0, minSalaryText.indexOf("."));
                        }
                        String maxSalaryText = String.valueOf(salRange.getMaxSalary());
                        if (maxSalaryText.contains(".")) {
                            maxSalaryText = maxSalaryText.substring(0, maxSalaryText.indexOf("."));
                        }
                        minSalaryValue = minSalaryText;
                        maxSalaryValue = maxSalaryText;
                    }
                }
            }
        }
        toggleSalary();
    }

    /**
     * Dispatches taps by view id. Radio sections toggle only when their buttons exist and show a
     * hint when no value is set. List sections open a multi-select sheet with the full list and
     * current choices. Every branch except the expand toggle hides the keyboard and clears search
     * focus.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_btn:
                // Clearing resets the fields and prefs, then runs both restore methods so the
                // views show the now-empty values, and empties the suggestion list.
                clearAllFilters();
                restoreFilterValues();
                restoreSelectedFilters();
                clearJobList();
                break;
            case R.id.done:
                applyFilter();
                break;
            case R.id.driving_license_text:
                AppUtils.hideKeyboard(v.getContext());
                // The licence, gender and marital status groups sit near the bottom, so their
                // branches also scroll down to keep the opened group in view.
                if (drivingLicenseRadioGroup.getChildCount() > 0) {
                    toggleDrivingLicense();
                }
                if (drivingLicenseValue == null || drivingLicenseValue.isEmpty()) {
                    drivingLicenseText.setHint(getString(R.string.pref_not_mention));
                }
                scrollToBottom();
                clearSearchFocus();
                break;
            case R.id.filter_category_text:
                AppUtils.hideKeyboard(v.getContext());
                if (jobCategoryList != null) {
                    ArrayList<PairClass> newList = new ArrayList<>();
                    for (KSCJobCategory category : jobCategoryList) {
                        newList.add(new PairClass(category.getId(), category.getName().getLocalizedString(getContext())));
                    }
                    bottomSheet = new KSFJobsFilterBottomSheet();
                    bottomSheet.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
                    Bundle args = new Bundle();
                    args.putString("allAny", "all");
                    args.putString("fromText", "jobCategory");
                    args.putParcelableArrayList("newList", newList);
                    if (selectedJobCategories != null && !selectedJobCategories.isEmpty()) {
                        args.putParcelableArrayList("selectedList", selectedJobCategories);
                    }
                    bottomSheet.setArguments(args);
                }
                clearSearchFocus();
                break;
            case R.id.freshness_text:
                AppUtils.hideKeyboard(v.getContext());
                if (freshnessRadioGroup.getChildCount() > 0) {
                    toggleFreshness();
                    if (freshnessValue == null || freshnessValue.isEmpty()) {
                        freshnessText.setHint(getString(R.string.any));
                    }
                }
                clearSearchFocus();
                break;
            case R.id.gender_text:
                AppUtils.hideKeyboard(v.getContext());
                if (radioGridGender.getChildCount() > 0) {
                    toggleGender();
                }
                if (genderValue == null || genderValue.isEmpty()) {
                    genderText.setHint(getString(R.string.pref_not_mention));
                }
                scrollToBottom();
                clearSearchFocus();
                break;
            case R.id.img_exp:
                if (bottom_filter_const.getVisibility() == View.VISIBLE) {
                    bottom_filter_const.setVisibility(View.GONE);
                    expand_img_view.setImageDrawable(getContext().getDrawable(R.drawable.down_icn));
                } else {
                    bottom_filter_const.setVisibility(View.VISIBLE);
                    expand_img_view.setImageDrawable(getContext().getDrawable(R.drawable.up_arrow_icn));
                }
                break;
            // Job functions are keyed by category id; unlike the other sheets, the arguments are
            // set before the sheet is shown.
            case R.id.job_category_text:
                AppUtils.hideKeyboard(v.getContext());
                if (jobFunctionList != null) {
                    ArrayList<PairClass> newList = new ArrayList<>();
                    for (KSCJobCategory category : jobFunctionList) {
                        newList.add(new PairClass(category.getId(), category.getName().getLocalizedString(getContext())));
                    }
                    bottomSheet = new KSFJobsFilterBottomSheet();
                    Bundle args = new Bundle();
                    args.putString("fromText", "jobFunctions");
                    args.putParcelableArrayList("newList", newList);
                    args.putString("allAny", "all");
                    if (selectedJobFunctions != null && !selectedJobFunctions.isEmpty()) {
                        args.putParcelableArrayList("selectedList", selectedJobFunctions);
                    }
                    bottomSheet.setArguments(args);
                    bottomSheet.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
                }
                clearSearchFocus();
                break;
            case R.id.job_type_text:
                AppUtils.hideKeyboard(v.getContext());
                if (jobTypeList != null) {
                    ArrayList<PairClass> newList = new ArrayList<>();
                    for (KSCJobType jobType : jobTypeList) {
                        newList.add(new PairClass(jobType.getName(), jobType.getText().getLocalizedString(getContext())));
                    }
                    bottomSheet = new KSFJobsFilterBottomSheet();
                    bottomSheet.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
                    Bundle args = new Bundle();
                    args.putString("allAny", "all");
                    args.putString("fromText", "jobType");
                    args.putParcelableArrayList("newList", newList);
                    if (selectedJobTypes != null && !selectedJobTypes.isEmpty()) {
                        args.putParcelableArrayList("selectedList", selectedJobTypes);
                    }
                    bottomSheet.setArguments(args);
                }
                clearSearchFocus();
                break;
            case R.id.maritalStatus_text:
                AppUtils.hideKeyboard(v.getContext());
                if (maritalStatusGridGender.getChildCount() > 0) {
                    toggleMaritalStatus();
                }
                if (maritalStatusValue == null || maritalStatusValue.isEmpty()) {
                    maritalStatusText.setHint(getString(R.string.pref_not_mention));
                }
                scrollToBottom();
                clearSearchFocus();
                break;
            // When countries aren't loaded yet they are requested with true, so
            // onCountriesResponse opens the sheet once they arrive.
            case R.id.national_list_text:
                AppUtils.hideKeyboard(v.getContext());
                if (countries != null && !countries.isEmpty()) {
                    openCountryBottomSheet();
                } else {
                    presenter.getCountries(true);
                }
                clearSearchFocus();
                break;
            case R.id.radius_text:
                AppUtils.hideKeyboard(v.getContext());
                if (mradiusRadioGroup.getChildCount() > 0) {
                    toggleRadius();
                }
                // With no radius chosen the label shows "any", replaced by the first option's
                // label when options exist.
                if (radiusValue == null || radiusValue.isEmpty()) {
                    radiusText.setText(getString(R.string.any));
                }
                if ((radiusValue == null || radiusValue.isEmpty()) && radiusOptions != null && radiusOptions.size() > 0 && radiusOptions.get(0) != null) {
                    radiusText.setText(radiusOptions.get(0).getText().getLocalizedString(requireContext()));
                }
                clearSearchFocus();
                break;
            case R.id.salary:
                AppUtils.hideKeyboard(v.getContext());
                if (mSalaryRadioGroup.getChildCount() > 0) {
                    toggleSalary();
                    // An empty minimum comes from picking the placeholder, so the "not mentioned"
                    // label is shown as the text.
                    if (minSalaryValue != null && minSalaryValue.isEmpty()) {
                        mTvSalary.setText(getString(R.string.pref_not_mention));
                    }
                }
                clearSearchFocus();
                break;
            case R.id.seeker_experience_text:
                AppUtils.hideKeyboard(v.getContext());
                if (seekerExperienceRadioGroup.getChildCount() > 0) {
                    toggleExperienceOptions();
                }
                if (selectedExperience == 0) {
                    seekerExperience.setHint(getString(R.string.pref_not_mention));
                }
                clearSearchFocus();
                break;
            case R.id.work_Slot_text:
                AppUtils.hideKeyboard(v.getContext());
                if (workSlotList != null) {
                    ArrayList<PairClass> newList = new ArrayList<>();
                    for (KSCWorkSlot slot : workSlotList) {
                        newList.add(new PairClass(slot.getId(), slot.getText().getLocalizedString(getContext())));
                    }
                    bottomSheet = new KSFJobsFilterBottomSheet();
                    bottomSheet.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
                    Bundle args = new Bundle();
                    args.putString("fromText", "workSlot");
                    args.putParcelableArrayList("newList", newList);
                    args.putString("allAny", "all");
                    if (selectedWorkSlots != null && !selectedWorkSlots.isEmpty()) {
                        args.putParcelableArrayList("selectedList", selectedWorkSlots);
                    }
                    bottomSheet.setArguments(args);
                }
                clearSearchFocus();
                break;
            default:
                break;
        }
    }

    /**
     * Turns a chosen place into the query fragment, such as "&lat=24.7&lng=46.7" for (24.7, 46.7).
     * It then shares the new position through AppState and updates the current country from it.
     */
    private void onPlaceSelected(Place place) {
        placeQuery = "&lat=" + place.getLatLng().latitude + "&lng=" + place.getLatLng().longitude;

        userLatLng = place.getLatLng();
        appState.setUserCurrentLatLng(userLatLng);
        updateCountryFromLocation();
    }

    /**
     * In preferred-category mode, removes the first category whose English name is "All", ignoring
     * case, from the given list and returns it; in other modes the list comes back untouched.
     */
    private ArrayList<KSCJobCategory> filterPreferredCategories(
            ArrayList<KSCJobCategory> allCategories) {
        if (!fromPreferredCategory)
            return allCategories;

        ArrayList<KSCJobCategory> arrayList = new ArrayList<>();
        arrayList.addAll(allCategories);

        for (KSCJobCategory data : arrayList) {
            if (data.getName().getEn().equalsIgnoreCase("All")) {
                allCategories.remove(data);
                break;
            }
        }

        return allCategories;
    }

    /**
     * Hides the progress overlay on the UI thread, since presenter callbacks may arrive off it. It
     * does nothing once the fragment is not added and not visible. Any exception, such as
     * requireActivity failing after detach, is swallowed.
     */
    @Override
    public void hideProgress() {
        try {
            if(requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded() && !isVisible())
                        return;
                    if (mProgressLyt != null && getActivity() != null && isAdded() && isVisible())
                        requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ignores the key event and confirms the current picker selection.
     */
    public boolean listenSearchAction(KeyEvent event) {
        {
            onPreferredCategoriesSelected();
            return true;
        }
    }

    /**
     * Stores the countries, then rebuilds the saved nationality choice from its comma-joined ISO
     * codes the same way restoreSelectedFilters does for the other lists, labelling it with
     * nationality names. When the user had tapped the nationality label before the countries
     * loaded, getValue is true and the sheet opens now.
     */
    @Override
    public void onCountriesResponse(CountriesListResponse countriesListResponse, Boolean getValue) {
        this.countries = countriesListResponse.getData();

        if (!TextUtils.isEmpty(prefs.getSELECTEDFILTECOUNTRY()) && countriesListResponse != null && countriesListResponse.getData() != null) {
            String countries = prefs.getSELECTEDFILTECOUNTRY();
            String[] countryList = countries.split(",");
            selectedCountries = new ArrayList<>();
            for (int i = 0; i < countryList.length; i++) {
                if(countryList[i] != null && !countryList[i].isEmpty())
                selectedCountries.add(new PairClass(countryList[i],""));
            }
            if (selectedCountries != null && !selectedCountries.isEmpty()) {
                if (this.countries != null && !this.countries.isEmpty()) {
                    String nativeCountries = "";
                for (int i = 0; i< this.countries.size(); i++) {
                    if(this.countries.get(i).getIso() != null
                            && !this.countries.get(i).getIso().isEmpty()) {
                        if (containsId(countries, this.countries.get(i).getIso())) {
                                nativeCountries += this.countries.get(i).getNationality().getLocalizedString(getContext())
                                        + ", ";
                        }
                }
                }
                    nationalListText.setText(nativeCountries);
            }
            }
        }else {
            nationalListText.setHint(getString(R.string.pref_not_mention));
        }

        if (getValue) {
            openCountryBottomSheet();
        }
    }

    /**
     * Reads the mode flags and preselected items from the arguments; a language picker reads known
     * languages, any other case reads favourite categories.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            fromPreferredCategory = getArguments().getBoolean("frmPreferredCategory");
            fromLanguageCategory = getArguments().getBoolean("frmLanguageCategory");
            if (fromLanguageCategory) {
                knownLanguages = (ArrayList<String>) getArguments().getSerializable("knownLanguages");
            } else {
                favCategories = (ArrayList<KSCFavCategory>) getArguments().getSerializable("preferredCategories");
            }
        }
    }

    /**
     * Injection here makes prefs available before onViewCreated, whose setup reads it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_filter, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

        geoDataClient = Places.getGeoDataClient(getActivity(), null);
        return rootView;
    }

    /**
     * Shows designation suggestions from a new adapter per response. The list stays hidden when
     * the box was emptied while the request was in flight, and the screen scrolls to the box when
     * there are results.
     */
    @Override
    public void onDesignationDetail(CompanyDetail companyFullDetail) {
        if (companyFullDetail == null || companyFullDetail.getData() == null)
            return;

        suggested_job_list_designation.removeAllViews();
        SuggestedListAdapter designationDetailListAdapter =
                new SuggestedListAdapter(getContext(),
                        null, this, (short) 12, false, companyFullDetail.getData());

        suggested_job_list_designation.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggested_job_list_designation.setAdapter(designationDetailListAdapter);

        if (TextUtils.isEmpty(searchDesignation.getQuery().toString())) {
            suggested_job_list_designation.setVisibility(View.GONE);
        } else {
            suggested_job_list_designation.setVisibility(View.VISIBLE);
        }

        if (companyFullDetail != null && companyFullDetail.getData().size() > 0) {
            scrollToView(searchDesignation);
        }
    }

    /**
     * Unbinds the views; the null checks in the toggle methods cover callbacks that arrive after
     * this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows company suggestions, reusing the existing company adapter when possible and creating
     * one otherwise. The list is hidden if the box is empty by the time the response arrives.
     */
    @Override
    public void onGetCompanyDetail(CompanyDetail companyFullDetail) {
        if (companyFullDetail == null || companyFullDetail.getData() == null)
            return;

        suggested_job_list_company.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (companyAdapter != null && companyAdapter.getAdapterType() == 11) {
            suggested_job_list_company.removeAllViews();
            companyAdapter.setmCompanyOrDesignationSuggestionList(companyFullDetail.getData());
        } else {
            suggested_job_list_company.setLayoutManager(new LinearLayoutManager(getActivity()));
            companyAdapter = new SuggestedListAdapter(getContext(), null, this, (short) 11, false, companyFullDetail.getData());
        }
        if (companyFullDetail.getData() != null && companyFullDetail.getData().size() > 0) {
            scrollToView(companySearchView);
        }
        suggested_job_list_company.setAdapter(companyAdapter);

        if (TextUtils.isEmpty(companySearchView.getQuery().toString())) {
            suggested_job_list_company.setVisibility(View.GONE);
        } else {
            suggested_job_list_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as onPlaceSelected, using coordinates from the presenter's place response.
     */
    @Override
    public void onGetPlaceDetail(PlaceResponse placeResponse) {
        placeQuery = "&lat=" + placeResponse.getPlace().getGeometry().getLocation().getLat() + "&lng=" + placeResponse.getPlace().getGeometry().getLocation().getLng();

        userLatLng = new LatLng(placeResponse.getPlace().getGeometry().getLocation().getLat(), placeResponse.getPlace().getGeometry().getLocation().getLng());
        appState.setUserCurrentLatLng(userLatLng);
        updateCountryFromLocation();
    }

    /**
     * Replaces the cached predictions; they appear only if the places box has focus.
     */
    @Override
    public void onGetPlaces(PlaceSerializer placeSerializer) {
        predictions = placeSerializer.getPlaces();
        showPlacePredictions(predictions);
    }

    /**
     * Handles list taps. A company pick appends to companyQuery, so "A," then "A,B,", and to
     * companies; the first pick clears companies. A designation pick does the same with
     * designationQuery and designations. Any other pick is a job category: its name goes into the
     * sector box and its id is stored and sent to the activity.
     */
    @Override
    public void onListItemClick(String fromScreen, KSCBaseModel jobsModel) {
        if(jobsModel != null){
            if (fromScreen == "companyOrDesginationSearchList") {

                if (jobsModel instanceof CompanyDetail) {
                    suggested_job_list_company.setVisibility(View.GONE);
                    if (companyQuery != null && !companyQuery.isEmpty()) {
                    companyQuery += ((CompanyDetail) jobsModel).getSelectedCompany()+",";

                    }else{
                        companies.clear();
                        companyQuery = ((CompanyDetail) jobsModel).getSelectedCompany()+",";
                    }

                    companySearchView.setQuery(companyQuery, true);

                companies.add(((CompanyDetail) jobsModel).getSelectedCompany());

                companySearchView.clearFocus();
                AppUtils.hideKeyboard(getContext());
                }

            } else if (fromScreen == "designation") {
                if (jobsModel instanceof CompanyDetail) {
                    if (designationQuery != null) {
                    designationQuery += ((CompanyDetail) jobsModel).getSelectedCompany()+",";
                    designations.add(((CompanyDetail) jobsModel).getSelectedCompany());

                    }else{
                        designations.clear();
                        designationQuery = ((CompanyDetail) jobsModel).getSelectedCompany()+",";
                        designations.add(((CompanyDetail) jobsModel).getSelectedCompany());
                    }
                    searchDesignation.setQuery(designationQuery, true);
                    suggested_job_list_designation.setVisibility(View.GONE);
                    searchDesignation.clearFocus();
                    AppUtils.hideKeyboard(getContext());
                }



            }
            else {
                KSCJobCategory jobCategory = (KSCJobCategory) jobsModel;
                setSectorQuery(jobCategory.getName().getLocalizedString(getContext()));
                mJobList.setVisibility(View.GONE);
                categoryId = jobCategory.getId();
                String searchQuery = "category=" + categoryId;
                if (getActivity() != null) {
                    ((KSAMainActivity) getActivity()).setCategory(categoryId);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Collects the ticked categories or languages from the adapter before leaving, because the
     * back press removes this fragment, then passes them to profileListener.
     */
    @Optional
    @OnClick(R.id.mBtnFilter)
    public void onPreferredCategoriesSelected() {
        if(getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
        }

        if (fromLanguageCategory) {
            List<KSCLanguageCategory> selectedCategories = new ArrayList<>();
            if (adapter != null) {
                selectedCategories.addAll(adapter.getSelectedLangCategories());
            }
            getActivity().onBackPressed();

            profileListener.notifyLanguageCategoriesSelected(selectedCategories);
            return;
        }

        List<KSCJobCategory> selectedCategories = new ArrayList<>();
        if (adapter != null) {
            selectedCategories.addAll(adapter.getSelectedCategories());
        }
        getActivity().onBackPressed();

        profileListener.notifyPreferredCategoriesSelected(selectedCategories);
    }

    /**
     * Unless both mode flags are set, the root view takes focus and handles the back key on
     * release by hiding the keyboard and going back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!fromPreferredCategory || !fromLanguageCategory) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        AppUtils.hideKeyboard(getContext());
                        getActivity().onBackPressed();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Passes the search result on and leaves the screen. The flag given to the listener is true
     * when the places box holds text. The radius id is parsed as an integer, and an empty result
     * clears prefs. The activity gets the clusters before the back press, and the listener is told
     * after.
     */
    @Override
    public void onSearchResult(KSCClusterList clusterList) {
        AppUtils.hideKeyboard(getActivity());
        boolean jobEmpty = false;
        if(placesSearchView != null &&  placesSearchView.getQuery() != null)
        {
             jobEmpty = placesSearchView.getQuery().toString().isEmpty();
        }

        if (fragmentSetter != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cluster", clusterList);
            bundle.putString("category", categoryId);
            int radius = 0;
            if (profileFieldListener != null) {
                if (!TextUtils.isEmpty(radiusValue)) {
                    radius = Integer.valueOf(radiusValue);
                }
                if (clusterList.getClusterList().isEmpty()) {
                    prefs.clearData();
                }
            }

            if(getActivity() != null){
                ((KSAMainActivity)getActivity()).setClusterList(clusterList);
                getActivity().onBackPressed();
            }

            profileFieldListener.onJobChanged(clusterList,categoryId, radius,jobEmpty == false);
        }
    }

    /**
     * Builds the filter screen from the settings. Categories or languages come first so the picker
     * list can open. Each radio option list is set up, most with a "not mentioned" entry added in
     * front. The restore calls run last because they read these lists. The progress overlay is
     * hidden whether or not settings arrived.
     */
    @Override
    public void onSuccess(SettingsModelForFilter settingsModel) {
        if (settingsModel != null) {
            if(settingsModel.getKSCSettingData() != null)
            {
            if (fromLanguageCategory && settingsModel.getKSCSettingData().getkSCSettings().getLanguagesKnown() != null) {
                languageCategories = filterAllLanguage((ArrayList<KSCLanguageCategory>) settingsModel.getKSCSettingData().getkSCSettings().getLanguagesKnown());
                markPreselected();
                openSectorIfNeeded();
            } else {
                if(settingsModel.getKSCSettingData().getKSCJobCategories() != null) {
                    jobCategories = filterPreferredCategories((ArrayList<KSCJobCategory>) settingsModel.getKSCSettingData().getKSCJobCategories());
                    markPreselected();
                    openSectorIfNeeded();
                }
            }

                ArrayList<SalaryRange> salaryRange = settingsModel.getKSCSettingData().getKSCSettings().getSalary();
                if(salaryRange!= null && !salaryRange.isEmpty()) {
                    setupSalaryOptions(salaryRange);
                }

               ArrayList<LocalizedOption> radiusRange = settingsModel.getKSCSettingData().getKSCSettings().getRadiusFilter();
                if(radiusRange!= null && !radiusRange.isEmpty()) {
                    setupRadiusOptions(radiusRange);
                }

                ArrayList<LocalizedOption> freshness = settingsModel.getKSCSettingData().getKSCSettings().getFreshness();
                if(freshness!= null && !freshness.isEmpty()) {
                    setupFreshnessOptions(freshness);
                }

                ArrayList<TextRange> experience = settingsModel.getKSCSettingData().getKSCSettings().getExperience();
                if(experience!= null && !experience.isEmpty()) {
                    // The prepended entry has minimum zero, which setupExperienceOptions shows as
                    // "not mentioned".
                    ArrayList<TextRange> experienceList = new ArrayList<>();
                    TextRange experienceRange = new TextRange();
                    experienceRange.setMin(0);
                    KSCLMultiLangValue kscl = new KSCLMultiLangValue();
                    kscl.setEn(getString(R.string.pref_not_mention));
                    kscl.setAr(getString(R.string.pref_not_mention));
                    LocalizedTextWrapper lTW = new LocalizedTextWrapper();
                    lTW.setText(kscl);
                    experienceRange.setText(lTW);
                    experienceList.add(experienceRange);
                    experienceList.addAll(experience);
                    setupExperienceOptions(experienceList);
                }

                ArrayList<LocalizedOption> drivingLicense = settingsModel.getKSCSettingData().getKSCSettings().getDrivingLicense();
                if(drivingLicense!= null && !drivingLicense.isEmpty()) {
                    KSCLMultiLangValue kscl = new KSCLMultiLangValue();
                    kscl.setEn(getString(R.string.pref_not_mention));
                    kscl.setAr(getString(R.string.pref_not_mention));
                    ArrayList<LocalizedOption> licenseList = new ArrayList<>();
                    LocalizedOption drivingLicenseRange = new LocalizedOption();
                    drivingLicenseRange.setText(kscl);
                    licenseList.add(drivingLicenseRange);
                    licenseList.addAll(drivingLicense);
                    setupDrivingLicense(licenseList);
                }

                ArrayList<LocalizedOption> gender = settingsModel.getKSCSettingData().getKSCSettings().getGender();
                if(gender!= null && !gender.isEmpty()) {
                    KSCLMultiLangValue kscl = new KSCLMultiLangValue();
                    kscl.setEn(getString(R.string.pref_not_mention));
                    kscl.setAr(getString(R.string.pref_not_mention));
                    LocalizedOption genderRange = new LocalizedOption();
                    genderRange.setText(kscl);

                    ArrayList<LocalizedOption> genderList = new ArrayList<>();
                    genderList.add(genderRange);
                    genderList.addAll(gender);
                    setupGenderOptions(genderList);
                }
                List<KSCWorkSlot> maritalStatus = settingsModel.getKSCSettingData().getKSCSettings().getMaritalStatusList();
                if(maritalStatus!= null && !maritalStatus.isEmpty()) {
                    KSCLMultiLangValue kscl = new KSCLMultiLangValue();
                    kscl.setEn(getString(R.string.pref_not_mention));
                    kscl.setAr(getString(R.string.pref_not_mention));
                    KSCWorkSlot maritalStatusRange = new KSCWorkSlot();
                    maritalStatusRange.setText(kscl);

                    List<KSCWorkSlot> maritalStatusList = new ArrayList<>();
                    maritalStatusList.add(maritalStatusRange);
                    maritalStatusList.addAll(maritalStatus);
                    setupMaritalStatus(maritalStatusList);
                }
                // Job functions and job categories come from two different settings lists;
                // restoreSelectedFilters and the sheets use them to turn ids into names.
                jobFunctionList = settingsModel.getKSCSettingData().getKSCJobCategories();
                 jobCategoryList = settingsModel.getKSCSettingData().getJobCategories();
                // Work slot and job type lists get a "not mentioned" entry first, so it appears at
                // the top of their sheets.
                if(settingsModel.getKSCSettingData().getKSCSettings().getWorkSlot()!= null && !settingsModel.getKSCSettingData().getKSCSettings().getWorkSlot().isEmpty()) {
                    workSlotList = new ArrayList<>();

                    KSCWorkSlot ksc_workSlot = new KSCWorkSlot();
                    KSCLMultiLangValue kscl = new KSCLMultiLangValue();
                    kscl.setEn(getString(R.string.pref_not_mention));
                    kscl.setAr(getString(R.string.pref_not_mention));
                    ksc_workSlot.setText(kscl);
                    workSlotList.add(ksc_workSlot);
                    workSlotList.addAll(settingsModel.getKSCSettingData().getKSCSettings().getWorkSlot());
                }
                List<KSCJobType> kscJobTypeList = settingsModel.getKSCSettingData().getKSCSettings().getKSCJobTypes();
                if (kscJobTypeList != null && !kscJobTypeList.isEmpty()) {
                    jobTypeList = new ArrayList<>();
                    KSCJobType ksc_jobType = new KSCJobType();
                    KSCLMultiLangValue kscl = new KSCLMultiLangValue();
                    kscl.setEn(getString(R.string.pref_not_mention));
                    kscl.setAr(getString(R.string.pref_not_mention));
                    ksc_jobType.setText(kscl);
                    jobTypeList.add(ksc_jobType);
                    jobTypeList.addAll(settingsModel.getKSCSettingData().getKSCSettings().getKSCJobTypes());
                }

                restoreSelectedFilters();
                restoreFilterValues();
            }
        }
        hideProgress();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupClickListeners();
        init();
    }

    /**
     * Handles place details: the first place is frozen so it outlives the buffer, handed to
     * onPlaceSelected on the UI thread, and the buffer is released. Failed tasks, remote errors
     * and state errors end the call without any message.
     */
    private OnCompleteListener<PlaceBufferResponse> placeDetailListener = new OnCompleteListener<PlaceBufferResponse>() {
        @Override
        public void onComplete(Task<PlaceBufferResponse> task) {
            try {
                PlaceBufferResponse response = task.getResult();
                final Place place = response.get(0) != null ? response.get(0).freeze() : null;

                if (place != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onPlaceSelected(place);
                        }
                    });
                }
                response.release();
            } catch (RuntimeExecutionException e) {

                return;
            } catch (RuntimeRemoteException r) {
                return;
            } catch (IllegalStateException il) {

            }
        }
    };

    /**
     * Receives the bottom sheet result for the list named by from. A non-empty selection replaces
     * the stored one; an empty or null one keeps the previous selection. The label shows the
     * joined text, or a fallback.
     */
    @Override
    public void selectedList(ArrayList<PairClass> selectedList,String arrStr, String from) {

        switch (from) {
            case "jobFunctions" :
                if(selectedList != null && !selectedList.isEmpty()) {
                    selectedJobFunctions = selectedList;
                }
                if (arrStr != null && !arrStr.isEmpty()) {
                    jobFunctionText.setText(arrStr);
                }else {
                    jobFunctionText.setText(getString(R.string.all));

                }
                break;

            case "jobCategory" :

                if(selectedList != null && !selectedList.isEmpty()) {
                    selectedJobCategories = selectedList;
                }
                if (arrStr != null && !arrStr.isEmpty()) {
                    jobcategoryText.setText(arrStr);
                }else {
                    jobcategoryText.setHint(getString(R.string.all));

                }
                break;

            case "workSlot" :
                if(selectedList != null && !selectedList.isEmpty()) {
                    selectedWorkSlots = selectedList;
                }
                if (arrStr != null && !arrStr.isEmpty()) {
                    workSlotText.setText(arrStr);
                }else {
                    workSlotText.setText(getString(R.string.pref_not_mention));

                }
                break;

            case "jobType" :

                if(selectedList != null && !selectedList.isEmpty()) {
                    selectedJobTypes = selectedList;
                }

                if (arrStr != null && !arrStr.isEmpty()) {
                    jobTypeText.setText(arrStr);
                }else {
                    jobTypeText.setHint(getString(R.string.pref_not_mention));
                }
                break;
            case "country" :
                if(selectedList != null && !selectedList.isEmpty()) {
                    selectedCountries = selectedList;
                }
                if (arrStr != null && !arrStr.isEmpty()) {
                    nationalListText.setText(arrStr);
                }else {
                    nationalListText.setHint(getString(R.string.pref_not_mention));
                }
                break;
        }
        AppUtils.hideKeyboard(getContext());
    }

    /**
     * Shows the message in an alert on the UI thread, only while the fragment is added and visible
     * and the message isn't empty.
     */
    @Override
    public void showError(String msg) {
        if(getActivity() != null) {
            if (!isAdded() && !isVisible())
                return;
            requireActivity().runOnUiThread(() -> {
                if (msg != null && !msg.isEmpty()) {
                    if (isAdded() && isVisible())
                        if (msg != null)

                            showAlert("", msg);
                }
            });
        }
    }

    @Override
    public void showError(int resId) {

    }

    /**
     * Changes a view directly, so it must be called on the UI thread, as init does.
     */
    @Override
    public void showProgress() {
        mProgressLyt.setVisibility(View.VISIBLE);
    }

    /**
     * A picked prediction fills the places box with skipNextQuery set first, so the text change
     * doesn't start a new lookup. It shows the radius row, requests the place details and hides
     * the keyboard and list.
     */
    @Override
    public void onListItemClick(String type, PlaceSerializer.Prediction prediction) {
        if (prediction != null) {

            if (placesSearchView != null) {
                skipNextQuery = true;
                placesSearchView.setQuery(prediction.getDescription(), false);
                radiusContainer.setVisibility(View.VISIBLE);
            }
            fetchPlaceById(prediction.getPlaceID());
            placesSearchView.clearFocus();
            radiusContainer.requestFocus();
            AppUtils.hideKeyboard(getContext());
        }

        if (mJobList != null)
            mJobList.setVisibility(View.GONE);
    }

    /**
     * These fragment-level callbacks do nothing; the listeners installed in setupSearchView handle
     * each box.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
