/*
 * A work history row that both displays an entry and builds a KSCWorkHistory model from it.
 * onFinishInflate caches the child views. setViews then writes the display strings, shows or hides
 * the experience pair, copies fields from KSCOrgDetailData into the model, and picks an edit icon,
 * a delete icon or none from submode. getModal hands back that same model instance, filled in
 * place by the latest setViews call.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.model.KSCWorkHistory;
import com.evbetra.utils.AppUtils;

public class KSCWorkHistoryView extends RelativeLayout{
	
	ImageView editDeleteIcon;
	RoboTextView roleText;
	RoboTextView orgText;
	RoboTextView timeText;
	RoboTextView workExperienceLabel;
	RoboTextView workExperienceText;
	/**
	 * This model is created once per view and mutated by every setViews call. Fields a later call
	 * skips, such as orgId for a free-text organization or the to-date of a current job, keep the
	 * values stored earlier.
	 */
	KSCWorkHistory workHistory = new KSCWorkHistory();
	private Context context;
	private String roleValue;
	private String orgNameValue;
	private String timeValue;
	private String cityValue;
	private String titleValue;
	private boolean isCurrent;
	private boolean isEditing;
	public KSCWorkHistoryView(Context context) {
		super(context);
	}
	
	public KSCWorkHistoryView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

	}
	public KSCWorkHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}
	private void updateWorkExperience(KSCOrgDetailData data) {
        String workExperience = data.getWorkExperience();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label and the value
        // together.
        if (!TextUtils.isEmpty(workExperience)) {
            workExperienceText.setText(workExperience);
            workExperienceLabel.setVisibility(View.VISIBLE);
            workExperienceText.setVisibility(View.VISIBLE);
        } else {
            workExperienceLabel.setVisibility(View.GONE);
            workExperienceText.setVisibility(View.GONE);
        }
    }
	public KSCWorkHistory getModal(){
		return workHistory;
	}
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        roleText = (RoboTextView) this.findViewById(R.id.role_txt_vw);
        orgText = (RoboTextView) this.findViewById(R.id.org_txt_vw);
        timeText = (RoboTextView) this.findViewById(R.id.time_txt_vw);
        workExperienceLabel = (RoboTextView) this.findViewById(R.id.work_experience_label);
        workExperienceText = (RoboTextView) this.findViewById(R.id.work_experience_txt_vw);
        editDeleteIcon = (ImageView) this.findViewById(R.id.edit_delete_icn);
    }
	/**
	 * data must be non-null because its getters are called unconditionally. role, org and time are
	 * only displayed, while the model takes its values from data.
	 */
	public void setViews(String role, String org, String time, KSCOrgDetailData data,  String submode){
		roleText.setText(role);
		orgText.setText(org);
		timeText.setText(time);
		updateWorkExperience(data);
		workHistory.setTitle(data.getRole());
		workHistory.setCompany(data.getOrgName());
		workHistory.setLocation(data.getCity());
		// A null org id marks the organization as others, and the model's orgId is left untouched.
		if (data.getOrgId() != null) {
			workHistory.setOrgId(data.getOrgId());
			workHistory.setOthers(false);
		} else {
			workHistory.setOthers(true);
		}
		workHistory.setWorkExperience(data.getWorkExperience());
		workHistory.setCurrentWorkingPlace(data.isCurrEmployee());

		if(data.getFromDate() != null){
			workHistory.setFromMonth(AppUtils.getMonth(data.getFromDate()));
		}

		if(data.getFromDate() != null){
			workHistory.setFromYear(AppUtils.getYear(data.getFromDate()));
		}

		// The end date is copied only for a past job with a known to-date. For example, a current
		// employee or a null to-date sets no to-month or to-year.
		if(!data.isCurrEmployee()){
			if(data.getToDate() != null) {
				workHistory.setToMonth(AppUtils.getMonth(data.getToDate()));
				workHistory.setToYear(AppUtils.getYear(data.getToDate()));
			}
		}
		workHistory.setWorkHistoryId(data.getId());

		// Matching ignores case, so "Edit" or "DELETE" still pick an icon. Any other value hides
		// it, and a null submode throws a NullPointerException.
		if (submode.equalsIgnoreCase("edit")) {
			editDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
			editDeleteIcon.setVisibility(VISIBLE);
		} else if  (submode.equalsIgnoreCase("delete")) {
			editDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.delete_icn));
			editDeleteIcon.setVisibility(VISIBLE);
		} else{
			editDeleteIcon.setVisibility(GONE);
		}
	}
}
