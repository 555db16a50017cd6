/*
 * Builds one page of the carousel. newInstance stores the title in the argument bundle under
 * ARG_TITLE, and onCreateView binds the layout and copies that title into the text view.
 */
package com.evbetra.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

/**
 * One page of the home screen's big carousel, showing the page's title.
 */
public class KSFPagerFragment extends BaseFragment {

    private static final String ARG_TITLE = "title";

    @BindView(R.id.pager_title)
    RoboTextView mPagerTitle;
    private Unbinder unbinder;

    /**
     * The title travels in the arguments, which the system keeps when it recreates the fragment.
     */
    public static KSFPagerFragment newInstance(int position, String title) {
        KSFPagerFragment fragment = new KSFPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments the title view keeps its layout text.
        if (getArguments() != null) {
            mPagerTitle.setText(getArguments().getString(ARG_TITLE));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
