/*
 * Binds KSFAcademyDetailFragment to its inflated layout for ButterKnife. The constructor finds
 * each required view, assigns it to the fragment's fields, and wires debounced click listeners on
 * the back image and the play layout to onBackClicked and onPlayClicked. unbind nulls those fields
 * and removes both listeners, and a second call throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAcademyDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private KSFAcademyDetailFragment target;

    /**
     * The two clickable views are kept so that unbind can clear their click listeners.
     */
    private View backView;
    private View playView;

    @UiThread
    public KSFAcademyDetailFragment_ViewBinding(final KSFAcademyDetailFragment target, View source) {
        this.target = target;

        View view;
        target.contentImgVw = Utils.findRequiredViewAsType(source, R.id.content_img_vw, "field 'contentImgVw'", ImageView.class);
        // findRequiredView fails with the description naming the field and method when the layout
        // lacks this id.
        view = Utils.findRequiredView(source, R.id.back_img_vw, "field 'backImgVw' and method 'onBackClicked'");
        target.backImgVw = Utils.castView(view, R.id.back_img_vw, "field 'backImgVw'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        target.playVideoImgVw = Utils.findRequiredViewAsType(source, R.id.play_video_img_vw, "field 'playVideoImgVw'", ImageView.class);
        target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_txt_vw, "field 'titleTxtVw'", RoboTextView.class);
        target.dateTxtVw = Utils.findRequiredViewAsType(source, R.id.date_txt_vw, "field 'dateTxtVw'", RoboTextView.class);
        target.contentTxtVw = Utils.findRequiredViewAsType(source, R.id.content_txt_vw, "field 'contentTxtVw'", RoboTextView.class);
        view = Utils.findRequiredView(source, R.id.play_layout, "field 'playLayout' and method 'onPlayClicked'");
        target.playLayout = Utils.castView(view, R.id.play_layout, "field 'playLayout'", FrameLayout.class);
        playView = view;
        // Debounced, so a rapid double tap on the play area starts the video player once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClicked();
            }
        });
        target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressFrame'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFAcademyDetailFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set by the constructor is cleared, so the fragment keeps no reference
        // to the destroyed view hierarchy.
        target.contentImgVw = null;
        target.backImgVw = null;
        target.playVideoImgVw = null;
        target.titleTxtVw = null;
        target.dateTxtVw = null;
        target.contentTxtVw = null;
        target.playLayout = null;
        target.progressFrame = null;

        // Listeners are removed before the references are dropped, because the views could
        // otherwise still call into the fragment.
        backView.setOnClickListener(null);
        backView = null;
        playView.setOnClickListener(null);
        playView = null;
    }
}
