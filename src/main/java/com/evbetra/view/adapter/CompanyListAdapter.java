/*
 * Shows organizations in a RecyclerView, one row per entry, each showing only the name. The
 * constructor puts an "add company" entry with id "1" at the head of the supplied list.
 * filterCompany swaps in a new list and redraws every row.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.OrganizationListResponse;
import com.evbetra.view.widgets.KSCOrgRowView;

import java.util.ArrayList;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder> {

    private Context context;
    private ArrayList<OrganizationListResponse.Organization> companies;

    /**
     * Keeps the caller's list itself rather than a copy, so the insertion below also adds the
     * entry to the caller's list.
     */
    public CompanyListAdapter(Context context, ArrayList<OrganizationListResponse.Organization> companies) {
        this.context = context;
        this.companies = companies;
        insertAddCompanyItem();
    }

    private void insertAddCompanyItem() {
        // A null or empty list gets no entry. A list whose first item already has id "1" is left
        // alone, so a second adapter built over the same list adds no duplicate.
        if ((companies != null) && (companies.size() > 0) && (!companies.get(0).getId().equals("1"))) {
            OrganizationListResponse.Organization organization = new OrganizationListResponse.Organization();
            organization.setAddress("");
            organization.setName(context.getString(R.string.add_company));
            organization.setId("1");
            companies.add(0, organization);
        }
    }

    /**
     * Copies the argument into a new list, so later changes to the argument do not reach the
     * adapter. The add-company entry is not inserted here; it shows only if the argument contains
     * it.
     */
    public void filterCompany(ArrayList<OrganizationListResponse.Organization> organizations) {
        companies = new ArrayList<>();
        companies.addAll(organizations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.orgRow.setData(companies.get(position).getName());
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(LayoutInflater.from(context).inflate(R.layout.org_list_item_layout, parent, false));
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder {

        KSCOrgRowView orgRow;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            // org_list_item_layout's root must be a KSCOrgRowView, or this cast fails.
            orgRow = (KSCOrgRowView) itemView;
        }
    }

}
