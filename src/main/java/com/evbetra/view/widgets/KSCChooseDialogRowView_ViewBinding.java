/*
 * Binds the row view's image and text children to its fields. The view can be bound against itself
 * or against a separate source view. unbind clears both fields and forgets the target, and any
 * later unbind throws.
 */
package com.evbetra.view.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCChooseDialogRowView_ViewBinding implements Unbinder {
  private KSCChooseDialogRowView target;

  @UiThread
  public KSCChooseDialogRowView_ViewBinding(KSCChooseDialogRowView target) {
    // The view's own hierarchy serves as the lookup source, which is how a custom view binds its
    // children.
    this(target, target);
  }

  @UiThread
  public KSCChooseDialogRowView_ViewBinding(KSCChooseDialogRowView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing
    // either child fails at bind time.
    target.chooseImgVw = Utils.findRequiredViewAsType(source, R.id.choose_img_vw, "field 'chooseImgVw'", ImageView.class);
    target.chooseTxtVw = Utils.findRequiredViewAsType(source, R.id.choose_txt_vw, "field 'chooseTxtVw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCChooseDialogRowView target = this.target;
    // The target is nulled below, so this detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the row's references to its children.
    target.chooseImgVw = null;
    target.chooseTxtVw = null;
  }
}
