/*
 * Shows one row per KSCAcademyData entry. Each row's root view is a KSCAcademyRowView, and binding
 * just hands it the model at that position.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.view.widgets.KSCAcademyRowView;

import java.util.ArrayList;

public class AcademyListAdapter extends RecyclerView.Adapter<AcademyListAdapter.AcademyViewHolder> {

    private Context context;
    private ArrayList<KSCGetAcademyResponse.KSCAcademyData> academyData;

    public AcademyListAdapter(ArrayList<KSCGetAcademyResponse.KSCAcademyData> academyData) {
        this.academyData = academyData;
    }

    @Override
    public int getItemCount() {
        return academyData.size();
    }

    @Override
    public void onBindViewHolder(AcademyViewHolder holder, int position) {
        KSCGetAcademyResponse.KSCAcademyData academyListData = academyData.get(position);
        // All field rendering happens inside the row view's setModel; the adapter only picks the
        // entry by position.
        holder.rowView.setModel(academyListData);
    }

    @Override
    public AcademyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.academy_list_item_layout, parent, false);
        context = v.getContext();
        return new AcademyViewHolder(v);
    }

    class AcademyViewHolder extends RecyclerView.ViewHolder {
      KSCAcademyRowView rowView;

        AcademyViewHolder(View itemView) {
            super(itemView);
            // academy_list_item_layout must have a KSCAcademyRowView as its root, because itemView
            // is cast to it directly.
            rowView = (KSCAcademyRowView) itemView;
        }
    }
}
