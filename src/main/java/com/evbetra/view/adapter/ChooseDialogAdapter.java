/*
 * Lists text choices, each with its own icon, as rows of a chooser. Labels and icons come from two
 * parallel inputs read by the same position. The last row is coloured ku_crimson and every other
 * row rich_ele_blue, using a context that onCreateViewHolder captures.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.KSCChooseDialogRowView;

import java.util.ArrayList;

public class ChooseDialogAdapter extends RecyclerView.Adapter<ChooseDialogAdapter.ChooseDialogViewHolder> {

    private ArrayList<String> items;
    private int[] rowIcons;
    private Context context;
    private Unbinder unbinder;

    /**
     * Icons are read as rowIcons[position] next to data.get(position), so the array needs at least
     * as many entries as the list.
     */
    public ChooseDialogAdapter(ArrayList<String> data, int[] icons) {
        items = data;
        rowIcons = icons;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Delegates to the default, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ChooseDialogViewHolder holder, final int listPosition) {


        // Only the final position gets the crimson colour. With 3 items, positions 0 and 1 are
        // blue and position 2 is crimson; with a single item, that one row is crimson.
        if (listPosition == items.size() - 1)
            holder.rowView.setModel(items.get(listPosition), rowIcons[listPosition], ContextCompat.getColor(context, R.color.ku_crimson));
        else
            holder.rowView.setModel(items.get(listPosition), rowIcons[listPosition], ContextCompat.getColor(context, R.color.rich_ele_blue));


    }


    @Override
    public ChooseDialogAdapter.ChooseDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stored here because onBindViewHolder reads this context for colours; RecyclerView
        // creates a holder before binding it, so the field is set by then.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.choose_dialog_row_layout, parent, false);
        // Each created row replaces the stored Unbinder, so the field holds only the one from the
        // most recent row.
        unbinder = ButterKnife.bind(this, itemView);
        return new ChooseDialogViewHolder(itemView);
    }

    class ChooseDialogViewHolder extends RecyclerView.ViewHolder {

        KSCChooseDialogRowView rowView;

        public ChooseDialogViewHolder(View itemView) {
            super(itemView);
            // choose_dialog_row_layout must have a KSCChooseDialogRowView as its root for this
            // cast.
            rowView = (KSCChooseDialogRowView) itemView;
        }
    }
}
