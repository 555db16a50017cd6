/*
 * Binds suggestion rows as RoboCheckedTextview items. The source list and the click behaviour are
 * chosen by isLanguageMode and adapterType: language mode reads languageCategories, types 7, 11
 * and 12 read companyOrDesignationList, and any other type reads jobCategories. Types 5 and 6
 * toggle a check flag stored on each model, which getSelectedCategories and
 * getSelectedLangCategories later collect. Types 11 and 12 wrap the tapped text in a CompanyDetail
 * for the listener, and the other non-toggle types pass the category itself. filterJobList,
 * filterLangList and the string setters swap the backing list and call notifyDataSetChanged.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.search.CompanyDetail;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.adapter.viewholders.KSCSuggestedListViewHolder;
import com.evbetra.view.fragment.KSFJobsFilterFragment;
import com.evbetra.view.widgets.RoboCheckedTextview;

import java.util.ArrayList;
import java.util.List;

public class SuggestedListAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    private ArrayList<KSCBaseModel> baseModels = new ArrayList<>();
    private Context context;
    private ArrayList<KSCJobCategory> jobCategories;
    private ModelItemClickListener listener;

    /**
     * Mode code tested in bindSuggestion; 5, 6, 7, 11 and 12 each get their own handling.
     */
    private short adapterType;
    private boolean isLanguageMode;
    private int selectedJobsCount = 0;
    private ArrayList<KSCLanguageCategory> languageCategories;
    private ArrayList<String> companyOrDesignationList;
    private final int spanCount = 3;

    /**
     * Job-category mode; isLanguageMode is set to false so binding reads jobCategories unless the
     * type is 7, 11 or 12.
     */
    public SuggestedListAdapter(Context context, ArrayList<KSCJobCategory> jobCategories, ModelItemClickListener listener, short type) {
        this.context = context;
        this.jobCategories = jobCategories;
        this.listener = listener;
        this.adapterType = type;
        this.isLanguageMode = false;
    }

    /**
     * isLanguageMode is never assigned here and so keeps its default of false; binding then
     * follows adapterType, reading companyOrDesignationList for types 7, 11 and 12.
     */
    public SuggestedListAdapter(Context context, ArrayList<KSCLanguageCategory> languageCategories, KSFJobsFilterFragment filterFragment,
                                short adapterBtn, boolean languageMode, ArrayList<String> companyOrDesignationList) {
        this.context = context;
        this.languageCategories = languageCategories;
        this.listener = filterFragment;
        this.adapterType = adapterBtn;
        this.companyOrDesignationList = companyOrDesignationList;
    }


    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public SuggestedListAdapter(Context context, ArrayList<KSCLanguageCategory> languageCategories, ModelItemClickListener listener,
                                short adapterType, Boolean languageMode) {
        this.context = context;
        this.languageCategories = languageCategories;
        this.listener = listener;
        this.adapterType = adapterType;
        this.isLanguageMode = languageMode;

    }


    @Override
    public KSCBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.suggested_job_item, parent, false);
        return new KSCSuggestedListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KSCBaseViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates KSCSuggestedListViewHolder.
        KSCSuggestedListViewHolder suggestedListViewHolder = (KSCSuggestedListViewHolder) holder;
        bindSuggestion(suggestedListViewHolder, position);

    }

    private void bindSuggestion(final KSCSuggestedListViewHolder holder, final int position) {
        // The order matters: language mode wins over any adapterType, and types 7, 11 and 12 are
        // tested before the job-category fallback.
        if (isLanguageMode) {
            holder.mSuggestedJobText.setText(languageCategories.get(position).getName().trim());
            holder.mSuggestedJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 6 toggles the category's check in place; every other type forwards the
                    // category to the listener with an empty tag.
                    if (adapterType != 6) {
                        listener.onListItemClick("", languageCategories.get(position));
                    } else {
                        toggleLanguageCategory(languageCategories.get(position), holder.mSuggestedJobText);
                    }
                }
            });
            // Each bind reapplies the check mark from the model's stored flag, so a recycled view
            // shows its own row's state rather than the last one drawn in it.
            if (adapterType == 6) {
                KSCLanguageCategory langCategory = languageCategories.get(position);
                Drawable drawable = langCategory.getLangCategoryCheckedStatus() ? holder.mSuggestedJobText.getCheckMarkBoxDrawable(context) : holder.mSuggestedJobText.getUnCheckMarkBoxDrawable(context);
                applyLanguageCategoryCheck(langCategory, holder.mSuggestedJobText, drawable, langCategory.getLangCategoryCheckedStatus());
            }

        } else if (adapterType == 7) {
            holder.mSuggestedJobText.setText(companyOrDesignationList.get(position));
            holder.mSuggestedJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    toggleStringItem(companyOrDesignationList.get(position), holder.mSuggestedJobText);
                }
            });
            if (adapterType == 5) {
                KSCJobCategory jobCategory = jobCategories.get(position);
                Drawable drawable = jobCategory.getJobCategoryCheckedStatus() ? holder.mSuggestedJobText.getCheckMarkBoxDrawable(context) : holder.mSuggestedJobText.getUnCheckMarkBoxDrawable(context);
                applyJobCategoryCheck(jobCategory, holder.mSuggestedJobText, drawable, jobCategory.getJobCategoryCheckedStatus());
            }

        } else if (adapterType == 11) {
            holder.mSuggestedJobText.setText(companyOrDesignationList.get(position));
            holder.mSuggestedJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 11 wraps the tapped text in a CompanyDetail and reports it with the
                    // "companyOrDesginationSearchList" tag.
                    CompanyDetail companyDetail = new CompanyDetail();
                    companyDetail.setSelectedCompany(companyOrDesignationList.get(position));
                    listener.onListItemClick("companyOrDesginationSearchList", companyDetail);
                }
            });

        } else if (adapterType == 12) {
            holder.mSuggestedJobText.setText(companyOrDesignationList.get(position));
            holder.mSuggestedJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as type 11, but reported with the "designation" tag.
                    CompanyDetail companyDetail = new CompanyDetail();
                    companyDetail.setSelectedCompany(companyOrDesignationList.get(position));
                    listener.onListItemClick("designation", companyDetail);
                }
            });

        } else {
            // The name is resolved to a localized string through the adapter's context.
            holder.mSuggestedJobText.setText(jobCategories.get(position).getName()
                    .getLocalizedString(context));
            holder.mSuggestedJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterType != 5) {

                        // A position beyond the current list, possible after filterJobList shrinks
                        // it, is ignored, as is a null entry.
                        if (jobCategories.size() > position && jobCategories.get(position) != null)
                            listener.onListItemClick("", jobCategories.get(position));
                    } else {
                        toggleJobCategory(jobCategories.get(position), holder.mSuggestedJobText);
                    }
                }
            });
            // Same restore-from-model step as type 6, applied to job categories.
            if (adapterType == 5) {
                KSCJobCategory jobCategory = jobCategories.get(position);
                Drawable drawable = jobCategory.getJobCategoryCheckedStatus() ? holder.mSuggestedJobText.getCheckMarkBoxDrawable(context) : holder.mSuggestedJobText.getUnCheckMarkBoxDrawable(context);
                applyJobCategoryCheck(jobCategory, holder.mSuggestedJobText, drawable, jobCategory.getJobCategoryCheckedStatus());
            }

        }
    }

    /**
     * Scans the current jobCategories in order and keeps the checked ones; after filterJobList
     * only the filtered items are scanned. A null or empty list gives an empty result.
     */
    public List<KSCJobCategory> getSelectedCategories() {
        List<KSCJobCategory> selectedCategories = new ArrayList<>();
        if (jobCategories != null && jobCategories.size() > 0)
            for (KSCJobCategory jobCategory : jobCategories) {
                if (jobCategory.getJobCategoryCheckedStatus())
                    selectedCategories.add(jobCategory);
            }
        return selectedCategories;
    }

    /**
     * Language counterpart of getSelectedCategories, with the same ordering and empty-list
     * behaviour.
     */
    public List<KSCLanguageCategory> getSelectedLangCategories() {
        List<KSCLanguageCategory> selectedLanguageCategories = new ArrayList<>();
        if (languageCategories != null && languageCategories.size() > 0)
            for (KSCLanguageCategory languageCategory : languageCategories) {
                if (languageCategory.getLangCategoryCheckedStatus())
                    selectedLanguageCategories.add(languageCategory);
            }
        return selectedLanguageCategories;
    }

    @Override
    public int getItemCount() {
        // The count comes from the first non-empty list in the order jobs, languages, strings.
        // With jobCategories null, 4 languages and 10 strings, the count is 4.
        if (jobCategories != null && jobCategories.size() > 0)
            return jobCategories.size();
        else if (languageCategories != null && languageCategories.size() > 0)
            return languageCategories.size();
        else if (companyOrDesignationList != null && companyOrDesignationList.size() > 0)
            return companyOrDesignationList.size();
        else
            return 0;
    }

    /**
     * The new state comes from the view's checked flag rather than the model. Each apply call sets
     * the model flag, the view flag and the drawable together so they stay in step.
     */
    private void toggleJobCategory(KSCJobCategory jobCategory, RoboCheckedTextview textView) {
        if (textView.isChecked()) {
            Drawable drawable = textView.getUnCheckMarkBoxDrawable(context);
            applyJobCategoryCheck(jobCategory, textView, drawable, false);
        } else {
            Drawable drawable = textView.getCheckMarkBoxDrawable(context);
            applyJobCategoryCheck(jobCategory, textView, drawable, true);
        }
    }

    private void toggleLanguageCategory(KSCLanguageCategory langCategory, RoboCheckedTextview textView) {
        if (textView.isChecked()) {
            Drawable drawable = textView.getUnCheckMarkBoxDrawable(context);
            applyLanguageCategoryCheck(langCategory, textView, drawable, false);
        } else {
            Drawable drawable = textView.getCheckMarkBoxDrawable(context);
            applyLanguageCategoryCheck(langCategory, textView, drawable, true);
        }
    }

    private void applyJobCategoryCheck(KSCJobCategory jobCategory, RoboCheckedTextview textView, Drawable drawable, boolean status) {
        jobCategory.setJobCategoryCheckStatus(status);
        textView.setChecked(status);
        textView.setCheckMarkDrawable(drawable);
    }

    /**
     * Model flag, view flag and drawable are updated as one step; getSelectedLangCategories reads
     * the model flag set here.
     */
    private void applyLanguageCategoryCheck(KSCLanguageCategory langCategory, RoboCheckedTextview textView, Drawable drawable, boolean status) {
        langCategory.setLangCategoryCheckStatus(status);
        textView.setChecked(status);
        textView.setCheckMarkDrawable(drawable);
    }

    private void toggleStringItem(String list, RoboCheckedTextview textView) {
        if (textView.isChecked()) {
            Drawable drawable = textView.getUnCheckMarkBoxDrawable(context);
            applyStringCheck(list, textView, drawable, false);
        } else {
            Drawable drawable = textView.getCheckMarkBoxDrawable(context);
            applyStringCheck(list, textView, drawable, true);
        }
    }

    private void applyStringCheck(String list, RoboCheckedTextview textView, Drawable drawable, boolean status) {
        // Plain string items keep no check state.
    }

    public void setSelectedJobsCount(int selectedJobsCount) {
        this.selectedJobsCount = selectedJobsCount;
    }

    public short getAdapterType() {
        return adapterType;
    }

    /**
     * A null or empty filter leaves the current list and display unchanged. Otherwise the field
     * gets a new list holding the same model objects, so their check flags carry over.
     */
    public void filterJobList(ArrayList<KSCJobCategory> filteredList) {
        if (filteredList != null && filteredList.size() > 0) {
            jobCategories = new ArrayList<>();
            jobCategories.addAll(filteredList);
            notifyDataSetChanged();
        }
    }

    /**
     * Same rules as filterJobList, applied to language categories.
     */
    public void filterLangList(ArrayList<KSCLanguageCategory> filteredList) {
        if (filteredList != null && filteredList.size() > 0) {
            languageCategories = new ArrayList<>();
            languageCategories.addAll(filteredList);
            notifyDataSetChanged();
        }
    }

    /**
     * Always replaces the string list with a fresh copy and notifies, even when the input is
     * empty.
     */
    public void addGenderList(ArrayList<String> genderList) {
        companyOrDesignationList = new ArrayList<>();
        companyOrDesignationList.addAll(genderList);
        notifyDataSetChanged();
    }

    /**
     * Refills the existing list in place, so companyOrDesignationList must already be non-null,
     * set by the second constructor or addGenderList.
     */
    public void setmCompanyOrDesignationSuggestionList(ArrayList<String> cmpnyOrDesignSuggestion) {
        companyOrDesignationList.clear();
        companyOrDesignationList.addAll(cmpnyOrDesignSuggestion);

        notifyDataSetChanged();

    }
}
