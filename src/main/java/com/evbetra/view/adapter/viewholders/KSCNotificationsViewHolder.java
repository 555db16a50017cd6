/*
 * Holds the views of a notification row: its ConstraintLayout, the job title and info texts, a
 * time text, ignore and apply buttons, and an info text. The constructor binds all seven public
 * fields from itemView through ButterKnife by the ids in their annotations.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;

public class KSCNotificationsViewHolder extends KSCBaseViewHolder{

    @BindView(R.id.notification_lyt)
    public ConstraintLayout mLayOut;
    @BindView(R.id.job_title)
    public TextView mJobTitle;
    @BindView(R.id.job_info)
    public TextView mJobInfo;
    @BindView(R.id.notification_time)
    public TextView mNotificationTime;
    /**
     * The spelling jobNotificatioIgnore is the name the binding class assigns to, so a rename must
     * change both places.
     */
    @BindView(R.id.job_notification_ignore)
    public Button jobNotificatioIgnore;
    @BindView(R.id.job_notification_apply)
    public Button jobNotificationApply;
    @BindView(R.id.notification_info)
    public TextView appliedText;

    public KSCNotificationsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
