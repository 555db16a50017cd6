/*
 * Lists plain strings as tappable rows. Each bound row reports its string and position to
 * OnExperienceClickListener. The adapter keeps the caller's list object and has no method for
 * changing it.
 */
package com.evbetra.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

public class KSFRecommendedJobsListExperianceAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    private ArrayList<String> items;
    OnExperienceClickListener listener;

    public KSFRecommendedJobsListExperianceAdapter(ArrayList<String> list, OnExperienceClickListener listener) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }


    @Override
    @NonNull
    public ExpListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        return new ExpListViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_recomendeed_ext_for_work,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ExpListViewHolder.
        bindExperience((ExpListViewHolder) holder, items.get(position), position);
    }

    private void bindExperience(ExpListViewHolder holder, String exp, int position) {

        // A null entry leaves the text untouched, so a recycled row keeps showing whatever string
        // it last displayed.
        if (exp != null) {

            holder.spinner_text.setText(exp);
        }

        // The position is captured at bind time, and the string is passed even when it is null.
        holder.container.setOnClickListener(view -> listener.onListItemClick(exp, position));

    }

    public interface OnExperienceClickListener {
        /**
         * Receives the tapped row's string and the adapter position it had when bound.
         */
        void onListItemClick(String city,Integer position);
    }

    /**
     * Fields are injected by ButterKnife.bind during construction through the generated binding
     * class.
     */
    public static class ExpListViewHolder extends KSCBaseViewHolder {
        @BindView(R.id.spinner_text)
        public RoboTextView spinner_text;

        @BindView(R.id.container)
        public ConstraintLayout container;

        public ExpListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
