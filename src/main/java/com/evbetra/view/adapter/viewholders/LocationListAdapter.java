/*
 * RecyclerView adapter over a mutable list of KSCFavLocations, showing each entry's English name.
 * Each row has a delete icon whose click calls removeAt with the row's current adapter position.
 * addRow and removeAt change the list in place and notify the RecyclerView, so the list and the
 * screen stay in step. getSelectedLocations returns that same list.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCLMultiLangValue;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    /**
     * Leaves the empty list made by the field initializer, so addRow works on an adapter built
     * this way.
     */
    public LocationListAdapter() {
    }

    // Reuses the education item layout, showing only the location text.
    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView delImage;
        TextView locationText,universityText,courseText,specialisationText,institutionText;

        public LocationViewHolder(View view) {
            super(view);
            // Every lookup is cast without a null check, so the inflated layout must contain all
            // six ids.
            delImage = (ImageView) view.findViewById(R.id.del_img_vw);
            locationText = (TextView) view.findViewById(R.id.loc_txt_vw);
            universityText = (TextView) view.findViewById(R.id.edu_txt_vw_university);
            courseText = (TextView) view.findViewById(R.id.edu_txt_vw_course);
            specialisationText = (TextView) view.findViewById(R.id.edu_txt_vw_specialisation);
            institutionText = (TextView) view.findViewById(R.id.edu_txt_vw_institution);
            // The holder is the click listener, so onClick sees only the delete icon.
            delImage.setOnClickListener(this);
            // The four education texts are hidden once here; onBindViewHolder never touches them,
            // so recycled rows stay hidden.
            universityText.setVisibility(View.GONE);
            courseText.setVisibility(View.GONE);
            specialisationText.setVisibility(View.GONE);
            institutionText.setVisibility(View.GONE);
            locationText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.del_img_vw){
                // getAdapterPosition gives the row's current position, or -1 while the layout is
                // pending; removeAt's range check ignores -1.
                removeAt(getAdapterPosition());
            }
        }
    }
    /**
     * Shared with the caller when passed to the constructor; all edits here change that list.
     */
    private ArrayList<KSCFavLocations> locations = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so rows added or removed here also show in it. A null list
     * gives a count of zero.
     */
    public LocationListAdapter(ArrayList<KSCFavLocations> locList) {
        locations = locList;
    }

    public void addRow(KSCFavLocations loc) {
        // A null list or a null entry is ignored, with no notification.
        if (locations != null && loc != null) {
            locations.add(loc);
            // The new item is always last; for example, adding to a two-item list gives size three
            // and notifies an insertion at position 2.
            notifyItemInserted(locations.size() - 1);
        }
    }


    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the RecyclerView then shows no rows.
        return locations != null ? locations.size() : 0;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes by the caller show up here too.
     */
    public List<KSCFavLocations> getSelectedLocations() {
        return locations;
    }

    public void removeAt(int position) {
        // Out-of-range positions, including -1, are ignored.
        if (position >= 0 && position < locations.size()) {
            locations.remove(position);
            notifyItemRemoved(position);
            // The rows after the removed one shift up, so they are rebound with their new
            // positions. For example, removing position 1 from four items leaves three, and this
            // is called as (1, 3).
            notifyItemRangeChanged(position, locations.size());
        }
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // position comes from the RecyclerView and lies within getItemCount.
        KSCFavLocations loc = locations.get(position);
        KSCLMultiLangValue value = loc.getLocName();
        if (value != null) {
            // Only the English name is shown. If getLocName is null, the text is cleared.
            holder.locationText.setText(value.getEn());
        } else {
            holder.locationText.setText("");
        }
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_add_education_item_layout, parent, false);
        return new LocationViewHolder(view);
    }
}
