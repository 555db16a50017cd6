/*
 * Lets the user pick locations by typing into a search view. Each text change starts a Places
 * autocomplete query on a background thread, and its predictions replace the suggestion list on
 * the UI thread. Tapping a prediction fetches that place by id, and placeListener passes it to
 * onPlaceSelected, which adds a row to locationsAdapter. In preferred-locations mode the list
 * starts from the profile's saved favourites, and the done button reports the selected rows. In
 * current-location mode the first picked place is reported to the listener at once and the screen
 * closes. ignoreNextQuery links the tap to the text listener, so writing the chosen description
 * into the box starts no search.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evbetra.KSCApplication;
import com.evbetra.base.PlaceItemClickListener;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCLMultiLangValue;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.Logger;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.SuggestedJobsAdapter;
import com.evbetra.view.adapter.viewholders.LocationListAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class KSFAddPreferredLocationsFragment extends BaseFragment implements PlaceItemClickListener {

    /**
     * Read in onCreate from the "frmCurrentLoc" argument, with false as the default. newInstance
     * always sets arguments, so the flag is false unless a caller adds that key. setupViews and
     * onPlaceSelected branch on it.
     */
    Boolean currentLocationMode;
    @Inject
    SessionPreferences userManager;

    @BindView(R.id.edu_recycler_view)
    RecyclerView eduRecyclerView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.add_location_view)
    View addLocationsView;
    @BindView(R.id.search_view)
    SearchView placesSearchView;
    @BindView(R.id.search_text)
    RoboTextView serachTExt;
    @BindView(R.id.suggested_job_list)
    RecyclerView mJobList;

    @BindView(R.id.btn_done)
    RoboTextView actionSave;

    private static final String RESPONSE_ARG = "response";

    private KSCUserProfileResponse profileResponse;
    private ProfileEditContract.ProfileFieldListener listener;

    private LocationListAdapter locationsAdapter;

    /**
     * Created at the end of setupViews. Both searchPlaces and fetchPlaceById send their requests
     * through it.
     */
    protected GeoDataClient geoDataClient;

    /**
     * Holds the last list shown by a search and is replaced whole on the UI thread. It is null
     * until the first search completes, and it is shown again each time the search view regains
     * focus.
     */
    private List<PlaceSerializer.Prediction> predictions;
    private LatLng userLatLng;
    /**
     * Rebuilt at the start of every search. If building it throws, the previous value (null at
     * first) is passed to the query instead.
     */
    private LatLngBounds searchBounds;

    /**
     * Set by onListItemClick just before it writes the chosen description into the search view.
     * The text-change callback that follows sees it, clears it and skips exactly one search; later
     * edits search normally.
     */
    private boolean ignoreNextQuery;

    /**
     * Stores the profile under RESPONSE_ARG. onCreate reads it back, and in preferred-locations
     * mode setupViews seeds the list with the profile's favourite locations.
     */
    public static KSFAddPreferredLocationsFragment newInstance(KSCUserProfileResponse userProfile) {
        KSFAddPreferredLocationsFragment fragment = new KSFAddPreferredLocationsFragment();
        Bundle args = new Bundle();
        args.putSerializable(RESPONSE_ARG, userProfile);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a new thread for each call, so fast typing can leave several queries running at once.
     * Whichever query posts its result to the UI thread last decides the list that is shown.
     */
    private void searchPlaces(String query) {


        if (requireActivity() == null)
            return;

        if (!isAdded() && !isVisible())
            return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    // Both corners are the user's position, so the bounds cover a single point. If
                    // userLatLng is null, the exception is caught and the bounds from the previous
                    // search are used.
                    searchBounds = new LatLngBounds(
                            new LatLng(userLatLng.latitude, userLatLng.longitude),
                            new LatLng(userLatLng.latitude, userLatLng.longitude));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Task<AutocompletePredictionBufferResponse> results =
                        geoDataClient.getAutocompletePredictions(query, searchBounds, null);

                // This method should have been called off the main UI thread. Block and wait for at most 60s
                // for a result from the API.
                try {
                    // Errors here are only printed. A failed task fails again at getResult below,
                    // and the RuntimeExecutionException handler logs it, so nothing is shown.
                    Tasks.await(results, 60, TimeUnit.SECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    e.printStackTrace();
                }

                try {
                    AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();

                    Log.i("TAG", "Query completed. Received " + autocompletePredictions.getCount()
                            + " predictions.");

                    // freezeAndClose copies every prediction out of the buffer and releases the
                    // buffer. This keeps the list usable after this thread ends and when the UI
                    // thread reads it.
                    List<AutocompletePrediction> freezeBoffer = DataBufferUtils.freezeAndClose(autocompletePredictions);
                    // Each search fills its own list, which replaces the shown one on the UI
                    // thread.
                    final List<PlaceSerializer.Prediction> newPredictions = new ArrayList<>();
                    for (AutocompletePrediction prediction : freezeBoffer) {
                        // Each entry keeps only the place id and the full text. fetchPlaceById
                        // later uses the id, and the text is the description shown in the list and
                        // written into the search box.
                        newPredictions.add(new PlaceSerializer.Prediction(prediction.getPlaceId(),
                                prediction.getFullText(NORMAL_STYLE).toString(), null));
                    }

                    // The fragment may have been detached while the query ran. In that case the
                    // results are dropped instead of being posted.
                    if (getActivity() != null) {
                        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                predictions = newPredictions;
                                showPredictions(predictions);
                            }
                        });
                    }

                } catch (RuntimeExecutionException e) {
                    Log.e("TAG", "Error getting autocomplete prediction API call", e);
                } catch (NullPointerException npe) {
                    Log.e("TAG", "Activity instance is null", npe);
                }

            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * Takes the first place in the response and hands it to onPlaceSelected on the UI thread. Any
     * exception, including an empty result, is logged, and no row is added.
     */
    private OnCompleteListener<PlaceBufferResponse> placeListener = new OnCompleteListener<PlaceBufferResponse>() {
        @Override
        public void onComplete(Task<PlaceBufferResponse> task) {
            PlaceBufferResponse places = null;
            try {

                places = task.getResult();
                // Copy the Place out of the buffer, which is released below.
                com.google.android.libraries.places.compat.Place place = places.get(0) != null ? places.get(0).freeze() : null;

                if (getActivity() != null && place != null) {
                    final Place finalPlace = place;
                    // onPlaceSelected changes views, so it is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onPlaceSelected(finalPlace);
                        }
                    });
                }
            } catch (Exception e) {
                Log.e("TAG", "Error getting place", e);
            } finally {
                // places is still null only when getResult threw, leaving nothing to release.
                // Otherwise the buffer is released on both the success and the exception path.
                if (places != null)
                    places.release();
            }

        }
    };

    /**
     * Fills only the English value, using the place name.
     */
    private KSCLMultiLangValue toMultiLangValue(Place place) {
        KSCLMultiLangValue value = new KSCLMultiLangValue();
        value.setEn(place.getName().toString());
        return value;
    }

    /**
     * Stores coordinates longitude first, then latitude. For example, a place at 25.2 N, 55.3 E
     * becomes [55.3, 25.2]. onPlaceSelected builds its current-location list in the same order.
     */
    private KSCFavLocations toFavLocation(Place place) {
        KSCFavLocations location = new KSCFavLocations();
        List<Double> cordList = new ArrayList<>();
        cordList.add(place.getLatLng().longitude);
        cordList.add(place.getLatLng().latitude);

        location.setLocValue(cordList);
        location.setLocName(toMultiLangValue(place));
        return location;
    }

    /**
     * Only sends the request on the new thread. The result arrives later through placeListener, so
     * the row is added after this method returns, not during it.
     */
    private void fetchPlaceById(String placeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                geoDataClient.getPlaceById(placeId).addOnCompleteListener(placeListener);
            }
        }).start();
    }

    /**
     * Builds a fresh adapter on every call. The cast holds for the ArrayList that searchPlaces
     * builds.
     */
    private void showPredictions(List<PlaceSerializer.Prediction> predictions) {

        mJobList.removeAllViews();
        mJobList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SuggestedJobsAdapter adapter = new SuggestedJobsAdapter((ArrayList<PlaceSerializer.Prediction>) predictions, this);
        mJobList.setAdapter(adapter);
        mJobList.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the place as a row in both modes, then collapses the search view and hides the
     * suggestions and the keyboard. In current-location mode it also closes the screen and passes
     * the coordinates and name to the listener, in the same longitude-then-latitude order. If
     * there is no listener, the screen stays open.
     */
    private void onPlaceSelected(Place place) {
        if (place != null) {
            locationsAdapter.addRow(toFavLocation(place));
            placesSearchView.onActionViewCollapsed();
            placesSearchView.setFocusable(false);
            hideViews(mJobList);
            AppUtils.hideKeyboard(getActivity());

            if (currentLocationMode){

                KSCUserProfileResponse.UserDetailData currenLocation = new KSCUserProfileResponse.UserDetailData();
                List<Double> coOrdinateList = new ArrayList<>();
                coOrdinateList.add(place.getLatLng().longitude);
                coOrdinateList.add(place.getLatLng().latitude);
                currenLocation.setLocValue(coOrdinateList);
                currenLocation.setLocationName(place.getName().toString());
                if (locationsAdapter != null && listener != null) {
                    getActivity().onBackPressed();
                    listener.notifyCurrentLocationsSelected(coOrdinateList,place.getName().toString());
                }
            }
        }
    }

    /**
     * Styles the query text and attaches the text and focus listeners, which drive searchPlaces
     * and showPredictions.
     */
    private void setupSearchView(final SearchView mSearchView) {
        /*
         * set background to transparent state
         */
        TextView searchTextView = mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The text view lookup may find nothing, hence the null checks before styling it.
        if (searchTextView != null)
            searchTextView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));

        /*
         * capitalize the first letter of sentences
         */
        mSearchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        /*
         * set custom font
         */
        if (searchTextView != null) {
            try {
                // A missing or unreadable font asset throws here. The exception is swallowed and
                // the default typeface is kept.
                searchTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Regular.ttf"));
            } catch (Exception e) {
                // we don't need any action here for now.
            }
        }

        mSearchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        if (mSearchView.getId() == placesSearchView.getId())
                            Logger.d("Search", "submitted");

                        // Returning false leaves the submit to the SearchView's default handling.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {

                        if (requireActivity() == null)
                            return false;
                        // filter dataSet per text typed.
                        if (TextUtils.isEmpty(newText)) {
                            // Clearing the text hides the suggestions but keeps predictions.
                            // Focusing the view again shows the last results.
                            if (mJobList != null && mJobList.getAdapter() != null) {
                                mJobList.removeAllViews();
                                mJobList.setVisibility(View.GONE);
                            }
                        } else {
                            // This is where the flag set by onListItemClick is used up. Returning
                            // true without searching skips only the change caused by writing the
                            // chosen description.
                            if (ignoreNextQuery) {
                                ignoreNextQuery = false;
                                return true;
                            }
                            searchPlaces(newText);
                        }

                        return true;
                    }
                }
        );

        mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus expands the view, opens the keyboard and shows the last
                // predictions again. Losing focus only hides the keyboard.
                if (hasFocus) {
                    placesSearchView.onActionViewExpanded();
                    placesSearchView.setFocusable(true);
                    AppUtils.showInputMethod(v.findFocus(), getContext());
                    showPredictions(predictions);
                } else {
                    AppUtils.hideKeyboard(getContext());
                }
            }
        });
    }


    /**
     * Reads every bound view, so it must run after ButterKnife.bind.
     */
    private void setupViews() {
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
        // Preferred-locations mode starts from the profile's saved favourites, so profileResponse
        // must carry data. Current-location mode starts with an empty list.
        if (!currentLocationMode){
            locationsAdapter = new LocationListAdapter(profileResponse.data.getFavLocations());
        } else {
            locationsAdapter = new LocationListAdapter();
        }
        eduRecyclerView.setAdapter(locationsAdapter);
        eduRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        eduRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING. Dragging takes focus off the search
                // view, and its focus listener then hides the keyboard.
                if (1 == newState) { //user started dragging the list
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if (currentLocationMode){
            titleToolbar.setText(getString(R.string.label_current_location));
            titleToolbar.setTypeface(null, Typeface.BOLD);

            placesSearchView.setQueryHint(getString(R.string.search_current_location));
            serachTExt.setText( getString(R.string.search_current_location));
        } else {
            titleToolbar.setText(getString(R.string.preferred_location));
            titleToolbar.setTypeface(null, Typeface.BOLD);
        }

        // Hides the layout's own save button. In preferred-locations mode the done button takes
        // its place and calls onSaveClicked. Current-location mode has no save step, because
        // picking a place reports it.
        hideViews(saveBtn);
        showViews(addLocationsView);
        if (!currentLocationMode)
            showViews(actionSave);

        actionSave.setText(getString(R.string.label_save));

        setupSearchView(placesSearchView);

        // Created after the listeners are attached. Searches and fetches start only from user
        // input, which comes after this method returns.
        geoDataClient = Places.getGeoDataClient(getActivity(), null);
        // Read once each time the view is built. A later change in the user's position affects
        // searchBounds only after the view is rebuilt.
        userLatLng = AppState.getInstance().getUserCurrentLatLng();
    }


    @OnClick(R.id.btn_back)
    public void backPressed() {
        AppUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * The listener is optional. If the host does not implement it, listener stays null, and
     * neither onSaveClicked nor a current-location pick reports anything.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                listener = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileResponse = (KSCUserProfileResponse) getArguments().getSerializable(RESPONSE_ARG);
            currentLocationMode = getArguments().getBoolean("frmCurrentLoc",false);
        }
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_add_education_layout, container, false);
        // Binding must happen before setupViews, which reads the bound fields.
        ButterKnife.bind(this, rootView);
        setupViews();

        return rootView;
    }


    /**
     * Sets ignoreNextQuery before setQuery so the text change starts no search for the
     * description. Passing false means the query is only written, not submitted. The list is
     * hidden even when prediction is null.
     */
    @Override
    public void onListItemClick(String tag, PlaceSerializer.Prediction prediction) {

        if (prediction != null) {
            ignoreNextQuery = true;
            placesSearchView.setQuery(prediction.getDescription(), false);
            Logger.d("Places", prediction.getDescription());
            fetchPlaceById(prediction.getPlaceID());
        }
        mJobList.setVisibility(View.GONE);
    }

    /**
     * Copies the selected rows into a new list, which stays empty if the adapter returns null. It
     * then closes the screen and passes the list to the listener. Nothing happens when there is no
     * listener.
     */
    @OnClick(R.id.btn_done)
    public void onSaveClicked() {

        if (locationsAdapter != null && listener != null) {
            AppUtils.hideKeyboard(getActivity());
            List<KSCFavLocations> selected = new ArrayList<>();
            if (locationsAdapter.getSelectedLocations() != null)
                selected.addAll(locationsAdapter.getSelectedLocations());
            getActivity().onBackPressed();
            listener.notifyPreferredLocationsSelected(selected);
        }
    }
    /**
     * Replaces the placeholder text with the search view and gives it focus. The focus listener
     * then opens the keyboard and shows the last predictions.
     */
    @OnClick(R.id.search_text)
    void searchClicked(){
        placesSearchView.setVisibility(View.VISIBLE);
        placesSearchView.requestFocus();
        serachTExt.setVisibility(View.GONE);
    }

}
