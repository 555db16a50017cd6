/*
 * Shows the registration success layout with two actions. The close icon hands off to the
 * activity's back handling, and the login button asks the host's FragmentSetter for screen 16 in
 * MODE_FIVE. The host is captured in onAttach and dropped in onDetach, and view bindings last from
 * onCreateView to onDestroyView.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;

/**
 * Tells the user that the registration went through. Login opens the login screen (16); close
 * goes back.
 */
public class KSFRegisterationSuccessFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Set in onAttach and null after onDetach; onLoginClicked relies on it between the two.
     */
    private FragmentSetter navigator;

    @OnClick(R.id.close_img_vw)
    public void onCloseClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.login_btn)
    public void onLoginClicked() {
        // Passes null as the first argument, with screen 16 and MODE_FIVE.
        navigator.setFragment(null, 16, MODE_FIVE);
    }

    /**
     * The host must implement FragmentSetter or attach fails.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            navigator = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentSetter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registeration_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }
}
