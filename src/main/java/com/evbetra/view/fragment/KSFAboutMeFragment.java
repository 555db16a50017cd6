/*
 * Lets the user edit an "about me" text and submit it. newInstance stores the current text in the
 * arguments, and onCreateView binds the views through ButterKnife before init prefills the field
 * and the character counter. Dagger injection in onCreate supplies the session, onActivityCreated
 * builds the presenter, and a tap on update sends the user id, access token and text to that
 * presenter. The presenter answers through the AboutMeView callbacks with progress, an error or
 * success. Success closes the screen and tells the host activity, if the host implements
 * ProfileFieldListener.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.contract.AboutMeContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.presenter.AboutMePresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The type Ksf about me fragment.
 */
public class KSFAboutMeFragment extends BaseFragment implements AboutMeContract.AboutMeView {
    /**
     * Argument key used by both newInstance and prefillFromArguments; the two must agree for the
     * prefill to appear.
     */
    private static final String RESPONSE_KEY = "response";
    /**
     * The Unbinder.
     */
    private Unbinder unbinder;
    /**
     * Filled by the Dagger injection in onCreate; onUpdateClicked reads the user id and access
     * token from it.
     */
    @Inject
    SessionPreferences userSession;
    /**
     * The Presenter.
     */
    AboutMePresenter presenter;
    /**
     * Set in onAttach only when the host activity implements the interface. Otherwise it stays
     * null and the success callback skips the notification.
     */
    private ProfileEditContract.ProfileFieldListener listener;
    /**
     * The Back btn.
     */
    @BindView(R.id.btn_back)
    ImageView backBtn;
    /**
     * The M about me char count view.
     */
    @BindView(R.id.about_me_char_count)
    RoboTextView mAboutMeCharCountView;
    /**
     * The M about me view.
     */
    @BindView(R.id.about_me_edt_txt)
    RoboEditText mAboutMeView;
    /**
     * The M progress layout.
     */
    @BindView(R.id.progress_view_frame)
    LinearLayout mProgressLayout;
    /**
     * The M update view.
     */
    @BindView(R.id.btn_update)
    Button mUpdateView;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    /**
     * Runs from init after binding. A missing bundle or a null or empty string leaves the field as
     * the layout defines it.
     */
    private void prefillFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String response = bundle.getString(RESPONSE_KEY);
            if (!TextUtils.isEmpty(response)) {
                mAboutMeView.setText(response);
            }
        }
    }

    /**
     * Sends the full, untrimmed text as the aboutMe attribute of an AboutMe analytics event.
     */
    private void postAboutMeEvent() {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("aboutMe", mAboutMeView.getText().toString());
        AnalyticsHelper.postEvent("AboutMe", attributes);
    }

    private boolean hasAboutMeText() {
        return !TextUtils.isEmpty(mAboutMeView.getText().toString().trim());
    }

    /**
     * Reads the bound views, so it must run after ButterKnife.bind in onCreateView. The counter is
     * computed after the prefill so that it counts the prefilled text.
     */
    private void init() {
        backBtn = AppUtils.flipImage(getActivity(), backBtn);
        titleToolbar.setText(getString(R.string.edit_about));
        prefillFromArguments();
        updateCharCount();
    }

    private void updateCharCount() {
        // Compares the character count of the current text with the max from resources. For
        // example, "Hello" with a max of 250 gives "5/250". Spaces count, and nothing here caps
        // the count at the max.
        String charCount = String.valueOf(mAboutMeView.getText().toString().length()).concat("/").concat(String.valueOf(getResources().getInteger(R.integer.about_me_max_char)));

        mAboutMeCharCountView.setText(charCount);
    }

    /**
     * New instance ksf about me fragment.
     *
     * @param response the response
     * @return the ksf about me fragment
     */
    public static KSFAboutMeFragment newInstance(String response) {
        Bundle args = new Bundle();
        args.putString(RESPONSE_KEY, response);
        KSFAboutMeFragment fragment = new KSFAboutMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back pressed.
     */
    @OnClick(R.id.btn_back)
    public void backPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void hideProgress() {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // catch prints it and the progress view keeps its state.
        try {
            if (requireActivity() == null)
                return;
            requireActivity().runOnUiThread(() -> {
                // Returns only when the fragment is neither added nor visible. The later check
                // needs both, plus a bound mProgressLayout, which is null after unbind.
                if (!isAdded() && !isVisible())
                    return;

                if (mProgressLayout != null) {
                    if (getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressLayout.setVisibility(View.GONE));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoked by the binding's TextWatcher after each edit, so the counter follows the typing.
     */
    @OnTextChanged(value = R.id.about_me_edt_txt,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    /**
     * On about me text changed.
     */
    public void onAboutMeTextChanged() {
        if (!TextUtils.isEmpty(mAboutMeView.toString().trim())) {
            updateCharCount();
        }
    }

    @Override
    /**
     * On about me updated success.
     */
    public void onAboutMeUpdatedSuccess(MetaOnlyWrapper meta) {
        // The keyboard is hidden and the screen popped before the listener receives the response
        // metadata, so the host handles the update while this fragment is already leaving.
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
        if (listener != null) {
            listener.onAboutMeUpdated(meta);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // networkManager comes from BaseFragment. Until this runs the presenter is null, and
        // onUpdateClicked sends nothing.
        presenter = new AboutMePresenter(networkManager, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof ProfileEditContract.ProfileFieldListener)
                listener = (ProfileEditContract.ProfileFieldListener) context;
        } catch (Exception e) {
            Log.d("Exception", "Exception");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when no activity is attached, which leaves userSession null.
        if (getActivity() != null)
            ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this); // dagger injection
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_me, container, false);
        // Binding must happen before init, which reads the bound views; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // A second unbind throws IllegalStateException, so the reference is cleared after the
        // first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.btn_update)
    /**
     * On update clicked.
     */
    public void onUpdateClicked() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
        }
        // The analytics event is posted even when the presenter has not been created yet.
        postAboutMeEvent();
        if (presenter != null) {
            // The text is sent as typed, untrimmed and possibly empty.
            presenter.updateAboutmeContent(userSession.getUserId(), userSession.getAccessToken(), mAboutMeView.getText().toString());
        }
    }

    @Override
    public void showError(int messageId) {
        if (getActivity() != null) {
            // Shows the generic server error string, whatever messageId holds.
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible())
                    return;
                showAlert("", getResources().getString(R.string.server_error_message));
            });
        }
    }

    @Override
    /**
     * Show progress.
     */
    public void showProgress() {
        // Has no lifecycle check and relies on the view still being bound.
        mProgressLayout.setVisibility(View.VISIBLE); // show progress bar
    }

    @Override
    /**
     * Show error.
     *
     * @param errorMessage the error message
     */
    public void showError(String errorMessage) {
        if (getActivity() != null) {
            // The lifecycle checks run twice: once before posting and again inside the runnable,
            // where a null or empty message also shows nothing.
            if (!isAdded() && !isVisible())
                return;
            requireActivity().runOnUiThread(() -> {
                if (errorMessage != null && !errorMessage.isEmpty() && isAdded() && isVisible()) {
                    if (errorMessage != null) {
                        showAlert("", errorMessage);
                    }
                }
            });
        }
    }
}
