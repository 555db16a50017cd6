/*
 * RecyclerView adapter that shows LayoutColorItem entries as colored text buttons.
 * onCreateViewHolder inflates button_list_item, and ViewHolder binds its RoboTextView through
 * ButterKnife. onBindViewHolder then sets that view's text to the item's name and its background
 * to the item's color code. The list is kept by reference, so changes the caller makes to it
 * appear once the adapter is notified.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class KSCButtonListAdapter extends RecyclerView.Adapter<KSCButtonListAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero, so no row is ever bound.
     */
    ArrayList<LayoutColorItem> buttonList;
    ModelItemClickListener listener;

    public KSCButtonListAdapter(Context context,ArrayList<LayoutColorItem> buttonList, ModelItemClickListener listener) {
        this.context = context;
        this.buttonList = buttonList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // A null or empty list yields zero items.
        if(buttonList != null && buttonList.size() > 0){
            return buttonList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mBtnDecorator.setText(buttonList.get(position).getmName());
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color; any
        // other string throws IllegalArgumentException and the bind fails.
        holder.mBtnDecorator.setBackgroundColor(Color.parseColor(buttonList.get(position).getColor_code()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_list_item, parent, false);
        return new ViewHolder(v);
    }

    // Holds the decorated button of one list item; clicks are received but not forwarded
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_decorator)
        RoboTextView mBtnDecorator;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the click target, so a tap anywhere on the row reaches
            // onClick.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {

            ModelItemClickListener variable = listener;
        }

    }
}
