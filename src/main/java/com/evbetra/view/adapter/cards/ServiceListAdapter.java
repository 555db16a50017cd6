/*
 * Lists services in a RecyclerView, one service_list_item_grid cell per KSCDatumList item. Each
 * holder shows the item's getEn text when the constructor's language equals "en" ignoring case,
 * and the getAr text otherwise. It also sets an icon chosen by position and keeps the bound item,
 * so a tap on the cell passes that item to the OnItemClickListener.
 */
package com.evbetra.view.adapter.cards;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.servicemodel.servicelist.KSCDatumList;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {

    /**
     * Held by reference, so changes to the caller's list appear only after the adapter is
     * notified.
     */
    private ArrayList<KSCDatumList> items;
    private Context context;
    protected OnItemClickListener listener;
    /**
     * Must be non-null, because setData calls equalsIgnoreCase on it at every bind.
     */
    String language;

    public ServiceListAdapter(Context context,ArrayList<KSCDatumList> items,OnItemClickListener listener,String language) {
        this.items = items;
        this.context=context;
        this.listener=listener;
        this.language=language;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates using the context given to the constructor, not the parent's context.
        View v = LayoutInflater.from(context).inflate(R.layout.service_list_item_grid, parent, false);
        return new ServiceViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {

        // The position is passed on because the icon is chosen by position, not by item.
        holder.setData(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner, non-static class so setData and onClick can read the adapter's
     * language and listener.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView titleView;
        private ImageView iconView;
        /**
         * Replaced at each bind, so a recycled holder reports the item it currently shows.
         */
        private KSCDatumList item;

        public ServiceViewHolder(View view)
        {
            super(view);
            // The whole cell acts as the click target.
            view.setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.textView);
            iconView = (ImageView) view.findViewById(R.id.serviceIcon);
        }

        public void setData(KSCDatumList item, int position)
        {
            this.item=item;
            if(language.equalsIgnoreCase("en")) {
                titleView.setText(item.getText().getEn());
            }
            else
            {
                titleView.setText(item.getText().getAr());
            }

            // Only positions 0 to 3 get an icon here, each a fixed drawable tinted rich_ele_blue
            // with MULTIPLY. At position 4 or later the icon is cleared.
            try
            {
                if(position==0) {
                    Drawable drawable= ContextCompat.getDrawable(titleView.getContext(), R.drawable.cv_write);
                    final int color = ContextCompat.getColor(titleView.getContext(), R.color.rich_ele_blue);
                    drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    iconView.setImageDrawable(drawable);
                }else if(position==1) {
                    Drawable drawable= ContextCompat.getDrawable(titleView.getContext(), R.drawable.video_cv);
                    final int color = ContextCompat.getColor(titleView.getContext(), R.color.rich_ele_blue);
                    drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    iconView.setImageDrawable(drawable);
                }else if(position==2) {
                    Drawable drawable= ContextCompat.getDrawable(titleView.getContext(), R.drawable.interview_cv);
                    final int color = ContextCompat.getColor(titleView.getContext(), R.color.rich_ele_blue);
                    drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    iconView.setImageDrawable(drawable);
                }else if(position==3) {
                    Drawable drawable= ContextCompat.getDrawable(titleView.getContext(), R.drawable.featured_candidate);
                    final int color = ContextCompat.getColor(titleView.getContext(), R.color.rich_ele_blue);
                    drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    iconView.setImageDrawable(drawable);
                }else {
                    iconView.setImageDrawable(null);
                }
            }
            catch (Exception e)
            {
                // Any exception while loading or tinting is printed and the bind continues, with
                // the title already set and the icon left as it was.
                e.printStackTrace();
            }
        }
        @Override
        public void onClick(View v) {
            // When no listener was given, taps are ignored.
            if(listener!=null){
            listener.onItemClick(item);}

        }
    }

    /**
     * Callback for a tapped cell. It receives the item last bound to that holder.
     */
    public interface OnItemClickListener {
        void onItemClick(KSCDatumList item);
    }


}
