/*
 * A navigation menu row that is bound after XML inflation. onFinishInflate caches the title text
 * and detail image, so getText, setModel and setVersion only work after inflation has finished.
 * setModel sets the title, picks its colour by comparing the title with string resources, sets the
 * icon, and queues an image flip. setVersion reuses the title view and looks up a separate version
 * label.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.AppUtils;

public class KSCNavigationMenuRowView extends LinearLayout{

	private RoboTextView titleText;
	private ImageView detailImage;
	private RoboTextView versionText;
	private Context context;
	public KSCNavigationMenuRowView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context= context;
	}
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleText = (RoboTextView) this.findViewById(R.id.item_txt_vw);
        detailImage = (ImageView) this.findViewById(R.id.detail_img_vw); 
        	
    }
	
	public String getText(){
		return this.titleText.getText().toString();
	}
	
	public void setModel(String title, int resID){
		this.titleText.setText(title);
		
		// Colour is chosen by exact string equality against the current locale's resources. The
		// verify-mobile and verify-email labels turn crimson red, and every other title,
		// my_application included, gets midnight blue.
		if(title.equals(titleText.getContext().getString(R.string.my_application))){
			this.titleText.setTextColor(ContextCompat.getColor(context, R.color.midnight_blue	));
		}else if(title.equals(titleText.getContext().getString(R.string.label_verify_mobile_number)) || title.equals(titleText.getContext().getString(R.string.label_verify_email_id))){
			this.titleText.setTextColor(ContextCompat.getColor(context, R.color.crimson_red));
		}else {
			this.titleText.setTextColor(ContextCompat.getColor(context, R.color.midnight_blue));
		}
		this.detailImage.setImageResource(resID);
		// The no-argument Handler binds to the calling thread's Looper, so the flip runs after the
		// current message finishes instead of inline. detailImage is then replaced by whatever
		// flipImage returns.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			
			public void run() {
				detailImage = AppUtils.flipImage(detailImage.getContext(), detailImage);
			}
		});
	}
	public void setVersion(String title){
		this.titleText.setText(title);
		// version_text is found on each call rather than in onFinishInflate, so it must exist in
		// this row's layout whenever setVersion is used.
		this.versionText = (RoboTextView) this.findViewById(R.id.version_text);
		
		this.versionText.setText("2.8.8");
	}
	
}
