/*
 * Fetches academy entries and shows them in a RecyclerView. onCreate reads optional "from" plus
 * "catId" or "token" arguments and injects preferenceUtils. onCreateView binds the views, and
 * init() sets up the toolbar and starts one of three presenter fetches using the stored access
 * token. The presenter answers through the AcademyView callbacks: onFetchSuccess installs the
 * adapter and tap handler, and hideProgress and showError check that the fragment is still added
 * before touching the UI. The filter button, showing a search drawable, navigates to 31.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.AcademyContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.presenter.AcademyPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.AcademyListAdapter;
import com.evbetra.view.widgets.KSCAcademyRowView;
import com.evbetra.view.widgets.RecyclerItemClickListener;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

/**
 * Shows academy entries loaded by AcademyPresenter. Which query runs depends on the arguments set
 * by KSFAcademyFilterFragment, and tapping a row stores it in preferenceUtils before navigating.
 */
public class KSFAcademyListFragment extends BaseFragment implements AcademyContract.AcademyView {
    private String param1Value;
    private String param2Value;
    private ListFragmentListener listener;
    @Inject
    SessionPreferences preferenceUtils;

    @BindView(R.id.academy_list_recycler_view)
    RecyclerView academyListRecView;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressFrame;
    @BindView(R.id.btn_back)
    ImageView backImgVw;
    @BindView(R.id.btn_filter)
    ImageView filterImgVw;
    @BindView(R.id.title_toolbar)
    RoboTextView titleText;


    private Unbinder unbinder;
    /**
     * Created in init with this fragment as its view, so the fetch results come back to the
     * callbacks below; a new one is made each time the view is created.
     */
    private AcademyPresenter presenter;
    private FragmentSetter fragmentListener;
    /**
     * Filled from arguments in onCreate; when no "from" argument is present it stays null and init
     * falls back to the full list.
     */
    private String fromSource;
    private String categoryId;
    private KSCGetAcademyResponse.KSCAcademyData academyData;
    private String searchToken;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public KSFAcademyListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KSFAcademyListFragment.
     */

    public static KSFAcademyListFragment newInstance(String param1, String param2) {
        KSFAcademyListFragment fragment = new KSFAcademyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after binding and picks the query from fromSource. Example: from = "academy_filter"
     * with catId = "7" calls fetchAcademyListBasedOnFilter(token, "7"). from =
     * "academy_filter_search_token" passes searchToken instead. Any other value, including none,
     * fetches the whole list.
     */
    private void init() {
        titleText.setText(getString(R.string.label_academy_header));
        backImgVw = AppUtils.flipImage(getContext(), backImgVw);
        // The btn_filter view is given a search drawable and made visible here.
        filterImgVw.setImageResource(R.drawable.btn_search_blue);
        filterImgVw.setVisibility(View.VISIBLE);
        // networkManager is not declared in this class; it comes from BaseFragment.
        presenter = new AcademyPresenter(networkManager, this);
        if (fromSource != null && fromSource.equals("academy_filter"))
            presenter.fetchAcademyListBasedOnFilter(preferenceUtils.getAccessToken(), categoryId);
        else if (fromSource != null && fromSource.equals("academy_filter_search_token"))
            presenter.fetchAcademyListBasedOnSearchToken(preferenceUtils.getAccessToken(), searchToken);
        else
            presenter.fetchAcademyList(preferenceUtils.getAccessToken());
    }

    /**
     * The tapped row's model is saved to preferences and navigation passes a null bundle, so 29
     * gets the selection from preferences rather than from arguments.
     */
    private void setupItemClickListener() {
        academyListRecView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), academyListRecView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view instanceof KSCAcademyRowView) {
                    preferenceUtils.saveAcademyData(((KSCAcademyRowView) view).getmModel());
                    fragmentListener.setFragment(null, 29, MODE_FIVE);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    public void searchClicked() {

    }

    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            // Work is posted to the UI thread and attachment is checked again inside. By the time
            // the runnable runs, the fragment may have been removed and progressFrame unbound.
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }

                // progressFrame becomes null once onDestroyView unbinds it, which is why it is
                // tested here.
                if (progressFrame != null && getActivity() != null && isAdded() && isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        progressFrame.setVisibility(View.GONE);
                    });
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host lacks FragmentSetter, so both navigation calls can use
        // fragmentListener without a null check.
        if (context instanceof FragmentSetter) {
            fragmentListener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must  implement listener");
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Injection at the end of onCreate still comes before onCreateView, where init() uses
     * preferenceUtils.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The catId branch is tested first, so arguments holding both catId and token are treated
        // as a category filter. Without "from", neither field is set.
        if (getArguments() != null && getArguments().containsKey("from") && getArguments().containsKey("catId")) {
            fromSource = getArguments().getString("from");
            categoryId = getArguments().getString("catId");
        } else if (getArguments() != null && getArguments().containsKey("from") && getArguments().containsKey("token")) {
            fromSource = getArguments().getString("from");
            searchToken = getArguments().getString("token");
        }
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_academy_layout, container, false);
        // Binding must precede init(), which uses titleText, backImgVw and filterImgVw.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onFetchSuccess(KSCGetAcademyResponse response) {

        AcademyListAdapter adapter = new AcademyListAdapter(response.getData());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        academyListRecView.setLayoutManager(manager);
        academyListRecView.setAdapter(adapter);
        setupItemClickListener();
    }

    @OnClick(R.id.btn_filter)
    public void onFilterButtonClicked() {
        fragmentListener.setFragment(null, 31, MODE_ONE);
    }

    @Override
    public void showError(int messageId) {

    }

    /**
     * Returns early only when the fragment is neither added nor visible. The UI-thread runnable
     * shows an alert with an empty title only for a non-null, non-empty message while the fragment
     * is still added and visible.
     */
    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible()) {
                return;
            } else {
                requireActivity().runOnUiThread(() -> {
                    if (message != null && !message.isEmpty() && isAdded() && isVisible()) {
                        if (message != null) {
                            showAlert("", message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Unlike hideProgress, this sets progressFrame directly, so it must be called on the main
     * thread while the view is bound.
     */
    @Override
    public void showProgress() {
        progressFrame.setVisibility(View.VISIBLE);
    }

    public interface ListFragmentListener {
        void onFragmentInteraction(Uri uri);
    }
}
