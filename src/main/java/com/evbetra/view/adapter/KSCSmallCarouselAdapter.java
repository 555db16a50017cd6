/*
 * Shows a section's colour items as horizontal rows, each displaying the item's name in a text
 * view. KSCHomeListAdapter creates it for each small-carousel section with that section's items
 * and its shared click listener. Each row holder sets itself as the click handler of its whole row
 * view.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.LayoutColorItem;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

public class KSCSmallCarouselAdapter extends RecyclerView.Adapter<KSCSmallCarouselAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference from the caller; the adapter never copies or changes it.
     */
    private ArrayList<LayoutColorItem> items;
    private ModelItemClickListener listener;

    public KSCSmallCarouselAdapter(Context context, ArrayList<LayoutColorItem> items, ModelItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder only sees valid positions.
        if (items != null && items.size()>0)
        return items.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row text comes from getmName of the item at this position.
        holder.mMonthName.setText(items.get(position).getmName());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.small_carousel_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.month_name)
        RoboTextView mMonthName;
        public ViewHolder(View itemView) {
            super(itemView);
            // The handler covers the whole row view, not just the text.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {
            if(listener != null)
            {
            }
        }
    }
}
