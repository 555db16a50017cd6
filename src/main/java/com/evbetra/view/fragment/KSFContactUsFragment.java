/*
 * Contact-us screen that shows the app version, device model and OS version, and sends a subject
 * and message through SendMessagePresenter. Tapping the bottom layout instead opens an email to a
 * contact address. onCreateView inflates and binds the layout, injects userSession and adds a
 * layout listener that hides the bottom layout while the soft keyboard is up. onViewCreated then
 * sets up the toolbar and runs init, which creates the presenter and the click handlers. The
 * presenter reports back through showProgress, hideProgress, onMessageSuccess and showError, which
 * toggle mProgressLyt and show dialogs. Most of these post to the UI thread and check isAdded or
 * isVisible first.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.MessageContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCMeta;
import com.evbetra.presenter.SendMessagePresenter;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSFContactUsFragment extends BaseFragment implements MessageContract.MessageView {
    @BindView(R.id.subject_box)
    EditText mSubjectBox;
    @BindView(R.id.message_box)
    EditText mMessageBox;
    @BindView(R.id.contact_us_send)
    RoboTextView mSendBtn;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.app_version_value)
    RoboTextView mAppVersion;
    @BindView(R.id.device_model_value)
    RoboTextView mDeviceModel;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.device_os_version)
    RoboTextView mDEviceOSVersion;
    @BindView(R.id.progress_lyt)
    RelativeLayout mProgressLyt;
    @BindView(R.id.bottom_lyt)
    LinearLayout mBottLinearLayout;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    private Unbinder unbinder;
    private SendMessagePresenter contactUsPresenter;
    private FragmentSetter fragmentListener;
    /**
     * Kept so onDestroyView can remove this exact listener instance from the observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Filled by the injection in onCreateView; submitMessage reads the access token from it.
     */
    @Inject
    SessionPreferences userSession;


    /**
     * Writes to bound views, so it has to run after binding; onViewCreated calls it. A null Build
     * value leaves that label's layout text in place.
     */
    private void init(){
        if(Build.MODEL != null) {
            mDeviceModel.setText(Build.MODEL);
        }
        // This fixed text is also what submitMessage reads back and sends as the app version.
        mAppVersion.setText("2.8.8");
        if(Build.VERSION.RELEASE != null){
            mDEviceOSVersion.setText(Build.VERSION.RELEASE);
        }
        contactUsPresenter = new SendMessagePresenter(networkManager, this);

        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMessage();
            }
        });

        // The bottom layout opens an email app rather than calling the presenter.
        mBottLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContactEmail();
            }
        });
    }

    /**
     * The listener runs on every layout pass of the fragment's root view, so the bottom layout
     * follows the keyboard each time it opens or closes.
     */
    private void setupKeyboardListener(View view){
        final View activityRootView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = activityRootView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;


                // Example: with a root height of 2000 and r.bottom at 1200, keypadHeight is 800,
                // which is above 300, so the layout is hidden. With r.bottom at 1900 the gap is
                // 100 and the layout is shown.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    hideBottomLayout();
                }
                else {
                    showBottomLayout();
                }
            }
        });
    }

    private void hideBottomLayout(){
        if(mBottLinearLayout != null) {
            mBottLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the contact email from the app settings when it is non-empty, and the
     * R.string.email_value resource otherwise. Subject and body are passed empty in both cases.
     */
    private void sendContactEmail(){
        AppState appState = AppState.getInstance();
        if(! TextUtils.isEmpty(appState.getSettingsModel().getKSCSettingData().getKSCSettings().getContactEmail())){
            AppUtils.sendEmail(getActivity(),
                    appState.getSettingsModel().getKSCSettingData().getKSCSettings().getContactEmail(),
                    "",
                    "");
        } else {
            AppUtils.sendEmail(getActivity(), getString(R.string.email_value), "", "");
        }
    }

    private void setupToolbar(){
        // flipImage hands back the image view, and it replaces the bound field.
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
        titleToolbar.setText(getString(R.string.contact_us));
    }

    private void showBottomLayout(){
        if(mBottLinearLayout != null) {
            mBottLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Emptiness is checked on trimmed text, but the untrimmed text is sent. The subject is checked
     * first, so when both fields are blank only the subject alert appears.
     */
    private void submitMessage(){
        if(!TextUtils.isEmpty(mSubjectBox.getText().toString().trim())
                && (!TextUtils.isEmpty(mMessageBox.getText().toString().trim()))){
            contactUsPresenter.sendMessage(mSubjectBox.getText().toString(),
                    mMessageBox.getText().toString(),
                    userSession.getAccessToken(),
                    mAppVersion.getText().toString(),
                    mDeviceModel.getText().toString(),
                    mDEviceOSVersion.getText().toString());
            // The keyboard is hidden only when the message was dispatched; on a validation alert
            // it stays open.
            AppUtils.hideKeyboard(getActivity());
        } else {
            if(TextUtils.isEmpty(mSubjectBox.getText().toString().trim())){
                showAlert(getString(R.string.error), getString(R.string.subject_null_text));
            } else if(TextUtils.isEmpty(mMessageBox.getText().toString().trim())){
                showAlert(getString(R.string.error), getString(R.string.message_null_text));
            }
        }
    }

    /**
     * Also reached through the binding's debounced click listener on btn_back; the keyboard is
     * hidden before the activity goes back.
     */
    @OnClick(R.id.btn_back)
    public void backPressed(){
        AppUtils.hideKeyboard(getActivity());
        if(getActivity() != null){getActivity().onBackPressed();}
    }

    /**
     * Posts to the UI thread, checks again that the fragment is added and visible, and then posts
     * the hide once more.
     */
    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    if (mProgressLyt != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                    }
                }
            });
        }

    }

    /**
     * Any exception from the casts is printed and swallowed, so attaching never fails here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof FragmentSetter) {
                fragmentListener = (FragmentSetter) context;
            }
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                fragmentListener = (FragmentSetter) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contactus, container, false);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Bound fields are usable only after this call; the keyboard listener added below relies
        // on them.
        unbinder = ButterKnife.bind(this, view);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        setupKeyboardListener(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the root view is still available and the same
        // listener instance is removed from its observer.
        if (getView() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroyView();
        // After this the bound fields are null. The keyboard listener was removed above, and the
        // hide and show helpers also check mBottLinearLayout for null.
        unbinder.unbind();
    }

    /**
     * Hides the progress and the keyboard right away. The success dialog with its single OK button
     * is posted to the UI thread and shown only if the fragment is still added.
     */
    @Override
    public void onMessageSuccess(KSCMeta meta) {
        if(mProgressLyt != null) {
            mProgressLyt.setVisibility(View.GONE);
        }
        AppUtils.hideKeyboard(getActivity());
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (isAdded()) {
                    DialogHelper.showDialog(getActivity(), getString(R.string.success),
                            getString(R.string.message_success_text),
                            "OK", "",
                            new KSFContactUsDialogListener(KSFContactUsFragment.this), false);
                }
            });
        }
    }

    /**
     * Runs after onCreateView has bound the views; setupToolbar and init both write to them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        init();
    }



    /**
     * The error code is not shown to the user; this only hides the progress layout.
     */
    @Override
    public void showError(int errorCode) {
        Activity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    if (mProgressLyt != null) {
                        mProgressLyt.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Unlike hideProgress, this runs on the caller's thread without posting.
     */
    @Override
    public void showProgress() {
        if(mProgressLyt != null) {
            mProgressLyt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty text shows nothing. The alert needs the fragment to be both added and visible
     * when the posted task runs.
     */
    @Override
    public void showError(String error) {
        if(getActivity() != null) {
            if (isAdded() || isVisible()) {
                requireActivity().runOnUiThread(() -> {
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
}
