/*
 * Base activity that subclasses extend to host fragments and show shared dialogs. The two-argument
 * onCreate injects the fields through the application component, starts TooLargeTool logging and
 * creates a map fragment. setCurrentFragment is the FragmentHost entry point; it forwards to
 * performFragmentTransaction, which uses either that map fragment or a new instance and commits at
 * once. displayLogoutAlertDialog and showAlert build custom dialogs from layouts, and only while
 * the activity is not finishing. On destroy the injected session preferences are cleared.
 */
package com.evbetra.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gu.toolargetool.TooLargeTool;
import com.evbetra.KSCApplication;
import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.base.FragmentHost;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.FragmentTags;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFMapFragment;

import javax.inject.Inject;

@SuppressLint("Registered")
public class KSABaseActivity extends AppCompatActivity implements FragmentHost {

    /**
     * Assigned only in the two-argument onCreate and reused for fragment type 4. While it is null,
     * type 4 is instantiated like any other type.
     */
    KSFMapFragment mapFragment;

    /**
     * This field and the two below are filled by an inject call on the application component and
     * are null before it.
     */
    @Inject
    public ApiRepository injectedDependency;

    @Inject
    public EventBus presenter;

    @Inject
    SessionPreferences dataManager;


    /**
     * Chooses the operation on frameId from transactionType: 1 adds, 2 replaces, 5 replaces and
     * pushes a back stack entry, and 6 adds and pushes one. Any other value commits a transaction
     * with no operation. The string from FragmentTags.getFragmentTag is both the class name given
     * to Fragment.instantiate and the tag, so for a non-reused type it must be a fully qualified
     * Fragment class name. Example: transaction 5 replaces the container and uses that same string
     * as the back stack name.
     */
    private void performFragmentTransaction(Bundle bundle, int fragmentType, int transactionType, int frameId) {
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = null;

            // type 4 reuses the map fragment created in onCreate
            if (fragmentType == 4 && mapFragment != null) {
                fragment = mapFragment;
            } else {
                fragment = Fragment.instantiate(this, FragmentTags.getFragmentTag(fragmentType), bundle);
            }
            int fragmentTransactionType = transactionType;
            if (fragmentTransactionType == 1) {
                transaction.add(frameId, fragment, FragmentTags.getFragmentTag(fragmentType));
            } else if (fragmentTransactionType == 2) {
                transaction.replace(frameId, fragment, FragmentTags.getFragmentTag(fragmentType));
            } else if (fragmentTransactionType == 5) {
                transaction.replace(frameId, fragment, FragmentTags.getFragmentTag(fragmentType));
                transaction.addToBackStack(FragmentTags.getFragmentTag(fragmentType));
            } else if (fragmentTransactionType == 6) {
                transaction.add(frameId, fragment, FragmentTags.getFragmentTag(fragmentType));
                transaction.addToBackStack(FragmentTags.getFragmentTag(fragmentType));
            }
            // Allowing state loss avoids the exception commit throws after onSaveInstanceState.
            // executePendingTransactions runs the commit synchronously, so the fragment is
            // attached and findable by its tag when this returns.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Each popBackStack call queues one pop of the current top entry, so count 2 removes the two
     * newest entries once the queue runs; nothing here waits for that.
     */
    public static void popMultiple(FragmentManager fm, int count) {
        fm.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) { // pops the top count back stack entries
            fm.popBackStack();
        }
    }

    @Override
    public void setCurrentFragment(Bundle bundle, int fragmentType, int transactionType, int containerId) {
        performFragmentTransaction(bundle, fragmentType, transactionType, containerId);
    }

    @Override
    public Fragment getFragmentByType(int fragmentType) {
        return null;
    }

    @Override
    public void popTopFragment() {

    }

    @Override
    public String getActiveFragmentTag() {
        return null;
    }

    @Override
    public void popAllFromStack() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        ((KSCApplication) getApplicationContext()).getRSAppComponent().inject(this);
        TooLargeTool.startLogging(getApplication());
        mapFragment = new KSFMapFragment();
    }

    /**
     * Shows nothing when message is empty or null, and an empty heading hides the title. Proceed
     * calls callback.onPositiveButtonClick, then dismisses. The other button and back-press
     * cancellation only dismiss, so the callback does not run for them.
     */
    public void displayLogoutAlertDialog(String heading, String message, String proceedTxt, String cancelTxt, DialogHelper.PositiveNegativeCallback callback) {
        if (!isFinishing()) {
            if (!TextUtils.isEmpty(message)) {
                final Dialog dialog;
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.alert_dialog_with_proceed_logout, null);
                TextView title = dialogLayout.findViewById(R.id.title);
                TextView description = dialogLayout.findViewById(R.id.description);
                Button proceed = dialogLayout.findViewById(R.id.btn_proceed);
                Button ignore = dialogLayout.findViewById(R.id.btn_ignore);
                if (heading.isEmpty()) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }
                title.setText(heading);
                proceed.setText(proceedTxt);
                ignore.setText(cancelTxt);
                description.setText(message);
                dialog = new Dialog(this);
                proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onPositiveButtonClick();
                        dialog.dismiss();
                    }
                });
                ignore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogLayout);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }

    /**
     * Runs whenever any subclass instance is destroyed; the null check covers instances whose
     * injection never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataManager != null) {
            dataManager.clearData();
        }
    }

    /**
     * Shown when at least one of heading and message is non-empty; an empty heading hides the
     * title. The dialog is not cancelable, so only the OK button closes it.
     */
    public void showAlert(String heading, String message) {
        if (!isFinishing()) {
            if (!TextUtils.isEmpty(heading) || !TextUtils.isEmpty(message)) {
                final Dialog dialog;
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.alert_dialog_for_ok, null);
                TextView descriptionPayment = dialogLayout.findViewById(R.id.descriptionPayment);
                TextView titlePayment = dialogLayout.findViewById(R.id.titlePayment);
                Button okBtn = dialogLayout.findViewById(R.id.okBtn);

                descriptionPayment.setText(message);
                if (TextUtils.isEmpty(heading)) {
                    titlePayment.setVisibility(View.GONE);
                } else {
                    titlePayment.setVisibility(View.VISIBLE);
                    titlePayment.setText(heading);
                }

                dialog = new Dialog(this);
                dialog.setContentView(dialogLayout);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

}
