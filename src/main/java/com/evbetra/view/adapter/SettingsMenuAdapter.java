/*
 * Uses the same position-driven scheme for a shorter settings menu. It has headers at 0, 3 and 5,
 * a language toggle at 4, a version row at 12, and ordinary next-arrow cells at every other index.
 * getItemViewType and onBindViewHolder test the same positions, so the cast made while binding
 * matches the holder created for that view type. Row text comes from items, and the row count is
 * items.size().
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.KSCChooseLanguageToggleView;
import com.evbetra.view.widgets.KSCNavigationMenuRowView;
import com.evbetra.view.widgets.KSCNavigationMenuSectionHeaderView;

import java.util.ArrayList;

public class SettingsMenuAdapter extends RecyclerView.Adapter<SettingsMenuAdapter.SettingsBaseViewHolder> {

    /**
     * These are the values returned by getItemViewType and switched on in onCreateViewHolder. They
     * are separate from the POS_ constants, which are list indices.
     */
    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_MENU_CELL = 1;
    private static final int TYPE_LANGUAGE_TOGGLE = 2;
    private static final int TYPE_SEPARATOR = 3;

    private static final int POS_SECTION_HEADER = 0;
    private static final int POS_SETTINGS = 3;
    private static final int POS_INFORMATION = 5;

    /**
     * POS_LANGUAGE and TYPE_VERSION share the value 4 but are never compared with each other: one
     * is matched against positions, the other against view types. Position 4 yields view type 2,
     * while position 12 yields view type 4.
     */
    private static final int POS_LANGUAGE = 4;
    private static final int TYPE_VERSION = 4;
    private static final int POS_VERSION = 12;

    /**
     * Its order must match the POS_ constants, because rows are typed by index rather than by
     * content.
     */
    private ArrayList<String> items;
    private String languageCode;
    /**
     * Set in onCreateViewHolder and read by bindSettingsItem. This works because a holder is
     * always created before it is bound.
     */
    private Context context;

    public SettingsMenuAdapter(ArrayList<String> items, String languageCode) {
        this.items = items;
        this.languageCode = languageCode;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 7 matches nothing and stays TYPE_MENU_CELL, while position 5 becomes
        // TYPE_SECTION_HEADER.
        int itemType = TYPE_MENU_CELL;
        if ( (position == POS_SECTION_HEADER) || (position == POS_INFORMATION) || (position == POS_SETTINGS) ) {
            itemType = TYPE_SECTION_HEADER;
        } else if (position == POS_LANGUAGE) {
            itemType = TYPE_LANGUAGE_TOGGLE;
        }else if(position==POS_VERSION){
            itemType=TYPE_VERSION;
        }
        return itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SettingsBaseViewHolder holder, int position) {

        // These tests must match getItemViewType exactly, or the casts below fail on a holder of
        // another class.
        if ( (position == POS_SECTION_HEADER) || (position == POS_INFORMATION) || (position == POS_SETTINGS) ) {
            SettingsSectionHeaderViewHolder sectionHeaderViewHolder = (SettingsSectionHeaderViewHolder) holder;
            bindSettingsItem(sectionHeaderViewHolder, position);
        } else if (position == POS_LANGUAGE) {
            SettingsLanguageViewHolder languageToggleViewHolder = (SettingsLanguageViewHolder) holder;
            // The toggle gets the row text, the selector drawable and the language code given at
            // construction.
            languageToggleViewHolder.toggleView.setModel(items.get(position), R.drawable.choose_language_toggle_selector, languageCode);
        }
        else if (position==POS_VERSION){
            SettingsRowViewHolder settingsRowViewHolder=(SettingsRowViewHolder) holder;
            // The version row passes its text through setVersion, without the next-arrow icon the
            // other cells get.
            settingsRowViewHolder.rowView.setVersion(items.get(position));

        }
        else {
            SettingsRowViewHolder settingsRowViewHolder = (SettingsRowViewHolder) holder;
            settingsRowViewHolder.rowView.setModel(items.get(position), R.drawable.icn_nextarrow);
        }
    }

    @Override
    public SettingsMenuAdapter.SettingsBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured for bindSettingsItem's icon loading.
        this.context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stays null for a view type with no case below.
        SettingsMenuAdapter.SettingsBaseViewHolder baseViewHolder = null;

        View view;

        switch (viewType) {

            case TYPE_SECTION_HEADER:
                view = inflater.inflate(R.layout.menu_section_header_layout, parent, false);
                baseViewHolder = new SettingsMenuAdapter.SettingsSectionHeaderViewHolder(view);
                break;

            case TYPE_MENU_CELL:
                view = inflater.inflate(R.layout.menu_cell_layout, parent, false);
                baseViewHolder = new SettingsMenuAdapter.SettingsRowViewHolder(view);
                break;

            case TYPE_LANGUAGE_TOGGLE:
                view = inflater.inflate(R.layout.menu_choose_language_toggle_layout, parent, false);
                baseViewHolder = new SettingsMenuAdapter.SettingsLanguageViewHolder(view);
                break;
            case TYPE_SEPARATOR:
                view = inflater.inflate(R.layout.menu_viewtype_layout, parent, false);
                baseViewHolder = new SettingsMenuAdapter.SettingsSeparatorViewHolder(view);
                break;
            case TYPE_VERSION:
                // SettingsRowViewHolder casts the root, so version_cell_alyout's root must be a
                // KSCNavigationMenuRowView.
                view=inflater.inflate(R.layout.version_cell_alyout,parent,false);
                baseViewHolder=new SettingsRowViewHolder(view);
                break;
            default:
                break;
        }

        return baseViewHolder;
    }

    /**
     * A shared base lets the adapter's single type parameter cover all four holder kinds.
     */
    class SettingsBaseViewHolder extends RecyclerView.ViewHolder {
        public SettingsBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class SettingsSectionHeaderViewHolder extends SettingsBaseViewHolder {

        KSCNavigationMenuSectionHeaderView headerView;

        public SettingsSectionHeaderViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must be this header widget, or the cast fails.
            headerView = (KSCNavigationMenuSectionHeaderView) itemView;
        }
    }

    class SettingsRowViewHolder extends SettingsBaseViewHolder {

        KSCNavigationMenuRowView rowView;

        public SettingsRowViewHolder(View itemView) {
            super(itemView);
            rowView = (KSCNavigationMenuRowView) itemView;
        }
    }

    class SettingsLanguageViewHolder extends SettingsBaseViewHolder {

        KSCChooseLanguageToggleView toggleView;

        public SettingsLanguageViewHolder(View itemView) {
            super(itemView);
            toggleView = (KSCChooseLanguageToggleView) itemView;
        }
    }

    class SettingsSeparatorViewHolder extends SettingsBaseViewHolder {

        View separatorView;

        public SettingsSeparatorViewHolder(View itemView) {
            super(itemView);
            // Finds the child by id, so this field is null if the layout has no view with id
            // separator_view.
            separatorView = itemView.findViewById(R.id.separator_view);
        }
    }

    /**
     * Sets the header title, then an icon by position. Only positions 0, 3 and 5 get an icon; any
     * other position leaves the icon unchanged.
     */
    private void bindSettingsItem(SettingsMenuAdapter.SettingsSectionHeaderViewHolder sectionHeaderViewHolder, int position){

        sectionHeaderViewHolder.headerView.setModel(items.get(position));
        switch (position) {
            case POS_SECTION_HEADER:
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.activities_icn));
                break;
            case POS_SETTINGS:
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.settings_icn));
                break;
            case POS_INFORMATION:
                // The information header here uses information_icn.
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.information_icn));
                break;
            default:
                break;
        }

    }

}
