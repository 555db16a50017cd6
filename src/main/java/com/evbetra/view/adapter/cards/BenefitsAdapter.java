/*
 * Shows a list of benefit strings in a RecyclerView, one inflated benifits_item row per string,
 * with the string written into that row's benifitsTxt view. The constructor keeps the caller's
 * list by reference, so its size and contents at bind time decide what is drawn.
 */
package com.evbetra.view.adapter.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder> {

    private List<String> benefits;

    public BenefitsAdapter(List<String> benefits){
        this.benefits = benefits;
    }

    public static class BenefitsViewHolder extends RecyclerView.ViewHolder {
        public RoboTextView benefitText;

        public BenefitsViewHolder(View itemView) {
            super(itemView);
            // The cast requires benifitsTxt in benifits_item to be a RoboTextView; any other view
            // type there throws ClassCastException when the holder is created.
            benefitText = (RoboTextView) itemView.findViewById(R.id.benifitsTxt);
        }
    }

    @Override
    public int getItemCount() {
        return this.benefits.size();
    }

    @Override
    public void onBindViewHolder(BenefitsViewHolder holder, int position) {
        holder.benefitText.setText(this.benefits.get(position));
    }

    @Override
    public BenefitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.benifits_item, parent, false);
        return new BenefitsViewHolder(v);
    }
}
