/*
 * Supplies job categories to a spinner-style widget, inflating a new row on every getView call and
 * showing each category's getName().getEn() text. The row's text view is a field of the adapter
 * itself, which ButterKnife rebinds to each newly inflated row, so it always points at the row
 * built last.
 */
package com.evbetra.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

public class KSCSpinnerAdapter extends BaseAdapter {
    private Context context;
    ArrayList<KSCJobCategory> categories;
    @BindView(R.id.spinner_item)
    RoboTextView mSpinnerItem;

    public KSCSpinnerAdapter(Context context, ArrayList<KSCJobCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list reports no rows.
        if(categories != null)
        return categories.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell categories apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KSCJobCategory category = categories.get(position);
        // context must be an Activity for this cast; convertView is ignored, so each call inflates
        // a fresh row.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.spinner_item,parent,false);
        // Rebinding must come before setText, or mSpinnerItem would still point at the previous
        // row's text view.
        ButterKnife.bind(this,view);
        mSpinnerItem.setText(category.getName().getEn());
        return view;
    }
}
