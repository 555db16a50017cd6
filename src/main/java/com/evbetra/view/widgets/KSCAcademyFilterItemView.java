/*
 * A list row that shows the name of one CategoryItem. It keeps the item so callers can read it
 * back through getModal, for example in a click handler. The text view is looked up only after
 * inflation.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.CategoryItem;

public class KSCAcademyFilterItemView extends LinearLayout {

    private RoboTextView itemText;
    private CategoryItem modal;

    public KSCAcademyFilterItemView(Context context) {
        super(context);
    }

    public KSCAcademyFilterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KSCAcademyFilterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CategoryItem getModal() {
        return modal;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, itemText is null, so setData must not be called on a view that has not
        // been inflated from XML.
        itemText = findViewById(R.id.item_txt_vw);
    }

    public void setData(CategoryItem model) {
        modal = model;
        // A null model throws here.
        itemText.setText(modal.getCategoryName());
    }
}
