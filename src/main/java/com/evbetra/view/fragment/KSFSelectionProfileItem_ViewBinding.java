/*
 * Binds the views of a KSFSelectionProfileItem layout to that object's fields and attaches two
 * click handlers, then removes them all in unbind. The constructor looks up each required view by
 * id and casts it to the field's type. It also keeps the two clickable views in its own fields so
 * unbind can detach their listeners later. unbind may run only once, because a second call throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFSelectionProfileItem_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  private KSFSelectionProfileItem target;

  /**
   * Held apart from target.mDoneBtn because unbind nulls that field before it detaches this view's
   * listener.
   */
  private View doneBtnView;

  private View closeView;

  @UiThread
  public KSFSelectionProfileItem_ViewBinding(final KSFSelectionProfileItem target, View source) {
    this.target = target;

    View view;
    target.placesSearchView = Utils.findRequiredViewAsType(source, R.id.search_view1,
        "field 'placesSearchView'", SearchView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mLanguageList = Utils.findRequiredViewAsType(source, R.id.langauge_list_selection_profile, "field 'mLanguageList'", RecyclerView.class);
    // Looked up untyped first so the same View can be stored for unbind and given the listener;
    // castView then supplies the typed field.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneBtn'");
    target.mDoneBtn = Utils.castView(view, R.id.btn_done, "field 'mDoneBtn'", RoboTextView.class);
    doneBtnView = view;
    // The debouncing listener collapses taps that arrive together into a single call of the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreferredCategoriesSelected();
      }
    });
    // The close view is bound only for its click, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.close_view, "method 'backPressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFSelectionProfileItem target = this.target;
    // target is cleared right after this check, so any later call fails here instead of touching
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placesSearchView = null;
    target.mBackBtn = null;
    target.mProgressLyt = null;
    target.titleToolbar = null;
    target.mLanguageList = null;
    target.mDoneBtn = null;

    // The anonymous listeners capture target, so removing them stops the views from reaching it.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
