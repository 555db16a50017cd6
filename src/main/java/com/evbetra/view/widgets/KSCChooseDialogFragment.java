/*
 * Shows a bottom sheet that lists string options with icons and reports which one was tapped.
 * newInstance puts the options and a popup type into the arguments, and onCreate reads them back.
 * setupDialog inflates the content, binds it with ButterKnife, and then builds the list and
 * configures the sheet. A tap passes the row position to a weakly held listener and then dismisses
 * the sheet. Dragging the sheet to hidden also dismisses it.
 */
package com.evbetra.view.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.adapter.ChooseDialogAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class KSCChooseDialogFragment extends BottomSheetDialogFragment {
    private static final String TAG = KSCChooseDialogFragment.class.getSimpleName();
    private static final String KEY_TITLE = "title";
    private static final String KEY_FILTER_LIST = "filter_list";
    private String title;
    private String popUpType;
    private String[] filterList;
    private Unbinder unbinder;
    /**
     * Held weakly so that the sheet does not keep the listener alive. Once the listener has been
     * collected, a tap only dismisses.
     */
    private WeakReference<ItemClickListener> itemClickListener;

    @BindView(R.id.choose_recycler_view)
    RecyclerView chooseRecyclerView;

    /**
     * Turns a swipe to the hidden state into dismiss, so the fragment does not stay attached once
     * the sheet is gone.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };

    private void setupRecyclerView(View view) {
        // The "pdfNotAdded" type, compared ignoring case, gets two icons: gallery and trash. Any
        // other type, including null, gets three: gallery, camera and trash.
        int icons[] = new int[0];
        try {
            if (popUpType != null && popUpType.equalsIgnoreCase("pdfNotAdded")) {
                icons = new int[]{R.drawable.icn_gallery, R.drawable.icn_trash};
            } else {
                icons = new int[]{R.drawable.icn_gallery, R.drawable.icn_camera, R.drawable.icn_trash};
            }
        } catch (Exception e) {

        }
        // The options are copied into a new list. A null filterList, meaning none was passed to
        // newInstance, makes Arrays.asList throw.
        ChooseDialogAdapter chooseDialogAdapter = new ChooseDialogAdapter(new ArrayList<>(Arrays.asList(filterList)),
                icons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        chooseRecyclerView.setLayoutManager(layoutManager);
        chooseRecyclerView.setAdapter(chooseDialogAdapter);

        // Taps are detected by RecyclerItemClickListener. Long presses do nothing.
        chooseRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), chooseRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (itemClickListener != null && itemClickListener.get() != null) {
                    itemClickListener.get().onItemClicked(position);
                }
                // Dismisses even when no listener is set or it has been collected.
                dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    private void setupBottomSheet(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The full display height is used to size the peek height below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        CoordinatorLayout.Behavior coordinatorBehavior = params.getBehavior();
        // Only a parent using BottomSheetBehavior is configured; with any other behavior the sheet
        // keeps its defaults.
        if (coordinatorBehavior != null && coordinatorBehavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) coordinatorBehavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Peek height is three quarters of the screen; for a 1920-pixel display that is 1920 -
            // 480 = 1440.
            bottomSheetBehavior.setPeekHeight(height - (height / 4));
        }
    }

    /**
     * The type is stored under the "popUpType" key, which onCreate reads with the same literal.
     */
    public static KSCChooseDialogFragment newInstance(String[] filters, String type) {
        KSCChooseDialogFragment chooseDialogFragment = new KSCChooseDialogFragment();
        Bundle args = new Bundle();
        args.putString("popUpType", type);
        args.putStringArray(KEY_FILTER_LIST, filters);
        chooseDialogFragment.setArguments(args);
        return chooseDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filterList = getArguments().getStringArray(KEY_FILTER_LIST);
            popUpType = getArguments().getString("popUpType");
        }
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = new WeakReference<>(clickListener);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_choose_dialog_bottom_sheet, null);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        setupRecyclerView(contentView);
        setupBottomSheet(contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after unbinding means a second call does not reach the binding, which
        // would throw once cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Receives the zero-based position of the tapped option.
     */
    public interface ItemClickListener {
        void onItemClicked(int index);
    }
}
