/*
 * Shows a company profile (name, logo, address, about text, website link and media gallery) taken
 * from a serialized job detail passed in the fragment arguments under "job_detail". onAttach
 * requires the host to implement FragmentSetter, onCreate reads the job detail, onCreateView
 * inflates and binds the views, and onViewCreated sets up the toolbar and then fills the views
 * through init and setupGallery; init needs both jobDetail and the bound views, so this order
 * matters. Tapping a gallery image hands its URL to the host through FragmentSetter. onDestroyView
 * releases the bindings and onDetach drops the host reference.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.base.FragmentSetter;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMediaObject;
import com.evbetra.model.KSCOrganization;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.jobdetail.KSCJobDetailData;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.ImageLoader;
import com.evbetra.view.adapter.GalleryAdapter;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAboutComapnyFragment extends BaseFragment implements ModelItemClickListener {

    /*Recycler view*/
    @BindView(R.id.gallery_strip)
    RecyclerView mGalleryView;

    /*TextView*/
    @BindView(R.id.work_gallery)
    RoboTextView mGalleryText;
    @BindView(R.id.posted_on)
    RoboTextView mPostedOn;
    @BindView(R.id.website)
    RoboTextView mWebSite;
    @BindView(R.id.website_name)
    RoboTextView mWebSiteName;
    @BindView(R.id.industry_name)
    RoboTextView mIndustryName;
    @BindView(R.id.comapny_title)
    RoboTextView mCompanyName;
    @BindView(R.id.comapny_address)
    RoboTextView mAddress;
    @BindView(R.id.job_desc)
    RoboTextView mDesc;
    @BindView(R.id.industry)
    RoboTextView mIndustry;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    /*ImageView*/
    @BindView(R.id.company_logo)
    ImageView mLogo;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    /*Layouts*/
    @BindView(R.id.comany_details)
    LinearLayout mComanyDetailLayout;

    /**
     * Host set in onAttach and cleared in onDetach; onListItemClick checks it for null, so a tap
     * after detach does nothing.
     */
    private FragmentSetter listener;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views.
     */
    private Unbinder binder;

    /**
     * Read from the arguments in onCreate; it stays null when the fragment has no arguments.
     */
    private KSCJobDetail jobDetail;


    /**
     * Init the data need to bind
     */
    private void init() {
        // These steps run before the data checks, so the details layout is shown, the posted-on
        // line hidden and the gallery heading text set even when the early return below leaves
        // everything else at layout defaults.
        mComanyDetailLayout.setVisibility(View.VISIBLE);
        mPostedOn.setVisibility(View.GONE);
        mGalleryText.setText(getString(R.string.gallery));

        Bundle mBundle = getArguments();


        KSCJobDetailData jobDetailData = jobDetail.getData();


        // With no data or no provider, nothing else is filled in and setupGallery is not called.
        if (jobDetailData == null ||jobDetailData.getProvider() == null) {
            return;
        } else {
            final KSCOrganization organization = jobDetailData.getProvider().getOrganization();


            if (jobDetailData.getAddress() != null)
                mAddress.setText(jobDetailData.getAddress().getLocalizedString(getActivity()));


            // A null organization leaves name, logo, description, website, industry and gallery
            // untouched, since setupGallery is only called inside this branch.
            if (organization != null) {

                // An empty name leaves the layout's text in place. For the logo, only a null URL
                // falls back to the placeholder drawable; an empty URL is still passed to
                // ImageLoader.
                if (!(TextUtils.isEmpty(organization.getName())))
                    mCompanyName.setText(organization.getName());

                //getting logo url
                if (organization.getLogoUrl() != null)
                    ImageLoader.setImageFromUrl(getContext(), organization.getLogoUrl(), mLogo);
                else
                    mLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder));


                /*
                 * Showing the company description,
                 * hiding it when there is none
                 */
                if (jobDetailData.getProvider() == null || jobDetailData.getProvider().getOrganization() == null || TextUtils.isEmpty(jobDetailData.getProvider().getOrganization().getAbout())) {
                    mDesc.setVisibility(View.GONE);
                } else {
                    mDesc.setText(jobDetailData.getProvider().getOrganization().getAbout());
                }

                // The website heading and value are hidden or shown together; the click listener
                // captures organization and reads getWebsite again on each tap.
                if (TextUtils.isEmpty(organization.getWebsite())){
                    mWebSite.setVisibility(View.GONE);
                    mWebSiteName.setVisibility(View.GONE);
                }else {
                    mWebSiteName.setVisibility(View.VISIBLE);
                    mWebSite.setVisibility(View.VISIBLE);
                    mWebSiteName.setText(organization.getWebsite());
                    mWebSiteName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //opening web link in Default broweser
                            AppUtils.openExternalLink(getContext(),organization.getWebsite());

                        }
                    });
                }

                // The industry heading and value are always hidden once an organization exists.
                mIndustryName.setVisibility(View.GONE);
                mIndustry.setVisibility(View.GONE);

                setupGallery();
            }
        }
    }

    /**
     * Shows the heading and a horizontal, non-reversed list of the organization's media objects
     * only when there is at least one; this fragment is passed in as the click listener, so item
     * taps come back to onListItemClick. Otherwise the heading is hidden and the list gets no
     * adapter.
     */
    private void setupGallery() {
        KSCJobDetailData jobDetailData = jobDetail.getData();
        if(jobDetailData != null && jobDetailData.getProvider() != null && jobDetailData.getProvider().getOrganization() != null && jobDetailData.getProvider().getOrganization().getMediaObjects().size() > 0) {
            mGalleryText.setVisibility(View.VISIBLE);
            GalleryAdapter galleryAdapter = new GalleryAdapter(getActivity(), jobDetailData.getProvider().getOrganization().getMediaObjects(), this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mGalleryView.setLayoutManager(linearLayoutManager);
            mGalleryView.setAdapter(galleryAdapter);
        } else {
            mGalleryText.setVisibility(View.GONE);
        }
    }

    /**
     * Throws if the host does not implement FragmentSetter, so a wrong host fails when the
     * fragment is attached rather than at the first gallery tap.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            listener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement KSCFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jobDetail = (KSCJobDetail) getArguments().getSerializable("job_detail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_company, container, false);
        // Binding here makes the annotated fields usable from onViewCreated until onDestroyView.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the binder is replaced on each onCreateView, so each view
        // creation unbinds its own binding once.
        binder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onListItemClick(String type, KSCBaseModel model) {
        // The cast relies on the gallery adapter reporting media objects only. Videos are ignored;
        // for an image, the thumbnail URL goes into a bundle under "image_url", which is passed to
        // listener.setFragment with 18 and MODE_FIVE.
        KSCMediaObject mediaObject = (KSCMediaObject) model;
        Bundle bundle;
        if(listener != null) {
            bundle = new Bundle();
            if(!mediaObject.isVideo()) {
                bundle.putString("image_url", mediaObject.getThumbnailUrl());
                listener.setFragment(bundle, 18, MODE_FIVE);
            }
        }
    }


    /**
     * Sets up the toolbar and binds the data to the views.
     *
     * @param view     The fragment view
     * @param bundle Saved instance state
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // setupToolbar runs before init, so the toolbar title is set even when init returns early.
        super.onViewCreated(view, bundle);
        setupToolbar();
        init();

    }

    /**
     * Backpress handler
     */
    @OnClick(R.id.btn_back)
    public void backPressed() {
        // Delegates to the host activity's back handling; the binding class wires this method to
        // btn_back with a debouncing listener.
        getActivity().onBackPressed();
    }

    /**
     * Setting views for toolbar
     */
    private void setupToolbar() {
        // The flip is posted to a Handler on the current thread's looper, so it runs after the
        // current message finishes rather than inside onViewCreated. The fragment may be detached
        // by then, hence the getActivity check. The ImageView that is returned replaces mBackBtn.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
            }
        });

        titleToolbar.setText(getString(R.string.about_company));
    }
}
