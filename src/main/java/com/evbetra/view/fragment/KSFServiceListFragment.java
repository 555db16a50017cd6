/*
 * Shows a scrollable list of services for one country and opens a detail screen when a row is
 * tapped. onCreate injects the SessionPreferences. onCreateView then binds the views and, only
 * when arguments exist, reads "CountryIso" and calls init, which creates a ServiceGridPresenter
 * and requests the list with the stored access token. The presenter answers through the View2
 * callbacks: onSuccess fills the RecyclerView, the showError overloads raise an alert, and the
 * progress methods toggle the progress frame. Row taps come back through onItemClick and go to the
 * host activity, which must implement FragmentSetter or onAttach throws.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ServiceGridContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.servicemodel.servicelist.KSCDatumList;
import com.evbetra.model.servicemodel.servicelist.ServiceListResponse;
import com.evbetra.presenter.ServiceGridPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.cards.ServiceListAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class KSFServiceListFragment extends BaseFragment implements ServiceGridContract.View2, ServiceListAdapter.OnItemClickListener {

    View rootView;
    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noItem)
    RelativeLayout noItem;

    @BindView(R.id.btn_filter)
    ImageView btn_info;
    /**
     * Rebuilt from scratch on each onSuccess and handed to a new adapter.
     */
    private ArrayList<KSCDatumList> serviceList;
    /**
     * Set only from the arguments in onCreateView; if there are no arguments it stays null, and
     * init and the fetch never run.
     */
    private String countryIso;
    private ServiceGridPresenter presenter;
    /**
     * Assigned in onAttach from the host activity; it is used to switch to the detail screen.
     */
    private FragmentSetter navigator;
    @Inject
    SessionPreferences preferences;
    private Unbinder unbinder;

    /**
     * Puts the tapped service under "clickedService" and the country under "CountryIso", then
     * passes the bundle to the navigator with the fixed values 43 and MODE_SIX; if navigator is
     * null the tap does nothing.
     */
    private void openServiceDetail(KSCDatumList services) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("clickedService", services);
        bundle.putString("CountryIso", countryIso);
        if (navigator != null)
            navigator.setFragment(bundle, 43, MODE_SIX);
    }

    /**
     * Must run after ButterKnife.bind, because it writes to titleTxtVw and btn_info, and after
     * countryIso is read, because the fetch sends it.
     */
    private void init() {
        presenter = new ServiceGridPresenter(networkManager, this);
        titleTxtVw.setText(getString(R.string.lableService));
        presenter.fetchServiceGridItem(preferences.getAccessToken(), countryIso);
        // The toolbar view bound from btn_filter is given an info icon and made visible here;
        // tapping it opens the dialog from showAlertInfo.
        btn_info.setImageResource(R.drawable.ic_baseline_info_24);
        btn_info.setVisibility(View.VISIBLE);

        btn_info.setOnClickListener(v -> showAlertInfo());

    }

    public static KSFServiceListFragment newInstance() {
        KSFServiceListFragment fragment = new KSFServiceListFragment();
        return fragment;
    }

    @Override
    public void hideProgress() {
        // Presenter callbacks can arrive after the fragment is detached, and returning on a null
        // activity keeps requireActivity from throwing.
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (!isAdded() && !isVisible()) {
                return;
            }
            // The fragment is checked again on the UI thread, because it may have been removed or
            // had its views released between posting and running.
            if (progressLayout == null || getActivity() == null || !isAdded() || !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
        });
    }

    @Override
    public void onActivityCreated(@NonNull Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentSetter, because openServiceDetail navigates through it.
        if (context instanceof FragmentSetter) {
            navigator = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement listener");
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked() {
        AppUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(KSFServiceListFragment.this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_service, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            countryIso = bundle.getString("CountryIso");
            init();
        }
        return rootView;
    }

    @Override
    public void onItemClick(KSCDatumList selectedService) {
        openServiceDetail(selectedService);
    }

    @Override
    public void onSuccess(ServiceListResponse response) {
        try {
            // A new list each time means a repeated response replaces the rows instead of adding
            // to them; a null response gives an empty list and the placeholder.
            serviceList = new ArrayList<>();
            if (response != null) {
                for (KSCDatumList services : response.getData()) {
                    serviceList.add(services);
                }
            }
            ServiceListAdapter serviceListAdapter = new ServiceListAdapter(getContext(), serviceList, this, preferences.getSelectedLanguage());
            recyclerView.setAdapter(serviceListAdapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // With an empty list, for example when the response has zero entries, the noItem
            // placeholder is shown instead of blank space.
            if (serviceList.size() == 0) {
                noItem.setVisibility(View.VISIBLE);
            } else {
                noItem.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAlertInfo() {
        try {
            if (requireActivity() == null) {
                return;
            }
            if (requireActivity() == null || requireActivity().isFinishing()) {
                return;
            }
            // Inflated with a null parent because the Dialog provides its own window as the
            // container.
            View view = requireActivity().getLayoutInflater().inflate(R.layout.alert_dialog_for_service_info, null);
            Button okBtn = view.findViewById(R.id.okBtn);
            final Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(view);
            dialog.setCancelable(true);
            // A transparent window background lets only the inflated layout's own shape and colour
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int resId) {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (!isAdded() && !isVisible()) {
                return;
            }
            showAlert("", Objects.requireNonNull(requireContext()).getResources().getString(R.string.server_error_message));
        });
    }


    @Override
    public void showProgress() {
        // Unlike hideProgress, this does not post to the UI thread, so callers must already be on
        // the main thread.
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        if (getActivity() == null) {
            return;
        }
        if (!isAdded() && !isVisible()) {
            return;
        }

        requireActivity().runOnUiThread(() -> {
            // Null or empty messages, and messages arriving once the fragment is no longer added
            // and visible, produce no alert.
            if (message != null && !message.isEmpty() && isAdded() && isVisible() && message != null) {
                showAlert("", message);
            }
        });
    }


}
