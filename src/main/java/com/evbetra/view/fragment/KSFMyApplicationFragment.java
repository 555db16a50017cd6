/*
 * Shows either the job seeker's applications or a notification list, chosen once from the
 * "show_notification" argument. Setup happens in lifecycle order: onCreate reads the mode and the
 * status list, onCreateView binds views, injects prefs and builds the status filter popup in
 * applications mode only, and onViewCreated creates both presenters and asks for the first list.
 * Presenter results come back through the callbacks: lists go to showList, and a tapped item
 * fetches job or article detail and then navigates. An ignored notification opens a reason sheet,
 * and the chosen reasons are sent through the recommendations presenter before the notification
 * list is reloaded.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.contract.MyApplicationsContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.RecommendedJobsContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.BaseResponse;
import com.evbetra.model.KSCAcademyItem;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.model.KSCMyApplicationData;
import com.evbetra.model.KSCMyApplicationResponse;
import com.evbetra.model.KSCNotificationData;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.RecommendedJob;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.settings.KSCApplicationStatusData;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.model.settings.SeekerJobdismiss;
import com.evbetra.presenter.JobDetailPresenter;
import com.evbetra.presenter.RecommendedPresenterImpl;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.ApplicationNotificationAdapter;
import com.evbetra.view.widgets.KSCChooseReasonFragment;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KSFMyApplicationFragment extends BaseFragment implements ModelItemClickListener, MyApplicationsContract.View2, KSCChooseReasonFragment.ReasonListener, ApplicationNotificationAdapter.OnIgnoreClickListener, RecommendedJobsContract.View2 {


    /**
     * Gets its adapter from showList each time a non-empty list arrives; onSuccess clears it when
     * the list is empty.
     */
    @BindView(R.id.my_app_recycler_view)
    RecyclerView mMyApplicationListView;
    @Inject
    SessionPreferences prefs;
    @BindView(R.id.btn_filter)
    ImageView mFilterBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.progress_lyt)
    RelativeLayout mProgressLyt;
    private Unbinder unbinder;
    /**
     * popupWindow and popupView are built only in applications mode, so every "popupView != null
     * && popupWindow != null" guard skips in notification mode.
     */
    private PopupWindow popupWindow;
    private FragmentSetter navigator;
    private JobDetailPresenter applicationPresenter;
    private View popupView;
    private RecyclerView popupRecyclerView;
    private ApplicationNotificationAdapter listAdapter;
    private PopupMenu popupMenu;
    /**
     * Status choices for the filter popup, taken from the app settings; it stays null when the
     * settings lack them, and then the popup shows no rows.
     */
    private List<KSCApplicationStatusData> applicationStatuses;
    private AppState settingsManager;
    @BindView(R.id.noItem)
    RelativeLayout noItem;
    private boolean showNotifications;
    private RecommendedPresenterImpl jobPresenter;

    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    /**
     * The applied status filter of this screen, which opens unfiltered. It indexes
     * applicationStatuses.
     */
    private int selectedIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set on this fragment. A missing "show_notification" key leaves
        // showNotifications false, which means applications mode.
        Bundle data = getArguments();
        if (data.containsKey("show_notification")) {
            showNotifications = data.getBoolean("show_notification");
        }
        // settingsManager has to be assigned before loadSelectedStatus, which reads it straight
        // away.
        settingsManager = AppState.getInstance();
        loadSelectedStatus();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myapplication_layout, container, false);
        // Views are bound before the mode branch below, which uses mFilterBtn and titleToolbar.
        // prefs is injected on the next line and is first read in init.
        unbinder = ButterKnife.bind(this, view);
        ((KSCApplication) this.getActivity().getApplicationContext()).getRSAppComponent().inject(KSFMyApplicationFragment.this);
        // Only applications mode gets a filter popup; in notification mode the popup fields stay
        // null.
        if (!showNotifications) {
            setupPopup(mFilterBtn);
        } else {
            // In notification mode the title gets a listener that does nothing, so it takes taps
            // without acting on them.
            titleToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setupToolbar();
        init();
    }

    private void init() {
        // networkManager comes from BaseFragment. Both presenters report back to this fragment, so
        // onSuccess, onNotification and the detail callbacks can only fire after this runs.
        applicationPresenter = new JobDetailPresenter(networkManager, this);
        jobPresenter = new RecommendedPresenterImpl(networkManager, KSFMyApplicationFragment.this);

        if (showNotifications) {
            applicationPresenter.getNotificationList(prefs.getAccessToken());
        } else {
            // The first application request passes an empty query, so the list starts unfiltered,
            // which matches selectedIndex 0.
            applicationPresenter.getMyApplicationsList(prefs.getAccessToken(), "");

        }
        // In notification mode the tap still reaches showPopup, which does nothing there because
        // no popup was built.
        mFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        // The open popup is closed before the back press is passed to the activity, so it is not
        // left floating over the next screen.
        if (popupView != null && popupWindow != null) {
            popupWindow.dismiss();
        }
        getActivity().onBackPressed();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // navigator is assigned only here and every navigation method uses it; a context that
            // is not a FragmentSetter leaves it unset.
            if (context instanceof FragmentSetter) {
                navigator = (FragmentSetter) context;
            }
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                navigator = (FragmentSetter) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before unbinding and the super call, while the window still
        // belongs to this fragment's views.
        if (popupView != null && popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (popupView != null && popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (popupView != null && popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void onListItemClick(String title, KSCBaseModel model) {
        if (popupView != null && popupWindow != null) {
            popupWindow.dismiss();
        }
        // Notifications are routed by type, compared case-insensitively. "Profile" opens the
        // profile screen, "article" fetches the article (the result arrives in onArticleDetail),
        // and any other type, empty or null, fetches the job detail. For example, a type of
        // "ARTICLE" also takes the article path.
        if (model instanceof KSCNotificationData) {
            KSCNotificationData details = (KSCNotificationData) model;
            if (!TextUtils.isEmpty(details.getType())) {
                if (details.getType().equalsIgnoreCase("Profile")) {
                    navigateToProfileScreen();
                } else if (details.getType().equalsIgnoreCase("article")) {
                    applicationPresenter.getArticleDetail(details.getArticleId(), prefs.getAccessToken());
                } else {
                    applicationPresenter.getJobDetail(details.getJob(), prefs.getAccessToken(), prefs.getSelectedLanguage());
                }
            } else {
                applicationPresenter.getJobDetail(details.getJob(), prefs.getAccessToken(), prefs.getSelectedLanguage());
            }
        } else if (model instanceof KSCMyApplicationData) {
            // An application item always opens its job's detail; any other model type is ignored.
            applicationPresenter.getJobDetail(((KSCMyApplicationData) model).getJob().getId(), prefs.getAccessToken(), prefs.getSelectedLanguage());
        }

    }


    @Override
    public void onSuccess(KSCMyApplicationResponse applicationList) {

        // A null response, null data or an empty list all clear the adapter and show the "no
        // records" alert instead of leaving an old list up.
        if (applicationList != null && applicationList.getData() != null && applicationList.getData().size() > 0) {
            showList(applicationList);
        } else {
            mMyApplicationListView.setAdapter(null);
            showAlert("", getString(R.string.no_records_found));

        }
    }

    @Override
    public void onNotification(KSCNotificationList notificationList) {
        if (notificationList != null && notificationList.getData() != null && notificationList.getData().size() > 0) {
            showList(notificationList);
        } else {
            // An empty notification result only shows the noItem view and leaves the current
            // adapter in place.
            noItem.setVisibility(View.VISIBLE);
        }
    }

    private void applyStatusFilter(String status) {
        // An empty status id means "all" and sends no query. Any other id becomes a lowercase
        // query, so an id of "Shortlisted" sends "status=shortlisted". status must not be null.
        if (status.equals("")) {
            applicationPresenter.getMyApplicationListFiltered(prefs.getAccessToken(), "");
        } else {
            applicationPresenter.getMyApplicationListFiltered(prefs.getAccessToken(), "status=" + status.toLowerCase());
        }
    }

    @Override
    public void onJobDetail(KSCJobDetail jobDetail) {
        Bundle data = new Bundle();
        // The "from" value is "notifications" in both modes; the detail is handed on as a
        // Serializable under "job_detail".
        data.putSerializable("job_detail", jobDetail);
        data.putString("from", "notifications");
        navigator.setFragment(data, 19, MODE_SIX);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable in touch mode and hold focus, or it never gets the key
        // events the listener below handles.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled: it hides the keyboard, closes the
                // popup, forwards the back press and consumes the event. Every other key or action
                // returns false and goes on to default handling.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            AppUtils.hideKeyboard(getContext());
                            if (popupView != null && popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            getActivity().onBackPressed();
                            return true;
                        } else {
                            return false;
                        }
                    default:
                        return false;
                }
            }
        });
    }

    public void navigateToAcademyDetailsScreen() {
        navigator.setFragment(null, 29, MODE_FIVE);
    }

    public void navigateToProfileScreen() {
        navigator.setFragment(null, 11, MODE_FIVE);
    }

    @Override
    public void showError(int code) {
        if (getActivity() != null) {
            // The work is posted to the UI thread. A visible fragment is always added, so the
            // early return runs exactly when the fragment is no longer added.
            getActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                hideViews(mProgressLyt);
            });
        }
    }

    @Override
    public void showProgress() {
        showViews(mProgressLyt);
    }

    @Override
    public void hideProgress() {
        try {
            // requireActivity throws when the fragment is detached, and the empty catch then makes
            // this a no-op. The inner check hides the progress view only while the fragment is
            // both added and visible.
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    if (mProgressLyt != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressLyt.setVisibility(View.GONE));
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void ignoreClick(KSCNotificationData recomendation) {
        // The sheet opens with index and position 0. Its outcome returns through nothingSlected or
        // removelRecomendation.
        showReasonBottomsheet(recomendation, 0, 0);
    }

    public void showReasonBottomsheet(KSCNotificationData job, Integer index, Integer selectedPos) {
        // The sheet is hosted in the child fragment manager under KSFJobsFilterBottomSheet's tag,
        // with this fragment as its listener and the notification as its item.
        KSCChooseReasonFragment ksfChooseReasonFragment = new KSCChooseReasonFragment(null, this, job);
        ksfChooseReasonFragment.show(getChildFragmentManager(), KSFJobsFilterBottomSheet.TAG);
    }

    @Override
    public void nothingSlected(KSCNotificationData job) {
        // When no reason is chosen, an alert asks for one, and the callback passed here reopens
        // the reason sheet for the same notification.
        showAlert("", getString(R.string.reason_for_hide), () -> {
            showReasonBottomsheet(job, 0, 0);

        }, null);
    }


    @Override
    public void nothingSlected(RecommendedJob job) {

    }

    @Override
    public void removelRecomendation(KSCNotificationData job, ArrayList<String> list, String comment) {
        // The chosen reasons and free-text comment are sent as one dismissal for the
        // notification's job. The reply arrives in deleterecomentedjobs.
        SeekerJobdismiss seekerJobdismiss = new SeekerJobdismiss();
        seekerJobdismiss.setComment(comment);
        seekerJobdismiss.setReason(list);
        jobPresenter.deleterecomentedjobs(prefs.getAccessToken(), job.getJob(), seekerJobdismiss);
    }

    @Override
    public void removelRecomendation(RecommendedJob job, ArrayList<String> list, String comment) {

    }

    @Override
    public void deleterecomentedjobs(BaseResponse res) {
        // Reloads the notification list after a dismissal, and only in notification mode.
        if (showNotifications) {
            applicationPresenter.getNotificationList(prefs.getAccessToken());
        }
    }

    @Override
    public void onRecommendedList(RecommendedListResponse list) {

    }

    @Override
    public void onRecommendedPaginatedList(RecommendedListResponse list) {

    }

    @Override
    public void onArticleDetail(KSCAcademyItem articleData) {
        KSCGetAcademyResponse.KSCAcademyData academyItemData = articleData.getData();
        // A deleted article only shows an alert. Otherwise the article goes into prefs, because
        // navigateToAcademyDetailsScreen passes no bundle.
        if (academyItemData.isDeleted()) {
            showAlert(getString(R.string.app_name), getString(R.string.error_article_deleted));
        } else {
            prefs.saveAcademyData(academyItemData);
            navigateToAcademyDetailsScreen();
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null) {

            // The detach check runs on the calling thread. The posted part checks again and shows
            // the alert only for a non-empty message while the fragment is added and visible.
            if (!isAdded() && !isVisible()) {
                return;
            }

            requireActivity().runOnUiThread(() -> {

                if (message != null && !message.isEmpty() && isAdded() && isVisible()) {
                    if (message != null) {
                        showAlert("", message);
                    }
                }
            });
        }
    }

    /**
     * Popup adapter with two separate selections: selectedPosition is this adapter's key-driven
     * highlight, while the check mark follows selectedIndex, which a tap changes.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
        private int selectedPosition = 0;
        private Context context;
        private ArrayList<KSCApplicationStatusData> statusList;

        public StatusAdapter(Context context, ArrayList<KSCApplicationStatusData> statusList) {
            this.context = context;
            this.statusList = statusList;
        }

        private boolean moveSelection(RecyclerView.LayoutManager layoutManager, int direction) {

            // direction is +1 for down and -1 for up. The old and new rows are both refreshed, so
            // one loses its highlight and the other gains it. With 3 rows and selectedPosition 2,
            // pressing down gives 3, which fails the bounds check; false is returned and the key
            // is not consumed.
            int nextSelectPosition = selectedPosition + direction;
            if (nextSelectPosition >= 0 && nextSelectPosition < getItemCount()) {
                notifyItemChanged(selectedPosition);
                selectedPosition = nextSelectPosition;
                notifyItemChanged(selectedPosition);
                layoutManager.scrollToPosition(selectedPosition);
                return true;
            }
            return false;
        }

        @Override
        public int getItemCount() {
            if (statusList != null) {
                return statusList.size();
            }
            return 0;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            // The listener sits on the RecyclerView itself and acts only on key-down of the up and
            // down D-pad keys; other keys pass through.
            recyclerView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                return moveSelection(layoutManager, 1);
                            case KeyEvent.KEYCODE_DPAD_UP:
                                return moveSelection(layoutManager, -1);
                        }
                    }
                    return false;
                }
            });
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, int position) {
            holder.titleText.setText(statusList.get(position).getText().getLocalizedString(context));
            // Every row except the last gets a visible divider.
            if (position != statusList.size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // The check mark follows the outer selectedIndex, so it stays on the applied filter
            // whichever row the D-pad has highlighted.
            if (selectedIndex == position) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.GONE);
            }
            holder.itemView.setSelected(selectedPosition == position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index captured by the listener. The tap records
                    // the choice, requests the filtered list, closes the popup and redraws all
                    // rows so the check mark moves to the new row.
                    statusList.get(position).setSelectedPos(position);
                    selectedIndex = position;
                    holder.titleText.setSelected(true);
                    applyStatusFilter(statusList.get(position).getId());
                    if (popupView != null && popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.popup_item, parent, false);
            StatusViewHolder mh = new StatusViewHolder(itemView);
            return mh;
        }

        public class StatusViewHolder extends RecyclerView.ViewHolder {

            public TextView titleText;
            public ImageView checkMark;
            View divider;

            public StatusViewHolder(View view) {
                super(view);
                // The title view is looked up with an id from butterknife's R class, not the app's
                // R.
                titleText = (TextView) view.findViewById(butterknife.R.id.text);
                checkMark = (ImageView) view.findViewById(R.id.tic_mark);
                divider = view.findViewById(R.id.view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyItemChanged(selectedPosition);
                        selectedPosition = getLayoutPosition();
                        notifyItemChanged(selectedPosition);
                    }
                });
            }
        }

    }

    private void showList(KSCBaseModel listdata) {
        if (listdata != null) {
            // A new layout manager and a new adapter are set on every call. This fragment fills
            // both listener slots, as item-click handler and as ignore handler.
            mMyApplicationListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listAdapter = new ApplicationNotificationAdapter(getActivity(), listdata, this, this);
            mMyApplicationListView.setAdapter(listAdapter);
        }
    }

    private void loadSelectedStatus() {
        // The nested null checks stop at the first missing level of the settings, leaving
        // applicationStatuses as it was.
        if (settingsManager.getSettingsModel() != null) {
            KSCSettingsModel model = settingsManager.getSettingsModel();
            if (model != null
                    && model.getKSCSettingData() != null && model.getKSCSettingData().getKSCSettings() != null
                    && model.getKSCSettingData().getKSCSettings().getApplicationStatus() != null) {
                applicationStatuses = model.getKSCSettingData().getKSCSettings().getApplicationStatus().getSeeker();
            }

        }
        // A non-null status list must hold at least one entry, because the entry at selectedIndex
        // (0 when created) is marked as selected.
        if (applicationStatuses != null) {
            applicationStatuses.get(selectedIndex).setSelectedPos(selectedIndex);
        }
    }

    private void setupToolbar() {
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
        // The mode decides the title: "notifications" or "my application".
        if (showNotifications) {
            titleToolbar.setText(getString(R.string.notifications));
        } else {
            titleToolbar.setText(getString(R.string.my_application));
        }
    }

    private void setupPopup(View anchorView) {
        mFilterBtn.setVisibility(View.VISIBLE);
        // Makes the filter button visible only in applications mode, since only onCreateView's
        // applications branch calls this.
        popupMenu = new PopupMenu(getContext(), anchorView, Gravity.END, 0, R.style.PopupMenu);
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_popup_window, null);
        // The PopupWindow width is a fixed 550 pixels and its height wraps the list.
        popupWindow = new PopupWindow(popupView, 550, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.rv_recycler_view2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        popupRecyclerView.setLayoutManager(linearLayoutManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(3.0f);
        }
        // The cast needs applicationStatuses to be an ArrayList or null. A null list gives an
        // adapter with zero rows, because getItemCount returns 0.
        StatusAdapter adapter = new StatusAdapter(getContext(), (ArrayList<KSCApplicationStatusData>) applicationStatuses);
        popupRecyclerView.setAdapter(adapter);
    }

    private void showPopup(View anchorView) {
        if (popupView != null && popupWindow != null) {
            // Setting outside-touchable together with a background drawable lets a tap outside the
            // popup dismiss it. The popup is anchored under mFilterBtn, shifted by -30 and -100
            // pixels and aligned to the end.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(mFilterBtn, -30, -100, Gravity.END);

        }
    }
}
