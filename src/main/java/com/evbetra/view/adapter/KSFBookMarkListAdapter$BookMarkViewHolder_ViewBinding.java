/*
 * Connects a BookMarkViewHolder's public view fields to the widgets inside one bookmark row, and
 * later drops those references again. The constructor finds each id under the source view, checks
 * that it has the expected widget type, and stores it on the holder. unbind nulls every field and
 * the holder link, and it can succeed only once per binding.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSFBookMarkListAdapter$BookMarkViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a second unbind uses that null to detect the
   * repeat and fail.
   */
  private KSFBookMarkListAdapter.BookMarkViewHolder target;

  @UiThread
  public KSFBookMarkListAdapter$BookMarkViewHolder_ViewBinding(KSFBookMarkListAdapter.BookMarkViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted field name appears in that error message.
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.job_company, "field 'mCompany'", TextView.class);
    target.mSallary = Utils.findRequiredViewAsType(source, R.id.job_slary, "field 'mSallary'", TextView.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.job_place, "field 'mPlace'", TextView.class);
    target.bookMarkImg = Utils.findRequiredViewAsType(source, R.id.book_mark_img, "field 'bookMarkImg'", ImageView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.book_mark_item_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFBookMarkListAdapter.BookMarkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobTitle = null;
    target.mCompany = null;
    target.mSallary = null;
    target.mPlace = null;
    target.bookMarkImg = null;
    target.logoImg = null;
    target.container = null;
  }
}
