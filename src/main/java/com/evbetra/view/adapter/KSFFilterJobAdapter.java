/*
 * Lists filter options as checkboxes and reports the current choice to a SelectionListener. The
 * choice lives in selectedMap, keyed by option key and seeded from initialSelections. bindItem
 * reads the map to set each checkbox, and the click handlers update the map and displayText. In
 * "singleSelection" mode a click replaces the choice and redraws every row; otherwise keys
 * accumulate and the row-0 checkbox shows whether anything is chosen. getRestult turns the map
 * into PairClass objects and sends them with displayText after each click and whenever the last
 * row is bound.
 */
package com.evbetra.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.PairClass;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class KSFFilterJobAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    /**
     * Row 0 is checked while nothing is selected. A row whose key is null or empty clears the
     * whole selection when clicked.
     */
    private ArrayList<PairClass> items;

    /**
     * Checkbox of the holder currently showing row 0. It is null while that holder shows another
     * row.
     */
    private CheckBox allCheckBox;

    private ArrayList<PairClass> initialSelections;

    private SelectionListener selectionListener;

    /**
     * Selected key to value. As a HashMap, its iteration order, and so the order of displayText
     * and the result, need not follow list order.
     */
    private HashMap<String, String> selectedMap = new HashMap<>();

    /**
     * In multi mode this is the selected values joined with a trailing ", ", for example "A, B, ".
     * In single mode it is the value of the last clicked row, even if that click unchecked it.
     */
    private String displayText = "";

    /**
     * Compared case-insensitively with "singleSelection". Any other value means multi-selection.
     */
    private String selectionMode = "";

    public KSFFilterJobAdapter(ArrayList<PairClass> items, ArrayList<PairClass> initialSelections, SelectionListener selectionListener, String selectionMode) {
        this.items = items;
        this.initialSelections = initialSelections;
        this.selectionListener = selectionListener;
        this.selectionMode = selectionMode;
        if (initialSelections != null && !initialSelections.isEmpty()) {
            for (PairClass pairClass : initialSelections) {
                selectedMap.put(pairClass.getKey(), pairClass.getValue());
            }
        }
    }

    @NonNull
    @Override
    public FilterJobViewedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_filter_bs_item, viewGroup, false);
        return new FilterJobViewedHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder baseViewHolder, int i) {
        FilterJobViewedHolder jobViewedHolder = (FilterJobViewedHolder) baseViewHolder;
        bindItem(jobViewedHolder, i);

        // Binding the last row pushes the selection to the listener. This happens again each time
        // that row is rebound.
        if(i==items.size()-1)
        {
            getRestult();
        }
    }

    private void bindItem(FilterJobViewedHolder jobViewedHolder, int position) {
        if (position == 0) {
            allCheckBox = jobViewedHolder.checkBox;
        } else if (allCheckBox == jobViewedHolder.checkBox) {
            // Row 0's holder now shows another row. Row 0 takes its state from selectedMap when
            // it is bound again.
            allCheckBox = null;
        }

        PairClass item = items.get(position);

        jobViewedHolder.checkBox.setText(item.getValue());


        // Re-putting the key refreshes its value with this item's current text.
        if (selectedMap != null && !selectedMap.isEmpty() && selectedMap.get(item.getKey()) != null) {
            jobViewedHolder.checkBox.setChecked(true);
            selectedMap.put(item.getKey(), item.getValue());
        } else
            jobViewedHolder.checkBox.setChecked(false);

        // Checks row 0 when nothing is selected, except in single-selection mode.
        if ((selectedMap == null || selectedMap.isEmpty()) && position == 0 && !selectionMode.equalsIgnoreCase("singleSelection")) {
            jobViewedHolder.checkBox.setChecked(true);
        }


        jobViewedHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getKey() != null && !item.getKey().isEmpty()) {
                    if (selectionMode.equalsIgnoreCase("singleSelection")) {
                        // Clearing first leaves at most one key selected.
                        selectedMap.clear();
                        displayText = item.getValue();

                        if (jobViewedHolder.checkBox.isChecked())//check box checked
                        {
                            selectedMap.put(item.getKey(), item.getValue());
                        } else {
                            selectedMap.remove(item.getKey());
                        }

                        // Redraws all rows so the previously chosen row is unchecked.
                        notifyDataSetChanged();
                    } else {
                        if (jobViewedHolder.checkBox.isChecked())//check box checked
                        {
                            selectedMap.put(item.getKey(), item.getValue());
                        } else {
                            selectedMap.remove(item.getKey());
                        }

                        displayText = "";
                        // Rebuilds the text from the whole map, skipping null or empty keys.
                        for (String key : selectedMap.keySet()) {
                            if (key != null && !key.isEmpty()) {
                                displayText += selectedMap.get(key) + ", ";
                            }
                        }


                        // allCheckBox is null once row 0's holder shows another row.
                        if (allCheckBox != null) {
                            // Row 0 is checked exactly when no other value is selected.
                            allCheckBox.setChecked(displayText.isEmpty());
                        }
                    }

                } else {
                    // Clearing and redrawing lets the rule at bind time check row 0 again, outside
                    // single-selection mode.
                    selectedMap.clear();
                    displayText = "";
                    notifyDataSetChanged();
                }

                getRestult();
            }
        });
    }

    public interface SelectionListener {

        void selectedList(ArrayList<PairClass> list, String displayName, String selectionMode);
    }

    public static class FilterJobViewedHolder extends KSCBaseViewHolder {

        @BindView(R.id.job_filter_check_box)
        public CheckBox checkBox;

        public FilterJobViewedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void getRestult() {
        ArrayList<PairClass> result = new ArrayList<>();

        // Builds a new PairClass for each selected key, in map iteration order.
        for (String key : selectedMap.keySet()) {
            PairClass pairClass = new PairClass(key, selectedMap.get(key));
            result.add(pairClass);
        }

        selectionListener.selectedList(result, displayText, "");

    }

}
