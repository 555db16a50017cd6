/*
 * A bottom sheet for choosing reasons to remove a recommendation, for either a RecommendedJob or a
 * notification. Six reason buttons toggle their localized label in and out of selectedReasons and
 * switch between highlighted and plain styles. The confirm button sends the chosen keys and the
 * typed text to the listener for each non-null target. If nothing is chosen or typed, it reports
 * nothingSlected instead. Cancel and pausing the fragment both just dismiss the sheet.
 */
package com.evbetra.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCNotificationData;
import com.evbetra.model.RecommendedJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KSCChooseReasonFragment extends BottomSheetDialogFragment {

    private Unbinder unbinder;
    private RecommendedJob recommendedJob;
    private KSCNotificationData notification;
    /**
     * Keys are the button label strings from resources, and each value equals its key. Because
     * this is a HashMap, the reasons come out in no fixed order.
     */
    private Map<String, String> selectedReasons = new HashMap<>();

    /**
     * Each action has one overload for a job and one for a notification; the confirm handler calls
     * whichever matches the non-null target.
     */
    public interface ReasonListener {
        void removelRecomendation(RecommendedJob recommendedJob, ArrayList<String> arrReason, String enteredReason);
        void nothingSlected(RecommendedJob recommendedJob);

        void removelRecomendation(KSCNotificationData notification, ArrayList<String> arrReason, String enteredReason);
        void nothingSlected(KSCNotificationData notification);
    }

    @BindView(R.id.job_role_recommended_job)
    Button jobRole;
    @BindView(R.id.job_salary_recommended_job)
    Button jobSalary;
    @BindView(R.id.job_location_recommended_job)
    Button jobLocation;
    @BindView(R.id.job_skills_recommended_job)
    Button jobSkills;
    @BindView(R.id.job_experiance_recommended_job)
    Button jobExperiance;
    @BindView(R.id.job_company_recommended_job)
    Button jobCompany;
    @BindView(R.id.text_recommended_job)
    Button jobRecomended;
    @BindView(R.id.text_recommended_job_cancel)
    Button jobRecomendedCancel;

    @BindView(R.id.selected_reason_bs)
    EditText reason;

    private ReasonListener listener;

    /**
     * Either target may be null. If both are set, the listener is called once for each.
     */
    public KSCChooseReasonFragment(RecommendedJob model, ReasonListener listener, KSCNotificationData notification) {
        this.recommendedJob = model;
        this.listener = listener;
        this.notification = notification;
    }

    /**
     * Returns only the keys, in the map's iteration order, as a new list for each call.
     */
    private ArrayList<String> getSelectedReasonKeys() {
        ArrayList<String> arrSelectedReasons = new ArrayList<>();
        for (Map.Entry<String, String> entry : selectedReasons.entrySet()) {
            arrSelectedReasons.add(entry.getKey());
        }
        return arrSelectedReasons;
    }

    private void highlightButton(Button b) {
        // Highlighted style: blue rounded border with white text; resetButton restores the plain
        // border and black text.
        b.setBackgroundResource(R.drawable.bg_rounded_border_button_blue);
        b.setTextColor(getResources().getColor(R.color.white));
    }

    private void resetButton(Button b) {
        b.setBackgroundResource(R.drawable.bg_rounded_border_button);
        b.setTextColor(getResources().getColor(R.color.black));
    }

    private void buildSelectedReasonText() {
        String text = "";
        for (Map.Entry<String, String> entry : selectedReasons.entrySet()) {
            text = text + entry.getKey() + ", ";
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet theme must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ksc_choose_reason_fragment, container, false);
        // Binding here makes the button fields available to onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the sheet rather than keeping it for the return.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet behavior is attached to the content's parent container. Expanding it shows all
        // buttons without dragging.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // First tap adds the label and highlights the button; a second tap removes it and restores
        // the plain style. For example, role then salary gives two keys, and tapping role again
        // leaves only salary. The other five reason buttons follow the same pattern.
        jobRole.setOnClickListener(view1 -> {
            String jobRole = getString(R.string.job_role);
            if (selectedReasons.containsKey(jobRole)) {
                resetButton(KSCChooseReasonFragment.this.jobRole);
                selectedReasons.remove(jobRole);
            } else {
                selectedReasons.put(jobRole, jobRole);
                highlightButton(KSCChooseReasonFragment.this.jobRole);
            }
            buildSelectedReasonText();
        });

        jobSalary.setOnClickListener(view1 -> {
            String jobRole = getString(R.string.job_salary);
            if (selectedReasons.containsKey(jobRole)) {
                resetButton(KSCChooseReasonFragment.this.jobSalary);
                selectedReasons.remove(jobRole);
            } else {
                selectedReasons.put(jobRole, jobRole);
                highlightButton(KSCChooseReasonFragment.this.jobSalary);
            }
            buildSelectedReasonText();
        });

        jobLocation.setOnClickListener(view1 -> {
            String jobRole = getString(R.string.job_location);
            if (selectedReasons.containsKey(jobRole)) {
                resetButton(KSCChooseReasonFragment.this.jobLocation);
                selectedReasons.remove(jobRole);
            } else {
                selectedReasons.put(jobRole, jobRole);
                highlightButton(KSCChooseReasonFragment.this.jobLocation);
            }
            buildSelectedReasonText();
        });

        jobSkills.setOnClickListener(view1 -> {
            String jobRole = getString(R.string.job_skills);
            if (selectedReasons.containsKey(jobRole)) {
                resetButton(KSCChooseReasonFragment.this.jobSkills);
                selectedReasons.remove(jobRole);
            } else {
                selectedReasons.put(jobRole, jobRole);
                highlightButton(KSCChooseReasonFragment.this.jobSkills);
            }
            buildSelectedReasonText();
        });

        jobExperiance.setOnClickListener(view1 -> {
            String jobRole = getString(R.string.job_experiance);
            if (selectedReasons.containsKey(jobRole)) {
                resetButton(KSCChooseReasonFragment.this.jobExperiance);
                selectedReasons.remove(jobRole);
            } else {
                selectedReasons.put(jobRole, jobRole);
                highlightButton(KSCChooseReasonFragment.this.jobExperiance);
            }
            buildSelectedReasonText();
        });

        jobCompany.setOnClickListener(view1 -> {
            String jobRole = getString(R.string.job_company);
            if (selectedReasons.containsKey(jobRole)) {
                resetButton(KSCChooseReasonFragment.this.jobCompany);
                selectedReasons.remove(jobRole);
            } else {
                selectedReasons.put(jobRole, jobRole);
                highlightButton(KSCChooseReasonFragment.this.jobCompany);
            }
            buildSelectedReasonText();
        });

        jobRecomended.setOnClickListener(v -> {
            // Removal is reported when there is a listener and at least one reason is picked or
            // some text is typed. For example, no buttons but the text "far" reports an empty list
            // with "far".
            if(listener!=null && reason.getText() != null && (!selectedReasons.isEmpty() || !reason.getText().toString().isEmpty())) {
                if (recommendedJob != null)
                    listener.removelRecomendation(recommendedJob, getSelectedReasonKeys(), reason.getText().toString());
                if (notification != null)
                    listener.removelRecomendation(notification, getSelectedReasonKeys(), reason.getText().toString());
            } else { // nothing was selected or entered
                // Reached when nothing is picked and the text is empty, and also when listener is
                // null.
                if (recommendedJob != null)
                    listener.nothingSlected(recommendedJob);
                if (notification != null)
                    listener.nothingSlected(notification);
            }
            // The sheet closes after either outcome.
            dismiss();
        });

        jobRecomendedCancel.setOnClickListener(view1 -> {
            dismiss();
        });
    }
}
