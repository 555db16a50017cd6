/*
 * An organization list row with one text view. setData writes a name into it and getOrg reads the
 * displayed text back, so both depend on orgText being found in onFinishInflate.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evbetra.i12wrkphone.R;

/**
 * Row view for the organization list
 */
public class KSCOrgRowView extends RelativeLayout{

	public KSCOrgRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private RoboTextView orgText;
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orgText = (RoboTextView) this.findViewById(R.id.org_txt_vw);
       
    }
	
	public void setData(String org){
		orgText.setText(org);
	}
	
	public String getOrg(){
		return orgText.getText().toString();
	}

	/**
	 * Only XML inflation calls onFinishInflate, so a row built with this constructor has no
	 * orgText for setData or getOrg.
	 */
	public KSCOrgRowView(Context context) {
		super(context);
	}

	public KSCOrgRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
