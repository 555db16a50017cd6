/*
 * Menu screen that hosts fragments in menu_container through the base class transaction logic. On
 * first creation it adds fragment type 6 without a back stack entry. setFragment lets callers run
 * further transactions in the same container.
 */
package com.evbetra.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.fragment.KSFChangePasswordFragment;

public class KSAMenuActivity extends KSABaseActivity implements FragmentSetter, KSFChangePasswordFragment.ChangePasswordListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        showDefaultFragment();
    }

    private void showDefaultFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.menu_container);
        // Skipped when the fragment manager has already restored a fragment there, so recreation
        // does not stack a duplicate.
        if (fragment == null) {
            setCurrentFragment(null, 6, 1, R.id.menu_container);
        }

    }

    @Override
    public void setFragment(Bundle payload, int fragmentTag, int transactionType) {
        setCurrentFragment(payload, fragmentTag, transactionType, R.id.menu_container);
    }

    @Override
    public void setChangePasswordToolBarTitle(String heading) {

    }


}
