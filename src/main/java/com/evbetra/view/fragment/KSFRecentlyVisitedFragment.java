/*
 * Lists the user's recently visited jobs and opens a job's detail when one is tapped. onCreateView
 * binds the views and creates two presenters, and onViewCreated then calls init, which sets the
 * title and requests the list for the session's user id. The list arrives in
 * onUpdateRecetlyVisited, which fills the RecyclerView or shows the empty state. A row tap makes
 * JobPresenterImpl fetch that job's detail, and onJobDetail hands it to the host through
 * FragmentSetter.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.BookmarkContract;
import com.evbetra.contract.JobListContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.RecentlyVisitedContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCRecentlyVisitedListResponse;
import com.evbetra.model.KSCRecentlyVisitedResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.presenter.JobPresenterImpl;
import com.evbetra.presenter.RecentlyVisitedPresenter;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.KSFRecentlyViewedAdapter;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSFRecentlyVisitedFragment extends BaseFragment implements RecentlyVisitedContract.View2, KSFRecentlyViewedAdapter.RecentlyViewedListener, JobListContract.View2, BookmarkContract.View2 {

    /**
     * Replaced by a new adapter on every non-empty list response.
     */
    KSFRecentlyViewedAdapter mAdapter;
    @BindView(R.id.recently_viewed_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.progress_lyt)
    ProgressBar mProgressLyt;
    @Inject
    SessionPreferences mSession;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.noItem)
    RelativeLayout noItem;
    private RecentlyVisitedPresenter mPresenter;
    private JobPresenterImpl mBookmarkPresenter;
    private Unbinder mUnbinder;
    /**
     * Host that swaps in the job-detail screen; set in onAttach.
     */
    private FragmentSetter mListener;

    public KSFRecentlyVisitedFragment() {
        // Required empty public constructor
    }

    /**
     * Runs from onViewCreated, after onCreateView has bound the views and created mPresenter.
     */
    private void init() {

        titleToolbar.setText(getString(R.string.job_recently_visited_jobs));

        mPresenter.recentlyvisitedList(mSession.getUserId());
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void hideProgress() {

        // Moves to the UI thread and checks that the fragment is still attached and visible and
        // that mProgressLyt is still bound before posting the hide, so a late callback after
        // onDestroyView does nothing.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {

                if (isAdded() || isVisible()) {
                    if (null != mProgressLyt && null != getActivity() && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                    }
                }
            });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is caught and logged, leaving mListener as it was.
            if (context instanceof FragmentSetter) {
                mListener = (FragmentSetter) context;
            }
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                mListener = (FragmentSetter) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports this screen's name to Firebase Analytics each time the fragment is created.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setCurrentScreen(getActivity(), "KSFRecentlyVisitedFragment Screen", null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_recently_visited_list_layout, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

        // Both presenters take this fragment as their view. mSession is injected above and then
        // replaced by a SessionPreferences built from the activity.
        mPresenter = new RecentlyVisitedPresenter(networkManager, this);

        mSession = new SessionPreferences(getActivity());

        mBookmarkPresenter = new JobPresenterImpl(networkManager, this);

        // The bookmark presenter also registers this fragment as its bookmark listener.
        mBookmarkPresenter.setBookMarkListner(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is nulled after unbinding, so a repeated onDestroyView doesn't reach the
        // binding's second-unbind exception.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the list presenter when the fragment leaves its host.
        mPresenter.stop();
    }

    @Override
    public void onJobDetail(KSCJobDetail jobDetail) {

        // Packs the job detail and a "from" marker into a bundle for the host, passing 19 and
        // MODE_SIX as given. mListener must have been set in onAttach, or this throws
        // NullPointerException.
        Bundle extras = new Bundle();

        extras.putSerializable("job_detail", jobDetail);

        extras.putString("from", "recentlyVisted");

        mListener.setFragment(extras, 19, MODE_SIX);

    }

    @Override
    public void onListItemClick(KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList jobList, Integer page, Integer pageSize) {

        // Asks for the full detail using the row's nested job id, the session token and the
        // selected language.
        mBookmarkPresenter.getJobDetail(jobList.getJobId().getId(), mSession.getAccessToken(), mSession.getSelectedLanguage());
    }

    @Override
    public void onUpdateRecetlyVisited(KSCRecentlyVisitedListResponse response) {

        // A null or empty data list hides the RecyclerView and shows noItem. Otherwise a new
        // layout manager and an adapter built from the data and pagination replace the old ones,
        // with this fragment handling row clicks.
        if (null == response.data || response.data.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            noItem.setVisibility(View.VISIBLE);
        } else {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new KSFRecentlyViewedAdapter(response.data, response.pagination, this);
            mRecyclerView.setAdapter(mAdapter);
            noItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateRecetlyVisited(KSCRecentlyVisitedResponse recentlyVisitedResponse) {
    }

    @Override
    public void onUpdateBookMark(KSCBookMarkResponse response) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void showError(String errorMessage) {
        if (getActivity() != null) {
            // The alert shows only for a non-empty message while the fragment is attached and
            // visible, and it is posted to the UI thread.
            if (isAdded() || isVisible()) {
                getActivity().runOnUiThread(() -> {
                    if (null != errorMessage && !errorMessage.isEmpty() && isAdded() && isVisible()) {
                        if (errorMessage != null) {
                            showAlert("", errorMessage);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void showError(int errorId) {

    }

    @Override
    public void showProgress() {
        // Unlike hideProgress, this sets visibility directly on the calling thread.
        mProgressLyt.setVisibility(View.VISIBLE);
    }

    /**
     * The job-list and bookmark callbacks from here down are left empty; of those contracts, this
     * screen acts only on onJobDetail.
     */
    @Override
    public void onJobList(KSCClusterList jobDetail) {
    }

    @Override
    public void onUserLocationJobs(KSCClusterList jobDetail) {
    }

    @Override
    public void onUserDetail(KSCUserProfileResponse userDetail) {
    }

    @Override
    public void onUpdateBookMarkList(KSCBookMarkListResponse listResponse) {
    }

    @Override
    public void onUpdateBookMarkLoadMore(KSCBookMarkListResponse listResponse) {
    }

    @Override
    public void onApplyJob(KSCApplyJobResponse jobBySlugResponse) {

    }

    @Override
    public void onEditJobStatus(KSCApplyJobResponseAcceptDecline jobBySlugResponse) {
    }

    @Override
    public void onNotificationList(KSCNotificationList notificationList) {
    }
}
