/*
 * Shows a list of countries, each with its flag and a check mark. The short type passed to the
 * constructor sets the text and the tap behavior: 1 shows the name with the dialing code, 2 shows
 * the nationality, any other value shows the name. In type 4 a tap toggles the check mark and
 * stores it in the country object; in every other type a tap goes to the listener.
 * filterCountryList swaps in a new list and rebinds all rows.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.adapter.viewholders.KSCCountryListViewHolder;
import com.evbetra.view.widgets.RoboCheckedTextview;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    private Context context;
    private ArrayList<KSCCountry> countries;
    private ModelItemClickListener listener;
    /**
     * Display and tap mode: 1 = name with dialing code, 2 = nationality, 4 = multi-select by
     * toggling, anything else = plain name.
     */
    private short type;

    public CountryListAdapter(Context context, ArrayList<KSCCountry> countries, ModelItemClickListener listener, short type) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public KSCBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KSCBaseViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_layout, parent, false);
        viewHolder = new KSCCountryListViewHolder(view);
        return viewHolder;
    }

    private void bindCountryItem(final KSCCountryListViewHolder viewHolder, int position) {
        final KSCCountry item = countries.get(position);
        if (null != item) {

            if (type == 1) {
                // For example, name "France" with code 33 shows as "France ( +33 ) ".
                viewHolder.mCountryName.setText(countries.get(position).getName().getLocalizedString(context) + " ( +" + countries.get(position).getCode() + " ) ");
            } else if (type == 2) {
                viewHolder.mCountryName.setText(countries.get(position).getNationality().getLocalizedString(context));
            } else {
                viewHolder.mCountryName.setText(countries.get(position).getName().getLocalizedString(context));
            }

            // The flag is looked up by the lowercase ISO code as a drawable name, e.g. "FR" looks
            // for "fr". getIdentifier returns 0 when there is no such drawable, so the id > 0
            // check clears the flag.
            int id = context.getResources().getIdentifier(item.getIso().toLowerCase(), "drawable", context.getPackageName());
            // The "DO" flag drawable is named with a trailing underscore
            if (item.getIso().equals("DO")) {
                id = context.getResources().getIdentifier(item.getIso().toLowerCase() + "_", "drawable", context.getPackageName());
            }

            // Uses the theme-aware getDrawable on API 21 and above, and ContextCompat below that.
            if (id > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.mFlag.setImageDrawable(context.getResources().getDrawable(id, context.getApplicationContext().getTheme()));
                } else
                    viewHolder.mFlag.setImageDrawable(ContextCompat.getDrawable(context, id));
            } else {
                // Cleared explicitly so a recycled row does not keep the previous country's flag.
                viewHolder.mFlag.setImageDrawable(null);
            }

            Drawable drawable = null;
            // The check mark drawable is fetched only for checked countries. The call below then
            // writes the same state back, keeping the view matched to the model after recycling.
            if (item.getLocationCheckedStatus()) {
                drawable = viewHolder.mCountryName.getCheckMarkDrawable(context);
            }
            setCountrySelected(item, viewHolder.mCountryName, drawable, item.getLocationCheckedStatus());

            viewHolder.mCountryItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only type 4 handles taps inside the adapter. Other types forward the item to
                    // the listener, if one is set.
                    if (type != 4) {
                        if (listener != null) {
                            listener.onListItemClick("", item);
                        }
                    } else {
                        toggleCountrySelection(item, viewHolder.mCountryName);
                    }
                }
            });
        }
    }

    /**
     * Keeps three things in step: the country's stored flag, the view's checked state and the
     * check mark drawable. Because bind reads the stored flag, a selection survives scrolling and
     * recycling.
     */
    private void setCountrySelected(KSCCountry country, RoboCheckedTextview roboCheckedTextview, Drawable drawable, boolean locationCheckedStatus) {
        country.setLocationCheckStatus(locationCheckedStatus);
        roboCheckedTextview.setChecked(locationCheckedStatus);
        roboCheckedTextview.setCheckMarkDrawable(drawable);
    }

    private void toggleCountrySelection(KSCCountry country, RoboCheckedTextview roboCheckedTextview) {
        // The view's current checked state decides which way the toggle goes. Unchecking removes
        // the drawable, and checking fetches it again.
        if(roboCheckedTextview.isChecked()) {
            setCountrySelected(country, roboCheckedTextview, null, false);
        } else {
            setCountrySelected(country, roboCheckedTextview, roboCheckedTextview.getCheckMarkDrawable(context), true);
        }
    }

    public void filterCountryList(ArrayList<KSCCountry> filteredList) {
        // Copies into a new list, so later changes to the caller's list do not change what is
        // shown until this method is called again.
        countries = new ArrayList<>();
        countries.addAll(filteredList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (null != countries && countries.size() > 0) {
            return countries.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(KSCBaseViewHolder holder, int position) {
        bindCountryItem((KSCCountryListViewHolder) holder, position);
    }
}
