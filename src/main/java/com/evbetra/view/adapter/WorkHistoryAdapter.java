/*
 * Shows one work-history row per KSCOrgDetailData entry, giving role, organisation (with the city
 * appended when present) and a duration string. When both from and to dates are present, the
 * duration in months is formatted by AppUtils. Otherwise it is built here from the month count,
 * with singular or plural year and month labels.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.utils.AppUtils;
import com.evbetra.view.widgets.KSCWorkHistoryView;

import java.util.ArrayList;

public class WorkHistoryAdapter extends RecyclerView.Adapter<WorkHistoryAdapter.WorkHistoryViewHolder> {

    ArrayList<KSCOrgDetailData> orgDetails;
    private Context context;
    /**
     * Handed unchanged to every row's setViews.
     */
    private String fallbackLabel;

    public WorkHistoryAdapter(Context context, ArrayList<KSCOrgDetailData> orgDetails, String str) {
        this.context = context;
        this.orgDetails = orgDetails;
        this.fallbackLabel = str;
    }

    @Override
    public int getItemCount() {
        return orgDetails.size();
    }

    @Override
    public void onBindViewHolder(WorkHistoryViewHolder holder, int listPosition) {
        KSCOrgDetailData orgData = orgDetails.get(listPosition);
        String formattedTime = null;


        // With both dates present, formatting is left entirely to AppUtils.getFormattedMonths.
        if (orgData.getFromDate() != null
                && orgData.getToDate() != null) {
            formattedTime = AppUtils.getFormattedMonths(context, orgData.getDuration());

        } else if (orgData.getDuration() >= 12) {

            // The month count is split into whole years and the remainder. For example, 25 gives
            // years 2 and months 1, which the branches below render as "2 years 1 month".
            int years = orgData.getDuration() / 12;
            int months = orgData.getDuration() % 12;

            // Only the exact combinations tested here take singular labels. For example, 13 months
            // renders as "1 year 1 month" and 12 months as "1 year".
            if (years == 1 && months == 1) {
                formattedTime = years + " " + context.getString(R.string.year) + " " +
                        months + " " + context.getString(R.string.month);
            } else if (years == 0 && months == 1) {
                formattedTime = months + " " + context.getString(R.string.month);
            } else if (months == 0 && years == 1) {
                formattedTime = years + " " + context.getString(R.string.year);
            } else {
                // Mixed cases pick plural labels per unit. 18 months renders as "1 year 6 months"
                // and 24 as "2 years"; 30 falls to the final else as "2 years 6 months".
                if (years == 1 && months > 1)
                    formattedTime = years + " " + context.getString(R.string.year) + " " +
                            months + " " + context.getString(R.string.months);
                else if (years > 1 && months == 1)
                    formattedTime = years + " " + context.getString(R.string.years) + " " +
                            months + " " + context.getString(R.string.month);
                else if (years > 1 && months == 0)
                    formattedTime = years + " " + context.getString(R.string.years);
                else if (months > 1 && years == 0)
                    formattedTime = months + " " + context.getString(R.string.months);
                else
                    formattedTime = years + " " + context.getString(R.string.years) + " " +
                            months + " " + context.getString(R.string.months);
            }
        } else if (orgData.getDuration() < 12) {
            // The plural month label is used for every count under 12, so 5 renders as "5 months".
            formattedTime = orgData.getDuration() + " " + context.getString(R.string.months);
        }
        // An empty or null city leaves just the organisation name; otherwise it becomes "name -
        // city".
        if (TextUtils.isEmpty(orgData.getCity()))
            holder.workHistoryView.setViews(orgData.getRole(), orgData.getOrgName(), formattedTime, orgData, fallbackLabel);
        else
            holder.workHistoryView.setViews(orgData.getRole(), orgData.getOrgName() + " - " + orgData.getCity(), formattedTime, orgData, fallbackLabel);
    }

    @Override
    public WorkHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        View workHistoryItem = inflater.inflate(R.layout.work_history_list_item_layout, parent, false);
        return new WorkHistoryViewHolder(workHistoryItem);
    }


    class WorkHistoryViewHolder extends RecyclerView.ViewHolder {
        KSCWorkHistoryView workHistoryView;

        public WorkHistoryViewHolder(View view) {
            super(view);
            // work_history_list_item_layout must have a KSCWorkHistoryView as its root for this
            // cast.
            workHistoryView = (KSCWorkHistoryView) view;

        }
    }


}
