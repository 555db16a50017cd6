/*
 * Binds a list of job alerts into card rows showing title, experience, alert frequency, preferred
 * functional areas, a place name and an active switch. Frequency and functional-area codes on each
 * alert become display text by matching them against the keys of the PairClass lists supplied by
 * the caller. The stored coordinates are reverse-geocoded into a place name while the row is
 * bound. Edit, delete, card and switch taps are forwarded with the row's alert to a
 * JobAlertListener, and updateAdapter swaps in new lists and forces a full rebind.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCCreateAlertDataResponse;
import com.evbetra.model.KSCPaginationRecommendation;
import com.evbetra.model.PairClass;
import com.evbetra.utils.Logger;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class KSFJobAlertAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {
    /**
     * Held by reference, not copied; it must not be null because getItemCount calls size on it.
     */
    private ArrayList<KSCCreateAlertDataResponse> alertList;
    JobAlertListener listener;
    /**
     * Lookup table for the frequency label: each key is compared with the alert's frequency as
     * text, and the value of a match is what is shown.
     */
    ArrayList<PairClass> frequencyPairs;
    /**
     * Lookup table for functional areas: each key is tested against the alert's category, and
     * every matching value goes into a comma-separated list.
     */
    ArrayList<PairClass> functionalAreaPairs;


    /* Paging state; not used by this adapter */
    private boolean isLoading;
    private int lastVisiblePosition;
    private int threshold = 5;
    private int previousItemCount = 0;
    private RecyclerView recyclerView;
    int visibleCount;
    int firstVisiblePosition;
    public static int pageSize = 20;
    public static int pageNumber = 0;
    private int loadedCount = 0;

    private KSCPaginationRecommendation paginationRecommendation;


    public KSFJobAlertAdapter(ArrayList<KSCCreateAlertDataResponse> alertList, JobAlertListener listener, ArrayList<PairClass> frequency,
                              ArrayList<PairClass> functionalArea) {
        this.alertList = alertList;
        this.listener = listener;
        this.frequencyPairs = frequency;
        this.functionalAreaPairs = functionalArea;
    }

    @Override
    public int getItemCount() {
        return alertList.size();
    }

    private void bindAlertItem(final KSFJobAlertViewHolder holder, final KSCCreateAlertDataResponse item, final int position) {
        // Holders are recycled, so both branches set all four margins. The first row gets a 40dp
        // top margin and every other row resets the top margin to 0; without the reset, a holder
        // that once showed row 0 would keep the larger gap.
        if (position == 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.parentConstraint.getLayoutParams();
            // getDimension returns pixels as a float; the cast drops the fraction.
            int marg = (int) holder.job_title.getContext().getResources().getDimension(R.dimen.dp_16);
            int topMarg = (int) holder.job_title.getContext().getResources().getDimension(R.dimen.dp_40);
            marginLayoutParams.setMargins(marg, topMarg, marg, marg);
            holder.parentConstraint.setLayoutParams(marginLayoutParams);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.parentConstraint.getLayoutParams();
            int marg = (int) holder.job_title.getContext().getResources().getDimension(R.dimen.dp_16);
            marginLayoutParams.setMargins(marg, 0, marg, marg);
            holder.parentConstraint.setLayoutParams(marginLayoutParams);
        }
        final Context context = holder.parentConstraint.getContext();
        // For a null item every text update is skipped, so the views keep what they showed before;
        // the listeners below are still attached and would pass null.
        if (item != null) {
            holder.job_title.setText(item.title);
            if (item.experience != null) {
                String exp = context.getString(R.string.exp_years, item.experience.toString());
                holder.job_experiance.setText(exp);
            } else {
                // Cleared explicitly so a recycled holder does not show the previous alert's
                // experience.
                holder.job_experiance.setText("");
            }

            // Reset first so the label stays empty when no key matches. The loop does not stop at
            // a match, so with duplicate keys the last matching pair wins.
            holder.job_frequency.setText("");
            if (frequencyPairs != null && !frequencyPairs.isEmpty()) {
                for (int i = 0; i < frequencyPairs.size(); i++) {
                    PairClass pair = frequencyPairs.get(i);
                    if (item.frequency != null && item.frequency.toString().equals(pair.getKey())) {
                       holder.job_frequency.setText(context.getString(R.string.alert_frequency_text,pair.getValue()));
                    }
                }
            }

            if(functionalAreaPairs != null && !functionalAreaPairs.isEmpty()) {
                String functionalAreStr = "";
                for(int i =0;i<functionalAreaPairs.size();i++) {
                    PairClass pair = functionalAreaPairs.get(i);
                    // Example: pairs (A, Sales) and (B, IT), with a category containing both keys,
                    // build "Sales, IT, ", which the next step cuts to "Sales, IT".
                    if(item.category != null && item.category.contains(pair.getKey())) {
                        functionalAreStr += pair.getValue()+", ";
                    }
                }
                if (functionalAreStr.endsWith(", ")) {
                    functionalAreStr = functionalAreStr.substring(0, functionalAreStr.length() - 2);
                }
                // Set only when the pair list is non-empty; with no pairs the view keeps its
                // earlier text. If nothing matches, the format receives an empty string.
                holder.job_functionalArea.setText(context.getString(R.string.preffered_fun_txt,functionalAreStr.trim()));
            }

            // Index 0 is used as latitude and index 1 as longitude, so the location list must be
            // non-null with at least two entries. A failure here happens outside getLastLocation's
            // try and stops the bind. The Geocoder lookup is a blocking call made while binding.
            String location = getLastLocation(holder.job_frequency.getContext(), Double.valueOf(item.location.get(0)), Double.valueOf(item.location.get(1)));
            holder.job_location.setText(location);

            // The switch is set before the new listener is attached, so the previous bind's
            // listener is still in place; its isPressed check keeps this change made from code
            // from reaching onSwitchClick.
            if (item.isActive) {
                holder.alert_active.setChecked(true);

            } else {
                holder.alert_active.setChecked(false);
            }
        }

        // Listeners are replaced on every bind so that each lambda captures this row's alert
        // rather than one from an earlier use of the holder.
        holder.editClick.setOnClickListener((view) -> listener.onEditClick(item));
        holder.deleteClick.setOnClickListener((view) -> listener.onDeleteClick(item));
        holder.parentConstraint.setOnClickListener((view) -> listener.onListItemClick(item));
        holder.alert_active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is true only while the user is touching the switch, so a state set
                // from code never calls onSwitchClick.
                if (compoundButton.isPressed()) {
                    listener.onSwitchClick(item, b);
                }
            }
        });

    }

    /**
     * Returns a short place name for the coordinates, or an empty string when the lookup fails,
     * finds nothing, or the address has no usable parts.
     */
    public String getLastLocation(Context mContext, double latitude, double longitude) {
        String locationName = "";

        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            // Going through a string to float keeps only float precision, about seven significant
            // digits, before getFromLocation widens the values back to double.
            float lat = Float.parseFloat("" + latitude);
            float lng = Float.parseFloat("" + longitude);
            // Reverse geocode to at most 1 address.
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            // If the reverse geocode returned an address
            if (addressList.size() > 0) {
                // Get the first address
                Address address = addressList.get(0);
                if (address != null) {

                    if (TextUtils.isEmpty(locationName)) {
                        // The preferred form is "locality, admin area, country". The locality is
                        // left out when it is empty or equals the admin area ignoring case. For
                        // example, locality Springfield, admin area Illinois and country United
                        // States give "Springfield, Illinois, United States".
                        if ((!TextUtils.isEmpty(address.getAdminArea())) && (!TextUtils.isEmpty(address.getCountryName()))) {
                            if (!TextUtils.isEmpty(address.getLocality()) && !address.getLocality().equalsIgnoreCase(address.getAdminArea())) {
                                locationName += address.getLocality() + ", ";
                            }
                            locationName += address.getAdminArea() + ", " + address.getCountryName();

                        } else {

                            // Without both an admin area and a country, the fallbacks in order are
                            // "sub-admin, admin", then "locality, admin", then the admin area
                            // alone, then an empty string.
                            if ((!TextUtils.isEmpty(address.getSubAdminArea())) && (!TextUtils.isEmpty(address.getAdminArea()))) {
                                locationName = address.getSubAdminArea() + ", " + address.getAdminArea();

                            } else {

                                if ((!TextUtils.isEmpty(address.getLocality())) && (!TextUtils.isEmpty(address.getAdminArea()))) {
                                    locationName = address.getLocality() + ", " + address.getAdminArea();

                                } else {

                                    locationName += TextUtils.isEmpty(address.getAdminArea()) ? "" : address.getAdminArea();


                                }

                            }

                        }
                    }

                }

            }
        } catch (Exception e) {
            // Exceptions, such as an I/O failure of the lookup or a null result list, are logged,
            // and the method returns the still-empty string.
            Logger.printStackTrace(e);
        }
        return locationName;
    }

    /**
     * Replaces all three references, then notifyDataSetChanged rebinds every visible row, so new
     * pair tables also apply to rows whose alert did not change.
     */
    public void updateAdapter(ArrayList<KSCCreateAlertDataResponse> alertList, ArrayList<PairClass> frequency, ArrayList<PairClass> functionalArea) {
        this.alertList = alertList;
        this.frequencyPairs = frequency;
        this.functionalAreaPairs = functionalArea;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        KSCCreateAlertDataResponse item = this.alertList.get(position);
        // The cast holds because onCreateViewHolder only ever creates KSFJobAlertViewHolder.
        bindAlertItem((KSFJobAlertViewHolder) holder, item, position);
    }

    @NonNull
    @Override
    public KSFJobAlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        return new KSFJobAlertViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.alert_job_item_lyt, parent, false));
    }

    /**
     * Every callback receives the alert bound to the tapped row, which can be null when the list
     * holds a null entry.
     */
    public interface JobAlertListener {
        void onEditClick(KSCCreateAlertDataResponse alert);

        void onDeleteClick(KSCCreateAlertDataResponse alert);

        void onListItemClick(KSCCreateAlertDataResponse alert);

        /**
         * isChecked is the switch's new state after the user's tap.
         */
        void onSwitchClick(KSCCreateAlertDataResponse alert, Boolean isChecked);
    }

    public static class KSFJobAlertViewHolder extends KSCBaseViewHolder {

        @BindView(R.id.alert_parent_item)
        public CardView parentConstraint;
        @BindView(R.id.job_title)
        public RoboTextView job_title;
        @BindView(R.id.job_experiance)
        public RoboTextView job_experiance;
        @BindView(R.id.job_functionalArea)
        public RoboTextView job_functionalArea;
        @BindView(R.id.job_frequency)
        public RoboTextView job_frequency;
        @BindView(R.id.job_location)
        public TextView job_location;
        @BindView(R.id.alert_active)
        public SwitchCompat alert_active;
        @BindView(R.id.edit_img)
        public ImageView editClick;
        @BindView(R.id.delete_img)
        public ImageView deleteClick;

        public KSFJobAlertViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call, so it must
            // run before any bind uses them.
            ButterKnife.bind(this, itemView);

        }
    }
}
