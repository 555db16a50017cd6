/*
 * Shows a searchable list of countries so the user can pick a login country, a nationality or a
 * location. Arguments read in onCreate choose the mode, which sets the title and the adapter's
 * list mode. init then shows countries passed in the arguments or asks ClusterLocationPresenter
 * for them, with the result coming back through onSuccess. A click in login or nationality mode is
 * handed straight to the attached listener. Other modes first request clusters for the country's
 * coordinates and commit the country to AppState only once onChangeLocation receives a result.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.contract.ClusterContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.presenter.ClusterLocationPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.adapter.CountryListAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

public class KSFChangeLocationFragment extends BaseFragment implements ClusterContract.ClusterView, ModelItemClickListener {
    /**
     * Full, unfiltered list; filtering passes a subset to the adapter and leaves this list intact.
     */
    private ArrayList<KSCCountry> countries;
    private CountryListAdapter countryAdapter;
    private ClusterLocationPresenter countryPresenter;
    @BindView(R.id.current_loc_layout)
    LinearLayout currentLocLayout;
    @BindView(R.id.current_location)
    RoboTextView currentLocation;
    private LatLng currentLatLng;
    /**
     * These flags come from the fragment arguments in onCreate. When several are set, login wins
     * over nationality, which wins over preferred location.
     */
    private boolean isFromLogin = false;
    private boolean isFromNationality = false;
    private boolean isFromPreferredLocation = false;
    /**
     * Passed on unchanged, together with the selected country, in login and nationality modes.
     */
    private boolean isVerifyPhone;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.country_recycler_view)
    RecyclerView mJobList;
    @BindView(R.id.progress_lyt)
    RelativeLayout mProgressLyt;
    private FragmentSetter locationListener;
    @Inject
    SessionPreferences preferences;
    private ProfileEditContract.ProfileFieldListener selectionListener;
    /**
     * Pending choice: set from the session or device location at startup and replaced on each list
     * click. In location mode it is written to AppState only after a successful cluster lookup.
     */
    private KSCCountry selectedCountry;
    @BindView(R.id.search_text)
    RoboTextView searchText;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    private Unbinder unbinder;
    private AppState userSession;

    /**
     * The English name and text are both lower-cased, so that match ignores case. The
     * getAr name is compared as is. Empty text matches every country. With no countries loaded,
     * the adapter is left untouched.
     */
    private void filterCountries(String text) {
        ArrayList tempCountries = new ArrayList();
        if (this.countries != null) {
            Iterator<KSCCountry> it = this.countries.iterator();
            while (it.hasNext()) {
                KSCCountry country = it.next();
                if (country.getName().getEn().toLowerCase().contains(text.toLowerCase())) {
                    tempCountries.add(country);
                }
                else if (country.getName().getAr().contains(text)) {
                    tempCountries.add(country);
                }
            }
            if (this.countryAdapter != null) {
                this.countryAdapter.filterCountryList(tempCountries);
            }
        }
    }

    // List mode for the adapter: 1 login, 2 nationality, 4 preferred location, 3 otherwise
    private short getListMode() {
        // The checks run in this order, so with both login and nationality set the mode is 1.
        if (this.isFromLogin) {
            return 1;
        }
        if (this.isFromNationality) {
            return 2;
        }
        if (this.isFromPreferredLocation) {
            return 4;
        }
        return 3;
    }

    /**
     * initCurrentLocation runs first and reads userSession, so onViewCreated must assign
     * userSession before calling this. The presenter is created next because the fallback fetch
     * below needs it.
     */
    private void init() {
        Bundle args = getArguments();
        initCurrentLocation();
        this.countryPresenter = new ClusterLocationPresenter(this.networkManager, this);
        KSCCountryModel model = null;
        // A serialized country model in the arguments skips the network request entirely. Without
        // it the list stays empty until onSuccess delivers one.
        if (args != null && args.getSerializable("countries") != null) {
            model = (KSCCountryModel) args.getSerializable("countries");
        }
        if (model == null) {
            this.countryPresenter.getCountryCodes();
            showProgress();
            return;
        }
        showCountries(model);
    }

    private void trackNationalitySelection(KSCCountry ksCountry) {
        if (ksCountry != null) {
            HashMap<String, Object> analyticsMap = new HashMap<>();
            // Only the ISO code is sent with the Nationality event; a null country posts nothing.
            analyticsMap.put("iso", ksCountry.getIso());
            AnalyticsHelper.postEvent("Nationality", analyticsMap);
        }
    }

    private void hideCurrentLocationLayout() {
        this.currentLocLayout.setVisibility(View.GONE);
    }

    private void fetchClusters(String latLongKey) {
        // Sends the coordinate query together with the saved access token and selected language.
        this.countryPresenter.getCluster(latLongKey, this.preferences.getAccessToken(), this.preferences.getSelectedLanguage());
    }

    private void initCurrentLocation() {
        // A country already in the session takes priority over the device location, and its name
        // is shown in the current locale.
        if (this.userSession.getCurrentCountry() != null) {
            this.selectedCountry = this.userSession.getCurrentCountry();
            this.currentLocation.setText(this.userSession.getCurrentCountry().getName().getLocalizedString(getContext()));
            // The stored location list is read with index 1 as latitude and index 0 as longitude,
            // so a location of [55.3, 25.2] gives LatLng(25.2, 55.3).
            this.currentLatLng = new LatLng((Double) this.userSession.getCurrentCountry().getLocation().get(1), (Double) this.userSession.getCurrentCountry().getLocation().get(0));
            return;
        }
        // Without a session country, the device's last known fix is turned into a country name.
        // With no fix, the label and selection stay unset.
        Location lastKnownLocation = LocationUtils.getDeviceLastKnownLocation(getActivity());
        if (lastKnownLocation != null) {
            String countryName = LocationUtils.getCountryName(getActivity(), lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            this.currentLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            this.currentLocation.setText(countryName);
            if (this.preferences.getCountryData() != null) {
                Iterator<KSCCountry> it = this.preferences.getCountryData().getData().iterator();
                while (it.hasNext()) {
                    KSCCountry countryItem = it.next();
                    // This is an exact, case-sensitive comparison with the English name. The first
                    // match becomes both the session country and the selection. When nothing
                    // matches, only the label and coordinates are set.
                    if (countryItem.getName().getEn().equals(countryName)) {
                        this.userSession.setCurrentCountry(countryItem);
                        this.selectedCountry = countryItem;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        try {
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    if ((!isAdded() && !isVisible()) || mProgressLyt == null || getActivity() == null || !isAdded() || !isVisible()) {
                        return;
                    }
                    requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                });
            }
        }catch (Exception e){
        }
    }

    private void showCountries(KSCCountryModel countryModel) {
        // Each call builds a new adapter over this list, using the list mode derived from the
        // onCreate flags.
        this.countries = (ArrayList) countryModel.getData();
        this.mJobList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.countryAdapter = new CountryListAdapter(getActivity(), this.countries, this, getListMode());
        this.mJobList.setAdapter(this.countryAdapter);
    }

    private void setupViews() {
        this.mBackBtn = AppUtils.flipImage(getActivity(), this.mBackBtn);
        // Login mode also hides the current-location row; preferred-location mode shares the
        // change-location title.
        if (this.isFromLogin) {
            this.currentLocLayout.setVisibility(View.GONE);
            this.titleToolbar.setText(getString(R.string.label_choose_country));
        } else if (this.isFromNationality) {
            this.titleToolbar.setText(getString(R.string.change_nationality));
        } else {
            this.titleToolbar.setText(getString(R.string.change_location));
        }
        // Both callbacks filter on every text change and on submit. They return false so
        // SearchView still performs its default handling.
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                KSFChangeLocationFragment.this.filterCountries(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                KSFChangeLocationFragment.this.filterCountries(newText);
                return false;
            }
        });
        // The keyboard is shown when the search view gains focus, which searchClicked triggers by
        // requesting focus.
        this.searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                AppUtils.showInputMethod(view.findFocus(), getContext());
            }
        });
    }

    /**
     * Swaps the placeholder text for the live search view and focuses it, which raises the
     * keyboard through the focus listener set in setupViews.
     */
    @OnClick({2131362793})
    void searchClicked() {
        this.searchView.setVisibility(View.VISIBLE);
        this.searchView.requestFocus();
        this.searchText.setVisibility(View.GONE);
    }

    @OnClick({2131361974})
    public void backPressed() {
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        AppUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host may implement either interface, both or neither. An unimplemented one
            // leaves its field null, and the callbacks that use it are skipped.
            if (context instanceof FragmentSetter) {
                this.locationListener = (FragmentSetter) context;
            }
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                this.selectionListener = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as false, so without these arguments the fragment runs in the default
        // change-location mode.
        if (getArguments() != null) {
            this.isFromLogin = getArguments().getBoolean("extra_from_login");
            this.isFromNationality = getArguments().getBoolean("frmNationality");
            this.isFromPreferredLocation = getArguments().getBoolean("frmPreferredLoc");
            this.isVerifyPhone = getArguments().getBoolean("verify_phone");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.choose_country_layout, container, false);
        // Views are bound and dependencies injected here, before onViewCreated uses the views and
        // initCurrentLocation reads preferences.
        this.unbinder = ButterKnife.bind(this, layout);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before userSession is assigned, which works only because it does not
        // read userSession.
        setupViews();
        this.userSession = AppState.getInstance();
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if unbound twice; each onCreateView creates a fresh one for the new
        // view.
        this.unbinder.unbind();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onSuccess(KSCCountryModel countryModel) {
        // Receives the presenter's country list when none was passed in the arguments.
        showCountries(countryModel);
        hideProgress();
    }

    @Override
    public void onChangeLocation(KSCClusterList change_location) {
        hideProgress();
        AppUtils.hideKeyboard(getActivity());
        // A null result leaves the session and screen unchanged apart from hiding progress and the
        // keyboard.
        if (change_location != null) {
            this.userSession.setCurrentCountry(this.selectedCountry);
            // The session coordinates use the same index order as initCurrentLocation: index 1 is
            // latitude and index 0 is longitude.
            this.userSession.setUserCurrentLatLng(new LatLng((Double) this.selectedCountry.getLocation().get(1), (Double) this.selectedCountry.getLocation().get(0)));
            // The screen is popped before the listener is told about the new clusters.
            getActivity().onBackPressed();
            if (this.selectionListener != null) {
                this.selectionListener.onLocationChanged(change_location);
            }
        }
    }

    @Override
    public void showError(String errorBodyStr) {
        if (getActivity() != null) {
            // A fragment that is neither added nor visible skips the alert. The check repeats on
            // the UI thread because state may change before the posted block runs.
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if (errorBodyStr != null && !errorBodyStr.isEmpty() && isAdded()) {
                    if (isVisible()) {
                        showAlert("", errorBodyStr);
                    }
                }
            });
        }
    }

    @Override
    public void showError(int resourceID) {
        if (getActivity() != null) {
            // Only the progress layout is hidden here; the resource id is not read.
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                if (this.mProgressLyt != null) {
                    this.mProgressLyt.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onListItemClick(String type, KSCBaseModel listModel) {
        AppUtils.hideKeyboard(getActivity());
        // The clicked item is recorded first so onChangeLocation can commit it once clusters
        // arrive.
        this.selectedCountry = (KSCCountry) listModel;
        // Login and nationality choices return at once, without a cluster lookup.
        if (this.isFromLogin || this.isFromNationality) {
            trackNationalitySelection((KSCCountry) listModel);
            getActivity().onBackPressed();
            if (this.selectionListener != null) {
                this.selectionListener.notifyItemClicked(listModel, this.isVerifyPhone);
            }
            return;
        }
        KSCCountry country = (KSCCountry) listModel;
        // Builds the cluster query from the stored coordinates; for example, a location [55.3,
        // 25.2] gives lat=25.2&lng=55.3.
        fetchClusters("lat=" + String.valueOf(country.getLocation().get(1)) + "&lng=" + String.valueOf(country.getLocation().get(0)));
    }
}
