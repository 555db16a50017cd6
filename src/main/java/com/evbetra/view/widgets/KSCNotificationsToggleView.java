/*
 * A titled toggle row. onFinishInflate caches the toggle button, the title and the view carrying
 * the notification_toggle id. setModel sets the text, the background resource and the initial
 * checked state. It then attaches a click listener to that row view that inverts the toggle.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evbetra.i12wrkphone.R;

public class KSCNotificationsToggleView extends LinearLayout{

	
	public TextView titleView;
	public ToggleButton toggleButton;
	private KSCNotificationsToggleView rowView;
	public KSCNotificationsToggleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	 @Override
	    protected void onFinishInflate() {
	        super.onFinishInflate();
	        this.toggleButton = (ToggleButton) this.findViewById(R.id.choose_toggle_btn);
	        this.titleView = (TextView) this.findViewById(R.id.item_txt_vw);
	        // findViewById also matches this view itself, so if the inflated root carries
	        // notification_toggle, clicks anywhere on the row reach the listener.
	        this.rowView = (KSCNotificationsToggleView) this.findViewById(R.id.notification_toggle);
	    }

	 public void setModel(String title,int toggleButtonImage,boolean value){
		 this.titleView.setText(title);
		 this.toggleButton.setBackgroundResource(toggleButtonImage);
		 this.toggleButton.setChecked(value);
		 
		 
		 // Each setModel call replaces the previous listener. Every click inverts the current
		 // checked state, so after binding, value only seeds the starting position.
		 rowView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean value = toggleButton.isChecked();
				if(value){
					toggleButton.setChecked(false);
				}
				else {
					toggleButton.setChecked(true);
				}
			}
		});
	 }

}
