/*
 * Holds the views of a job row, its ConstraintLayout plus title and status texts, and binds them
 * in the constructor. The title id comes from butterknife.R, while the other two come from the
 * app's R.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCJobItemViewHolder extends KSCBaseViewHolder {
    @BindView(R.id.job_list_item)
    public ConstraintLayout mLayout;
    @BindView(butterknife.R.id.title)
    public RoboTextView mTitle;
    @BindView(R.id.status)
    public RoboTextView mStatus;

    public KSCJobItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
