/*
 * Shows either the user's job applications or their notifications in one RecyclerView, never both,
 * chosen from the runtime type of the model passed to the constructor. The constructor calls
 * initData, which fills exactly one of the two lists; getItemCount, getItemViewType and
 * onBindViewHolder each check the model type again, so every row in one adapter has the same view
 * type. Application rows show job title, organization, city, status and logo. Notification rows
 * alternate background colors, and job invitations that are still open get Apply and Ignore
 * buttons that report to the two listeners.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMyApplicationData;
import com.evbetra.model.KSCMyApplicationResponse;
import com.evbetra.model.KSCMyJob;
import com.evbetra.model.KSCNotificationData;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DateHelper;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.adapter.viewholders.KSCMyAppsViewHolder;
import com.evbetra.view.adapter.viewholders.KSCNotificationsViewHolder;

import java.util.ArrayList;

public class ApplicationNotificationAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on to pick the
     * layout and holder.
     */
    private static final int TYPE_APPLICATION = 1;
    private static final int TYPE_NOTIFICATION = 2;

    private Context context;
    private ArrayList<KSCMyApplicationData> applications;
    private ArrayList<KSCNotificationData> notifications;
    private ModelItemClickListener listener;
    private KSCBaseModel model;
    OnIgnoreClickListener ignoreListener;

    /**
     * Shared Glide options for every company logo: center-crop first, then round the corners with
     * a radius of 16 pixels.
     */
    RequestOptions requestOptions = new RequestOptions()
            .transforms(
                    new CenterCrop(),
                    new RoundedCorners(16)
            );

    /**
     * The data is read here, once. The notification list is a new filtered list, so changes made
     * later to the model's own list do not reach the notification rows.
     */
    public ApplicationNotificationAdapter(Context context, KSCBaseModel model, ModelItemClickListener listener, OnIgnoreClickListener ignoreListener) {
        this.context = context;
        this.listener = listener;
        this.model = model;
        this.ignoreListener = ignoreListener;
        initData();
    }

    /**
     * Builds "Organization - City", where each part is optional. With organization "Org" and city
     * "Paris" the text is "Org - Paris"; with only the city it is " - Paris", because jobInfo
     * starts empty; with no job it is empty, which also clears text left from a recycled row.
     */
    private void bindJobInfo(TextView textView, KSCMyApplicationData item) {
        KSCMyJob job = item.getJob();
        String jobInfo = "";
        if (job != null) {
            if (item.getJob().getOrganization() != null) {
                jobInfo = item.getJob().getOrganization().getName();
            }
            if (item.getJob().getCity() != null) {
                jobInfo = jobInfo + " - " + item.getJob().getCity().getLocalizedString(context);
            }
        }
        textView.setText(jobInfo);
    }

    private KSCBaseViewHolder createApplicationViewHolder(ViewGroup parent) {
        KSCBaseViewHolder viewHolder;
        View view;
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_applications_item_lyt, parent, false);
        viewHolder = new KSCMyAppsViewHolder(view);
        return viewHolder;
    }

    private KSCBaseViewHolder createNotificationViewHolder(ViewGroup parent) {
        KSCBaseViewHolder viewHolder;
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_lyt, parent, false);
        viewHolder = new KSCNotificationsViewHolder(view);
        return viewHolder;
    }

    private void bindApplicationItem(KSCMyAppsViewHolder viewHolder, int position) {
        if (applications != null) {
            final KSCMyApplicationData item = applications.get(position);
            if (null != item) {
                // Falls back to an empty string when there is no job, so a recycled holder does
                // not keep the previous title. When a job is present, its title is expected to be
                // non-null.
                viewHolder.mJobTitle.setText(item.getJob() != null ? item.getJob().getTitle().getLocalizedString(context) : "");
                bindJobInfo(viewHolder.mJobInfo, item);

                setApplicationStatus(item, viewHolder.mJobStatus);

                // Clears any earlier or pending Glide load on this view first, so a recycled row
                // neither shows another company's logo nor gets one from a late load. With no
                // organization or an empty logo URL, the view stays cleared.
                Glide.with(context).clear(viewHolder.mCompanyLogo);
                if (item.getJob() != null && item.getJob().getOrganization() != null) {
                    if (null != item.getJob().getOrganization().getLogoUrl() && !TextUtils
                        .isEmpty(item.getJob().getOrganization().getLogoUrl())) {

                        Glide.with(context).load(item.getJob()
                            .getOrganization().getLogoUrl()).apply(requestOptions)
                            .into(viewHolder.mCompanyLogo);
                    }
                }

                viewHolder.mLayOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row clicks report the application item with an empty string as the first
                        // argument.
                        listener.onListItemClick("", item);
                    }
                });
            }
        }
    }

    private void bindNotificationItem(KSCNotificationsViewHolder viewHolder, final int position) {
        if (notifications != null) {
            final KSCNotificationData item = notifications.get(position);

            if (null != item) {
                viewHolder.mJobTitle.setText(item.getTitle().getLocalizedString(context));
                viewHolder.mJobInfo.setText(item.getMessage().getLocalizedString(context));
                // The creation timestamp is turned into display text by DateHelper.
                viewHolder.mNotificationTime.setText(DateHelper.getNotificationTime(item.getCreatedAt()));
                viewHolder.mLayOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onListItemClick("", item);
                    }
                });
                // Hidden again on every bind because holders are reused; only the "applied" status
                // below makes it visible.
                viewHolder.appliedText.setVisibility(View.GONE);
                if (item.getType() != null && !item.getType().isEmpty()) {
                    if (item.getType().equalsIgnoreCase("jobInvitation")) {
                        // A null status is mapped to "" because a switch on a null String throws
                        // NullPointerException.
                        switch (item.getStatus() != null ? item.getStatus() : "") {
                            // Open invitation: both buttons are shown. Apply sends the item to the
                            // same listener as a row tap, and Ignore sends it to ignoreListener.
                            case "open":
                                viewHolder.jobNotificatioIgnore.setVisibility(View.VISIBLE);
                                viewHolder.jobNotificationApply.setVisibility(View.VISIBLE);
                                viewHolder.jobNotificationApply.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onListItemClick("", item);
                                    }
                                });
                                viewHolder.jobNotificatioIgnore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ignoreListener.ignoreClick(item);
                                    }
                                });
                                break;
                            // Already applied: both buttons give way to the applied label.
                            case "applied":
                                viewHolder.jobNotificatioIgnore.setVisibility(View.GONE);
                                viewHolder.jobNotificationApply.setVisibility(View.GONE);
                                viewHolder.appliedText.setVisibility(View.VISIBLE);
                                break;

                            case "dismissed":
                                viewHolder.jobNotificatioIgnore.setVisibility(View.GONE);
                                viewHolder.jobNotificationApply.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        viewHolder.jobNotificatioIgnore.setVisibility(View.GONE);
                        viewHolder.jobNotificationApply.setVisibility(View.GONE);
                    }
                } else{
                    viewHolder.jobNotificatioIgnore.setVisibility(View.GONE);
                    viewHolder.jobNotificationApply.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picks the list to fill from the model type. Any model that is not an application response is
     * cast to KSCNotificationList.
     */
    private void initData() {
        if (model instanceof KSCMyApplicationResponse) {
            applications = (ArrayList<KSCMyApplicationData>) ((KSCMyApplicationResponse) model).getData();
        } else {
            ArrayList<KSCNotificationData> data = (ArrayList<KSCNotificationData>) ((KSCNotificationList) model).getData();
            notifications = new ArrayList<>();
            if (data != null && !data.isEmpty()) {
                // Dismissed notifications are left out of the list
                for (int i = 0; i < data.size(); i++) {
                    // Dismissed entries are matched case-insensitively, and entries with a null
                    // status are kept. For example, statuses "open", "DISMISSED" and null give two
                    // rows.
                    if (data.get(i).getStatus() == null || !data.get(i).getStatus().equalsIgnoreCase("dismissed")) {
                        notifications.add(data.get(i));
                    }
                }
            }
        }
    }

    /**
     * A null status leaves the text view unchanged. Any exception from AppUtils.setJobStatus is
     * printed and dropped, so one bad status cannot stop the row from binding.
     */
    private void setApplicationStatus(KSCMyApplicationData viewModel, TextView view) {
        try {
            if (viewModel.getStatus() != null) {
                AppUtils.setJobStatus(context, viewModel.getStatus(), view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null model or a model of neither type, so no rows are created in those
        // cases.
        if (model != null) {
            if (model instanceof KSCMyApplicationResponse) {
                if (null != applications) {
                    return applications.size();
                }
            }
            if (model instanceof KSCNotificationList) {
                if (null != notifications) {
                    return notifications.size();
                }
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (model instanceof KSCMyApplicationResponse) {
            return TYPE_APPLICATION;
        } else if (model instanceof KSCNotificationList) {
            return TYPE_NOTIFICATION;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(KSCBaseViewHolder holder, int position) {
        if (null != model) {
            if (model instanceof KSCMyApplicationResponse) {
                bindApplicationItem((KSCMyAppsViewHolder) holder, position);
            } else if (model instanceof KSCNotificationList) {
                // Alternates the two background colors by position: rows 0, 2 and 4 use
                // notification_bg_open, and rows 1, 3 and 5 use notification_bg.
                if (position % 2 == 1) {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.notification_bg));
                } else {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.notification_bg_open));
                }

                bindNotificationItem((KSCNotificationsViewHolder) holder, position);
            }
        }
    }

    @Override
    public KSCBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_APPLICATION:
                return createApplicationViewHolder(parent);

            case TYPE_NOTIFICATION:
                return createNotificationViewHolder(parent);

            default:
                // Other view types cannot come up in use, because getItemCount is 0 unless the
                // model is one of the two handled types.
                return null;
        }
    }

    /**
     * Callback for the Ignore button on an open job-invitation notification. It receives the
     * notification shown in that row.
     */
    public interface OnIgnoreClickListener {
        void ignoreClick(KSCNotificationData notificationData);
    }
}
