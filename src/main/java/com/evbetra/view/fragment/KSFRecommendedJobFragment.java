/*
 * Shows a paged list of recommended jobs and lets the user open, bookmark or hide each one.
 * onViewCreated calls init, which asks RecommendedPresenterImpl for the page given by the
 * adapter's static currentPage and PAGE_SIZE, passing the "alert" argument read in onCreate. A
 * full-list callback builds a fresh adapter or shows the empty layout, and a paginated callback
 * appends to that adapter. Adapter events route back here. An item click fetches job detail
 * through JobPresenterImpl and then hands it to the host. A bookmark toggle calls editBookMark,
 * then shows a snackbar and reloads. A hide opens KSCChooseReasonFragment, whose reasons become a
 * dismissal request that also ends in a reload. Both presenters are created in onCreateView, which
 * runs before onViewCreated, so they exist by the time init calls them.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.BookmarkContract;
import com.evbetra.contract.JobListContract;
import com.evbetra.contract.RecommendedJobsContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.BaseResponse;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCNotificationData;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.RecommendedJob;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.settings.SeekerJobdismiss;
import com.evbetra.presenter.JobPresenterImpl;
import com.evbetra.presenter.RecommendedPresenterImpl;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.KSFBookMarkListAdapter;
import com.evbetra.view.adapter.KSFRecommendedJobsListAdapter;
import com.evbetra.view.widgets.KSCChooseReasonFragment;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Several contract callbacks below have empty bodies, so those events are ignored on this screen.
 */
