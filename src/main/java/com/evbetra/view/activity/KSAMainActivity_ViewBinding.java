/*
 * Connects KSAMainActivity's view fields and click handlers to views under a source view, and
 * undoes this in unbind. Optional lookups leave a field null when the layout lacks the view;
 * required lookups throw in the constructor if it is missing. Listeners for the profile image,
 * sign-up and login are attached only when those views exist; the profile layout listener is
 * always attached. The clicked views are kept so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.evbetra.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class KSAMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null marks the bindings as released.
   */
  private KSAMainActivity target;

  /**
   * Kept only so unbind can detach the listener; stays null when the layout has no profile image.
   */
  private View profileImageView;

  private View signUpView;

  private View loginView;

  private View profileLayoutView;

  @UiThread
  public KSAMainActivity_ViewBinding(KSAMainActivity target) {
    // Uses the window's decor view as root, so every view in the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSAMainActivity_ViewBinding(final KSAMainActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findOptionalViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findOptionalViewAsType(source, R.id.main_activity_layout, "field 'drawer'", DrawerLayout.class);
    target.menuRecyclerView = Utils.findOptionalViewAsType(source, R.id.user_menu_recycler_view, "field 'menuRecyclerView'", RecyclerView.class);
    // findViewById may return null here. The field then stays null and no listener is attached.
    view = source.findViewById(R.id.profile_circ_img_vw);
    target.profImgVw = Utils.castView(view, R.id.profile_circ_img_vw, "field 'profImgVw'", CircleImageView.class);
    if (view != null) {
      profileImageView = view;
      // DebouncingOnClickListener ignores rapid repeat taps until the first has been processed, so
      // a double tap calls onProfileClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onProfileClicked();
        }
      });
    }
    target.nameTxtVw = Utils.findOptionalViewAsType(source, R.id.name_txt_vw, "field 'nameTxtVw'", RoboTextView.class);
    target.mobTxtVw = Utils.findOptionalViewAsType(source, R.id.mob_txt_vw, "field 'mobTxtVw'", RoboTextView.class);
    target.emailTxtVw = Utils.findOptionalViewAsType(source, R.id.email_txt_vw, "field 'emailTxtVw'", RoboTextView.class);
    target.viewProfTxtVw = Utils.findOptionalViewAsType(source, R.id.view_prof_txt_vw, "field 'viewProfTxtVw'", RoboTextView.class);
    view = source.findViewById(R.id.sign_up_btn);
    target.mSignUpBtn = Utils.castView(view, R.id.sign_up_btn, "field 'mSignUpBtn'", RoboTextView.class);
    if (view != null) {
      signUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onSignUpClicked();
        }
      });
    }
    view = source.findViewById(R.id.login_btn);
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", RoboTextView.class);
    if (view != null) {
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onLoginClicked();
        }
      });
    }
    // These three are required: a layout without logout_view, progress_bar or redirect_btn makes
    // the constructor throw.
    target.mLogOutView = Utils.findRequiredViewAsType(source, R.id.logout_view, "field 'mLogOutView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRedirectImage = Utils.findRequiredViewAsType(source, R.id.redirect_btn, "field 'mRedirectImage'", ImageView.class);
    target.homePageBanner = Utils.findOptionalViewAsType(source, R.id.homePageBanner, "field 'homePageBanner'", RelativeLayout.class);
    target.bannerImage = Utils.findOptionalViewAsType(source, R.id.bannerImage, "field 'bannerImage'", AppCompatImageView.class);
    target.bannerClose = Utils.findOptionalViewAsType(source, R.id.bannerClose, "field 'bannerClose'", AppCompatImageView.class);
    target.videoViewBanner = Utils.findOptionalViewAsType(source, R.id.videoViewBanner, "field 'videoViewBanner'", VideoView.class);
    // Required too, which is why unbind can detach this listener without a null check.
    view = Utils.findRequiredView(source, R.id.profile_layout, "method 'onViewProfileClicked'");
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewProfileClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSAMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view hierarchy; later reads of
    // these fields see null.
    target.navigationView = null;
    target.drawer = null;
    target.menuRecyclerView = null;
    target.profImgVw = null;
    target.nameTxtVw = null;
    target.mobTxtVw = null;
    target.emailTxtVw = null;
    target.viewProfTxtVw = null;
    target.mSignUpBtn = null;
    target.mLoginBtn = null;
    target.mLogOutView = null;
    target.mProgressBar = null;
    target.mRedirectImage = null;
    target.homePageBanner = null;
    target.bannerImage = null;
    target.bannerClose = null;
    target.videoViewBanner = null;

    // Null checks are needed because these listeners were attached only when the optional views
    // were found.
    if (profileImageView != null) {
      profileImageView.setOnClickListener(null);
      profileImageView = null;
    }
    if (signUpView != null) {
      signUpView.setOnClickListener(null);
      signUpView = null;
    }
    if (loginView != null) {
      loginView.setOnClickListener(null);
      loginView = null;
    }
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
  }
}
