/*
 * Shows email login and mobile login as two pages of a ViewPager with a sliding tab strip.
 * onCreate reads launch arguments ("from", "job_detail", "extra_from_login_click", "deeplinkType")
 * into fields. onCreateView then binds views, and initViews builds the adapter whose getItem
 * passes those fields to each child page. When opened from "reset", a success message shows for
 * six seconds. processFlagClick forwards a flag selection to the mobile page.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.SlidingTabLayout;

public class KSFLoginViewPagerFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  @BindView(R.id.close_img_vw)
  ImageView closeImgVw;
  private LoginPagerAdapter pagerAdapter;
  @BindView(R.id.login_pager)
  ViewPager loginViewPager;
  @BindView(R.id.pager_title_strip)
  SlidingTabLayout slidingTabLayout;
  @BindView(R.id.message_view)
  View msgView;
  @BindView(R.id.message_txt_view)
  RoboTextView msgTxtVw;
  private String mParam1;
  private String mParam2;

  private OnFragmentInteractionListener listener;
  private Unbinder unbinder;

  private String fromScreen;
  private KSCJobDetail jobDetail;

  /**
   * Set only in onCreate when a "job_detail" argument is present, and otherwise left false; read
   * through isBackPressAllowed.
   */
  private boolean backPressAllowed;

  private boolean extraFromLoginClick;

  /**
   * Stays null unless a non-null "deeplinkType" argument is supplied.
   */
  private String deeplinkType = null;

  public KSFLoginViewPagerFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment KSFLoginViewPagerFragment.
   */
  public static KSFLoginViewPagerFragment newInstance(String param1, String param2) {
    KSFLoginViewPagerFragment fragment = new KSFLoginViewPagerFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);

    fragment.setArguments(args);
    return fragment;
  }

  private void initViews(View v) {
    // The child fragment manager keeps the page fragments nested in this fragment, and
    // processFlagClick looks them up there.
    pagerAdapter = new LoginPagerAdapter(getChildFragmentManager(), getContext());
    loginViewPager.setAdapter(pagerAdapter);

    // The two tabs share the strip's width equally.
    slidingTabLayout.setDistributeEvenly(true);
    slidingTabLayout.setViewPager(loginViewPager);
    slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

      @Override
      public int getIndicatorColor(int position) {
        // Every tab position gets the same indicator color.
        return ContextCompat.getColor(getContext(), R.color.ku_crimson);
      }
    });

    // Only the exact value "reset" shows the message; a null fromScreen is skipped before equals
    // is called.
    if (fromScreen != null) {
      if (fromScreen.equals("reset")) {
        showResetMessage();
      }
    }
  }

  public boolean isBackPressAllowed() {
    return backPressAllowed;
  }

  /**
   * The view is shown on the UI thread; a plain background thread waits 6000 ms and then posts the
   * hide back to the UI thread.
   */
  private void showResetMessage() {
    msgTxtVw.setText(getString(R.string.label_reset_password_succesful));
    msgView.setVisibility(View.VISIBLE);

    // Hide the message again after six seconds
    new Thread() {
      @Override
      public void run() {
        try {
          Thread.sleep(6000);
        } catch (InterruptedException e) {
        }

        Activity activity = getActivity();
        // The fragment may have been detached during the wait, and then there is no activity to
        // post to.
        if (activity == null) {
          return;
        }
        activity.runOnUiThread(new Runnable() {

          @Override
          public void run() {
            // msgView is nulled by unbind in onDestroyView, so a view destroyed during the wait is
            // skipped.
            if (msgView != null) {
              msgView.setVisibility(View.GONE);
            }
          }
        });
      }
    }.start();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // fromScreen is assigned only when "from" holds a non-null string.
      if (getArguments() != null && getArguments().containsKey("from") && getArguments().getString("from") != null) {
        fromScreen = getArguments().getString("from");
      }

      if (getArguments() != null && getArguments().containsKey("job_detail")) {
        jobDetail = (KSCJobDetail) getArguments().getSerializable("job_detail");
        backPressAllowed = getArguments().getBoolean("from");
      }

      // getBoolean returns false for a missing key, so the field changes only when the argument is
      // true.
      if (getArguments() != null && getArguments().getBoolean("extra_from_login_click")) {
        extraFromLoginClick = getArguments().getBoolean("extra_from_login_click");
      }

      if(getArguments() != null && getArguments().getString("deeplinkType") != null) {
        deeplinkType = getArguments().getString("deeplinkType");
      }

    } catch (Exception e) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.fragment_login_view_pager_layout, container, false);
    // Binding must come before initViews, which uses the bound pager, tab strip and message views.
    unbinder = ButterKnife.bind(this, v);

    initViews(v);
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulling the unbinder after use keeps a later call from unbinding twice, which would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @OnClick(R.id.close_img_vw)
  public void onCloseClicked() {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  public void processFlagClick(KSCBaseModel flagItem) {
    // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". With page 1
    // showing, the lookup is for the tag ending ":1".
    Fragment flagFrg = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.login_pager + ":" + loginViewPager.getCurrentItem());
    // Position 1 is always built by getItem as KSFLoginWithMobileFragment, so the cast holds
    // there; flags on the email page are ignored.
    if (loginViewPager.getCurrentItem() == 1 && flagFrg != null) {
      ((KSFLoginWithMobileFragment) flagFrg).setUpFlag(flagItem);
    }
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity and potentially other fragments contained in that
   * activity.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }

  /**
   * getItem runs only when no fragment with the page's tag exists yet. It reads the outer fields
   * at that time, so they must already be set by onCreate.
   */
  class LoginPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    public LoginPagerAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0:
          return KSFLoginWithEmailFragment.newInstance(fromScreen, extraFromLoginClick, jobDetail, deeplinkType);

        case 1:
          return KSFLoginWithMobileFragment.newInstance(fromScreen, extraFromLoginClick, jobDetail, deeplinkType);

        default:
          // getCount is 2, so only positions 0 and 1 are requested.
          return null;
      }
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return context.getResources().getString(R.string.label_email);

        case 1:
          return context.getResources().getString(R.string.label_mobile);

        default:
          // Any other position falls back to the email title.
          return context.getResources().getString(R.string.label_email);
      }
    }
  }

}
