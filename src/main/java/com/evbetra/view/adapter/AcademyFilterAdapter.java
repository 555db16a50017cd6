/*
 * Renders a flat list of CategoryItem objects as section headers, filter rows or plain rows in a
 * RecyclerView. getItemViewType picks one of three view types for each position, and
 * onCreateViewHolder inflates the matching layout and holder for that type. onBindViewHolder then
 * fills only headers, with their title, and filter rows, by passing the whole item to the row
 * view. Plain rows are inflated but get no data.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.CategoryItem;
import com.evbetra.view.widgets.KSCAcademyFilterItemView;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

public class AcademyFilterAdapter extends RecyclerView.Adapter<AcademyFilterAdapter.BaseViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each must
     * stay distinct so the switch picks exactly one layout.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_OTHER = 3;

    ArrayList<CategoryItem> items;
    private Context context;

    public AcademyFilterAdapter(ArrayList<CategoryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The header flag is tested before the type string, so an item marked as header renders as
        // a header even if its type is "item"; any type other than "item" falls through to
        // TYPE_OTHER.
        if(items.get(position).isHeader()){
            return TYPE_HEADER;
        }else if(items.get(position).getType().equals("item")){
            return TYPE_ITEM;
        }else {
            return TYPE_OTHER;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int listPosition) {

        // Holders are told apart by class because HeaderViewHolder and FilterItemViewHolder both
        // extend BaseViewHolder; a plain BaseViewHolder (TYPE_OTHER) matches neither branch and is
        // left as inflated.
        if(viewHolder instanceof HeaderViewHolder){
            ((HeaderViewHolder) viewHolder).headerText.setText(items.get(listPosition).getHeaderTitle());
        }else if(viewHolder instanceof FilterItemViewHolder){
            ((FilterItemViewHolder) viewHolder).filterView.setData(items.get(listPosition));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Context is refreshed from the parent on every create and is only used here to reach the
        // inflater service.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getItemViewType returns only the three codes handled below, so every call reaches one
        // case and replaces this null.
        BaseViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER: {
                view = inflater.inflate(R.layout.academy_filter_section_header_layout, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            }
            case TYPE_ITEM: {
                view = inflater.inflate(R.layout.academy_filter_item_layout, parent, false);
                holder = new FilterItemViewHolder(view);
                break;
            }
            case TYPE_OTHER: {
                view = inflater.inflate(R.layout.academy_view_layout, parent, false);
                holder = new BaseViewHolder(view);
                break;
            }
        }
        return holder;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    class HeaderViewHolder extends BaseViewHolder{
        RoboTextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout must hold a RoboTextView with this id, or the cast fails.
            headerText = (RoboTextView) itemView.findViewById(R.id.section_header_txt_vw);
        }
    }

    class FilterItemViewHolder extends BaseViewHolder{
        KSCAcademyFilterItemView filterView;
        public FilterItemViewHolder(View itemView) {
            super(itemView);
            // The root view of academy_filter_item_layout must itself be a
            // KSCAcademyFilterItemView, since the holder casts itemView directly.
            filterView = (KSCAcademyFilterItemView) itemView;
        }
    }
}
