/*
 * Lets the user pick either known languages or preferred job categories from a list, pre-checks
 * the items handed in through the arguments, and returns the picks to the host activity. onCreate
 * reads the two mode flags and the earlier selection, and onCreateView binds the views and injects
 * dependencies. onViewCreated then sets up the toolbar and asks a SearchPresenterImpl for
 * settings. onSuccess takes the matching list from the settings, removes an All entry, marks
 * earlier selections and builds a SuggestedListAdapter. Pressing Done copies the adapter's checked
 * items, goes back, and passes them to the ProfileEditContract.ProfileFieldListener host.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.contract.JobSearchContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.CountriesListResponse;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCFavCategory;
import com.evbetra.model.SettingsModelForFilter;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.places.PlaceResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.search.CompanyDetail;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.presenter.SearchPresenterImpl;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.SuggestedListAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class KSFSelectionProfileItem extends BaseFragment
        implements  JobSearchContract.View2,
        ModelItemClickListener {

    @BindView(R.id.search_view1)
    SearchView placesSearchView;

    @BindView(R.id.progress_lyt)
    RelativeLayout mProgressLyt;

    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.btn_done)
    RoboTextView mDoneBtn;

    @BindView(R.id.langauge_list_selection_profile)
    RecyclerView mLanguageList;

    @Inject
    SessionPreferences helper;

    /**
     * Set from the host activity in onAttach; it stays null when the host does not implement the
     * listener.
     */
    private ProfileEditContract.ProfileFieldListener callback;

    private Unbinder unbinder;
    private SearchPresenterImpl presenter;
    private SuggestedListAdapter adapter;

    ArrayList<KSCJobCategory> jobCategories;
    ArrayList<KSCLanguageCategory> languageCategories;

    private boolean isPreferredCategoryMode;
    private boolean isLanguageMode;
    /**
     * Number of preferred categories pre-checked by markSelectedItems; it is passed to the job
     * adapter.
     */
    private int jobsCount = 0 ;

    private ArrayList<KSCFavCategory> preferredCategories;
    private ArrayList<String> knownLanguages;

    public KSFSelectionProfileItem() {

    }

    // List mode handed to the adapter.
    private short getListMode() {
        // Preferred-category mode wins when both flags are set, so both true gives 5 and neither
        // gives 0.
        if (isPreferredCategoryMode)
            return 5;
        else if (isLanguageMode)
            return 6;
        else
            return 0;
    }

    private void setupAdapter() {

        // Builds nothing unless one mode is active and the list is bound. It is called after
        // markSelectedItems, so the list objects already carry their check states and jobsCount is
        // current.
        if ((isLanguageMode || isPreferredCategoryMode)
                && mLanguageList != null) {
            mLanguageList.removeAllViews();
            mLanguageList.removeAllViews();
            mLanguageList.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (isLanguageMode) {
                // The language adapter is given Boolean.TRUE as an extra argument; the job adapter
                // instead also receives the pre-checked count.
                adapter = new SuggestedListAdapter(getActivity(),
                        languageCategories,
                        this,
                        getListMode(),
                        Boolean.TRUE);

            } else {
                adapter = new SuggestedListAdapter(getActivity(),
                        jobCategories,
                        this,
                        getListMode());
                adapter.setSelectedJobsCount(jobsCount);

            }
            mLanguageList.setAdapter(adapter);
            mLanguageList.setVisibility(View.VISIBLE);

        }
    }

    private void init() {
        // Settings are requested before the progress layout is shown; the response arrives through
        // onSuccess, which hides it again.
        presenter = new SearchPresenterImpl(networkManager, this);
        presenter.getSettings();
        showProgress();
        showDoneButton();
    }

    private ArrayList<KSCJobCategory> filterJobCategories(ArrayList<KSCJobCategory> categories) {
        // Only preferred-category mode strips the entry. The loop walks a copy so that removing
        // from categories does not disturb the iterator, and it stops after the first name equal
        // to All, ignoring case; for example, [All, Driver, Cook] becomes [Driver, Cook]. The same
        // list instance is returned, changed in place.
        if (isPreferredCategoryMode) {
            ArrayList<KSCJobCategory> tempCategories = new ArrayList<>();
            tempCategories.addAll(categories);
            Iterator<KSCJobCategory> iterator = tempCategories.iterator();
            KSCJobCategory category;
            while (iterator.hasNext()) {
                category = iterator.next();
                if (category.getName().getEn()
                        .equalsIgnoreCase("All")) {
                    categories.remove(category);
                    return categories;
                }
            }
        }
        return categories;
    }

    // Removes the "All" entry from the language list.
    private ArrayList<KSCLanguageCategory> filterLanguageCategories(ArrayList<KSCLanguageCategory> categories) {
        // Iterating a copy lets the original be changed inside the loop. Only the first match is
        // removed, and the caller's list itself is modified.
        ArrayList<KSCLanguageCategory> tempCategories = new ArrayList<>();
        tempCategories.addAll(categories);
        for (KSCLanguageCategory category : tempCategories) {
            if (category.getName().equalsIgnoreCase("All")) {
                categories.remove(category);
                return categories;
            }
        }
        return categories;
    }

    private void styleSearchView(SearchView searchView) {
        //Styling the search view.
        TextView textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (textView != null) {
            textView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }
        // Plain text input in which the first letter of each sentence is capitalised.
        searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        if (textView != null) {
            // Any failure loading the font asset is swallowed, leaving the default typeface.
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                            "font/RobotoCondensed-Regular.ttf"));
                } else {
                    textView.setTypeface(null, Typeface.BOLD);
                }
            } catch (Exception e) {

            }
        }
    }

    private void setupToolbar() {
        setHasOptionsMenu(true);
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);

        // When both flags are set, the preferred-category title overwrites the language title
        // because it is applied second.
        if (isPreferredCategoryMode || isLanguageMode) {
            if (isLanguageMode) {
                titleToolbar.setText(getString(R.string.known_language));
            }
            if (isPreferredCategoryMode) {
                placesSearchView.setQueryHint(getString(R.string.preferred_category));
                titleToolbar.setText(getString(R.string.preferred_category));
            }
            mLanguageList.setVisibility(View.VISIBLE);
        }

        styleSearchView(placesSearchView);
    }

    private void showDoneButton() {
        if (isPreferredCategoryMode || isLanguageMode)
            mDoneBtn.setVisibility(View.VISIBLE);
    }

    private void markSelectedItems() {
        // jobsCount is reset first so repeated calls do not accumulate. Categories are matched by
        // case-insensitive id and languages by case-insensitive name, and matching only sets items
        // checked, never clears them. Each id match counts once: 3 categories with 2 matching
        // favourites give jobsCount 2, while an id matched by two favourites counts twice.
        jobsCount = 0;

        if (isPreferredCategoryMode && preferredCategories != null && preferredCategories.size() > 0) {
            for (KSCJobCategory category : jobCategories) {
                for (KSCFavCategory favCategory : preferredCategories) {
                    if (category.getId().equalsIgnoreCase(favCategory.getCategoryId())) {
                        category.setJobCategoryCheckStatus(true);
                        jobsCount++;
                    }
                }
            }
        }
        if (isLanguageMode && knownLanguages != null && knownLanguages.size() > 0) {
            for (KSCLanguageCategory languageCategory : languageCategories) {
                for (String language : knownLanguages) {
                    if (languageCategory.getName().equalsIgnoreCase(language)) {
                        languageCategory.setLangCategoryCheckStatus(true);
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        AppUtils.hideKeyboard(requireContext());
        requireActivity().onBackPressed();
    }

    @Override
    public void hideProgress() {
        try {
            // requireActivity throws rather than returning null when detached; the surrounding
            // catch swallows that and any other exception.
            if (requireActivity() == null) {
                return;
            }
            // Posted to the UI thread since presenter callbacks may arrive elsewhere; the progress
            // layout is hidden only while the fragment is added, visible and bound.
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                if (mProgressLyt != null && getActivity() != null && isAdded() && isVisible()) {
                    requireActivity().runOnUiThread(() ->
                            mProgressLyt.setVisibility(View.GONE));
                }
            });
        } catch (Exception exception) {
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ProfileFieldListener causes a ClassCastException,
            // which is caught and printed, so attaching still succeeds.
            callback = (ProfileEditContract.ProfileFieldListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing flags read as false. Only the list matching the mode is read: knownLanguages
            // in language mode, preferredCategories otherwise.
            isPreferredCategoryMode = getArguments().getBoolean("frmPreferredCategory");
            isLanguageMode = getArguments().getBoolean("frmLanguageCategory");

            if (isLanguageMode) {
                knownLanguages = (ArrayList<String>) getArguments().getSerializable("knownLanguages");
            } else {
                preferredCategories = (ArrayList<KSCFavCategory>) getArguments()
                        .getSerializable("preferredCategories");
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection_profile_item, container, false);
        // After binding, the application component injects helper; this assumes the activity's
        // application context is a KSCApplication.
        unbinder = ButterKnife.bind(this, view);

        ((KSCApplication) getActivity().getApplicationContext())
                .getRSAppComponent().inject(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.btn_done)
    @Optional
    public void onPreferredCategoriesSelected() {

        if (getActivity()!=null){
            AppUtils.hideKeyboard(getActivity());

        }

        // The adapter exists only after settings have arrived, so before that an empty selection
        // is returned. The fragment goes back before the callback is called, and any non-language
        // mode returns job categories.
        if (isLanguageMode) {
            List<KSCLanguageCategory> selectedLanguageCategories = new ArrayList<>();
            if (adapter != null) {
                selectedLanguageCategories.addAll(adapter.getSelectedLangCategories());
            }
            getActivity().onBackPressed();
            callback.notifyLanguageCategoriesSelected(selectedLanguageCategories);

        } else {
            List<KSCJobCategory> selectedJobCategories = new ArrayList<>();
            if (adapter != null) {
                selectedJobCategories.addAll(adapter.getSelectedCategories());
            }
            getActivity().onBackPressed();
            callback.notifyPreferredCategoriesSelected(selectedJobCategories);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(SettingsModelForFilter settingsModelForFilter) {
        if (settingsModelForFilter != null && settingsModelForFilter.getKSCSettingData() != null) {

            // Language mode takes the languages list when present; otherwise the job categories
            // are loaded, filtered and marked.
            if (isLanguageMode && settingsModelForFilter.getKSCSettingData().getkSCSettings().getLanguagesKnown() != null) {
                languageCategories = (ArrayList<KSCLanguageCategory>) settingsModelForFilter.getKSCSettingData().getkSCSettings().getLanguagesKnown();
                languageCategories = filterLanguageCategories(languageCategories);
                markSelectedItems();
                setupAdapter();
            } else {
                if (settingsModelForFilter.getKSCSettingData().getKSCJobCategories() != null) {
                    jobCategories = (ArrayList<KSCJobCategory>) settingsModelForFilter.getKSCSettingData().getKSCJobCategories();
                    jobCategories = filterJobCategories(jobCategories);
                    markSelectedItems();
                    setupAdapter();
                }
            }

        }

        // Runs on every reply, even one with no usable data, so the progress layout is cleared
        // either way.
        hideProgress();
    }



    /**
     * The search, places, countries and company callbacks of JobSearchContract.View2 do nothing
     * here; only onSuccess drives this screen.
     */
    @Override
    public void onSearchResult(KSCClusterList clusterList) {

    }

    @Override
    public void onGetPlaces(PlaceSerializer placeSerializer) {

    }

    @Override
    public void onGetPlaceDetail(PlaceResponse placeResponse) {

    }

    @Override
    public void onCountriesResponse(CountriesListResponse countriesListResponse, Boolean isMobileEnabled) {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set up before init, which then shows the done button and progress on the
        // views bound in onCreateView.
        setupToolbar();
        init();
    }

    @Override
    public void showError(int resource_id) {

    }

    @Override
    public void showProgress() {
        // Touches the view directly, so it must run while the view is bound.
        mProgressLyt.setVisibility(View.VISIBLE);
    }


    @Override
    public void onListItemClick(String position, KSCBaseModel baseModel) {

    }

    @Override
    public void showError(String msg) {

        if (getActivity() == null) {
            return;
        }
        // Returns early only when the fragment is neither added nor visible. The posted block
        // re-checks because state may change before it runs, and a null or empty message shows
        // nothing.
        if (!isAdded() && !isVisible()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (msg != null && !msg.isEmpty() && isAdded() && isVisible()) {
                if (msg != null) {
                    showAlert("", msg);
                }
            }
        });
    }

    @Override
    public void onGetCompanyDetail(CompanyDetail model) {

    }

    @Override
    public void onDesignationDetail(CompanyDetail model) {

    }
}