public class KSFRecommendedJobFragment extends BaseFragment implements BookmarkContract.View2, JobListContract.View2, KSFRecommendedJobsListAdapter.OnJobActionListener, RecommendedJobsContract.View2, KSCChooseReasonFragment.ReasonListener {

    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.progress_lyt)
    ProgressBar mProgressLyt;

    @BindView(R.id.recommended_recycler_view)
    RecyclerView mRecyclerView;


    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.noItem)
    ConstraintLayout noItem;

    /**
     * Set by injection in onCreateView, then reassigned there to a new SessionPreferences built
     * from the activity; every later call uses that second instance.
     */
    @Inject
    SessionPreferences userPrefs;
    private JobPresenterImpl bookMarkPresenter;
    private RecommendedPresenterImpl recommendedPresenter;
    private Unbinder unbinder;
    /**
     * Stays empty unless the arguments carry an "alert" key, and it goes unchanged into every list
     * request.
     */
    private String alertType = "";
    private ArrayList<RecommendedJob> recommendedJobs;
    private KSCChooseReasonFragment chooseReasonFragment;
    /**
     * Created only when a non-empty full list arrives. onRecommendedPaginatedList calls updateList
     * on it, so a paginated response has to follow such a list.
     */
    private KSFRecommendedJobsListAdapter recommendedAdapter;
    private FragmentSetter fragmentListener;


    /**
     * Every list request goes through here with the current access token and alertType; results
     * come back later through the RecommendedJobsContract callbacks.
     */
    private void loadRecommendedJobs(Integer page, Integer pageSize) {

        recommendedPresenter.recomentedjobs(userPrefs.getAccessToken(), page, pageSize, alertType);
    }


    /**
     * Runs from onViewCreated, after onCreateView has built recommendedPresenter, so the request
     * below has a presenter to call.
     */
    private void init() {

        titleToolbar.setText(getString(R.string.recommended_jobs_text));

        // The paging values are static fields of the adapter class, shared by every adapter
        // instance rather than kept per list.
        loadRecommendedJobs(KSFRecommendedJobsListAdapter.currentPage, KSFRecommendedJobsListAdapter.PAGE_SIZE);
    }


    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    /**
     * The result arrives in onUpdateBookMark, which also reloads the list.
     */
    public void bookMarkApi(Boolean isBookMarked, String jobId) {
        bookMarkPresenter.editBookMark(userPrefs.getAccessToken(), jobId, userPrefs.getUserId(), isBookMarked);
    }

    @Override
    public void deleterecomentedjobs(BaseResponse data) {

        loadRecommendedJobs(KSFRecommendedJobsListAdapter.currentPage, KSFRecommendedJobsListAdapter.PAGE_SIZE);

    }


    @Override
    public void hideProgress() {
        try {
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded() && !isVisible()) {
                        return;
                    }

                    if (mProgressLyt != null) {
                        if (getActivity() != null && isAdded() && isVisible()) {
                            requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void nothingSlected(RecommendedJob recommendedJob) {

        showAlert("", getString(R.string.reason_for_hide), () -> onhideItemClick(recommendedJob, 0, 0), null);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that doesn't implement FragmentSetter leaves fragmentListener null, and
            // onJobDetail then opens nothing.
            if (context instanceof FragmentSetter) {
                fragmentListener = (FragmentSetter) context;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to Firebase Analytics each time the fragment is created.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(),"KSFRecommendedJobFragment Screen",null);
        if (getArguments() != null) {
            if (getArguments().containsKey("alert")) {
                alertType = getArguments().getString("alert");
            }

        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommended_job_list_layout, container, false);
        // Binding sets every @BindView field through KSFRecommendedJobFragment_ViewBinding; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        //initialize presenter
        bookMarkPresenter = new JobPresenterImpl(networkManager, this);
        // Both presenters receive this fragment as their view, so their results return through the
        // callbacks below.
        recommendedPresenter = new RecommendedPresenterImpl(networkManager, this);
        // The job presenter also gets this fragment as its bookmark listener, which is how
        // onUpdateBookMark is reached.
        bookMarkPresenter.setBookMarkListner(this);
        userPrefs = new SessionPreferences(getActivity());
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentListener != null) {
            fragmentListener = null;
        }
        if (bookMarkPresenter != null) {
            bookMarkPresenter = null;
        }
        if (recommendedPresenter != null) {
            recommendedPresenter = null;
        }
        if (bookMarkPresenter != null) {
            bookMarkPresenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onJobDetail(KSCJobDetail jobDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("job_detail", jobDetail);
        bundle.putString("from", "bookMarkList");
        // The job detail travels as a Serializable under "job_detail". fragmentListener is null
        // once the screen is destroyed.
        if (fragmentListener != null) {
            fragmentListener.setFragment(bundle, 19, MODE_SIX);
        }
    }

    @Override
    public void onJobList(KSCClusterList jobList) {

    }

    @Override
    public void onListItemClick(RecommendedJob job, Integer page, Integer pageSize) {
        bookMarkPresenter.getJobDetail(job.get_id(), userPrefs.getAccessToken(), userPrefs.getSelectedLanguage());
    }

    @Override
    public void onLoadMore(Integer totalRecords, Integer pageSize) {

        loadRecommendedJobs(totalRecords, pageSize);
    }

    @Override
    public void onNotificationList(KSCNotificationList jobList) {

    }


    @Override
    public void onRecomendedJobBMClick(RecommendedJob kSCJobsModel, Boolean isBookMarked, Integer page, Integer pageSize) {

        bookMarkApi(isBookMarked, kSCJobsModel.get_id());


    }


    @Override
    public void onRecommendedList(RecommendedListResponse recommendedList) {


        if (recommendedList.getData() != null && !recommendedList.getData().isEmpty()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter gets the pagination object and this fragment as its OnJobActionListener,
            // so load-more, click, bookmark and hide events come back here.
            recommendedAdapter = new KSFRecommendedJobsListAdapter(recommendedList.getData(), recommendedList.getPagination(), KSFRecommendedJobFragment.this);
            mRecyclerView.setAdapter(recommendedAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            noItem.setVisibility(View.GONE);
            titleToolbar.setText(getString(R.string.recommended_jobs_text));
        } else {

            mRecyclerView.setVisibility(View.GONE);
            noItem.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onRecommendedPaginatedList(RecommendedListResponse recommendedsList) {
        if (recommendedsList == null) {
            // not a valid case
            return;
        } else if (recommendedsList.getData() == null) {
            // not a valid case
            return;
        } else {
            recommendedAdapter.updateList(recommendedsList.getData(), recommendedsList.getPagination());
        }
    }

    @Override
    public void onUpdateBookMark(KSCBookMarkResponse bookMarkResponse) {


        if (bookMarkResponse != null && bookMarkResponse.data != null && bookMarkResponse.data.getDeleted()) {
            // The snackbar is anchored to the recycler view and tinted with colorAccent.
            Snackbar snackbar = Snackbar.make(mRecyclerView, getResources().getString(R.string.bookmark_removed), Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
            snackbar.show();

        } else {
            Snackbar snackbar = Snackbar.make(mRecyclerView, getResources().getString(R.string.bookmark_added), Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
            snackbar.show();

        }
        // Reloads with the recommended adapter's paging values.
        loadRecommendedJobs(KSFRecommendedJobsListAdapter.currentPage, KSFRecommendedJobsListAdapter.PAGE_SIZE);


    }

    @Override
    public void onUpdateBookMarkList(KSCBookMarkListResponse bookMarkResponse) {

    }

    @Override
    public void onUpdateBookMarkLoadMore(KSCBookMarkListResponse bookMarkResponse) {

    }


    @Override
    public void onUserDetail(KSCUserProfileResponse userProfile) {

    }


    @Override
    public void onUserLocationJobs(KSCClusterList jobList) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * position and pageSize are unused. The sheet gets the job and this fragment as its
     * ReasonListener, which leads to removelRecomendation or nothingSlected.
     */
    @Override
    public void onhideItemClick(RecommendedJob kSCJobsModel, Integer position, Integer pageSize) {

        chooseReasonFragment = new KSCChooseReasonFragment(kSCJobsModel, KSFRecommendedJobFragment.this, null);
        // The sheet is shown on the child fragment manager under the tag borrowed from
        // KSFJobsFilterBottomSheet.
        chooseReasonFragment.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);

    }

    @Override
    public void onApplyJob(KSCApplyJobResponse jsonResponse) {

    }


    @Override
    public void onEditJobStatus(KSCApplyJobResponseAcceptDecline jsonResponse) {

    }

    /**
     * The notification-based overloads from ReasonListener do nothing on this screen.
     */
    @Override
    public void nothingSlected(KSCNotificationData kscNotificationData) {


    }

    @Override
    public void removelRecomendation(KSCNotificationData data, ArrayList<String> reason, String otherReason) {


    }

    @Override
    public void removelRecomendation(RecommendedJob data, ArrayList<String> reason, String otherReason) {


        SeekerJobdismiss seekerJobdismiss = new SeekerJobdismiss();

        seekerJobdismiss.setComment(otherReason);
        seekerJobdismiss.setReason(reason);

        recommendedPresenter.deleterecomentedjobs(userPrefs.getAccessToken(), data.get_id(), seekerJobdismiss);
    }

    @Override
    public void showError(int resourceId) {

        try {
            showError(getString(resourceId));

        } catch (Exception e) {

        }
    }

    @Override
    public void showProgress() {
        getActivity().runOnUiThread(() -> {

            if (mProgressLyt != null) {
                mProgressLyt.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void showError(String error) {
        // A detached fragment has no activity, so nothing is shown then.
        if (getActivity() != null) {

            if (!isAdded() && !isVisible()) {
                return;
            }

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
