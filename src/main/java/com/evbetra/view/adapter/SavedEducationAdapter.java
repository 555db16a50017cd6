/*
 * Lists saved education entries and lets the user delete them. Binding always shows the name and
 * shows each optional field, together with its header, only when it has text. The delete icon
 * calls removeAt, which sends a remove request through EducationPresenter. It then drops the row
 * locally, or reports the no-network message through ErrorListener when offline. The adapter is
 * passed to the presenter as its MobileVerifyView, but those callbacks are empty, so the server's
 * reply does not change the list.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiRepository;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCNewEducation;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.presenter.EducationPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.ItemTouchViewHolder;
import com.evbetra.utils.SessionPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class SavedEducationAdapter extends RecyclerView.Adapter<SavedEducationAdapter.EducationViewHolder>
        implements MobileVerifyContract.MobileVerifyView {

    Context context;
    @Inject
    SessionPreferences preferenceUtils;
    private ArrayList<KSCNewEducation> educationList;
    private androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    private ArrayList<String> items;
    private EducationPresenter educationPresenter;
    private ErrorListener errorListener;

    public SavedEducationAdapter(Context mContext, ArrayList<KSCNewEducation> educList, ApiRepository apiRepository, ErrorListener errorListener) {
        educationList = educList;
        context = mContext;
        items = new ArrayList<>();
        // The presenter gets this adapter as its view. The next step needs the application context
        // to be a KSCApplication so that the component can inject preferenceUtils before any
        // delete can run.
        educationPresenter = new EducationPresenter(apiRepository, this);
        ((KSCApplication) mContext.getApplicationContext())
                .getRSAppComponent().inject(this);
        this.errorListener = errorListener;
    }

    @Override
    public int getItemCount() {
        return educationList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final EducationViewHolder holder, final int position) {

        // Each optional field and its header are set visible or GONE as a pair on every bind, so a
        // recycled holder never keeps a previous entry's visibility.
        holder.universityValue.setText(educationList.get(position).getName());
        holder.universityValue.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", so either hides the course pair.
        if (!TextUtils.isEmpty(educationList.get(position).getCourseType())) {
            holder.courseValue.setVisibility(View.VISIBLE);
            holder.courseHeader.setVisibility(View.VISIBLE);
            holder.courseValue.setText(educationList.get(position).getCourseType());
        } else {
            holder.courseValue.setVisibility(View.GONE);
            holder.courseHeader.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(educationList.get(position).getSpecialization())) {
            holder.specializationValue.setVisibility(View.VISIBLE);
            holder.specializationHeader.setVisibility(View.VISIBLE);
            holder.specializationValue.setText(educationList.get(position).getSpecialization());
        } else {
            holder.specializationValue.setVisibility(View.GONE);
            holder.specializationHeader.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(educationList.get(position).getInstitution())) {
            holder.institutionValue.setVisibility(View.VISIBLE);
            holder.institutionName.setVisibility(View.VISIBLE);
            holder.institutionValue.setText(educationList.get(position).getInstitution());
        } else {
            holder.institutionValue.setVisibility(View.GONE);
            holder.institutionName.setVisibility(View.GONE);
        }


    }

    @Override
    @NonNull
    public EducationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.display_saved_education_layout, viewGroup, false);
        return new EducationViewHolder(v);
    }

    /**
     * The request goes out first and the row is then removed at once, without waiting for the
     * presenter's reply. notifyItemRemoved animates the removal, and the range change rebinds the
     * rows from that slot onward, which have shifted up by one.
     */
    private void removeAt(int position) {
        String id = "";

        try {

            id = educationList.get(position).getId();
            if (AppUtils.isOnline(context)) {


                educationPresenter.removeButtonClicked(id, preferenceUtils.getUserId(),
                        preferenceUtils.getAccessToken());

                this.educationList.remove(position);

                notifyItemRemoved(position);
                notifyItemRangeChanged(position, educationList.size());
            } else {
                // When offline nothing is sent or removed; the user only sees the no-network
                // message through the listener.
                errorListener.showError(context.getResources().getString(R.string.no_network_alert));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to the end and notifies that single slot. A list of 2 becomes 3 and index 2 is
     * inserted.
     */
    public void addRow(KSCNewEducation newEdu) {
        educationList.add(newEdu);
        notifyItemInserted(educationList.size() - 1);
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * These presenter callbacks do nothing, so progress, errors and success from the delete
     * request produce no change in this list.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showError(int errCode) {

    }

    @Override
    public void onSuccess(MetaOnlyWrapper metaOnly) {

    }

    @Override
    public void onResendOtpSuccess(MetaWrapper wrapper) {

    }

    @Override
    public void onUserAlreadyExistError() {

    }

    @Override
    public void onRefreshTokenExpired() {

    }

    /**
     * Receives the no-network message when a delete is tapped offline.
     */
    public interface ErrorListener {
        void showError(String message);
    }

    /**
     * Caches the row's views once per holder; the ItemTouchViewHolder hooks below are empty.
     */
    public class EducationViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder,
            View.OnClickListener {

        TextView universityValue, universityHeader, courseHeader, institutionName,
                specializationHeader, headerText, specializationValue, institutionValue,
                courseValue;

        ImageView deleteButton;

        public EducationViewHolder(View itemView) {
            super(itemView);
            universityValue = (TextView) itemView.findViewById(R.id.university_value);
            universityHeader = (TextView) itemView.findViewById(R.id.university_header);
            courseHeader = (TextView) itemView.findViewById(R.id.course_header);
            institutionName = (TextView) itemView.findViewById(R.id.institution_name);
            specializationHeader = (TextView) itemView.findViewById(R.id.specialization_header);

            courseValue = (TextView) itemView.findViewById(R.id.course_value);
            specializationValue = (TextView) itemView.findViewById(R.id.specialosation_val);
            institutionValue = (TextView) itemView.findViewById(R.id.institution_name_val);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete_edu);
            // The holder itself handles the click and routes it to removeAt.
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {


        }

        @Override
        public void onItemClear() {

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.delete_edu) {
                // getPosition is read at click time, so the delete hits the row's current slot
                // even after earlier removals have shifted it.
                removeAt(getPosition());
            }
        }
    }
}
