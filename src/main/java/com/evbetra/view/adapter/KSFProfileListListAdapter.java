/*
 * Shows a list of strings as tappable rows. Each tap is reported to a ProfileItemListener together
 * with the row's position and a source-type string fixed at construction. The list is held by
 * reference and is never modified by this adapter.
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

public class KSFProfileListListAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {
    private ArrayList<String> items;
    /**
     * Passed back unchanged with every click.
     */
    private String sourceType;
    ProfileItemListener listener;

    public KSFProfileListListAdapter(ArrayList<String> items, ProfileItemListener listener,String sourceType) {
        this.items = items;
        this.listener = listener;
        this.sourceType = sourceType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null item leaves the text from the holder's previous row, but still attaches a listener
     * that passes null.
     */
    private void bindItem(KSFProfileListList holder, String item,int position) {
        if(item != null) {
            holder.textProfile.setText(item);
        }
        // The position is the one given at bind time and captured by the lambda; it is not read
        // again when the tap happens.
        holder.container.setOnClickListener((v)-> listener.onListItemClick(item,position,sourceType));
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        bindItem((KSFProfileListList) holder, items.get(position),position);
    }

    @NonNull
    @Override
    public KSFProfileListList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the inflated row itself.
        return new KSFProfileListList(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.profile_screen_pop_up, parent, false));
    }

    public static class KSFProfileListList extends KSCBaseViewHolder {
        @BindView(R.id.item_profile)
        public RoboTextView textProfile;
        @BindView(R.id.item_profile_container)
        public ConstraintLayout container;

        public KSFProfileListList(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ProfileItemListener {
        void onListItemClick(String value,Integer adapterPosition,String sourceType);
    }
}
