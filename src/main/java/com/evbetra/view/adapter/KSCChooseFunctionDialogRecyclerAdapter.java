/*
 * RecyclerView adapter for a dialog in which the user picks job categories by ticking check boxes.
 * The selection lives in a map from category id to category. The map is seeded from the list
 * passed in and updated by each row's check box listener, and getFuctionList reads it back as a
 * list. onBindViewHolder sets every row's check state from the map, so ticks survive row
 * recycling.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KSCChooseFunctionDialogRecyclerAdapter extends RecyclerView.Adapter<KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder> {

    /**
     * All categories to show, one row each; must not be null, since getItemCount reads its size.
     */
    private List<KSCJobCategory> jobCategories;
    private ErrorListener listener;
    private Unbinder unbinder;

    /**
     * Keyed by id, so two selected categories sharing an id collapse to the last one put. Its
     * order follows HashMap, not the input list.
     */
    private Map<String, KSCJobCategory> selectedCategories;

    public KSCChooseFunctionDialogRecyclerAdapter(List<KSCJobCategory> jobCategories, List<KSCJobCategory> selectedList, ErrorListener listener) {
        this.jobCategories = jobCategories;
        this.selectedCategories =  new HashMap<>();
        this.listener = listener;

        if (selectedList != null && !selectedList.isEmpty()){
            for (int j = 0; j < selectedList.size(); j++){
                KSCJobCategory jobCategory = selectedList.get(j);
                selectedCategories.put(jobCategory.getId(), jobCategory);
            }
        }
    }

    /**
     * Builds a new list on each call, in the map's iteration order; an empty selection gives an
     * empty list.
     */
    public List<KSCJobCategory> getFuctionList(){
        List<KSCJobCategory> functionList =  new ArrayList<>();
        for (String key : selectedCategories.keySet()) {
            functionList.add(selectedCategories.get(key));
        }

        return functionList;
    }

    @Override
    public int getItemCount() {
        return jobCategories.size();

    }

    @Override
    public KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View root = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rv_function_profile, parent, false);
        unbinder = ButterKnife.bind(this, root);
        return new RowViewHolder(root);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder holder, final int position) {
        // A null entry leaves the row untouched, so it keeps whatever the recycled holder last
        // showed.
        if (jobCategories.get(position) != null){
            final String categoryId = jobCategories.get(position).getId();
            final KSCJobCategory jobCategory = jobCategories.get(position);

            // Checked state is set in both branches because a recycled holder still carries the
            // previous row's state.
            if (selectedCategories.get(categoryId) != null){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }

            TextView function = holder.function;
            // The name is shown only when the category has an id; otherwise the holder keeps its
            // old text. getLocalizedString resolves the name with the check box's context.
            if(function != null && categoryId != null){
                function.setText(jobCategory.getName().getLocalizedString(holder.checkBox.getContext()));
            }

            CheckBox checkBox = holder.checkBox;
            if (checkBox != null){
                // Each bind replaces the listener with one capturing this row's id and category,
                // so a recycled holder never changes another row's entry. isChecked already
                // reflects the toggle when the click arrives. Example: ticking a row with id "7"
                // puts ("7", category), and unticking it removes "7".
                checkBox.setOnClickListener(v -> {
                    if (holder.checkBox.isChecked()) {
                        selectedCategories.put(categoryId, jobCategory);
                    }else {
                        selectedCategories.remove(categoryId);
                    }
                });
            }

        }
    }

    /**
     * Fields are public so the binding class can set them and the adapter can read them.
     */
    public static class RowViewHolder extends KSCBaseViewHolder {

        @BindView(R.id.current_working_place_chk_bx)
        public CheckBox checkBox;

        @BindView(R.id.function_text)
        public RoboTextView function;

        public RowViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ErrorListener{
        void showErrorLimet();
    }


}
