/*
 * Shows the user's saved job alerts in a list, with a form over it that creates a new alert or
 * edits an existing one. Each list change goes through JobAlertPresenter, and its callbacks
 * (onCreatAlertList, onEditAlertList, deletAlert, switchDefault) reload the list through
 * getAlertList. The form collects a keyword, a place, years of experience, a frequency and job
 * functions. The place comes from Places autocomplete on a background thread, and a second lookup
 * turns the chosen prediction into coordinates. Frequency and job functions are picked in
 * KSFJobsFilterBottomSheet, which reports back through selectedList. The form state lives in
 * fields that the submit handler reads and checks.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.base.PlaceItemClickListener;
import com.evbetra.contract.BookmarkContract;
import com.evbetra.contract.JobAlertContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.JobAlertrequest;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCCreateAlertDataResponse;
import com.evbetra.model.PairClass;
import com.evbetra.model.DeleteAlertResponse;
import com.evbetra.model.CreateAlertResponse;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.presenter.JobAlertPresenter;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.Logger;
import com.evbetra.view.adapter.KSFFilterJobAdapter;
import com.evbetra.view.adapter.KSFJobAlertAdapter;
import com.evbetra.view.adapter.viewholders.LocationListAdapter;
import com.evbetra.view.adapter.SuggestedJobsAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Acts as the view for both the bookmark and job-alert contracts, as the alert adapter's listener,
 * as the place-suggestion click listener and as the bottom sheet's selection listener. The view
 * fields are bound in onCreateView, and init in onViewCreated wires them.
 */
