/*
 * A navigation menu section header that caches its title TextView once inflation finishes.
 * setModel and setIcon both write to that one view, so either must be called after
 * onFinishInflate.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetra.i12wrkphone.R;

/**
 * Section header view for the navigation menu.
 */
public class KSCNavigationMenuSectionHeaderView extends LinearLayout {

    private TextView titleView;

    public KSCNavigationMenuSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) this.findViewById(R.id.title_txt_vw);
    	
    }

    public void setModel(String title) {
        titleView.setText(title);
    }

    public void setIcon(Drawable icon) {
        // The icon goes in the left slot at its intrinsic size, and the top, right and bottom
        // compound drawables are cleared.
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
}
