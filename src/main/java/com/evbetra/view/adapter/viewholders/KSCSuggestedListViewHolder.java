/*
 * Holds a single checked text view for a suggested-job row and binds it from itemView by id in the
 * constructor.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboCheckedTextview;

public class KSCSuggestedListViewHolder extends KSCBaseViewHolder {

    @BindView(R.id.suggested_job_text)
    public RoboCheckedTextview mSuggestedJobText;

    public KSCSuggestedListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
