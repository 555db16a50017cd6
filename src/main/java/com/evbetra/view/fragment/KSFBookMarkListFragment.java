/*
 * Shows the signed-in user's bookmarked jobs as a paged list, with a JobPresenterImpl doing the
 * network work and calling back into this fragment through its View2 and bookmark callbacks. Once
 * the view exists, init requests the first page with the load-more flag false and
 * onUpdateBookMarkList builds a fresh adapter from it; the adapter's onLoadMore asks for later
 * pages, which onUpdateBookMarkLoadMore hands to that same adapter. Tapping a bookmark icon sends
 * editBookMark and, on reply, shows a snackbar and reloads from the first page. Tapping a row
 * fetches the job detail, and onJobDetail passes it to the host activity.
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

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.BookmarkContract;
import com.evbetra.contract.JobListContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.presenter.JobPresenterImpl;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.KSFBookMarkListAdapter;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSFBookMarkListFragment extends BaseFragment implements BookmarkContract.View2, JobListContract.View2, KSFBookMarkListAdapter.OnBookMarkItemListener {

    @Inject
    SessionPreferences session;

    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.progress_lyt)
    ProgressBar mProgressLyt;

    @BindView(R.id.book_mark_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.noItem)
    RelativeLayout noItem;

    KSFBookMarkListAdapter adapter;

    private Unbinder binder;
    private JobPresenterImpl presenter;
    /**
     * Host activity used by onJobDetail to open the detail screen; it stays null if the attaching
     * context is not a FragmentSetter.
     */
    private FragmentSetter host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any exception while casting the context is printed and swallowed, so attaching continues
        // with host possibly unset.
        try {
            if (context instanceof FragmentSetter) {
                host = (FragmentSetter) context;
            }

            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                host = (FragmentSetter) context;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's name to Firebase Analytics each time the fragment is created.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "KSFBookMarkListFragment Screen", null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_book_mark_list_layout, container, false);

        // Fills the @BindView fields and the back-button click; the returned Unbinder is kept for
        // onDestroyView.
        binder = ButterKnife.bind(this, root);

        ((KSCApplication) (getActivity().getApplicationContext())).getRSAppComponent()
                .inject(this);

        // The presenter gets this fragment as its view, so its results come back through the
        // callbacks below.
        presenter = new JobPresenterImpl(networkManager, this);

        presenter.setBookMarkListner(this);

        // Replaces the injected session with a new instance, and later calls read user id and
        // token from this one.
        session = new SessionPreferences(getActivity());

        return root;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding so that titleToolbar is set and the first page request can start.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so the field is cleared after the first call to keep a repeat
        // call harmless.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    private void init() {

        titleToolbar.setText(getString(R.string.job_book_mark));

        // The first page's start index and size come from the adapter's static values, which keeps
        // reloads and the adapter's paging in step.
        loadBookMarks(KSFBookMarkListAdapter.startIndex, KSFBookMarkListAdapter.pageSize);
    }

    private void loadBookMarks(Integer startIndex, Integer pageSize) {
        // The final false marks an initial load, unlike onLoadMore, which passes true.
        presenter.getBookMarkList(session.getUserId(), startIndex, pageSize,false);
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    public void bookMarkApi(Boolean value, String jobID) {
        presenter.editBookMark(session.getAccessToken(), jobID, session.getUserId(), value);
    }

    @Override
    public void onUpdateBookMarkList(KSCBookMarkListResponse response) {

        // Null or empty data shows the empty-state layout and hides the list.
        if (response.data != null && !response.data.isEmpty()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Every full load builds a new adapter, discarding any pages added by earlier
            // load-mores.
            adapter = new KSFBookMarkListAdapter(response.data, response.pagination, this);
            mRecyclerView.setAdapter(adapter);

            noItem.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateBookMarkLoadMore(KSCBookMarkListResponse response) {

        // A load-more reply that arrives before any adapter exists is dropped.
        if (adapter != null) {
            adapter.updatedAdapter(response.data, response.pagination);
        }
    }

    @Override
    public void onUpdateBookMark(KSCBookMarkResponse response) {

        // The snackbar is anchored on the list view.
        Snackbar snackbar = Snackbar.make(mRecyclerView, getResources().getString(R.string.bookmark_removed), Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
        snackbar.show();


        // Reloads from the first page so the list matches the server after the edit.
        loadBookMarks(KSFBookMarkListAdapter.startIndex, KSFBookMarkListAdapter.pageSize);
    }


    @Override
    public void onListItemClick(KSCBookMarkListResponse.UserBookMarkListData data, Integer startIndex, Integer pageSize) {
        presenter.getJobDetail(data.getJobid().getId(), session.getAccessToken(), session.getSelectedLanguage());
    }

    @Override
    public void onBookMarkClick(KSCBookMarkListResponse.UserBookMarkListData data, Integer startIndex, Integer pageSize) {
        // The icon click always passes true as the value.
        bookMarkApi(true, data.getJobid().getId());
    }

    @Override
    public void onJobDetail(KSCJobDetail kscJobDetail) {
        // The detail is passed as a Serializable, and "from" names this list as its source.
        Bundle bundle = new Bundle();
        bundle.putSerializable("job_detail",kscJobDetail);
        bundle.putString("from","bookMarkList");
        host.setFragment(bundle, 19, MODE_SIX);
    }

    /**
     * This and the next callbacks up to onUserLocationJobs are left empty, so the screen takes no
     * action on them.
     */
    @Override
    public void onApplyJob(KSCApplyJobResponse kscApplyJobResponse) {

    }

    @Override
    public void onEditJobStatus(KSCApplyJobResponseAcceptDecline kscApplyJobResponseAcceptDecline) {

    }

    @Override
    public void onUserDetail(KSCUserProfileResponse kscUserProfileResponse) {

    }

    @Override
    public void onNotificationList(KSCNotificationList kscNotificationList) {

    }

    @Override
    public void onJobList(KSCClusterList kscClusterList) {

    }

    @Override
    public void onUserLocationJobs(KSCClusterList kscClusterList) {

    }

    @Override
    public void onLoadMore(Integer startIndex, Integer pageSize) {
        // The true flag marks a follow-up page, in contrast to the false used by loadBookMarks.
        presenter.getBookMarkList(session.getUserId(), startIndex, pageSize,true);
    }

    @Override
    public void showProgress() {

        // Sets visibility directly, unlike hideProgress, which posts to the UI thread.
        mProgressLyt.setVisibility(View.VISIBLE);

    }


    @Override
    public void hideProgress() {

        // requireActivity throws when the fragment is detached; the empty catch then skips hiding.
        try {
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {

                    // Returns only when the fragment is neither added nor visible.
                    if (!isAdded() && !isVisible()) {
                        return;
                    }

                    if (mProgressLyt != null && getActivity() != null && isAdded() && isVisible()) {
                        // Posts once more to the UI thread and hides the bar only while the
                        // fragment is still attached and shown.
                        requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Numeric error codes are ignored here.
     */
    @Override
    public void showError(int type) {

    }

    @Override
    public void showError(String message) {

        // getActivity is null when the fragment is detached, so nothing is shown then.
        if (getActivity() != null) {

            // Returns only when both checks fail, so an added but hidden fragment still proceeds.
            if (!isAdded() && !isVisible()) {
                return;
            }

            // The state is checked again inside the task because the fragment may detach before it
            // runs.
            requireActivity().runOnUiThread(() -> {
                if (message != null && !message.isEmpty()) {
                    if (isAdded() && isVisible()) {
                        if (message != null) {
                            // Shows the message with an empty title.
                            showAlert("", message);
                        }
                    }
                }
            });
        }
    }
}
