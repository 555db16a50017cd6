/*
 * Shows one image full screen in a zoomable PhotoView, loaded with Glide from the image_url
 * argument. Views are bound in onCreateView and used in onViewCreated, where the back arrow is
 * flipped and the load starts. The host activity must implement FragmentSetter, or attaching
 * fails.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.AppUtils;
import com.evbetra.view.widgets.RoboTextView;

public class KSFImageViewerFragment extends BaseFragment {


    private Unbinder unbinder;
    @BindView(R.id.full_imageview)
    PhotoView imageView;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.image_layout)
    LinearLayout mLayout;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    private FragmentSetter listener;

    private void flipBackButtonImage() {
        // Replaces the bound field with whatever flipImage returns.
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
    }

    private void init() {
        // Without arguments or without the key the URL stays null and Glide is given null.
        String postUrl = null;
        if (getArguments() != null) {
            postUrl = getArguments().getString("image_url");
        }
        Glide
                .with(getActivity())
                .load(postUrl)
                .into(imageView);

    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        // Calls the activity directly with no null check, so it relies on the fragment still being
        // attached.
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            listener = (FragmentSetter) context;
        } else {
            // Any host that lacks FragmentSetter fails here with a RuntimeException naming the
            // host.
            throw new RuntimeException(context.toString()
                    + " must implement KSCFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fView = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        unbinder = ButterKnife.bind(this, fView);
        return fView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view hierarchy is torn down.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so both steps see non-null fields.
        flipBackButtonImage();
        init();

    }
}
