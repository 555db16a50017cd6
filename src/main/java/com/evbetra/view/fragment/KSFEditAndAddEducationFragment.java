/*
 * Lists the user's saved education entries from a profile handed in as an argument. It also offers
 * an add link that asks the host activity to open another screen. newInstance stores the profile
 * under ARG_RESPONSE; onCreate reads it back and runs injection. onCreateView then binds the
 * views, sets dialogListener and calls setupViews, which creates EducationPresenter and
 * SavedEducationAdapter. When the entry list is null or empty, setupViews shows a one-button info
 * dialog instead of the list. The host must implement FragmentSetter, and successful updates go to
 * ProfileFieldListener when the host also implements that.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.presenter.EducationPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.SavedEducationAdapter;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

/**
 * Use the {@link KSFEditAndAddEducationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class KSFEditAndAddEducationFragment extends BaseFragment implements MobileVerifyContract.MobileVerifyView,
        DialogHelper.PositiveNegativeCallback, SavedEducationAdapter.ErrorListener {
    // the fragment initialization parameters
    private static final String ARG_RESPONSE = "response";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled by the injection in onCreate.
     */
    @Inject
    SessionPreferences userSession;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.header)
    RoboTextView title;
    @BindView(R.id.add_txt_vw)
    TextView addTxtVw;
    @BindView(R.id.edu_recycler_view)
    RecyclerView eduRecyclerView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    private Unbinder unbinder;
    private EducationPresenter educationPresenter;
    /**
     * Created only when the profile has a non-null education list.
     */
    private SavedEducationAdapter educationAdapter;
    /**
     * Set in onAttach; attaching to a host that is not a FragmentSetter throws, so this is
     * non-null while the fragment is attached.
     */
    private FragmentSetter navigationListener;
    /**
     * Read from arguments in onCreate. setupViews dereferences its data field, so the fragment
     * must be built through newInstance with a profile.
     */
    private KSCUserProfileResponse profileResponse;
    private ProfileEditContract.ProfileFieldListener educationListener;
    /**
     * Holds the last dialog shown by showOneButtonDialog; onPositiveButtonClick dismisses it.
     */
    private AlertDialog alertDialog;
    /**
     * Points at this fragment, set in onCreateView just before setupViews passes it to the dialog.
     */
    private DialogHelper.PositiveNegativeCallback dialogListener;
    private String pendingMessage;

    /**
     * Called from onCreateView after binding, so all bound fields are set.
     */
    private void setupViews() {
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
        educationPresenter = new EducationPresenter(networkManager, this);

        // For a null list no adapter is attached; the check further down then hides the list and
        // shows the info dialog.
        if (profileResponse.data.getNewEducation() != null) {
            educationAdapter = new SavedEducationAdapter(getContext(), profileResponse.data.getNewEducation(), networkManager, this);
            eduRecyclerView.setAdapter(educationAdapter);
        }
        // The save button is always hidden on this screen.
        saveBtn.setVisibility(View.GONE);
        eduRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        eduRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When a drag starts, whichever view has focus in the activity loses it.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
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

        titleToolbar.setText(getString(R.string.label_education_header));
        title.setText(getString(R.string.label_add_education));

        // Example: a list of size 0 shows the dialog titled with app_name and the
        // label_education_updated text, and sets the recycler view to GONE.
        if((profileResponse.data.getNewEducation() == null)
                || (profileResponse.data.getNewEducation().size() == 0)){
            showOneButtonDialog(getActivity(),getString(R.string.app_name), getString(R.string.label_education_updated), dialogListener);
            eduRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the context to Activity. Nothing is shown if the activity is finishing or the heading
     * or description is empty, and alertDialog then keeps its earlier value.
     */
    private void showOneButtonDialog(final Context mContext, final String heading, final String description, final DialogHelper.PositiveNegativeCallback listener) {
        if(mContext != null) {
            Activity activity = (Activity) mContext;

            if ((!activity.isFinishing()) && (!TextUtils.isEmpty(heading)) && (!TextUtils.isEmpty(description))) {
                LayoutInflater inflater = activity.getLayoutInflater();
                View view = inflater.inflate(R.layout.alert_dialog_with_one_button, null);

                TextView title = (TextView) view.findViewById(R.id.title);
                TextView descriptionLabel = (TextView) view.findViewById(R.id.description);
                Button rightButton = (Button) view.findViewById(R.id.btn_ok);

                title.setText(heading);
                descriptionLabel.setText(description);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPositiveButtonClick();
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(view);
                // Not cancelable, so back or an outside tap does not close it; only the OK
                // button's callback can.
                builder.setCancelable(false);
                // show builds and displays the dialog; the result is kept so onPositiveButtonClick
                // can dismiss it.
                alertDialog = builder.show();
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment KSFEditAndAddEducationFragment.
     */
    public static KSFEditAndAddEducationFragment newInstance(KSCUserProfileResponse profileResponse) {
        KSFEditAndAddEducationFragment fragment = new KSFEditAndAddEducationFragment();
        Bundle args = new Bundle();
        // The profile goes in as a Serializable and is read back under the same key in onCreate.
        args.putSerializable(ARG_RESPONSE, profileResponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wired to btn_back; leaves the screen through the activity's back handling.
     */
    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Same pattern as showError: post to the UI thread, check the fragment again, then post the
     * hide once more.
     */
    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    if (progressLayout != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                    }
                }
            });
        }
    }

    @OnClick(R.id.add_txt_vw)
    public void onAddClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RESPONSE, profileResponse);
        // Hands the same profile on under ARG_RESPONSE, with code 40 and MODE_FIVE.
        navigationListener.setFragment(bundle, 40, MODE_FIVE);
    }

    /**
     * A failed ProfileFieldListener cast is silently ignored. A host that is not a FragmentSetter
     * makes attaching throw a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                educationListener = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {
        }
        if (context instanceof FragmentSetter) {
            navigationListener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileResponse = (KSCUserProfileResponse) getArguments().getSerializable(ARG_RESPONSE);
        }

        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_education_layout_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come before setupViews. The info dialog's OK button calls this listener, and it
        // would be null otherwise.
        dialogListener = this;
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where onCreateView never ran, so no binding exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Assumes a dialog has been shown; it is only reached from that dialog's OK button.
     */
    @Override
    public void onPositiveButtonClick() {
        alertDialog.dismiss();
    }

    /**
     * Forwards the result to the host only when the host implements ProfileFieldListener;
     * otherwise it is dropped.
     */
    @Override
    public void onSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        if (educationListener != null) {
            educationListener.onEducationUpdated(metaOnlyWrapper);
        }
    }

    @Override
    public void onResendOtpSuccess(MetaWrapper metaWrapper) {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The error code is ignored; the generic server_error_message is shown whenever the fragment
     * is added or visible.
     */
    @Override
    public void showError(int errorCode) {
        Activity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    showAlert("",
                            getResources().getString(R.string.server_error_message));
                }
            });
        }
    }

    /**
     * Runs on the caller's thread without a null check, so it needs the views to be bound.
     */
    @Override
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty text shows nothing. The posted alert still needs the fragment to be both added
     * and visible.
     */
    @Override
    public void showError(String error) {
        Activity activity = getActivity();
        if(activity != null) {
            if (isAdded() || isVisible()) {
                activity.runOnUiThread(() -> {
                    if (error != null && !error.isEmpty()) {
                        if (isAdded() && isVisible()) {
                            if (error != null) {
                                showAlert("", error);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onUserAlreadyExistError() {

    }

    @Override
    public void onNegativeButtonClick() {

    }

    @Override
    public void onRefreshTokenExpired() {

    }
}
