/*
 * Holds the views of an applied-job row: a ConstraintLayout, the job title, info and status texts,
 * and a company logo image. The constructor binds these five public fields from itemView by id.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;

public class KSCMyAppsViewHolder extends KSCBaseViewHolder {

    @BindView(R.id.bottom_desc_view)
    public ConstraintLayout mLayOut;
    @BindView(R.id.job_title)
    public TextView mJobTitle;
    @BindView(R.id.job_info)
    public TextView mJobInfo;
    @BindView(R.id.job_status)
    public TextView mJobStatus;
    @BindView(R.id.logo_img)
    public ImageView mCompanyLogo;

    public KSCMyAppsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
