/*
 * Holds the views of a country row: a checked text view for the name, the row's RelativeLayout and
 * a flag image. The constructor fills these public fields through ButterKnife from the ids in the
 * @BindView annotations, so an adapter can write to them directly.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboCheckedTextview;

public class KSCCountryListViewHolder extends KSCBaseViewHolder {

    @BindView(R.id.textView_countryName)
    public RoboCheckedTextview mCountryName;
    @BindView(R.id.country_item_layout)
    public RelativeLayout mCountryItemLayout;
    @BindView(R.id.image_flag)
    public ImageView mFlag;

    public KSCCountryListViewHolder(View itemView) {
        super(itemView);
        // Runs after super so that itemView is set; the lookups search only inside this row's
        // view, and the returned Unbinder is not stored.
        ButterKnife.bind(this, itemView);
    }
}