public class KSFJobAlertFragment extends BaseFragment implements BookmarkContract.View2, KSFJobAlertAdapter.JobAlertListener, PlaceItemClickListener, KSFFilterJobAdapter.SelectionListener, JobAlertContract.View2 {
    /**
     * Holds the latest autocomplete results. It is written only on the UI thread, after a
     * background fetch finishes.
     */
    List<PlaceSerializer.Prediction> placeSuggestions;
    @BindView(R.id.progress_lyt)
    ProgressBar mProgressLyt;
    @BindView(R.id.toolbar_job_alert)
    Toolbar mToolBar;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.job_alert_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.places_recycler_view)
    RecyclerView placeRecyclerView;
    @BindView(R.id.alert_constraint_parent)
    ConstraintLayout alert_constraint_parent;
    @BindView(R.id.alert_create_layout)
    ConstraintLayout createButton;
    @BindView(R.id.alert_create_layout_)
    ConstraintLayout createButton_;
    @BindView(R.id.search_view_filter_keyords)
    SearchView keyWordSearch;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.alert_text_functional_area_value)
    RoboTextView functionArea;
    @BindView(R.id.alert_text_frequencey_value)
    RoboTextView alertTextFrequencey;
    @BindView(R.id.done_alert)
    RoboTextView done_alert;
    @BindView(R.id.search_view_filter_place)
    SearchView PlaceSearch;
    @BindView(R.id.year_spinner)
    Spinner yearSpinner;
    @BindView(R.id.month_spinner)
    Spinner monthSpinner;
    /**
     * Set true once a place is chosen or filled in from an existing alert. While true, typing in
     * the place box fetches no predictions. Clearing the box sets it false again.
     */
    boolean placeSelected = false;
    /**
     * The job functions picked for the form. They are sent as category keys on submit, and the
     * submit handler needs at least one.
     */
    ArrayList<PairClass> selectedJobFunctions = new ArrayList<>();
    /**
     * All job functions offered. It is built at the end of init from the settings' job categories,
     * as id and localized name pairs.
     */
    ArrayList<PairClass> jobFunctionOptions;
    KSFJobAlertAdapter alertAdapter;
    private JobAlertPresenter jobAlertPresenter;
    private FragmentSetter navigator;
    /**
     * Stored from the month spinner, but the request built on submit does not read it.
     */
    private String selectedExperienceMonths = "";
    /**
     * The single chosen frequency pair. Null means none is chosen yet, and submit is refused.
     */
    private PairClass selectedFrequency = null;
    /**
     * Both start at -1, which the submit handler reads as "no place resolved". onListItemClick
     * resets them to -1 until the place details arrive.
     */
    double latitude = -1, longitude = -1;
    /**
     * Holds the selected spinner position, not the year text, and is sent as the experience value.
     * -1 means nothing has been selected yet.
     */
    private int selectedExperienceYears = -1;
    /**
     * Empty means the form creates a new alert. Otherwise it holds the id of the alert being
     * edited, and submit calls editAlert instead.
     */
    private String alertId = "";
    ArrayList<String> experienceYears = new ArrayList<>();
    ArrayList<String> experienceMonths = new ArrayList<>();
    /**
     * The three fixed frequency choices, keyed by day count as a string ("7", "15", "30"). They
     * are built at the end of init.
     */
    private ArrayList<PairClass> frequencyOptions;
    private FragmentSetter secondaryNavigator;
    private Unbinder unbinder;
    @Inject
    SessionPreferences sessionManager;

    /**
     * Fills both experience spinners from the cached settings model, when it and its setting data
     * exist. Otherwise each spinner gets the empty list it started with. The year listener keeps
     * the position; the month listener keeps the item's text.
     */
    private void setupSpinners() {
        KSCSettingsModel settingsModel = AppState.getInstance().getSettingsModel();
        if (settingsModel != null && settingsModel.getKSCSettingData() != null)
            experienceYears = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getExpInYearsUpdated();
        if (settingsModel != null && settingsModel.getKSCSettingData() != null)
            experienceMonths = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getExpInMonthsUpdated();
        ArrayAdapter<String> yearAdapter =
                new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_for_alert, experienceYears);
        ArrayAdapter<String> monthAdapter =
                new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_for_work, experienceMonths);

        yearSpinner.setAdapter(yearAdapter);
        monthSpinner.setAdapter(monthAdapter);

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedExperienceYears = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the text by position, so it depends on experienceMonths being the same
                // list the month adapter was built from.
                selectedExperienceMonths = experienceMonths.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Styles the place search box and hooks up its text listener. Predictions are fetched only
     * while the text is non-empty and no place has been chosen.
     */
    private void setupPlaceSearch(SearchView place_search) {
        // Uses the support-library search text id. If the view is not found, textView is null and
        // the styling below is skipped.
        int search_plate_id = androidx.appcompat.R.id.search_src_text;
        TextView textView = place_search.findViewById(search_plate_id);
        if (textView != null) {
            textView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        // Text input that capitalizes the first letter of each sentence.
        place_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        if (textView != null)
            try {
                Typeface fontBigItalic = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Regular.ttf");
                textView.setTypeface(fontBigItalic);
            } catch (Exception ignored) {
            }

        place_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (place_search.getId() == PlaceSearch.getId()) {
                    Logger.d("Search", "submitted");
                }
                // Returns false so the SearchView goes on with its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty box hides the suggestion list and clears placeSelected, so the next
                // typed text fetches again.
                if (TextUtils.isEmpty(newText)) {
                    if (placeRecyclerView != null && placeRecyclerView.getAdapter() != null) {
                        placeRecyclerView.removeAllViews();
                        placeRecyclerView.setVisibility(View.GONE);
                    }
                    placeSelected = false;
                } else {
                    // Once a place is chosen, further edits fetch nothing until the box is
                    // cleared. The setQuery call that fills in the chosen place also lands here
                    // and is skipped for the same reason.
                    if (!placeSelected)
                        fetchPlacePredictions(newText);
                }
                // Returns true to mark the change as handled here.
                return true;
            }
        });

        place_search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Sets up the suggestion list and the Places client, and reads the user's last known position
     * for search bounds. It attaches the search listener last, so no fetch can start before
     * geoDataClient exists.
     */
    private void setupPlaceList() {
        LocationListAdapter locationAdapter = new LocationListAdapter();
        placeRecyclerView.setAdapter(locationAdapter);
        placeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        geoDataClient = Places.getGeoDataClient(getActivity(), null);
        userLatLng = AppState.getInstance().getUserCurrentLatLng();
        placeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        setupPlaceSearch(PlaceSearch);

    }

    /**
     * Opens the form on the UI thread. A null argument resets every field for a new alert. An
     * alert argument copies its values into the fields and widgets and switches the button text to
     * update.
     */
    private void fillAlertForm(KSCCreateAlertDataResponse alertData) {
        getActivity().runOnUiThread(() -> {
            alert_constraint_parent.setVisibility(View.VISIBLE);
            if (alertData == null) {
                alert_constraint_parent.setVisibility(View.VISIBLE);
                keyWordSearch.setQuery("", false);
                PlaceSearch.setQuery("", false);
                // Resets the year spinner to its first item. The month spinner and
                // selectedExperienceYears are not reset here.
                yearSpinner.setSelection(0);
                alertTextFrequencey.setText("");
                functionArea.setHint("");
                functionArea.setText("");
                alertTextFrequencey.setHint(getString(R.string.frequencey_ex));
                functionArea.setHint(getString(R.string.preffered_fun_txt_ex));
                // Clearing alertId makes the next submit create rather than edit.
                alertId = "";
                selectedFrequency = null;
                selectedJobFunctions = new ArrayList<>();
                // Back to the "no place" value, so submit is refused until a new place resolves.
                latitude = -1;
                longitude = -1;
                done_alert.setText(getString(R.string.alert_txt));
            } else {
                alertId = alertData._id;
                keyWordSearch.setQuery(alertData.title, false);
                Double lat = 0d, lng = 0d;
                // The stored location is read as index 0 for latitude and index 1 for longitude,
                // the same order used when building the request. With no location, both
                // coordinates become 0.
                if (alertData.location != null && alertData.location.size() > 0) {
                    lat = Double.valueOf(alertData.location.get(0));
                    lng = Double.valueOf(alertData.location.get(1));
                }
                latitude = lat;
                longitude = lng;
                placeRecyclerView.setVisibility(View.GONE);
                // Marks the place as chosen before setQuery, so the text change it triggers does
                // not start a prediction fetch.
                placeSelected = true;
                // Shows a readable place for the stored coordinates, which the alert adapter works
                // out.
                PlaceSearch.setQuery(alertAdapter.getLastLocation(requireContext(), latitude, longitude), false);
                PlaceSearch.clearFocus();
                AppUtils.hideKeyboard(getContext());

                if (alertData.experience != null) {
                    // The stored experience is used directly as a spinner position, matching how
                    // submit sends the selected position.
                    yearSpinner.setSelection(alertData.experience);
                    selectedExperienceYears = alertData.experience;
                }

                // Finds the option whose key equals the stored frequency as text. For example,
                // frequency 15 matches key "15", so the text shows "15 days" and that pair becomes
                // the selection.
                if (frequencyOptions != null && !frequencyOptions.isEmpty()) {
                    for (int i = 0; i < frequencyOptions.size(); i++) {
                        PairClass pairClass = frequencyOptions.get(i);
                        if (alertData.frequency != null && alertData.frequency.toString().equals(pairClass.getKey())) {
                            alertTextFrequencey.setText(pairClass.getValue());
                            selectedFrequency = pairClass;
                        }
                    }
                }

                // Rebuilds the selection from every option whose key is in the alert's category
                // list, and joins their names. With two matches, "Sales" and "IT", the string is
                // "Sales, IT, ", and trim only drops the final space.
                if (jobFunctionOptions != null && !jobFunctionOptions.isEmpty()) {
                    selectedJobFunctions.clear();
                    String s = "";
                    for (int i = 0; i < jobFunctionOptions.size(); i++) {
                        PairClass pairClass = jobFunctionOptions.get(i);
                        if (alertData.category != null && alertData.category.contains(pairClass.getKey())) {
                            s = s + pairClass.getValue() + ", ";
                            selectedJobFunctions.add(pairClass);
                        }
                    }
                    functionArea.setText(s.trim());
                }

                done_alert.setText(getString((R.string.update)));
            }
        });
    }

    /**
     * Wires the whole screen. It sets up the alert list and asks the presenter for alerts, hides
     * the form, and attaches the click handlers for the create buttons, pickers and submit. It
     * then builds the frequency and job-function option lists that those handlers read later.
     */
    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        alertAdapter = new KSFJobAlertAdapter(new ArrayList<>(), this, frequencyOptions, jobFunctionOptions);
        mRecyclerView.setAdapter(alertAdapter);
        // Needs jobAlertPresenter and sessionManager, both set in onCreateView, which runs before
        // onViewCreated calls this.
        jobAlertPresenter.getAlertList(sessionManager.getAccessToken());

        if (alert_constraint_parent != null) {
            alert_constraint_parent.setVisibility(View.GONE);
        }

        // Both create buttons open an empty form. getAlertList decides which of them is visible.
        createButton.setOnClickListener(view -> fillAlertForm(null));
        createButton_.setOnClickListener(view -> fillAlertForm(null));
        setupPlaceList();

        // Tapping the form's background closes the form.
        alert_constraint_parent.setOnClickListener(view -> {
            alert_constraint_parent.setVisibility(View.GONE);
        });

        // Opens the multi-select bottom sheet for job functions, passing all options and any
        // current selection. The result comes back through selectedList with fromText
        // "jobFunctions".
        functionArea.setOnClickListener(view -> {
            AppUtils.hideKeyboard(requireContext());
            if (jobFunctionOptions != null && !jobFunctionOptions.isEmpty()) {
                KSFJobsFilterBottomSheet dialog = new KSFJobsFilterBottomSheet();
                Bundle b = new Bundle();
                b.putString("fromText", "jobFunctions");
                b.putParcelableArrayList("newList", jobFunctionOptions);
                b.putString("allAny", "all");
                if (selectedJobFunctions != null && !selectedJobFunctions.isEmpty())
                    b.putParcelableArrayList("selectedList", selectedJobFunctions);
                dialog.setArguments(b);
                dialog.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
            }

        });

        //year and months setup
        setupSpinners();

        // Opens the single-select sheet for frequency, pre-selecting the current choice if there
        // is one. The result returns through selectedList as "frequencey".
        alertTextFrequencey.setOnClickListener(v -> {
            AppState.getInstance();
            AppUtils.hideKeyboard(requireContext());
            if (frequencyOptions != null) {
                ArrayList<PairClass> pairClasses = new ArrayList<>();
                if (selectedFrequency != null)
                    pairClasses.add(selectedFrequency);
                KSFJobsFilterBottomSheet dialog = new KSFJobsFilterBottomSheet();
                Bundle b = new Bundle();
                b.putString("fromText", "frequencey");
                b.putParcelableArrayList("newList", frequencyOptions);
                b.putString("allAny", "singleSelection");
                if (frequencyOptions != null && !frequencyOptions.isEmpty())
                    b.putParcelableArrayList("selectedList", pairClasses);
                dialog.setArguments(b);
                dialog.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
            }
        });

        // Checks the fields in a fixed order: keyword, frequency, resolved place, experience, then
        // job functions. The first failure shows the same error text. When all pass, it builds the
        // request and chooses create or edit by alertId.
        done_alert.setOnClickListener(view -> {
            String keyword = keyWordSearch.getQuery().toString();
            if (keyword == null || keyword.isEmpty())
                showAlert("", getString(R.string.keyword_error));
            else if (selectedFrequency == null || selectedFrequency.getKey().isEmpty()) {
                showAlert("", getString(R.string.keyword_error));
            } else if (latitude == -1 || longitude == -1) {
                showAlert("", getString(R.string.keyword_error));
            } else if (selectedExperienceYears == -1) {
                showAlert("", getString(R.string.keyword_error));
            } else if (selectedJobFunctions == null || selectedJobFunctions.isEmpty()) {
                showAlert("", getString(R.string.keyword_error));
            } else {

                JobAlertrequest jobAlertrequest = new JobAlertrequest();
                ArrayList<Double> location = new ArrayList<>();
                ArrayList<String> categories = new ArrayList<>();

                // Latitude first, then longitude. fillAlertForm reads an edited alert's location
                // in this same order.
                location.add(latitude);
                location.add(longitude);

                for (PairClass data : selectedJobFunctions) {
                    categories.add(data.getKey());
                }

                jobAlertrequest.setTitle(keyword);
                jobAlertrequest.setLocation(location);
                jobAlertrequest.setCategory(categories);
                jobAlertrequest.setExperience(selectedExperienceYears);
                jobAlertrequest.setFrequency(selectedFrequency.getKey());
                jobAlertrequest.setUserId(sessionManager.getUserId());

                // An empty id means a new alert. The presenter's onCreatAlertList or
                // onEditAlertList callback then hides the form and reloads the list.
                if (alertId.isEmpty()) {
                    jobAlertPresenter.createAlert(sessionManager.getAccessToken(), jobAlertrequest);
                } else {
                    jobAlertPresenter.editAlert(sessionManager.getAccessToken(), jobAlertrequest, alertId);
                }
            }
        });

        frequencyOptions = new ArrayList<>();
        frequencyOptions.add(new PairClass(String.valueOf(7), "Every week"));
        frequencyOptions.add(new PairClass(String.valueOf(15), "15 days"));
        frequencyOptions.add(new PairClass(String.valueOf(30), "30 days"));

        // Without cached settings, the job-function list stays empty and the function picker does
        // not open.
        KSCSettingsModel settingsModel = AppState.getInstance().getSettingsModel();
        List<KSCJobCategory> kscJobCategories = settingsModel != null && settingsModel.getKSCSettingData() != null
                ? settingsModel.getKSCSettingData().getKSCJobCategories() : new ArrayList<>();
        jobFunctionOptions = new ArrayList<>();
        for (KSCJobCategory category : kscJobCategories) {
            jobFunctionOptions.add(new PairClass(category.getId(), category.getName().getLocalizedString(getContext())));
        }
    }

    /**
     * The user's last known position, read in setupPlaceList. It is used as a zero-size search
     * bound for autocomplete.
     */
    private LatLng userLatLng;

    protected GeoDataClient geoDataClient;

    private LatLngBounds searchBounds;

    /**
     * Runs an autocomplete query on a new thread and blocks there for the result. It copies the
     * predictions into plain Prediction objects, then hands them to the UI thread. The buffer is
     * closed by freezeAndClose, so only the copied list is used afterwards.
     */
    private void fetchPlacePredictions(String query) {
        new Thread(() -> {
            try {
                // If userLatLng is null this throws and is printed, and searchBounds keeps its
                // earlier value, which is null on the first query.
                searchBounds = new LatLngBounds(new LatLng(userLatLng.latitude, userLatLng.longitude), new LatLng(userLatLng.latitude, userLatLng.longitude));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Get the Task for the get autocomplete prediction API call
            Task<AutocompletePredictionBufferResponse> result = geoDataClient.getAutocompletePredictions(query, searchBounds, null);

            // Wait for the get autocomplete prediction API call (on a background thread)
            try {
                // Waits up to 60 seconds. A failure or timeout is printed, and no result is read.
                Tasks.await(result, 60, TimeUnit.SECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                e.printStackTrace();
                return;
            }

            // Read the predictions from the returned buffer.
            try {
                AutocompletePredictionBufferResponse autocompletePredictions = result.getResult();
                Log.i("TAG", "Query completed. Received " + autocompletePredictions.getCount() + " predictions.");
                ArrayList<AutocompletePrediction> tempPredictions = (ArrayList<AutocompletePrediction>) DataBufferUtils.freezeAndClose(autocompletePredictions);
                // The predictions are collected on this thread. They replace the shown list on the
                // UI thread, and the UI is then told to redraw from it.
                List<PlaceSerializer.Prediction> newSuggestions = new ArrayList<>();

                for (AutocompletePrediction prediction : tempPredictions) {
                    // Keeps each prediction's place id and full text. The id is later passed to
                    // fetchPlaceById when the suggestion is tapped.
                    newSuggestions.add(new PlaceSerializer.Prediction(prediction.getPlaceId(), prediction.getFullText(NORMAL_STYLE).toString(), null));
                }
                // Throws NullPointerException when the fragment is no longer attached. The catch
                // below logs it, and the results are dropped.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    placeSuggestions = newSuggestions;
                    new JobAlertRefreshTask(this).run();
                });

            } catch (RuntimeExecutionException e) {
                Log.e("TAG", "Error getting autocomplete prediction API call", e);
            } catch (NullPointerException e) {
                Log.e("TAG", "Activity instance is null", e);
            }
        }).start();
    }

    /**
     * Only the first returned place is used. Any failure is logged, which leaves latitude and
     * longitude at -1 as set by onListItemClick.
     */
    private OnCompleteListener<PlaceBufferResponse> placeDetailsListener = new OnCompleteListener<PlaceBufferResponse>() {
        @Override
        public void onComplete(Task<PlaceBufferResponse> task) {
            PlaceBufferResponse places = null;
            try {
                places = task.getResult();
                // freeze makes a copy that stays valid after the buffer is released in the finally
                // block. An empty buffer throws here, and the catch only logs it.
                final Place place = places.get(0) != null ? places.get(0).freeze() : null;

                if (getActivity() != null && place != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateLocationFromPlace(place);
                        }
                    });
                }
            } catch (Exception e) {
                Log.e("TAG", "Error getting place details", e);
            } finally {
                if (places != null) {
                    places.release();
                }
            }
        }
    };

    /**
     * Sets the coordinates that the submit handler checks. Until this runs after a selection, they
     * stay -1.
     */
    private void updateLocationFromPlace(Place place) {
        latitude = place.getLatLng().latitude;
        longitude = place.getLatLng().longitude;
    }

    /**
     * Starts the place-details lookup on a new thread. The result arrives through
     * placeDetailsListener, which moves the coordinate update onto the UI thread.
     */
    private void fetchPlaceById(String placeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Task<PlaceBufferResponse> result = geoDataClient.getPlaceById(placeId);
                result.addOnCompleteListener(placeDetailsListener);
            }
        }).start();

    }

    /**
     * Inflates and binds the views, injects dependencies, and creates the presenter that init uses
     * next. networkManager must be ready before the presenter is built here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_alert_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        jobAlertPresenter = new JobAlertPresenter(networkManager, this);
        sessionManager = new SessionPreferences(getActivity());
        return view;
    }

    /**
     * Hides the form on the UI thread, because presenter callbacks may arrive off it.
     */
    private void hideAlertForm() {
        getActivity().runOnUiThread(() -> {
            alert_constraint_parent.setVisibility(View.GONE);
        });
    }

    /**
     * Shows the given predictions with a new adapter each time. The cast needs an ArrayList, which
     * fetchPlacePredictions always builds.
     */
    final void showPlaceSuggestions(List<PlaceSerializer.Prediction> predictions) {
        placeRecyclerView.removeAllViews();
        placeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SuggestedJobsAdapter placesAdapter = new SuggestedJobsAdapter((ArrayList<PlaceSerializer.Prediction>) predictions, this);
        placeRecyclerView.setAdapter(placesAdapter);
        placeRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Shows the alerts and picks which create button fits the count. With 0 or 1 alerts the first
     * button shows, with 2 or 3 the second, and with 4 or more neither. With no data, the list is
     * hidden and the first button shows.
     */
    @Override
    public void getAlertList(CreateAlertListResponse alertListResponse) {
        if (alertListResponse.getData() != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (alertListResponse != null && alertListResponse.getData() != null && alertListResponse.getData().size() > 1) {
                createButton.setVisibility(View.GONE);
                createButton_.setVisibility(View.VISIBLE);
            } else {
                createButton.setVisibility(View.VISIBLE);
                createButton_.setVisibility(View.GONE);
            }

            if (alertListResponse != null && alertListResponse.getData() != null && alertListResponse.getData().size() >= 4) {
                createButton.setVisibility(View.GONE);
                createButton_.setVisibility(View.GONE);
            }

            // Passes the option lists again, so each alert's frequency and category keys can be
            // shown as names.
            alertAdapter.updateAdapter(alertListResponse.getData(), frequencyOptions, jobFunctionOptions);
            titleToolbar.setText(getString(R.string.job_alert) + " (" + alertListResponse.getData().size() + ")");
        } else {
            mRecyclerView.setVisibility(View.GONE);
            createButton.setVisibility(View.VISIBLE);
            createButton_.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-null delete response reloads the list from the server.
     */
    @Override
    public void deletAlert(DeleteAlertResponse deleteAlertResponse) {
        if (deleteAlertResponse != null) {
            jobAlertPresenter.getAlertList(sessionManager.getAccessToken());
        }

    }

    /**
     * Reloads the list after a toggle, so the shown state matches the server.
     */
    @Override
    public void switchDefault(CreateAlertResponse deleteAlertResponse) {
        if (deleteAlertResponse != null) {
            jobAlertPresenter.getAlertList(sessionManager.getAccessToken());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs this screen to Firebase Analytics under a fixed screen name, with no extra
        // parameters.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = null;
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "KSFJobAlertFragment Screen", params);
    }

    /**
     * After a create, closes the form and reloads the list. The reload also updates the count in
     * the title and the create buttons.
     */
    @Override
    public void onCreatAlertList(CreateAlertResponse createAlertResponse) {
        hideAlertForm();
        jobAlertPresenter.getAlertList(sessionManager.getAccessToken());
    }

    @Override
    public void onEditAlertList(CreateAlertResponse createAlertResponse) {
        hideAlertForm();
        jobAlertPresenter.getAlertList(sessionManager.getAccessToken());
    }

    /**
     * Opens the alert's detail screen through the secondary navigator, passing only its id under
     * "alert". This needs onAttach to have found a FragmentSetter.
     */
    @Override
    public void onListItemClick(KSCCreateAlertDataResponse alertDataResponse) {
        Bundle b = new Bundle();
        b.putString("alert", alertDataResponse._id);
        secondaryNavigator.setFragment(b, 51, MODE_SIX);
    }

    @Override
    public void onDeleteClick(KSCCreateAlertDataResponse alertDataResponse) {
        jobAlertPresenter.deletAlert(sessionManager.getAccessToken(), alertDataResponse._id);
    }

    /**
     * Opens the form filled with this alert. A later submit edits it, because alertId is then set.
     */
    @Override
    public void onEditClick(KSCCreateAlertDataResponse alertDataResponse) {
        fillAlertForm(alertDataResponse);
    }

    /**
     * Sends the new on or off state for this alert. switchDefault then reloads the list.
     */
    @Override
    public void onSwitchClick(KSCCreateAlertDataResponse alertDataResponse, Boolean checked) {
        jobAlertPresenter.switchDefault(sessionManager.getAccessToken(), alertDataResponse._id, checked);
    }

    @Override
    public void onUpdateBookMark(KSCBookMarkResponse kscBookMarkResponse) {
        // A response marked as deleted shows the removed message. Anything else, including a null
        // response, shows the added message.
        if (kscBookMarkResponse != null && (kscBookMarkResponse.data != null && kscBookMarkResponse.data.getDeleted())) {
            Snackbar snackbar = Snackbar.make(mRecyclerView, getResources().getString(R.string.bookmark_removed), Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
            snackbar.show();
        } else {
            Snackbar snackbar = Snackbar.make(mRecyclerView, getResources().getString(R.string.bookmark_added), Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
            snackbar.show();
        }
    }

    @Override
    public void onUpdateBookMarkList(KSCBookMarkListResponse kscBookMarkListResponse) {

    }

    @Override
    public void onUpdateBookMarkLoadMore(KSCBookMarkListResponse kscBookMarkListResponse) {

    }

    @Override
    public void showProgress() {
        getActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.VISIBLE));
    }

    /**
     * Posts to the UI thread and hides the progress bar only if the fragment is still added and
     * visible. This keeps a late network callback from touching a detached view.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                if (mProgressLyt != null) {
                    if (getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                    }
                }
            });
        }
    }

    /**
     * errorType is a string resource id. The alert is shown only while the fragment is attached.
     */
    @Override
    public void showError(int errorType) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                String errorMessage = requireContext().getResources().getString(errorType);
                if (errorMessage != null) {
                    showAlert("", getResources().getString(errorType));
                }
            });
        }
    }

    /**
     * Checks the fragment's state before posting and again on the UI thread, because it can change
     * in between. Null or empty messages are not shown.
     */
    @Override
    public void showError(String error) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if (error != null && !error.isEmpty() && isAdded() && isVisible()) {
                    showAlert("", error);
                }
            });
        }
    }

    /**
     * Handles a tapped place suggestion. It clears the coordinates until fetchPlaceById supplies
     * them, hides the list, and writes the description into the box. placeSelected is set first,
     * so that write fetches nothing.
     */
    @Override
    public void onListItemClick(String title, PlaceSerializer.Prediction dto) {
        latitude = -1;
        longitude = -1;
        fetchPlaceById(dto.getPlaceID());
        placeRecyclerView.removeAllViews();
        placeRecyclerView.setVisibility(View.GONE);
        placeSelected = true;
        PlaceSearch.setQuery(dto.getDescription() + " ", false);
        PlaceSearch.clearFocus();
        AppUtils.hideKeyboard(getContext());
    }

    /**
     * Takes the bottom sheet's result. fromName is the fromText value init put in the sheet's
     * arguments. An empty job-function result keeps the earlier selection and shows the "all"
     * hint.
     */
    @Override
    public void selectedList(ArrayList<PairClass> pairClasses, String selectedItems, String fromName) {
        switch (fromName) {
            case "jobFunctions":
                if (pairClasses != null && !pairClasses.isEmpty())
                    selectedJobFunctions = pairClasses;
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    functionArea.setText(selectedItems);
                } else {
                    functionArea.setHint(getString(R.string.all));
                }
                break;
            case "frequencey":
                if (pairClasses != null && !pairClasses.isEmpty()) {
                    selectedFrequency = pairClasses.get(0);
                    alertTextFrequencey.setText(selectedItems);
                }
                break;
        }
        AppUtils.hideKeyboard(getContext());
    }

    /**
     * Closes the form if it is open. Returns true only when this call hid it.
     */
    public Boolean isAlertShowing() {
        if (alert_constraint_parent.getVisibility() == View.VISIBLE) {
            alert_constraint_parent.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Both navigators are taken from the same context when it implements FragmentSetter. Otherwise
     * they stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof FragmentSetter) {
                navigator = (FragmentSetter) context;
            }
            if (context instanceof FragmentSetter) {
                secondaryNavigator = (FragmentSetter) context;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the presenter and drops the activity references taken in onAttach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        jobAlertPresenter.stop();
        if (navigator != null) {
            navigator = null;
        }
        if (secondaryNavigator != null) {
            secondaryNavigator = null;
        }
    }
}
