/*
 * Runs the screen where a signed-in user changes their password by entering the current value and
 * the new value twice. onCreate injects userSession, and onCreateView binds the views before
 * init() builds ChangePasswordPresenter. A button tap checks all three entries with
 * AppUtils.isFourDigit, then the network, then non-emptiness, and passes the access token, the
 * three entries and the user id to the presenter. The presenter reports back through onSuccess,
 * showPasswordMisMatchMessage or the showError overloads. The host must implement
 * ChangePasswordListener, which receives the toolbar title.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.contract.ChangePasswordContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCChangePasswordResponse;
import com.evbetra.presenter.ChangePasswordPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSFChangePasswordFragment extends BaseFragment implements ChangePasswordContract.ChangePasswordView
{

    @BindView(R.id.curr_pass_edt_txt)
    EditText currPassEdtTxt;

    @BindView(R.id.new_pass_edt_txt)
    EditText newPassEdtTxt;

    @BindView(R.id.reenter_pass_edt_txt)
    EditText reEnterPassEdtTxt;

    @BindView(R.id.change_pass_btn)
    Button changePassBtn;

    @BindView(R.id.btn_back)
    ImageView backImgVw;

    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;

    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;

    @Inject
    SessionPreferences userSession;
    /**
     * Created in init(), so it exists only after the view has been created.
     */
    private ChangePasswordPresenter presenter;

    /**
     * Required: onAttach throws unless the host implements ChangePasswordListener.
     */
    private ChangePasswordListener listener;

    private Unbinder unbinder;

    /**
     * Held from onCreateView until onDestroyView sets it back to null.
     */
    View rootView;

    /**
     * Must run after ButterKnife.bind, since it writes to the back image and title views.
     */
    private void init()
    {
        backImgVw = AppUtils.flipImage(getActivity(), backImgVw);
        presenter = new ChangePasswordPresenter(networkManager, this);
        titleTxtVw.setText(getString(R.string.label_change_password));
    }

    public KSFChangePasswordFragment() {
        // Required empty public constructor
    }

    public static KSFChangePasswordFragment newInstance() {
        return new KSFChangePasswordFragment();
    }

    /**
     * Posts to the UI thread and checks again that the fragment is attached and progressLayout is
     * still bound before hiding it.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }

                if (progressLayout == null || getActivity() == null || !isAdded() || !isVisible()) {
                    return;
                }

                requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
            });
        }
    }

    /**
     * listener was set in onAttach, which runs earlier, so the host gets the title here before
     * super runs.
     */
    @Override
    public void onActivityCreated(@NonNull Bundle savedInstanceState) {
        listener.setChangePasswordToolBarTitle(getString(R.string.label_change_password));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof ChangePasswordListener)
        {
            listener = (ChangePasswordListener) context;
        } else
        {
            throw new RuntimeException(context.toString()
                    + " must implement ChangePasswordFragmentInteractionListener");
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked()
    {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.change_pass_btn)
    void onChangePasswordButtonClick()
    {
        // The format check comes first, so entries that fail it get the numeric-value alert even
        // when offline.
        if(AppUtils.isFourDigit(currPassEdtTxt.getText().toString()) && AppUtils.isFourDigit(newPassEdtTxt.getText().toString()) && AppUtils.isFourDigit(reEnterPassEdtTxt.getText().toString())) {
            if (AppUtils.isOnline(getContext())) {
                if (TextUtils.isEmpty(currPassEdtTxt.getText().toString())
                        || TextUtils.isEmpty(newPassEdtTxt.getText().toString())
                        || TextUtils.isEmpty(reEnterPassEdtTxt.getText().toString())) {
                } else {
                    // All three entries are sent as typed; this class does not compare the new
                    // entry with the re-entry, and showPasswordMisMatchMessage is the callback for
                    // reporting a mismatch.
                    presenter.changePasswordButtonClicked(userSession.getAccessToken(), currPassEdtTxt.getText().toString(),
                            newPassEdtTxt.getText().toString(), reEnterPassEdtTxt.getText().toString(), userSession.getUserId());
                }

            } else {
                showAlert("", getContext().getResources().getString(R.string.no_network_alert));
            }
        }else
        {
            showAlert("", getContext().getResources().getString(R.string.label_enter_numeric_value));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, because the click handler reads userSession.
        KSCApplication rsApplication = (KSCApplication) getActivity().getApplicationContext();
        rsApplication.getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    /**
     * Unbinds the views and drops rootView so that neither outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    /**
     * OK goes back only if the fragment is still attached to an activity; no second callback is
     * given.
     */
    @Override
    public void onSuccess(KSCChangePasswordResponse response)
    {
        showAlert("", getResources().getString(R.string.label_change_password_succesful), new DialogHelper.OkCallback()
        {
            @Override
            public void onOkButtonClick()
            {
                if (getActivity() != null)
                {
                    getActivity().onBackPressed();
                }
            }
        }, null);
    }

    /**
     * Ignores the code and shows the generic server-error alert on the UI thread, unless the
     * fragment has been detached.
     */
    @Override
    public void showError(int code)
    {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }

                showAlert("", getResources().getString(R.string.server_error_message));
            });
        }
    }

    @Override
    public void showPasswordMisMatchMessage()
    {
        showAlert("", getContext().getResources().getString(R.string.label_password_mismatch));
    }

    /**
     * Makes no thread hop and no null check, so it must be called on the UI thread while the views
     * are bound.
     */
    @Override
    public void showProgress()
    {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty messages are dropped, and attachment is checked both before and after the hop
     * to the UI thread.
     */
    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible()) {
                return;
            }

            requireActivity().runOnUiThread(() -> {

                if (message == null || message.isEmpty() || !isAdded() || !isVisible() || message == null) {
                    return;
                }

                showAlert("", message);
            });
        }

    }

    /**
     * The host implements this to receive the toolbar title pushed from onActivityCreated.
     */
    public interface ChangePasswordListener {
        void setChangePasswordToolBarTitle(String title);
    }

}
