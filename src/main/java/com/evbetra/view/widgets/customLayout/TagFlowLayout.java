/*
 * Each change report from the adapter clears every child and builds fresh views, which FlowLayout
 * then wraps into rows.
 */
package com.evbetra.view.widgets.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose tags come from a TagAdapter, one view per item, rebuilt whenever the adapter
 * reports a change.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter<?> tagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        // Registering here makes notifyDataChanged reach onChanged; the layout builds its tags at
        // once.
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter<?> getAdapter() {
        return tagAdapter;
    }

    @Override
    public void onChanged() {
        // No view is reused; every item's view is created again by getView.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            addView(tagView(tagAdapter, i));
        }
    }

    /**
     * The type parameter captures the adapter's wildcard, so getItem's result type-checks as
     * getView's argument.
     */
    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
