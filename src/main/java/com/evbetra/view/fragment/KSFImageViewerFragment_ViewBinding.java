/*
 * Binds the image viewer's toolbar title, PhotoView, container layout and back button, sending
 * back clicks through a debounced listener to backPressed. unbind nulls those four fields,
 * detaches the listener, and throws if the binding was already cleared.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFImageViewerFragment_ViewBinding implements Unbinder {
  private KSFImageViewerFragment target;

  private View backView;

  @UiThread
  public KSFImageViewerFragment_ViewBinding(final KSFImageViewerFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.full_imageview, "field 'imageView'", PhotoView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mLayout'", LinearLayout.class);
    // The back button serves as both field and click target; its view is kept so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFImageViewerFragment target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.imageView = null;
    target.mLayout = null;
    target.mBackBtn = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
