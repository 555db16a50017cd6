/*
 * Lists place predictions as tappable text rows and hands a tapped prediction to a
 * PlaceItemClickListener. Every row uses one layout and one holder type. Each row's text is the
 * prediction's description.
 */
package com.evbetra.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.base.PlaceItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.adapter.viewholders.KSCSuggestedListViewHolder;

import java.util.ArrayList;

public class SuggestedJobsAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {
    private ArrayList<PlaceSerializer.Prediction> suggestions;
    private PlaceItemClickListener listener;

    /**
     * Keeps the given list rather than a copy, so changes the caller makes to it appear once
     * RecyclerView is notified.
     */
    public SuggestedJobsAdapter(ArrayList<PlaceSerializer.Prediction> suggestions, PlaceItemClickListener listener) {
        this.suggestions = suggestions;
        this.listener = listener;
    }

    private void bindSuggestion(KSCSuggestedListViewHolder suggestedListViewHolder, int position) {
        // Skips rows whose index is out of range or whose prediction or description is null. Those
        // rows have their text and click handler cleared.
        if (position < suggestions.size() && suggestions.get(position) != null && suggestions.get(position).getDescription() != null) {
            suggestedListViewHolder.mSuggestedJobText.setText(suggestions.get(position).getDescription());
            // The handler looks the prediction up by the bound index when tapped, so it reports
            // whatever sits at that index at click time. The listener's first argument is always
            // an empty string.
            suggestedListViewHolder.mSuggestedJobText.setOnClickListener(v -> {
                    if (suggestions.get(position) != null)
                        listener.onListItemClick("", suggestions.get(position));
            });
        } else {
            suggestedListViewHolder.mSuggestedJobText.setText("");
            suggestedListViewHolder.mSuggestedJobText.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows, so binding never runs against a
        // null list.
        int itemCount = 0;
        if (suggestions != null && suggestions.size() > 0)
            itemCount = suggestions.size();
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates only
        // KSCSuggestedListViewHolder.
        bindSuggestion((KSCSuggestedListViewHolder) holder, position);
    }

    @NonNull
    @Override
    public KSCBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every row inflates suggested_job_item whatever viewType says.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_job_item, parent, false);
        return new KSCSuggestedListViewHolder(view);
    }

}
