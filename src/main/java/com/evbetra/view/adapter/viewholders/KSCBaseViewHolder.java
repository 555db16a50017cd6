/*
 * Abstract base shared by the view holders in this package; it adds nothing to
 * RecyclerView.ViewHolder beyond passing the row view up.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class KSCBaseViewHolder extends RecyclerView.ViewHolder{

    public KSCBaseViewHolder(View itemView) {
        super(itemView);
    }

}
