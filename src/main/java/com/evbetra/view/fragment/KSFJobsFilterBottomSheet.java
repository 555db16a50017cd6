/*
 * Shows a list of filter options in an expanded bottom sheet and reports the chosen items to the
 * host activity when done is tapped. onCreate reads the options, the preselected items, a source
 * label and an all/any mode from the arguments bundle. onViewCreated passes them to a
 * KSFFilterJobAdapter, with this sheet registered as the adapter's selection listener. Each
 * adapter callback stores the latest selection and shows its title. The done tap forwards that
 * stored selection, plus the source label, to the host listener captured in onAttach, then
 * dismisses the sheet.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.PairClass;
import com.evbetra.view.adapter.KSFFilterJobAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

public class KSFJobsFilterBottomSheet extends BottomSheetDialogFragment implements KSFFilterJobAdapter.SelectionListener {

    /**
     * Package-private argument keys; onCreate reads only newList, selectedList, fromText and
     * allAny from the bundle.
     */
    static final String newListArg = "newList";
    static final String selectedListArg = "selectedList";
    static final String fromTextArg = "fromText";
    static final String jobFunctionsArg = "jobFunctions";
    static final String jobCategoryArg = "jobCategory";
    static final String frequenceyArg = "frequencey";
    static final String workSlotArg = "workSlot";
    static final String singleSelectionArg = "singleSelection";
    static final String jobTypeArg = "jobType";
    static final String countryArg = "country";
    static final String allAnyArg = "allAny";
    static final String TAG = KSFJobsFilterBottomSheet.class.getSimpleName();
    static final String anyValue = "Any";
    public static final String allValue = "all";
    @BindView(R.id.rv_filter_bs)
    RecyclerView recyclerView;
    @BindView(R.id.done_bs)
    RoboTextView donetv;
    @BindView(R.id.title_text_filter_bs)
    RoboTextView titleText;
    private Unbinder unbinder;
    ArrayList<PairClass> newList;
    ArrayList<PairClass> selectedList;
    /**
     * Host activity, set only when it implements SelectionListener; when it is null, done just
     * closes the sheet.
     */
    KSFFilterJobAdapter.SelectionListener filterListener;
    String fromText;
    String allAny;
    /**
     * Latest selection reported by the adapter; it stays null until the adapter calls
     * selectedList, and null is then what done forwards.
     */
    ArrayList<PairClass> selectedItems;
    String selectedTitle;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof KSFFilterJobAdapter.SelectionListener) {
            filterListener = ((KSFFilterJobAdapter.SelectionListener) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newList = getArguments().getParcelableArrayList(newListArg);
        selectedList = getArguments().getParcelableArrayList(selectedListArg);
        fromText = getArguments().getString(fromTextArg);
        // A missing allAny key gives an empty string, so the adapter always receives a non-null
        // mode.
        allAny = getArguments().getString(allAnyArg, "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ksf_jobs_filter_bottom_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onCreateView never ran, so the check skips unbinding in that
        // case.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the sheet does not stay open across a pause of the host.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        KSFFilterJobAdapter adapter = new KSFFilterJobAdapter(newList, selectedList, this, allAny);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        donetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterListener != null) {
                    // fromText is the fragment's own argument; selectedList ignores the fromText
                    // value the adapter passes.
                    filterListener.selectedList(selectedItems, selectedTitle, fromText);
                }
                KSFJobsFilterBottomSheet.this.dismiss();
            }
        });
        // The inflated layout's parent is the dialog's bottom sheet container; forcing
        // STATE_EXPANDED shows the full list rather than the collapsed peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void selectedList(ArrayList<PairClass> selectedItems, String selectedTitle, String fromText) {
        this.selectedItems = selectedItems;
        this.selectedTitle = selectedTitle;
        titleText.setText(selectedTitle);
    }
}
