/*
 * Builds a fixed navigation menu in a RecyclerView where each row's kind is set by its position,
 * not by its data; items supplies only each row's text. getItemViewType maps positions to view
 * types, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then
 * repeats the same position tests to cast the holder and fill it. The three toggle states are
 * fixed at construction. Section-header icons use the context captured when holders are created.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.KSCChooseLanguageToggleView;
import com.evbetra.view.widgets.KSCNavigationMenuRowView;
import com.evbetra.view.widgets.KSCNavigationMenuSectionHeaderView;
import com.evbetra.view.widgets.KSCNotificationsToggleView;

import java.util.ArrayList;

public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.MenuBaseViewHolder> {

    /**
     * RecyclerView keeps a separate recycle pool for each distinct view type. So the three toggle
     * types (3, 6 and 8) keep their holders apart even though they inflate the same layout.
     * POS_ACTIVITIES, POS_SERVICES and POS_SETTINGS are compared with positions in
     * bindMenuItem, not returned as view types.
     */
    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_MENU_CELL = 1;
    private static final int TYPE_LANGUAGE_TOGGLE = 2;
    private static final int TYPE_NOTIFICATIONS_TOGGLE = 3;
    private static final int TYPE_MENU_CELL_ALT = 4;
    private static final int TYPE_SEPARATOR = 5;
    private static final int TYPE_NOTIFICATIONS_TOGGLE_ALT = 6;
    private static final int TYPE_VERSION = 7;
    private static final int TYPE_NOTIFICATIONS_TOGGLE_LAST = 8;
    /**
     * Fixed indices into items; every index not listed here is a plain menu cell. Positions at or
     * past items.size() are never requested. For example, a list of 20 entries never shows the
     * information header, the logout row or the version row.
     */
    private static final int POS_ACTIVITIES = 0;
    private static final int POS_SERVICES = 8;
    private static final int POS_SETTINGS = 10;

    private static final int POS_LANGUAGE = 12;
    private static final int POS_NOTIFICATIONS = 15;
    private static final int POS_NOTIFICATIONS_MAIL = 18;
    private static final int POS_PROFILE_VISIBILITY = 19;
    private static final int POS_INFORMATION = 21;
    private static final int POS_LOGOUT = 27;
    private static final int POS_VERSION = 28;

    /**
     * Supplies only the row text and the row count, so its order must match the POS_ constants.
     */
    private ArrayList<String> items;
    /**
     * These flags are final and read only while binding, so a changed setting shows only in a
     * newly built adapter.
     */
    private final boolean notificationsOn;
    private final boolean emailNotificationsOn;
    /**
     * Not reassigned in this class, so the language toggle always reflects the code passed to the
     * constructor.
     */
    private String languageCode;
    /**
     * Set in onCreateViewHolder from the parent. bindMenuItem reads it, which works because
     * RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private final boolean profileVisibilityOn;

    public NavigationMenuAdapter(ArrayList<String> items, String languageCode, boolean notificationsOn,boolean emailNotificationsOn,boolean profileVisibilityOn){
        this.items = items;
        this.languageCode = languageCode;
        this.notificationsOn = notificationsOn;
        this.emailNotificationsOn = emailNotificationsOn;
        this.profileVisibilityOn = profileVisibilityOn;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 27 returns TYPE_MENU_CELL_ALT and position 5 falls through to
        // TYPE_MENU_CELL. Both inflate menu_cell_layout but are bound with different icons.
        int itemType = TYPE_MENU_CELL;
        if ( (position == POS_ACTIVITIES) || (position == POS_SERVICES) || (position == POS_SETTINGS) || position == POS_INFORMATION) {
            itemType = TYPE_SECTION_HEADER;
        }else if (position == POS_LANGUAGE) {
            itemType = TYPE_LANGUAGE_TOGGLE;
        }else if (position == POS_NOTIFICATIONS ) {
            itemType = TYPE_NOTIFICATIONS_TOGGLE;
        }else if (position == POS_NOTIFICATIONS_MAIL){
            itemType = TYPE_NOTIFICATIONS_TOGGLE_ALT;
        }else if (position == POS_PROFILE_VISIBILITY){
            itemType = TYPE_NOTIFICATIONS_TOGGLE_LAST;
        }else if ( position == POS_LOGOUT ) {
            itemType = TYPE_MENU_CELL_ALT;
        }else if (position == POS_VERSION){
            itemType = TYPE_VERSION;
        }
        return itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MenuBaseViewHolder holder, int position) {
        // Each branch casts the holder to the class that onCreateViewHolder built for this
        // position's view type. These tests must stay in step with getItemViewType; moving a
        // position in one method but not the other causes a ClassCastException.
        if ( (position == POS_ACTIVITIES) || (position == POS_SERVICES) || (position == POS_SETTINGS) || (position == POS_INFORMATION)) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            bindMenuItem(sectionHeaderViewHolder, position);
        }else if (position == POS_LANGUAGE) {
            LanguageToggleViewHolder languageToggleViewHolder = (LanguageToggleViewHolder) holder;
            // The toggle gets the row text, its selector drawable and the current language code,
            // from which it shows its state.
            languageToggleViewHolder.toggleView.setModel(items.get(position), R.drawable.choose_language_toggle_selector, languageCode);
        }else if (position == POS_NOTIFICATIONS) {
            NotificationsToggleViewHolder notificationsToggleViewHolder = (NotificationsToggleViewHolder) holder;
            notificationsToggleViewHolder.toggleView.setModel(items.get(position), R.drawable.choose_notification_toggle, notificationsOn);
        }else if((position == POS_NOTIFICATIONS_MAIL)) {
            // Position 18 reflects the emailNotificationsOn flag, not notificationsOn.
            NotificationsToggleViewHolder notificationsToggleViewHolder = (NotificationsToggleViewHolder) holder;
            notificationsToggleViewHolder.toggleView.setModel(items.get(position), R.drawable.choose_notification_toggle, emailNotificationsOn);
        }else if((position == POS_PROFILE_VISIBILITY)) {
            NotificationsToggleViewHolder notificationsToggleViewHolder = (NotificationsToggleViewHolder) holder;
            // The profile-visibility row reuses the notifications toggle widget and drawable but
            // shows profileVisibilityOn.
            notificationsToggleViewHolder.toggleView.setModel(items.get(position), R.drawable.choose_notification_toggle, profileVisibilityOn);
        }else if ( position == POS_LOGOUT ) {
            MenuRowViewHolder logoutRowViewHolder = (MenuRowViewHolder) holder;
            // Logout uses the same row widget as ordinary cells, with the logout icon in place of
            // the next arrow.
            logoutRowViewHolder.rowView.setModel(items.get(position), R.drawable.ic_icn_logout);
        }else if (position == POS_VERSION){
            MenuRowViewHolder menuRowViewHolder = (MenuRowViewHolder) holder;
            // The version row passes its text through setVersion rather than setModel, so no icon
            // is set.
            menuRowViewHolder.rowView.setVersion(items.get(position));
        }else {
            // Logs each plain row's index, e.g. tag "position" with message "p5" for position 5.
            Log.e("position", "p" + position);
              MenuRowViewHolder menuRowViewHolder = (MenuRowViewHolder) holder;
            menuRowViewHolder.rowView.setModel(items.get(position), R.drawable.icn_nextarrow);
        }
    }

    @Override
    public MenuBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here for bindMenuItem, which needs resources to load header icons.
        this.context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stays null for any view type that has no case below.
        MenuBaseViewHolder baseViewHolder = null;

        View view;
        switch (viewType) {
            case TYPE_SECTION_HEADER:
                view = inflater.inflate(R.layout.menu_section_header_layout, parent, false);
                baseViewHolder = new SectionHeaderViewHolder(view);
                break;
            case TYPE_MENU_CELL:
                view = inflater.inflate(R.layout.menu_cell_layout, parent, false);
                baseViewHolder = new MenuRowViewHolder(view);
                break;
            case TYPE_LANGUAGE_TOGGLE:
                view = inflater.inflate(R.layout.menu_choose_language_toggle_layout, parent, false);
                baseViewHolder = new LanguageToggleViewHolder(view);
                break;
            case TYPE_NOTIFICATIONS_TOGGLE:
                view = inflater.inflate(R.layout.menu_notifications_toggle_layout, parent, false);
                baseViewHolder = new NotificationsToggleViewHolder(view);
                break;
            case TYPE_MENU_CELL_ALT:
                view = inflater.inflate(R.layout.menu_cell_layout, parent, false);
                baseViewHolder = new MenuRowViewHolder(view);
                break;
            case TYPE_SEPARATOR:
                view = inflater.inflate(R.layout.menu_viewtype_layout, parent, false);
                baseViewHolder = new SeparatorViewHolder(view);
                break;
            case TYPE_NOTIFICATIONS_TOGGLE_ALT:
                view = inflater.inflate(R.layout.menu_notifications_toggle_layout, parent, false);
                baseViewHolder = new NotificationsToggleViewHolder(view);
                break;
            case TYPE_VERSION:
                // VersionViewHolder is not used; the version row takes a MenuRowViewHolder, whose
                // constructor casts the root, so version_cell_alyout's root must be a
                // KSCNavigationMenuRowView.
                view = inflater.inflate(R.layout.version_cell_alyout, parent, false);
                baseViewHolder = new MenuRowViewHolder(view);
                break;
            case TYPE_NOTIFICATIONS_TOGGLE_LAST:
                view = inflater.inflate(R.layout.menu_notifications_toggle_layout, parent, false);
                baseViewHolder = new NotificationsToggleViewHolder(view);
                break;
            default:
                break;
        }

        return baseViewHolder;
    }

    /**
     * A shared base lets one adapter type parameter hold every row holder. Each subclass keeps a
     * typed reference to its widget.
     */
    class MenuBaseViewHolder extends RecyclerView.ViewHolder {
        public MenuBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class SectionHeaderViewHolder extends MenuBaseViewHolder {

        KSCNavigationMenuSectionHeaderView headerView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            // Casts the whole item view, so the inflated layout's root must be this widget type.
            // The same holds for every holder below except SeparatorViewHolder.
            headerView = (KSCNavigationMenuSectionHeaderView) itemView;
        }
    }

    class MenuRowViewHolder extends MenuBaseViewHolder {

        KSCNavigationMenuRowView rowView;

        public MenuRowViewHolder(View itemView) {
            super(itemView);
            rowView = (KSCNavigationMenuRowView) itemView;
        }
    }

    class LanguageToggleViewHolder extends MenuBaseViewHolder {

        KSCChooseLanguageToggleView toggleView;

        public LanguageToggleViewHolder(View itemView) {
            super(itemView);
            toggleView = (KSCChooseLanguageToggleView) itemView;
        }
    }

    class NotificationsToggleViewHolder extends MenuBaseViewHolder {

        KSCNotificationsToggleView toggleView;

        public NotificationsToggleViewHolder(View itemView) {
            super(itemView);
            toggleView = (KSCNotificationsToggleView) itemView;
        }
    }

    class SeparatorViewHolder extends MenuBaseViewHolder {

        View separatorView;

        public SeparatorViewHolder(View itemView) {
            super(itemView);
            // Finds a child by id instead of casting the root, so this field is null if the layout
            // has no view with id separator_view.
            separatorView = itemView.findViewById(R.id.separator_view);
        }
    }

    /**
     * Sets the header title from items, then an icon chosen by position. Only the four header
     * positions get an icon; any other position leaves the view's icon unchanged.
     */
    private void bindMenuItem(SectionHeaderViewHolder sectionHeaderViewHolder, int position){
        sectionHeaderViewHolder.headerView.setModel(items.get(position));
        switch (position) {
            case POS_ACTIVITIES:
                // Relies on the context that onCreateViewHolder stored.
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.activities_icn));
                break;
            case POS_SERVICES:
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.service_icon));
                break;
            case POS_SETTINGS:
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.settings_icn));
                break;

            case POS_INFORMATION:
                sectionHeaderViewHolder.headerView.setIcon(context.getResources().getDrawable(R.drawable.icn_emailid));
                break;

            default:
                break;

        }
    }

}
