/*
 * Base fragment that injects a network repository and an event bus into itself and gives
 * subclasses helpers for custom dialogs, view visibility and child-fragment replacement. onCreate
 * casts the application context to KSCApplication and injects through its component, so
 * networkManager and rxBus stay null until super.onCreate has returned. Each dialog helper returns
 * early while the activity is finishing, then inflates, fills and shows its dialog inside
 * runOnUiThread, so callers may be on any thread. Exceptions that reach a helper's try block are
 * printed and swallowed, so the caller gets no signal that a dialog failed.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.DialogHelper;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class BaseFragment extends Fragment {

    /**
     * Instance ints 1 to 6 rather than static constants, so each fragment holds its own copy and a
     * subclass can reassign them.
     */
    protected int MODE_ONE = 1;
    protected int MODE_TWO = 2;
    protected int MODE_THREE = 3;
    protected int MODE_FOUR = 4;
    protected int MODE_FIVE = 5;
    protected int MODE_SIX = 6;
    /**
     * Static, so one StyleSpan with Typeface.NORMAL is shared by every fragment instance.
     */
    protected static final CharacterStyle NORMAL_STYLE = new StyleSpan(Typeface.NORMAL);
    /**
     * Assigned when onCreate runs injection; null before that.
     */
    @Inject
    public ApiRepository networkManager;
    @Inject
    public EventBus rxBus;
    /**
     * Two-button dialog built from the proceed/logout layout, shown only when description is
     * non-empty; a null or empty description shows nothing at all. Each button calls its callback
     * method when a callback was given, then dismisses. The dialog is cancelable, and closing it
     * with back calls neither callback method.
     */
    public void displayLogoutAlertDialog(String title,
                                         String description,
                                         final String okTitle,
                                         final String cancelTitle,
                                         final DialogHelper.PositiveNegativeCallback positiveNegativeCallback) {
        try {
            if(requireActivity() == null){
                return;
            }
            // Returns early while the activity is finishing, so no dialog is attached to a window
            // that is being torn down.
            if (requireActivity() == null || requireActivity().isFinishing()) {
                // activity is not visible
                return;
            }
            // Posts the build to the main thread; when already on it, runOnUiThread runs the block
            // at once, so the dialog is shown before this method returns.
            requireActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(description)) {
                    final View view = getLayoutInflater().inflate(R.layout.alert_dialog_with_proceed_logout, null);
                    RoboTextView textViewTitle = view.findViewById(butterknife.R.id.title);
                    RoboTextView textViewDescription = view.findViewById(R.id.description);
                    Button buttonPositive = view.findViewById(R.id.btn_proceed);
                    Button buttonNegative = view.findViewById(R.id.btn_ignore);
                    SeekBar seekBar = view.findViewById(R.id.progress_seekbar);
                    // The layout carries a progress seek bar that this dialog does not use, so it
                    // is hidden.
                    seekBar.setVisibility(View.GONE);
                    // An empty title collapses the title view so no blank header is left; the text
                    // is still set in both cases.
                    if (!TextUtils.isEmpty(title)) {
                        textViewTitle.setVisibility(View.VISIBLE);
                    } else {
                        textViewTitle.setVisibility(View.GONE);
                    }
                    textViewTitle.setText(title);
                    buttonPositive.setText(okTitle);
                    buttonNegative.setText(cancelTitle);
                    textViewDescription.setText(description);
                    final Dialog dialog = new Dialog(requireContext());
                    dialog.setContentView(view);
                    dialog.setCancelable(true);
                    // Transparent window background lets the layout's own drawable show instead of
                    // the default dialog window background.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    buttonPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Callback runs before dismiss, so it executes while the dialog is
                            // still on screen; with a null callback the button only closes the
                            // dialog.
                            if (positiveNegativeCallback != null) {
                                positiveNegativeCallback.onPositiveButtonClick();
                            }
                            dialog.dismiss();
                        }
                    });

                    buttonNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (positiveNegativeCallback != null) {
                                positiveNegativeCallback.onNegativeButtonClick();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Sets the view GONE on the main thread. Returns without posting when the fragment has no
     * activity; a null view is ignored inside the posted block.
     */
    protected void hideViews(View view) {

        if(getActivity() == null){
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if(view != null){
                view.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Injection follows super.onCreate, so a subclass that calls super first can use the injected
     * fields right after. The application context must be a KSCApplication or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    /**
     * Replaces whatever is in layoutId inside fragmentManger with setFragment and adds the
     * transaction to the back stack under the same tag, so back restores the previous fragment.
     * commitAllowingStateLoss lets the commit go through after state has been saved, and
     * executePendingTransactions applies it immediately so the new fragment is attached when this
     * returns. Nothing happens when the activity is finishing.
     */
    public void setReplaceFragmentUsingChildFragmentManger(Fragment setFragment,
                                                           FragmentManager fragmentManger,
                                                           int layoutId,
                                                           String tag) {
        if (!requireActivity().isFinishing()) {
            FragmentTransaction fragmentTransaction = fragmentManger.beginTransaction();
            fragmentTransaction.replace(layoutId, setFragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManger.executePendingTransactions();
        }
    }

    /**
     * One-button OK dialog shown when either title or description is non-empty; with both empty
     * nothing appears. OK only dismisses, and no caller code runs when the dialog closes.
     */
    public void showAlert(final String title,
                          final String description) {
        try {

            if(requireActivity() == null){
                return;
            }
            if (requireActivity() == null || requireActivity().isFinishing()) {
                // activity is not visible
                return;
            }
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description)) {
                requireActivity().runOnUiThread(() -> {
                    View view = requireActivity().getLayoutInflater().inflate(R.layout.alert_dialog_for_ok, null);
                    TextView descriptionPayment = view.findViewById(R.id.descriptionPayment);
                    TextView titlePayment = view.findViewById(R.id.titlePayment);
                    Button okBtn = view.findViewById(R.id.okBtn);

                    descriptionPayment.setText(description);
                    // A missing title hides the title view; the title text is set only when it
                    // will be visible.
                    if (TextUtils.isEmpty(title)) {
                        titlePayment.setVisibility(View.GONE);
                    }else {
                        titlePayment.setVisibility(View.VISIBLE);
                        titlePayment.setText(title);
                    }

                    final Dialog dialog = new Dialog(requireContext());
                    dialog.setContentView(view);
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of hideViews: sets the view VISIBLE on the main thread, with the same
     * no-activity and null-view guards.
     */
    protected void showViews(View view) {
        if(getActivity() == null){
            return;
        }

        requireActivity().runOnUiThread(() -> {
            if(view != null){
                view.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Same layout and visibility rules as the two-argument showAlert, plus two hooks, either of
     * which may be null. Tapping OK calls callback, then dismisses, which fires
     * dialogDismissCallback; closing with back skips callback but still fires
     * dialogDismissCallback. Both hooks are invoked through onOkButtonClick.
     */
    public void showAlert(final String title,
                          final String description,
                          final DialogHelper.OkCallback callback ,
                          final DialogHelper.OkCallback dialogDismissCallback) {
        try {
            if(requireActivity() == null){
                return;
            }
            if (requireActivity() == null || requireActivity().isFinishing()) {
                // activity is not visible
                return;
            }
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description)) {
                requireActivity().runOnUiThread(() -> {
                    View view = requireActivity().getLayoutInflater().inflate(R.layout.alert_dialog_for_ok, null);
                    TextView descriptionPayment = view.findViewById(R.id.descriptionPayment);
                    TextView titlePayment = view.findViewById(R.id.titlePayment);
                    Button okBtn = view.findViewById(R.id.okBtn);

                    descriptionPayment.setText(description);

                    if (TextUtils.isEmpty(title)) {
                        titlePayment.setVisibility(View.GONE);
                    }else {
                        titlePayment.setVisibility(View.VISIBLE);
                        titlePayment.setText(title);
                    }

                    final Dialog dialog = new Dialog(requireContext());
                    dialog.setContentView(view);
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dismiss listener runs on every way out of the dialog, OK tap or cancel,
                    // so dialogDismissCallback fires once each time the dialog closes.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (dialogDismissCallback != null) {
                                dialogDismissCallback.onOkButtonClick();
                            }
                        }
                    });
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onOkButtonClick();
                            }
                            // Dismiss comes after callback, so on an OK tap callback always runs
                            // before dialogDismissCallback.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
