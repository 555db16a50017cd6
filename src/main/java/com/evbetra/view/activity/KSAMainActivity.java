/*
 * Hosts the app's main screen: a navigation drawer plus one fragment container,
 * `R.id.main_container`. Nearly every screen change goes through `setCurrentFragment` with a
 * numeric fragment type and stack type. `onCreate` injects `prefs`, binds views and calls `init`.
 * `init` shows the optional home banner, creates both presenters, and either reuses the cached
 * cluster list or requests one for a location query; that cluster result then feeds
 * `handleDeepLink`, which picks the first screen. Presenter callbacks write into
 * `SessionPreferences` and into the fields `jobDetail`, `from`, `clusterList` and
 * `recommendedJobCount`, which later steps read back. Child fragments report through the listener
 * interfaces, and each report is forwarded to the fragment currently in the container when its
 * type matches.
 */
package com.evbetra.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.AccountSettingsContract;
import com.evbetra.contract.JobDetailContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCDeleteUserResponse;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCNotificationCount;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.PairClass;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.presenter.JobPresenterImpl2;
import com.evbetra.presenter.UserManagementPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppConstants;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.UiUtils;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.adapter.KSFFilterJobAdapter;
import com.evbetra.view.adapter.NavigationMenuAdapter;
import com.evbetra.view.adapter.SettingsMenuAdapter;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.KSFChangeMobileNumberFragment;
import com.evbetra.view.fragment.KSFChangePasswordFragment;
import com.evbetra.view.fragment.KSFForgotPasswordFragment;
import com.evbetra.view.fragment.KSFJobAlertFragment;
import com.evbetra.view.fragment.KSFJobsFilterFragment;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;
import com.evbetra.view.fragment.KSFLoginWithMobileFragment;
import com.evbetra.view.fragment.KSFMapFragment;
import com.evbetra.view.fragment.KSFMyApplicationFragment;
import com.evbetra.view.fragment.KSFPlayVideoFragment;
import com.evbetra.view.fragment.KSFRegisterationFragment;
import com.evbetra.view.fragment.KSFUserProfileFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.evbetra.view.fragment.KSFVideoCVFragment;
import com.evbetra.view.widgets.KSCChooseLanguageToggleView;
import com.evbetra.view.widgets.KSCNavigationMenuRowView;
import com.evbetra.view.widgets.KSCNotificationsToggleView;
import com.evbetra.view.widgets.LocaleHelper;
import com.evbetra.view.widgets.RecyclerItemClickListener;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * One activity acts as the view for both presenters and as the listener for many child fragments
 * and dialogs. Each callback therefore looks up the fragment in `main_container` and checks its
 * type before acting.
 */
public class KSAMainActivity extends KSABaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, FragmentSetter,
        JobDetailContract.View2, KSFUserProfileFragmentRevamp.ToolbarTitleListener, KSFChangePasswordFragment.ChangePasswordListener, AccountSettingsContract.View2,
        KSFLoginWithEmailFragment.OnLoginSuccessListener, KSFLoginWithMobileFragment.LoginSuccessListener,
        ProfileEditContract.ProfileFieldListener, KSFVideoCVFragment.VideoCaptureListener, DialogHelper.PositiveNegativeCallback, DialogHelper.CancelCallback, KSFFilterJobAdapter.SelectionListener, KSFMapFragment.ToolbarCallback {

    private static final String CONVERSATION_LIST_TAG = "ConversationList";
    /**
     * Language codes saved in `prefs` and handed to `LocaleHelper`. The drawer language toggle
     * maps checked to `LANG_AR` and unchecked to `LANG_EN`.
     */
    private static final String LANG_EN = "en";
    private static final String LANG_AR = "ar";
    /**
     * Intent extra key for the profile that `onSuccess` puts on the relaunch intent. `onCreate`
     * reads the same literal key back into `userProfile`.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile_data";
    /**
     * Bundle key under which `mapFilterApplied` is saved and restored, so a rotation keeps the
     * back-press behaviour of a filtered map.
     */
    private static final String MAP_FRAGMENT_KEY = "map_fragment";

    /**
     * Static flag, readable without an instance. It is set true in `onStart` and `onResume` and
     * false only in `onDestroy`, so it stays true while the activity is stopped but not yet
     * destroyed.
     */
    public static boolean isForeground = false;

    @BindView(R.id.main_activity_layout)
    @Nullable
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    @Nullable
    NavigationView navigationView;

    @BindView(R.id.user_menu_recycler_view)
    @Nullable
    RecyclerView menuRecyclerView;

    /**
     * Shown only in the logged-out state and hidden once logged in; `setUpRecyclerView` sets this
     * each time the menu is rebuilt.
     */
    @BindView(R.id.logout_view)
    RelativeLayout mLogOutView;

    /**
     * Toggled only through `showProgress` and `hideProgress`, which post to the UI thread so that
     * presenter callbacks may call them from any thread.
     */
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.profile_circ_img_vw)
    @Nullable
    CircleImageView profImgVw;

    @BindView(R.id.name_txt_vw)
    @Nullable
    RoboTextView nameTxtVw;

    @BindView(R.id.email_txt_vw)
    @Nullable
    RoboTextView emailTxtVw;

    @BindView(R.id.redirect_btn)
    ImageView mRedirectImage;

    @BindView(R.id.login_btn)
    @Nullable
    RoboTextView mLoginBtn;

    @BindView(R.id.sign_up_btn)
    @Nullable
    RoboTextView mSignUpBtn;

    @BindView(R.id.view_prof_txt_vw)
    @Nullable
    RoboTextView viewProfTxtVw;

    @BindView(R.id.mob_txt_vw)
    @Nullable
    RoboTextView mobTxtVw;

    /**
     * The banner views are filled by `init` from `prefs.getHomePageBanner()`. Exactly one of
     * `videoViewBanner` and `bannerImage` is made visible inside `homePageBanner`, depending on
     * the banner's source type.
     */
    @BindView(R.id.videoViewBanner)
    @Nullable
    VideoView videoViewBanner;
    @BindView(R.id.bannerImage)
    @Nullable
    AppCompatImageView bannerImage;
    @BindView(R.id.bannerClose)
    @Nullable
    AppCompatImageView bannerClose;
    @BindView(R.id.homePageBanner)
    @Nullable
    RelativeLayout homePageBanner;

    private Toolbar toolbar;
    /**
     * Created in `init` and stopped in `onDestroy`. Job-detail, apply, cluster and language
     * requests go through it, and its results come back through the `JobDetailContract.View2`
     * callbacks below.
     */
    private JobPresenterImpl2 jobPresenter;
    private LatLng currentLatLng;
    private GoogleMap googleMap;
    /**
     * Both listener fields are set to `this` in `onCreate`. Dialogs built here use them, so a
     * positive click opens the profile, a negative click dismisses the dialog, and cancelling an
     * announcement reports it as seen.
     */
    private DialogHelper.PositiveNegativeCallback proceedListener;
    private DialogHelper.CancelCallback announcementListener;
    /**
     * Single shared slot for the dialog most recently built by this class. Each builder overwrites
     * it, so `onPause`, `onNegativeButtonClick` and the button handlers dismiss only the latest
     * one.
     */
    private Dialog dialog;
    private AppState appConfig;
    /**
     * Cluster result, cached from `AppState` or set by `onSuccess`. `replaceMapsFragmentWithStack`
     * needs it non-empty before it returns to the map screen.
     */
    private KSCClusterList clusterList;
    /**
     * Last unread count from `onNotificationCount`. It is reset to 0 when notifications open, and
     * `onCreateOptionsMenu` applies it to a freshly inflated badge.
     */
    private int notificationCount;
    /**
     * Both badges are layered icons updated through `AppUtils.setBadgeCount`. The update methods
     * do nothing while a badge is still null.
     */
    private LayerDrawable notificationBadge;
    private LayerDrawable bookmarkBadge;
    private Unbinder unbinder;
    private ActionBarDrawerToggle drawerToggle;
    private UserManagementPresenter userPresenter;
    /**
     * Bookmark ids used only for the bookmark badge count. The list is cleared in `onPause`, so
     * the badge reflects a count of zero after returning unless it is refilled.
     */
    private List<String> bookmarks = new ArrayList<>();
    /**
     * Profile passed into the profile fragment as `"API_RESPONSE"`. It comes from the launch
     * intent extra or from the latest `onSuccess` user-detail callback.
     */
    private KSCUserProfileResponse userProfile;
    /**
     * Carried from a login callback to `onSuccess`, which puts it on the relaunch intent as
     * `"extra_from_login_click"`. `handleDeepLink` resets it to false after reading the extra.
     */
    private boolean fromLoginClick;

    @Inject
    SessionPreferences prefs;
    /**
     * Origin tag of the current job action. `handleJobApplied` compares it with `"jobDetail"` and
     * `"map"` to choose the screen shown after applying. `onJobDetail` auto-applies only when it
     * is non-null.
     */
    private String from;
    private String pushType;
    private KSCJobDetail jobDetail;
    /**
     * Job id from a push or new intent. `onJobDetail` treats a non-empty value as "show the
     * detail", and clears the field to an empty string once the detail screen is shown.
     */
    private String jobId;
    private boolean loginFlag;
    private MenuItem menuItem;
    /**
     * Category passed to the map fragment by `replaceMapsFragmentWithStack`, so returning to the
     * map keeps the last category selected through `setCategory`.
     */
    private String category;
    /**
     * Count from `onNotificationCount`. `openRecomendedJobsDialog` shows its dialog only while
     * this is above zero.
     */
    private int recommendedJobCount = 0;
    private CountDownTimer bannerTimer;
    private String announcementId;
    private boolean isBannerShown = false;
    /**
     * True after a filtered cluster list is pushed into the map fragment. On the map screen, back
     * then clears the filter state instead of closing the app.
     */
    private Boolean mapFilterApplied = false;
    /**
     * Set when the recommended-jobs dialog was requested but could not show yet.
     * `onNotificationCount` retries once per count response.
     */
    private Boolean recommendedJobsPending = false;
    /**
     * Deep link kind taken from the launch intent or a login callback. `handleDeepLink` uses it to
     * open notifications when logged in, or to hand it to fragment type 16 when logged out.
     */
    private String deeplinkType;
    private KSCCountryModel countryModel;
    /**
     * Drawer row whose toggle was last wired up. The success callbacks and `onActivityResult` set
     * its checked state, so one of the toggle handlers must have run first.
     */
    private KSCNotificationsToggleView notificationsToggle;

    /**
     * Routes a received broadcast using the extras of the activity's current intent. A profile
     * push opens the profile. A job id fetches the job detail when logged in, and otherwise opens
     * fragment type 16 with stack type 5.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String pushJobId = getIntent().getStringExtra("jobid");
                String pushTypeExtra = getIntent().getStringExtra("pushType");
                Log.d("push", "job type:" + pushJobId + "push type" + pushTypeExtra);
                if (!TextUtils.isEmpty(pushTypeExtra) && pushTypeExtra.equalsIgnoreCase("Profile")) {
                    openUserProfile(true);
                } else if (!TextUtils.isEmpty(pushJobId)) {
                    if (prefs.isLoggedIn()) {
                        if (null != jobPresenter) {
                            jobPresenter.getJobDetailFromPush(pushJobId,
                                    prefs.getAccessToken(), prefs.getSelectedLanguage());
                        }
                    } else {
                        setCurrentFragment(null, 16, 5, R.id.main_container);
                    }
                }
            }
        }
    };

    /**
     * Opens fragment type 49 on stack type 6. The presence of the `"bookMarkList"` argument is
     * what the fragment receives; `openJobAlerts` reuses the same key together with `"alert"`.
     */
    private void openBookmarks() {
        Bundle args = new Bundle();
        args.putString("bookMarkList", "");
        setCurrentFragment(args, 49, 6, R.id.main_container);
    }

    /**
     * Keeps the row so `onActivityResult` can later sync its toggle. It then posts a dialog that
     * offers the notification settings, handled by `SettingsDialogListener`, or "not now".
     */
    private void showNotificationDialog(View view) {
        notificationsToggle = (KSCNotificationsToggleView) view;
        runOnUiThread(() -> DialogHelper.showDialog(this, "",
                getString(R.string.notification_dialog_desc), getString(R.string.settings),
                getString(R.string.not_now_str), new SettingsDialogListener(this), false));
    }


    /**
     * Same pattern as `openBookmarks`, but with the `"recentlyVisted"` marker and fragment type
     * 50.
     */
    private void openRecentlyViewed() {
        Bundle args = new Bundle();
        args.putString("recentlyVisted", "");
        setCurrentFragment(args, 50, 6, R.id.main_container);
    }


    /**
     * Logged-out users always get a zero badge, whatever the bookmark list holds, so stale counts
     * don't show after logout.
     */
    private void updateBookmarkBadge() {
        if (null != bookmarkBadge)
            if (prefs.isLoggedIn()) {
                AppUtils.setBadgeCount(this, bookmarkBadge, bookmarks.size());
            } else {
                AppUtils.setBadgeCount(this, bookmarkBadge, 0);
            }
    }

    /**
     * Sends the opposite of the stored visibility, e.g. stored true sends
     * `profileVisibility=false`. The stored value and the toggle change only in `onProfileSucees`,
     * after the server accepts.
     */
    private void toggleProfileVisibility() {
        HashMap<String, Boolean> map = new HashMap<>();
        if (prefs.getProfileVisibilityStatus())
            map.put("profileVisibility", false);
        else
            map.put("profileVisibility", true);
        userPresenter.profileVisibilityToggle(prefs.getUserId(), prefs.getAccessToken()
                , map);
    }

    /**
     * The count argument shadows the field so callers can pass a fresh value. Logged-out users get
     * zero.
     */
    private void updateNotificationBadge(int notificationCount) {
        if (null != notificationBadge)
            if (prefs.isLoggedIn()) {
                AppUtils.setBadgeCount(this, notificationBadge, notificationCount);
            } else {
                AppUtils.setBadgeCount(this, notificationBadge, 0);
            }
    }

    /**
     * Sends the opposite of the stored email status, e.g. stored false sends `sendMail=true`.
     * `onSubscriptionEmailSucees` flips the stored value and the toggle when the call succeeds.
     */
    private void toggleEmailSubscription() {
        HashMap<String, Boolean> map = new HashMap<>();
        if (prefs.getEmailStatus())
            map.put("sendMail", false);
        else
            map.put("sendMail", true);
        userPresenter.subscribeOrUnsubscribeEmail(prefs.getUserId(), prefs.getAccessToken()
                , map);
    }

    /**
     * Used after profile sections are saved. It reloads only when the visible container fragment
     * is the revamped profile fragment; otherwise the update is ignored.
     */
    private void refreshProfileFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
            (((KSFUserProfileFragmentRevamp) currentFragment)).downloadUserProfile();
        }
    }

    /**
     * When every required profile field is filled and both email and phone are verified, the
     * recommended-jobs dialog opens. Otherwise a comma-joined list of the missing items goes into
     * `showProfileIncompleteDialog`.
     */
    private void checkProfileCompleteness() {
        if (!TextUtils.isEmpty(prefs.getNewEducation()) && (prefs.isPhoneVerified()) && (prefs.isEmailVerified())
                && !TextUtils.isEmpty(prefs.getGender()) && !TextUtils.isEmpty(prefs.getResidentialStatus()) &&
                !TextUtils.isEmpty(prefs.getGender()) && !TextUtils.isEmpty(prefs.getResidentialStatus()) &&
                !TextUtils.isEmpty(prefs.getMaritalStatus()) && !TextUtils.isEmpty(prefs.getNationality()) &&
                !(TextUtils.isEmpty(prefs.getLocationChoose())) && !(TextUtils.isEmpty(prefs.getAboutMyself()))
                && !(TextUtils.isEmpty(prefs.getKeySkills()))
                && !(TextUtils.isEmpty(prefs.getPreferedFunction())) && !(TextUtils.isEmpty(prefs.getDrivingLicense())) &&
                (prefs.getWorkExperiencePresent())) {
            openRecomendedJobsDialog();
        } else {
            // Entries follow a fixed order: profile fields first, verification steps last. That
            // order is what makes `showProceedButton` below depend on profile fields only.
            List<String> stringList = new LinkedList<>();
            if (TextUtils.isEmpty(prefs.getNewEducation())) {
                stringList.add(getString(R.string.education));
            }
            if (TextUtils.isEmpty(prefs.getGender())) {
                stringList.add(getString(R.string.label_gender));
            }
            if (TextUtils.isEmpty(prefs.getResidentialStatus())) {
                stringList.add(getString(R.string.label_residential_status));
            }
            if (TextUtils.isEmpty(prefs.getMaritalStatus())) {
                stringList.add(getString(R.string.label_marital_status));
            }
            if (TextUtils.isEmpty(prefs.getNationality())) {
                stringList.add(getString(R.string.nationality));
            }
            if (TextUtils.isEmpty(prefs.getDrivingLicense())) {
                stringList.add(getString(R.string.label_driving_license));
            }
            if (!prefs.getWorkExperiencePresent()) {
                stringList.add(getString(R.string.label_work_experience));
            }

            // Computed before the verification entries are appended, so it is true only when some
            // profile field is missing. Example: if only email is unverified, the list holds just
            // the verify-email label at the end, and `showProceedButton` stays false.
            boolean showProceedButton = false;
            try {
                if (TextUtils.isEmpty(prefs.getLocationChoose())) {
                    stringList.add(getString(R.string.label_current_location));
                }
                if (TextUtils.isEmpty(prefs.getPreferedFunction())) {
                    stringList.add(getString(R.string.preferred_category));
                }
                if (TextUtils.isEmpty(prefs.getKeySkills())) {
                    stringList.add(getString(R.string.key_skills));
                }
                if (TextUtils.isEmpty(prefs.getAboutMyself())) {
                    stringList.add(getString(R.string.about_me_without_star));
                }
                showProceedButton = stringList.size() >= 1;
                if (!prefs.isEmailVerified()) {
                    stringList.add(getString(R.string.verifyEmailTxt));
                }
                if (!prefs.isPhoneVerified()) {
                    stringList.add(getString(R.string.verifyMobileNumberTxt));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: missing gender and nationality give the two labels joined as "Gender,
            // Nationality", using the localized strings.
            String mandatoryFields = TextUtils.join(", ", stringList);
            showProfileIncompleteDialog(this, getString(R.string.to_apply_lable),
                    mandatoryFields, proceedListener, showProceedButton);
        }
    }

    /**
     * Applies the locale to a context, starts a fresh instance of this activity with it, and
     * finishes this one. Every fragment and menu is rebuilt in the new language.
     */
    private void restartWithLanguage(String langCode) {
        Context context = LocaleHelper.setLocale(this, langCode);
        startActivity(new Intent(context, KSAMainActivity.class));
        finish();
    }

    /**
     * Asks for confirmation before deletion. "Yes" calls the presenter, whose success lands in
     * `onSuccessDeleteUsers`; "No" dismisses the shared `dialog` field.
     */
    private void confirmDeleteAccount() {
        if (!isFinishing())
            displayLogoutAlertDialog("", getString(R.string.delete_account),
                    getString(R.string.label_yes), getString(R.string.label_no), new DialogHelper.PositiveNegativeCallback() {
                        @Override
                        public void onPositiveButtonClick() {
                            userPresenter.deleteUsers(prefs.getAccessToken(),
                                    prefs.getUserId());
                        }

                        @Override
                        public void onNegativeButtonClick() {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    });
    }

    /**
     * Builds the logout confirmation from a custom layout. It does nothing when the context is
     * null, the activity is finishing, or the header or message is empty. OK shows progress and
     * runs `LogoutAsyncTask`; Cancel dismisses.
     */
    private void showProceedDialog(Context context, String header, String message,
                                   DialogHelper.PositiveNegativeCallback proceedLogoutListener) {

        LayoutInflater inflater;
        if (context != null) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                if (!TextUtils.isEmpty(header) && !TextUtils.isEmpty(message)) {
                    inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.alert_dialog_with_proceed_logout, null);

                    TextView title = (TextView) dialogView.findViewById(butterknife.R.id.title);
                    TextView desc = (TextView) dialogView.findViewById(R.id.description);
                    Button proceedBtn = (Button) dialogView.findViewById(R.id.btn_proceed);
                    Button ignoreBtn = (Button) dialogView.findViewById(R.id.btn_ignore);

                    title.setText(header);
                    proceedBtn.setText(getString(R.string.ok));
                    ignoreBtn.setText(getString(R.string.cancel));

                    desc.setText(message);

                    proceedBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            showProgress();
                            new LogoutAsyncTask().execute();
                        }
                    });

                    ignoreBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // Stored in the shared field so the Cancel handler above and `onPause` can
                    // dismiss it. The transparent window background lets the layout's own shape
                    // show.
                    dialog = new Dialog(this);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            }
        }
    }

    /**
     * Guarded because `handleNewIntent` can run before `init` has created the presenter. The
     * result arrives in `onNotificationCount`.
     */
    private void fetchNotificationCount() {
        if (null != userPresenter)
            userPresenter.getNotificationCount(prefs.getAccessToken());
    }

    /**
     * Marks the cached job as applied and toasts the applied date when the server gave one. It
     * then rebuilds the screen based on `from`, which must be non-null here: `"jobDetail"` reopens
     * fragment type 19 with the job, and `"map"` re-enters `handleDeepLink` with `showJobDetail`
     * true.
     */
    private void handleJobApplied() {

        jobDetail.getData().setApplicationStatus("applied");
        Resources res = getResources();
        if (jobDetail.getData() != null && !TextUtils.isEmpty(jobDetail.getData().getAppliedOn())) {
            Toast.makeText(this, res.getString(R.string.job_applied_msg, AppUtils.formatDateDDMMYY(jobDetail.getData().getAppliedOn())), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, res.getString(R.string.job_applied_msg, ""), Toast.LENGTH_LONG).show();
        }

        if (from.equals("jobDetail")) {
            checkVideoCvPrompt();
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putSerializable("job_detail", jobDetail);
            setupMenuRecyclerView();
            setCurrentFragment(bundle, 19, 5, R.id.main_container);
        } else {
            if (from.equals("map")) {
                checkVideoCvPrompt();
                // Passing true makes `handleDeepLink` put the updated `jobDetail` into the map
                // fragment's bundle in its default branch.
                handleDeepLink(clusterList, true);
            }
        }
    }

    private void logLanguageChange(String selectedLanguage) {
        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("language", selectedLanguage);
        AnalyticsHelper.postEvent("Choose Language", attrs);
    }

    private void showLogoutDialog() {
        showProceedDialog(this, getString(R.string.logout), getString(R.string.logout_msg), proceedListener);
    }

    private void logLogoutEvent() {
        HashMap<String, Object> attrs = new HashMap<>();
        AnalyticsHelper.postEvent("Logout", attrs);
    }

    /**
     * Notification channels exist only from API 26, hence the version check. Calling this on every
     * `onCreate` does not duplicate the channel, because creating an existing channel id again
     * does not add a second one.
     */
    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("my_channel_01",
                    "LTD Seller", importance);
            channel.setDescription("hello");
            // Register the channel with the system
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The period goes to analytics as a string, e.g. 7 becomes `"7"`.
     */
    private void logSuspendEvent(int period) {
        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("suspendDuration", String.valueOf(period));
        AnalyticsHelper.postEvent("Suspend account", attrs);
    }

    /**
     * Chooses the first screen after the cluster list is known. The order is: profile push, then
     * job id or stored job deeplink, then other deeplink type or stored deeplink, and finally the
     * default screen, fragment type 4 on stack type 1.
     */
    private void handleDeepLink(KSCClusterList clusterListData, boolean showJobDetail) {
        Bundle bundle = getIntent().getExtras();

        jobId = getIntent().getStringExtra("jobid");
        pushType = getIntent().getStringExtra("pushType");
        Log.d("push", "job type:" + jobId + "push type" + pushType + "+ \"class:\" + \"MainActivty\"");

        Log.d("push", "jobId" + jobId + "pushType:" + pushType);
        if (!TextUtils.isEmpty(pushType)
                && pushType.equalsIgnoreCase("Profile")) {
            openUserProfile(true);
        } else if (((!TextUtils.isEmpty(jobId)) || ((prefs.getJobDescrptionDeeplinkurl() != null)))) {
            if (prefs.isLoggedIn()) {
                if (jobId != null) {
                    jobPresenter.getJobDetailFromPush(jobId,
                            prefs.getAccessToken(), prefs.getSelectedLanguage());
                } else {
                    jobPresenter.getJobDetailFromPush(prefs.getJobDescrptionDeeplinkurl(),
                            prefs.getAccessToken(), prefs.getSelectedLanguage());
                }

            } else {
                // Logged out: the job id is saved as the job deeplink so it survives the login
                // flow. The login fragment also receives it as `"deeplinkType"`.
                if (!TextUtils.isEmpty(jobId)) {
                    prefs.setJobDescrptionDeeplinkurl(jobId);
                }
                Bundle args = new Bundle();
                args.putString("deeplinkType", jobId);
                setCurrentFragment(args, 16, 5, R.id.main_container);
            }
        } else {
            // Logged in: the stored deeplink is cleared before notifications open, so the same
            // link is not replayed on the next pass.
            if ((!TextUtils.isEmpty(deeplinkType) || (prefs.getDeeplinkUrl() != null))) {
                if (prefs.isLoggedIn()) {
                    prefs.setDeeplinkUrl(null);
                    openNotifications(false);

                } else {
                    Bundle args = new Bundle();
                    args.putString("deeplinkType", deeplinkType);
                    setCurrentFragment(args, 16, 5, R.id.main_container);
                }
            } else {
                // Reuses the launch intent's extras as the fragment arguments. When the user came
                // from the map, the origin and job are added so the map fragment can restore that
                // job.
                if (bundle != null) {
                    if (from != null && from.equals("map")) {
                        bundle.putString("from", from);
                    }
                    if (from != null && from.equals("map")) {
                        if (jobDetail != null) {
                            bundle.putSerializable("job_detail", jobDetail);
                        }
                    }
                } else {
                    bundle = new Bundle();
                }
                setupMenuRecyclerView();
                if (showJobDetail) {
                    bundle.putSerializable("job_detail", jobDetail);
                }

                // Reads the login-click flag and writes it back unchanged. The intent extra and
                // the field are then cleared, so a later pass through this method does not reopen
                // the profile.
                boolean fromLoginClick = bundle.getBoolean("extra_from_login_click");
                bundle.putBoolean("extra_from_login_click", fromLoginClick);
                getIntent().removeExtra("extra_from_login_click");
                this.fromLoginClick = false;
                AppUtils.hideKeyboard(this);
                // Opens the default fragment first. When the flag was set, the profile then opens
                // on top of it.
                setCurrentFragment(bundle, 4, 1, R.id.main_container);
                if (fromLoginClick) {
                    openUserProfile(false);
                }
                if (prefs.isLoggedIn()) {
                    String jobId = getIntent().getStringExtra("jobid");
                    if (!TextUtils.isEmpty(this.jobId)) {
                        jobPresenter.getJobDetailFromPush(jobId,
                                prefs.getAccessToken(), prefs.getSelectedLanguage());
                    }
                }
            }
        }
    }

    /**
     * Settings screen is fragment type 28 on stack type 6, with no arguments.
     */
    private void openSettingsPage() {
        setCurrentFragment(null, 28, 6, R.id.main_container);
    }

    /**
     * The row's text decides the mode. The "verify mobile number" label opens fragment type 13 to
     * verify. Any other text means a number change, which is allowed only when both phone and
     * email are verified; otherwise an alert explains the refusal.
     */
    private void handleMobileMenuClick(View view) {
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
        KSCNavigationMenuRowView view1 = null;
        if (view instanceof KSCNavigationMenuRowView)
            view1 = (KSCNavigationMenuRowView) view;
        if ((null != view1) && (view1.getText().equalsIgnoreCase(getString(R.string.label_verify_mobile_number)))) {
            Bundle args = new Bundle();
            args.putString("user_id", prefs.getUserId());
            args.putBoolean("from_reg", false);
            args.putString("from", "verify_phone");
            setCurrentFragment(args, 13, 6, R.id.main_container);
        } else {
            if ((prefs.isPhoneVerified()) && (prefs.isEmailVerified())) {
                Bundle args = new Bundle();
                args.putString("user_id", prefs.getUserId());
                args.putBoolean("from_reg", false);
                args.putString("from", "update_phone");
                setCurrentFragment(args, 13, 6, R.id.main_container);
            } else {
                showAlert("", getResources().getString(R.string.label_not_allowed_to_change_mobile));
            }
        }
    }

    private void openHomeFragment() {
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
        setCurrentFragment(null, 6, 5, R.id.main_container);
    }

    /**
     * Mirrors `handleMobileMenuClick` for email with fragment type 14. Unlike the mobile handler,
     * this compares text case-sensitively and does nothing when the view is not a
     * `KSCNavigationMenuRowView`.
     */
    private void handleEmailMenuClick(View view) {
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
        KSCNavigationMenuRowView view1 = null;
        if (view instanceof KSCNavigationMenuRowView)
            view1 = (KSCNavigationMenuRowView) view;
        if (null != view1) {
            if (view1.getText().equals(getString(R.string.label_verify_email_id))) {
                Bundle args = new Bundle();
                args.putString("user_id", prefs.getUserId());
                args.putBoolean("from_reg", false);
                args.putString("from", "verify_email_id");
                setCurrentFragment(args, 14, 6, R.id.main_container);
            } else {
                if ((prefs.isPhoneVerified()) && (prefs.isEmailVerified())) {
                    Bundle args = new Bundle();
                    args.putString("user_id", prefs.getUserId());
                    args.putBoolean("from_reg", false);
                    args.putString("from", "update_email_id");
                    setCurrentFragment(args, 14, 6, R.id.main_container);
                } else {
                    showAlert("", getResources().getString(R.string.label_not_allowed_to_change_email));
                }
            }
        }
    }

    /**
     * Opens the profile (fragment type 42) when logged in. Otherwise it opens fragment type 16
     * with `"extra_from_login_click"` set, which the login callbacks pass on so the profile opens
     * after login. The drawer is closed in both cases.
     */
    private void openUserProfile(boolean fromHome) {
        Bundle args = new Bundle();
        args.putBoolean("from", fromHome);
        args.putSerializable("API_RESPONSE", userProfile);
        if (prefs.isLoggedIn()) {
            setCurrentFragment(args, 42, 6, R.id.main_container);
            if (null != drawer)
                drawer.closeDrawer(GravityCompat.START);
        } else {
            args.putBoolean("extra_from_login_click", true);
            setCurrentFragment(args, 16, 5, R.id.main_container);
            if (null != drawer)
                drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Shared teardown for account deletion and logout. It clears the session, records a logout
     * event, then starts a fresh instance and finishes this one, so the UI rebuilds in the
     * logged-out state.
     */
    private void onAccountDeleted() {
        hideProgress();
        prefs.setLoggedIn(false);
        prefs.clear();
        if (dialog != null)
            dialog.dismiss();
        logLogoutEvent();
        Intent mainActivity = new Intent(this,
                KSAMainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Runs once from `onCreate`, after views are bound and `appConfig` is set. It prepares the
     * banner, presenters, profile data and cluster list.
     */
    private void init() {

        // An image banner starts with its container invisible; `showImageLoaded` reveals it once
        // Glide reports success, and `hideImageLoaded` removes it on failure. A video banner plays
        // at once. In both cases the drawer is locked closed until the banner goes away.
        if (prefs.getHomePageBanner() != null && !prefs.getHomePageBanner().equals("")) {
            homePageBanner.setVisibility(View.VISIBLE);
            if (prefs.getHomePageBanner().getSourceType().equalsIgnoreCase("image")) {
                homePageBanner.setVisibility(View.INVISIBLE);
                bannerImage.setVisibility(View.VISIBLE);
                videoViewBanner.setVisibility(View.GONE);
                Glide.with(this)
                        .load(prefs.getHomePageBanner().getMobileBanner())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Drawable> target,
                                                        boolean b) {
                                hideImageLoaded();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                showImageLoaded();
                                return false;
                            }
                        })
                        .into(bannerImage);
            } else {
                videoViewBanner.setVisibility(View.VISIBLE);
                bannerImage.setVisibility(View.GONE);
                Uri uri = Uri.parse(prefs.getHomePageBanner().getVideoPoster());
                videoViewBanner.setVideoURI(uri);
                videoViewBanner.start();
            }
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            homePageBanner.setVisibility(View.GONE);
        }

        // Presenters must exist before any request below, and before callbacks such as `onSuccess`
        // and `onNotificationCount` use them.
        userPresenter = new UserManagementPresenter(injectedDependency, this);
        jobPresenter = new JobPresenterImpl2(injectedDependency, this);
        if (prefs.isLoggedIn()) {
            userPresenter.getUserDetail(prefs.getAccessToken(), prefs.getUserId());
            // When no profile snapshot has been saved, another user-detail request runs, and its
            // `onSuccess` stores the snapshot. When one has been saved, completeness is checked at
            // once from `prefs`.
            if (!prefs.getProgressExistStatus()) {
                userPresenter.getUserDetail(prefs.getAccessToken(), prefs.getUserId());
            } else {
                checkProfileCompleteness();
            }
            userPresenter.getNotificationCount(prefs.getAccessToken());
        } else {
            // Logged out: the profile text becomes the login label and moves 80 dp down, converted
            // to pixels for this screen's density.
            viewProfTxtVw.setVisibility(View.VISIBLE);
            viewProfTxtVw.setText(getString(R.string.label_login));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewProfTxtVw.getLayoutParams();
            layoutParams.topMargin = AppUtils.dpToPixel(this, 80);
            viewProfTxtVw.setLayoutParams(layoutParams);
        }

        // Reuses a cluster list already held by `AppState` and goes straight to deeplink routing.
        // Only when none is cached is a network fetch started, whose result arrives in
        // `onSuccess(KSCClusterList)`.
        clusterList = null;
        if (null != AppState.getInstance() && AppState.getInstance().getKscClusterList() != null) {
            clusterList = AppState.getInstance().getKscClusterList();
        }
        if (null != getIntent() && getIntent().hasExtra("deeplinkType")) {
            deeplinkType = getIntent().getStringExtra("deeplinkType");
        }
        if ((clusterList) != null) {
            handleDeepLink(clusterList, false);
        } else {
            // Location fallback order: the user's saved position, then the current country's
            // coordinates, then the device's last known fix, then a default query. If location
            // services are on but there is no fix, the query stays empty.
            String placeQuery = "";
            if (appConfig.getUserCurrentLatLng() != null) {
                LatLng currentLatLng = appConfig.getUserCurrentLatLng();
                placeQuery = "&lat=" + currentLatLng.latitude + "&lng="
                        + currentLatLng.longitude;
            } else if (appConfig.getCurrentCountry() != null) {
                KSCCountry currentCountry = appConfig.getCurrentCountry();
                // The country location holds longitude at index 0 and latitude at index 1, so it
                // is read back to front. Example: `[46.7, 24.7]` gives `"lat=24.7&lng=46.7"`.
                placeQuery = "lat=" + String.valueOf(currentCountry.getLocation().get(1)) + "&lng=" +
                        String.valueOf(currentCountry.getLocation().get(0));
            } else if (LocationUtils.isLocationServiceEnabled()) {
                Location location = LocationUtils.getDeviceLastKnownLocation(this);
                if (location != null) {
                    placeQuery = "lat=" + location.getLatitude() + "&lng=" +
                            location.getLongitude();
                }
            } else {
                placeQuery = LocationUtils.getDeafultLocationQuery();
            }
            jobPresenter.getCluster(placeQuery, prefs.getAccessToken(), prefs.getSelectedLanguage());
        }
        setProfilePic();
    }


    /**
     * Goes through `setFragment`, which targets the same container as the other openers; fragment
     * type 52 on stack type 6.
     */
    private void openAlerts() {
        Bundle args = new Bundle();
        args.putString("alert_list", "");
        setFragment(args, 52, 6);
    }

    private void openJobAlerts() {
        Bundle args = new Bundle();
        args.putString("bookMarkList", "");
        args.putString("alert", "");
        setCurrentFragment(args, 51, 6, R.id.main_container);
    }


    /**
     * Handles a push delivered to an already running instance. The notification count is refreshed
     * first, then the same profile / job routing as the receiver runs, but with stack type 6 for
     * the logged-out fragment.
     */
    private void handleNewIntent(Intent intent) {

        fetchNotificationCount();
        jobId = intent.getStringExtra("jobid");
        pushType = intent.getStringExtra("pushType");
        if (!TextUtils.isEmpty(pushType)
                && pushType.equalsIgnoreCase("Profile")) {
            openUserProfile(true);
        } else if (!TextUtils.isEmpty(jobId)) {
            if (prefs.isLoggedIn()) {
                if (null != jobPresenter)
                    jobPresenter.getJobDetailFromPush(jobId,
                            prefs.getAccessToken(), prefs.getSelectedLanguage());
            } else {
                setCurrentFragment(null, 16, 6, R.id.main_container);
            }

        }
    }

    private void logout() {
        showLogoutDialog();
    }

    private void openPostJobWebview() {
        Intent intent = new Intent(this, KSCPostJobWebviewActivity.class);
        startActivity(intent);
    }

    /**
     * Position is the adapter index in the logged-out menu built by `setUpRecyclerView`. Positions
     * 0, 3, 5 and anything above 11 do nothing.
     */
    private void handleLoggedOutMenuClick(int pos, View view) {
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);

        switch (pos) {
            case 1:
                setFragment(new Bundle(), 10, 6);
                break;

            case 2:
                contactUs();
                break;

            case 4:
                setupLanguageToggle(view);
                break;

            case 6:
                openAboutUs();
                break;

            case 7:
                openTermsAndConditions();
                break;

            case 8:
                openCulturalObligations();
                break;

            case 9:
                openPrivacyPolicy();
                break;

            case 10:
                openDisclaimer();
                break;

            case 11:
                openPostJobWebview();
                break;

            default:
                break;
        }
    }

    /**
     * The page URL is added only when settings have loaded; otherwise fragment type 21 opens with
     * the heading alone. The same pattern is used by the other info pages below.
     */
    private void openAboutUs() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.about_us));
        if (null != appConfig.getSettingsModel()) {
            args.putString("url", appConfig.getSettingsModel().getKSCSettingData()
                    .getKSCSettings().getAboutUsUrl().getLocalizedString(this));
        }
        setCurrentFragment(args, 21, 5, R.id.main_container);
    }

    /**
     * Position is the adapter index in the logged-in menu. Positions 0, 10, 21 and anything above
     * 27 do nothing, so the switch must change whenever the menu arrays change.
     */
    private void handleLoggedInMenuClick(int pos, View view) {
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
        switch (pos) {
            case 1:
                setFragment(new Bundle(), 10, 6);
                break;

            case 2:
                openNotifications(false);
                break;

            case 3:
                openBookmarks();
                break;

            case 4:
                openRecentlyViewed();
                break;

            case 5:
                openJobAlerts();
                break;

            case 6:
                openSettingsPage();
                break;

            case 7:
                contactUs();
                break;

            case 8:
                openLocationCountry();
                break;

            case 9:
                openSubscriptions();
                break;

            case 11:
                openHomeFragment();
                break;

            case 12:
                setupLanguageToggle(view);
                break;

            case 13:
                handleEmailMenuClick(view);
                break;

            case 14:
                handleMobileMenuClick(view);
                break;

            // The drawer was closed at the top of this method; toggle rows reopen it so the row
            // stays on screen while its dialog or request runs.
            case 15:
                if (null != drawer)
                    drawer.openDrawer(GravityCompat.START);
                showNotificationDialog(view);
                break;

            case 16:
                showSuspendDialog();
                break;

            case 17:
                confirmDeleteAccount();
                break;

            case 18:
                if (null != drawer)
                    drawer.openDrawer(GravityCompat.START);
                setupEmailNotificationToggle(view);
                // The listener is wired before the request. `onSubscriptionEmailSucees` later sets
                // the toggle through `notificationsToggle`, which that listener saves to `prefs`
                // again.
                toggleEmailSubscription();
                break;

            case 19:
                if (null != drawer)
                    drawer.openDrawer(GravityCompat.START);
                setupProfileVisibilityToggle(view);
                toggleProfileVisibility();
                break;

            case 20:
                openAlerts();
                break;

            case 22:
                openAboutUs();
                break;

            case 23:
                openTermsAndConditions();
                break;

            case 24:
                openCulturalObligations();
                break;

            case 25:
                openPrivacyPolicy();
                break;

            case 26:
                openDisclaimer();
                break;

            case 27:
                logout();
                break;

            default:
                break;
        }

    }

    /**
     * Logged-in users get the in-app contact screen, fragment type 30. Logged-out users get an
     * email compose to the configured contact address, or to the fallback string resource when
     * none is set. Any exception, such as settings not yet loaded, is only printed.
     */
    private void contactUs() {
        try {
            if (prefs.isLoggedIn()) {

                setCurrentFragment(new Bundle(), 30, 6, R.id.main_container);
            } else {
                AppState config = AppState.getInstance();
                if (!TextUtils.isEmpty(config.getSettingsModel().getKSCSettingData()
                        .getKSCSettings().getContactEmail())) {
                    AppUtils.sendEmail(this,
                            config.getSettingsModel().getKSCSettingData()
                                    .getKSCSettings().getContactEmail(), "", "");
                } else {
                    AppUtils.sendEmail(this, getString(R.string.email_value), "", "");
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The drawer menu and profile picture are rebuilt on every drawer open, so they reflect any
     * login, verification or profile change made since the last open.
     */
    private void setupDrawerToggle(Toolbar toolbar) {
        if (null != drawer) {
            ActionBarDrawerToggle toggle =
                    new ActionBarDrawerToggle(
                            this,
                            drawer,
                            toolbar,
                            R.string.navigation_drawer_open,
                            R.string.navigation_drawer_close) {
                        @Override
                        public void onDrawerOpened(View v) {
                            setupMenuRecyclerView();
                            setProfilePic();
                        }

                        @Override
                        public void onDrawerClosed(View v) {
                        }
                    };

            if (null != drawer) {
                drawer.addDrawerListener(toggle);
            }
            toggle.syncState();

        }
    }

    private void openCulturalObligations() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.label_cultural_obligations));
        if (null != appConfig.getSettingsModel()) {
            args.putString("url", appConfig.getSettingsModel().getKSCSettingData()
                    .getKSCSettings().getContentKnowledgeUrl().getLocalizedString(this));
        }
        setCurrentFragment(args, 21, 5, R.id.main_container);
    }

    /**
     * The click handler checks login state at click time rather than when it was attached. A
     * listener added before login therefore still routes to the right switch.
     */
    private void setupLoggedInMenuTouch() {
        if (null != menuRecyclerView) {
            menuRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, menuRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (prefs.isLoggedIn()) {
                                handleLoggedInMenuClick(position, view);
                            } else {
                                handleLoggedOutMenuClick(position, view);
                            }
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                            // do nothing
                        }
                    })
            );
        }
    }

    private void openDisclaimer() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.disclaimer));
        if (null != appConfig.getSettingsModel()) {
            args.putString("url", appConfig.getSettingsModel().getKSCSettingData()
                    .getKSCSettings().getDisclaimerUrl().getLocalizedString(this));
        }
        setCurrentFragment(args, 21, 6, R.id.main_container);
    }

    /**
     * Same routing as `setupLoggedInMenuTouch`; each call adds another item touch listener to the
     * recycler view.
     */
    private void setupLoggedOutMenuTouch() {
        if (null != menuRecyclerView) {
            menuRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, menuRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (prefs.isLoggedIn()) {
                                handleLoggedInMenuClick(position, view);
                            } else {
                                handleLoggedOutMenuClick(position, view);
                            }
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                            // do nothing
                        }
                    })
            );
        }
    }


    /**
     * Zeroing the stored count means the next badge refresh shows no unread items. The argument
     * tells the notifications fragment whether the toolbar button opened it.
     */
    private void openNotifications(boolean launchFromNotificationsBtn) {
        notificationCount = 0;
        Bundle args = new Bundle();
        args.putBoolean("show_notification", launchFromNotificationsBtn);
        setCurrentFragment(args, 24, 6, R.id.main_container);
    }

    /**
     * Sets a vertical layout before `setUpRecyclerView` attaches the adapter; without a layout
     * manager the recycler view draws no rows.
     */
    private void setupMenuRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        if (null != menuRecyclerView) {
            menuRecyclerView.setLayoutManager(llm);
        }
        setUpRecyclerView();
    }

    private void openPrivacyPolicy() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.privacy_policy));
        if (null != appConfig.getSettingsModel()) {
            args.putString("url", appConfig.getSettingsModel().getKSCSettingData()
                    .getKSCSettings().getPrivacyPolicyUrl().getLocalizedString(this));
        }
        setCurrentFragment(args, 21, 6, R.id.main_container);
    }

    /**
     * Two variants exist. After a login click, the email/phone-verify layout shows the coloured
     * missing fields and an optional proceed-to-profile button. Otherwise the proceed layout asks
     * the user to update the profile. An empty header or message skips the dialog and goes
     * straight to the recommended-jobs dialog.
     */
    private void showProfileIncompleteDialog(Context context, String header, String message,
                                             DialogHelper.PositiveNegativeCallback
                                                     proceedListener, boolean showProceedButton) {
        LayoutInflater inflater;
        if (context != null) {
            Activity activity = (Activity) context;

            if (!activity.isFinishing()) {
                if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("extra_from_login_click", false)) {
                    if (!TextUtils.isEmpty(header) && !TextUtils.isEmpty(message)) {
                        inflater = activity.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.alert_dialog_for_email_phone_verify, null);

                        TextView title = (TextView) dialogView.findViewById(butterknife.R.id.title);
                        TextView desc = (TextView) dialogView.findViewById(R.id.description);
                        Button ignoreBtn = (Button) dialogView.findViewById(R.id.btn_ignore);
                        final Button verifyButton = (Button) dialogView.findViewById(R.id.emailOrPhoneVeriftBtn);
                        Button proceedToProfileBtn = (Button) dialogView.findViewById(R.id.proceedToProfileBtn);
                        if (showProceedButton) {
                            proceedToProfileBtn.setVisibility(View.VISIBLE);
                        } else {
                            proceedToProfileBtn.setVisibility(View.GONE);
                        }
                        // Phone verification takes priority over email. The button text set here
                        // is also what its click handler compares, to decide which verify screen
                        // to open.
                        if (!prefs.isPhoneVerified()) {
                            verifyButton.setText(getString(R.string.verifyMobileNumberTxt));
                        } else if (!prefs.isEmailVerified()) {
                            verifyButton.setText(getString(R.string.verifyEmailTxt));
                        } else {
                            verifyButton.setVisibility(View.GONE);
                        }
                        title.setText(header);
                        verifyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (dialog != null)
                                    dialog.dismiss();

                                if (verifyButton.getText().equals(getString(R.string.verifyEmailTxt))) {

                                    Bundle args = new Bundle();
                                    args.putString("user_id", prefs.getUserId());
                                    args.putBoolean("from_reg", false);
                                    args.putString("from", "verify_email_id");
                                    setCurrentFragment(args, 14, 6, R.id.main_container);
                                } else if (verifyButton.getText().equals(getString(R.string.verifyMobileNumberTxt))) {
                                    Bundle args = new Bundle();
                                    args.putString("user_id", prefs.getUserId());
                                    args.putBoolean("from_reg", false);
                                    args.putString("from", "verify_phone");
                                    setCurrentFragment(args, 13, 6, R.id.main_container);
                                }

                            }
                        });

                        // The message is the prefix, a space, the missing-fields list in crimson,
                        // a space, and the suffix. Only the list part carries the colour span.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        String partOne = getString(R.string.profile_mandatory_start);
                        SpannableString mandatoryStart = new SpannableString(partOne.concat(" "));
                        builder.append(mandatoryStart);
                        SpannableString coloredPart = new SpannableString(message);
                        coloredPart.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)), 0, coloredPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(coloredPart);

                        String restOfMessage = " " + getString(R.string.profile_mandatory_end);
                        builder.append(restOfMessage);

                        desc.setText(builder, TextView.BufferType.SPANNABLE);

                        // In this variant the ignore button runs the positive callback, which
                        // dismisses the dialog and opens the profile. It then tries the
                        // recommended-jobs dialog.
                        ignoreBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                proceedListener.onPositiveButtonClick();
                                openRecomendedJobsDialog();
                            }

                        });
                        dialog = new Dialog(this);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(true);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.show();

                    } else {
                        openRecomendedJobsDialog();
                    }
                } else {
                    if (!TextUtils.isEmpty(header) && !TextUtils.isEmpty(message)) {
                        inflater = activity.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.alert_dialog_with_proceed, null);

                        TextView title = (TextView) dialogView.findViewById(butterknife.R.id.title);
                        TextView desc = (TextView) dialogView.findViewById(R.id.description);
                        Button proceedBtn = (Button) dialogView.findViewById(R.id.btn_proceed);
                        Button ignoreBtn = (Button) dialogView.findViewById(R.id.btn_ignore);
                        // The profile-strength bar in this layout is hidden and disabled; it only
                        // holds the stored strength value.
                        SeekBar mProgressbar = (SeekBar) dialogView.findViewById(R.id.progress_seekbar);
                        mProgressbar.setVisibility(View.GONE);
                        mProgressbar.setEnabled(false);
                        mProgressbar.setProgress(prefs.getUserProfileStrength());

                        final Button verifyButton = (Button) dialogView.findViewById(R.id.emailOrPhoneVeriftBtn);
                        if (!prefs.isPhoneVerified()) {
                            verifyButton.setText(getString(R.string.verifyMobileNumberTxt));
                        } else if (!prefs.isEmailVerified()) {
                            verifyButton.setText(getString(R.string.verifyEmailTxt));
                        } else {
                            verifyButton.setVisibility(View.GONE);
                        }

                        verifyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (dialog != null)
                                    dialog.cancel();

                                if (verifyButton.getText().equals(getString(R.string.verifyEmailTxt))) {

                                    Bundle args = new Bundle();
                                    args.putString("user_id", prefs.getUserId());
                                    args.putBoolean("from_reg", false);
                                    args.putString("from", "verify_email_id");
                                    setCurrentFragment(args, 14, 6, R.id.main_container);
                                } else if (verifyButton.getText().equals(getString(R.string.verifyMobileNumberTxt))) {
                                    Bundle args = new Bundle();
                                    args.putString("user_id", prefs.getUserId());
                                    args.putBoolean("from_reg", false);
                                    args.putString("from", "verify_phone");
                                    setCurrentFragment(args, 13, 6, R.id.main_container);
                                }
                            }
                        });

                        title.setText(header);
                        String PLS_ADD = getString(R.string.pls_update_profile);
                        desc.setText(PLS_ADD + " " + message, TextView.BufferType.SPANNABLE);
                        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("extra_from_login_click", false)) {
                            proceedBtn.setVisibility(View.GONE);
                            ignoreBtn.setText(getString(R.string.ok));
                        }
                        // Proceed goes through `proceedListener`, i.e. this activity's
                        // `onPositiveButtonClick`, which opens the profile. Ignore dismisses and
                        // then tries the recommended-jobs dialog.
                        proceedBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                proceedListener.onPositiveButtonClick();
                            }
                        });

                        ignoreBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                proceedListener.onNegativeButtonClick();
                                openRecomendedJobsDialog();
                            }
                        });

                        dialog = new Dialog(this);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(true);

                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.show();
                    } else {
                        openRecomendedJobsDialog();
                    }
                }
            }
        }
    }


    /**
     * Opens fragment type 43 with page type `"activeSubscribe"` after closing the drawer.
     */
    private void openSubscriptions() {
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
        Bundle args = new Bundle();
        args.putString("typeOfPage", "activeSubscribe");
        setCurrentFragment(args, 43, 6, R.id.main_container);
    }

    /**
     * Reminds logged-in users who have no video URL saved; it runs after a successful apply.
     */
    private void checkVideoCvPrompt() {
        if (prefs.isLoggedIn() && TextUtils.isEmpty(prefs.getVideoUrl())) {
            showAlert("", getString(R.string.profile_strength_remainder));
        }
    }


    /**
     * Needs location services on, then fine-location permission (request code 107). The callback
     * reads the last known fix, saves it to the `AppConstants` globals and opens fragment type 44
     * with the matched country's ISO code. Without a fix, nothing opens.
     */
    private void openLocationCountry() {
        if (LocationUtils.isLocationServiceEnabled()) {
            PermissionUtils.requestPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION, 107,
                    null, () -> {
                        Location location = getCuurentLocation();
                        if (null != location) {
                            KSCCountry countryIso = LocationUtils.getCurrentCountryIsoCode(this,
                                    location.getLatitude(), location.getLongitude(),
                                    prefs.getCountryData(),
                                    prefs.getSelectedLanguage());

                            AppConstants.USER_LATITUDE = location.getLatitude();
                            AppConstants.USER_LONGITUDE = location.getLongitude();
                            if (null != drawer)
                                drawer.closeDrawer(GravityCompat.START);
                            Bundle args = new Bundle();
                            args.putString("CountryIso", countryIso.getIso());
                            setCurrentFragment(args, 44, 6, R.id.main_container);
                        }
                    });
        } else {
            showAlert("", getString(R.string.enable_location_msg));
        }
    }


    /**
     * The radio-group dialog returns the chosen period. It is logged, then sent to the server;
     * `onUpdateSuspendPeriodSuccess` then starts the logout dialog.
     */
    private void showSuspendDialog() {
        UiUtils.displayAlertDialogWithRadioGroup(this,
                getString(R.string.label_suspend_account_header),
                getString(R.string.label_suspend),
                getString(R.string.cancel_),
                (period) -> {
                    logSuspendEvent(period);
                    userPresenter.updateSuspendPeriod(prefs.getUserId(),
                            prefs.getAccessToken(), period);
                }, null, false,
                prefs.getSuspendDataList());
    }

    private void openTermsAndConditions() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.tandc));

        if (null != appConfig.getSettingsModel()) {
            args.putString("url", appConfig.getSettingsModel().getKSCSettingData()
                    .getKSCSettings().getTermsUrl().getLocalizedString(this));
        }
        setCurrentFragment(args, 21, 5, R.id.main_container);
    }


    /**
     * Only the toggle's local listener is wired here; the subscription request itself is sent by
     * the caller right after.
     */
    private void setupEmailNotificationToggle(View notificationView) {

        notificationsToggle = (KSCNotificationsToggleView) notificationView;

        NotificationManagerCompat.from(this).areNotificationsEnabled();

        if (null != notificationsToggle.toggleButton) {
            notificationsToggle.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                prefs.saveEmailStaus(isChecked);
            });
        }
    }

    /**
     * Cancelling this dialog reaches `onCancelButtonClick`, which reports `announcementId` to the
     * server.
     */
    private void showAnnouncement(String title, String desc) {
        DialogHelper.showCustomAlertForAnnouncement(R.layout.alert_dialog_for_announcement
                , this, title, desc, announcementListener, false);
    }

    /**
     * Inverting the checked state at the end fires the listener at once, so one tap switches
     * language. `startActivity` and `finish` only schedule work, so the language saved after
     * `restartWithLanguage` is stored before the new instance reads it in `onCreate`.
     */
    private void setupLanguageToggle(View toggleView) {

        KSCChooseLanguageToggleView toggle = (KSCChooseLanguageToggleView) toggleView;
        toggle.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                restartWithLanguage(LANG_AR);
                logLanguageChange(LANG_AR);
                prefs.saveSelectedLanguage(LANG_AR);
            } else {
                restartWithLanguage(LANG_EN);
                logLanguageChange(LANG_EN);
                prefs.saveSelectedLanguage(LANG_EN);
            }
            // Logged-in users also send the new language to the server, using the value just saved
            // in `prefs`.
            if (prefs.isLoggedIn()) {
                jobPresenter.updateLanguageChange(
                        prefs.getAccessToken(),
                        prefs.getSelectedLanguage(),
                        prefs.getUserId());
            }
        });
        toggle.toggleButton.setChecked(!toggle.toggleButton.isChecked());
    }


    /**
     * Shows the new visibility state in an OK-only dialog; the OK callback takes no further
     * action.
     */
    private void showProfileVisibilityAlert(String status) {
        DialogHelper.showCustomAlertForpayment(R.layout.alert_dialog_for_profile_visibility_status
                , this, "", status, new DialogHelper.OkCallback() {
                    @Override
                    public void onOkButtonClick() {
                    }
                }, false);
    }


    /**
     * Same wiring as the email toggle, but saves profile visibility. `onProfileSucees` relies on
     * the `notificationsToggle` set here.
     */
    private void setupProfileVisibilityToggle(View notificationView) {

        notificationsToggle = (KSCNotificationsToggleView) notificationView;

        NotificationManagerCompat.from(this).areNotificationsEnabled();

        if (null != notificationsToggle.toggleButton) {
            notificationsToggle.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                prefs.saveProfileVisibilityStaus(isChecked);
            });
        }
    }

    /**
     * Called by fragments that supply their own toolbar. It installs the toolbar, hides the
     * default drawer indicator and uses a tinted menu icon that opens or closes the drawer. Two
     * toggles end up attached: one from `setupDrawerToggle`, which rebuilds the menu on open, and
     * `drawerToggle`, which owns the icon.
     */
    @Override
    public void setToolBarr(Toolbar toolBar) {
        toolbar = toolBar;
        setSupportActionBar(toolbar);
        setupDrawerToggle(toolbar);
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.setDrawerIndicatorEnabled(false);
        Drawable drawerArrow = getResources().getDrawable(R.drawable.menu_icn);
        drawerArrow.setColorFilter(Color.parseColor("#009ee2"), PorterDuff.Mode.SRC_ATOP);
        drawerToggle.setHomeAsUpIndicator(drawerArrow);
        drawerToggle.setToolbarNavigationClickListener(v -> {
            if (null != drawer) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        if (null != drawer)
            drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (null != navigationView)
            navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Besides returning the device's last known fix, this stores `"lat=...&lng=..."` in `prefs`
     * and updates `currentLatLng`. It returns null when no fix exists.
     */
    public Location getCuurentLocation() {
        Location currentLocation = LocationUtils.getDeviceLastKnownLocation(this);
        if (null != currentLocation) {
            String placeQuery = "lat=" + currentLocation.getLatitude() + "&lng=" +
                    currentLocation.getLongitude();
            prefs.setPlaceQuery(placeQuery);
            currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            return currentLocation;
        } else {
            return null;
        }
    }

    public KSCClusterList getData() {
        return clusterList;
    }

    /**
     * Called when the banner image fails to load; it removes the banner container.
     */
    public void hideImageLoaded() {
        homePageBanner.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            runOnUiThread(() -> mProgressBar.setVisibility(View.GONE));
        }
    }

    /**
     * Each `notify*` method forwards a picker result to the visible fragment of the expected type;
     * when another fragment is showing, the result is ignored.
     */
    @Override
    public void notifyCurrentLocationsSelected(List<Double> choosenLocations, String label) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
            (((KSFUserProfileFragmentRevamp) currentFragment)).updateCurrentLocations(choosenLocations, label);
        }
    }

    /**
     * Dispatches a flag or nationality pick to the first matching visible fragment. Only the
     * mobile-change fragment also gets the `isfrom` flag.
     */
    @Override
    public void notifyItemClicked(KSCBaseModel baseModel, Boolean isfrom) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFLoginViewPagerFragment)) {
            (((KSFLoginViewPagerFragment) currentFragment)).processFlagClick(baseModel);
        } else if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFForgotPasswordFragment)) {
            (((KSFForgotPasswordFragment) currentFragment)).setUpFlag(baseModel);
        } else if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFRegisterationFragment)) {
            (((KSFRegisterationFragment) currentFragment)).setUpFlag(baseModel);
        } else if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
            (((KSFUserProfileFragmentRevamp) currentFragment)).updateNationality(baseModel);
        } else if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFChangeMobileNumberFragment)) {
            (((KSFChangeMobileNumberFragment) currentFragment)).setUpFlag(baseModel, isfrom);
        }

    }

    @Override
    public void notifyLanguageCategoriesSelected(List<KSCLanguageCategory> languageCategories) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
            (((KSFUserProfileFragmentRevamp) currentFragment)).updateLanguageCategories(languageCategories);
        }
    }


    @Override
    public void notifyPDFSelected(String pdfPath) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFUserProfileFragment)) {
            (((KSFUserProfileFragment) currentFragment)).uploadPdfCv(pdfPath);
        }
    }

    @Override
    public void notifyPreferredCategoriesSelected(List<KSCJobCategory> choosenCategories) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
            (((KSFUserProfileFragmentRevamp) currentFragment)).updatePreferredCategories(choosenCategories);
        }
    }

    @Override
    public void notifyPreferredLocationsSelected(List<KSCFavLocations> choosenLocations) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
            (((KSFUserProfileFragmentRevamp) currentFragment)).updatePreferredLocations(choosenLocations);
        }
    }

    @Override
    public void onAboutMeUpdated(MetaOnlyWrapper data) {
        refreshProfileFragment();
    }


    /**
     * Request code 601: the listener is set before `setChecked`, so the toggle change saves the
     * system's notification state to `prefs`. Codes 200, 201, 204, 205 and 206 are forwarded to
     * the revamped profile fragment when it is in the container.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 601) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

            boolean enabled = notificationManagerCompat.areNotificationsEnabled();
            if (null != notificationsToggle) {
                if (null != notificationsToggle.toggleButton) {
                    notificationsToggle.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        prefs.setNotificationStatus(isChecked);
                    });
                }
            }
            if (null != notificationsToggle) {
                if (null != notificationsToggle.toggleButton) {
                    notificationsToggle.toggleButton.setChecked(enabled);
                }
            }

        } else if ((requestCode == 205) ||
                (requestCode == 206) ||
                (requestCode == 204) ||
                (requestCode == 201) ||
                (requestCode == 200)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
            if ((null != fragment) && (fragment instanceof KSFUserProfileFragmentRevamp)) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onApplyJob(KSCApplyJobResponse response) {
        handleJobApplied();
    }

    /**
     * Each fragment type has its own back rule; fragments not listed fall to the drawer logic at
     * the end. Any exception during this handling is printed and the press is dropped.
     */
    @Override
    public void onBackPressed() {
        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
            if ((null != currentFragment) && (currentFragment instanceof KSFPlayVideoFragment)) {
                if (((KSFPlayVideoFragment) currentFragment).isBackPressAllowed()) {
                    super.onBackPressed();
                } else {
                    // When the video fragment blocks a normal back, two back-stack entries are
                    // popped through `popMultiple`.
                    popMultiple(getSupportFragmentManager(), 2);
                }
            } else if ((null != currentFragment) && (currentFragment instanceof JobDetailFragmentRevamp)) {
                if (((JobDetailFragmentRevamp) currentFragment).isBackPressAllowed()) {
                    replaceMapsFragmentWithStack();
                } else {
                    super.onBackPressed();
                }
            } else if ((null != currentFragment) && (currentFragment instanceof KSFUserProfileFragmentRevamp)) {
                // Leaving the profile refreshes user details first. A set back-click flag allows
                // leaving at once. Otherwise the user may leave only once the mandatory profile
                // fields are filled; if not, the press does nothing.
                userPresenter.getUserDetail(prefs.getAccessToken(), prefs.getUserId());
                if (prefs.isBackClick()) {
                    prefs.setBackClick(false);
                    prefs.setCalledOnce(false);
                    if (((KSFUserProfileFragmentRevamp) currentFragment).isBackPressAllowed()) {
                        replaceMapsFragmentWithStack();
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                } else {
                    if (((KSFUserProfileFragmentRevamp) currentFragment).isProfileMandatoryFieldsAdded()) {
                        prefs.setCalledOnce(false);
                        if (((KSFUserProfileFragmentRevamp) currentFragment).isBackPressAllowed()) {
                            replaceMapsFragmentWithStack();
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                }
            } else if ((null != currentFragment) && (currentFragment instanceof KSFLoginViewPagerFragment)) {
                if (((KSFLoginViewPagerFragment) currentFragment).isBackPressAllowed()) {
                    replaceMapsFragmentWithStack();
                } else {
                    // Pops the whole back stack, including the first entry.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                }
            } else if ((null != currentFragment) && (currentFragment instanceof KSFMyApplicationFragment)) {
                // With a single back-stack entry the map is shown instead, so this screen is not
                // left with an empty container.
                if ((null != getSupportFragmentManager()) && (getSupportFragmentManager().getBackStackEntryCount() == 1)) {
                    replaceMapsFragmentWithStack();
                } else {
                    super.onBackPressed();
                }
            } else if ((null != currentFragment) && (currentFragment instanceof KSFJobAlertFragment)) {
                // A back press while the alert fragment shows its own alert is consumed here.
                if (!((KSFJobAlertFragment) currentFragment).isAlertShowing()) {
                    super.onBackPressed();
                }

            } else {
                if (null != drawer) {
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);
                    } else {
                        prefs.setCalledOnce(false);
                        // On the map screen, back closes the whole task only when no filter is
                        // applied. With a filter, the first back just clears the flag and restores
                        // the filter button.
                        if ((null != currentFragment) && (currentFragment instanceof KSFMapFragment)) {
                            if (!mapFilterApplied) {
                                finishAffinity();
                            } else {
                                mapFilterApplied = false;
                                KSFMapFragment ksfMapFragment = (KSFMapFragment) currentFragment;
                                if (null != ksfMapFragment)
                                    ((KSFMapFragment) currentFragment).showFilterButton();
                            }
                        } else {
                            super.onBackPressed();
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCancelButtonClick() {
        if (prefs != null) {
            userPresenter.updateAnnouncement(prefs.getAccessToken(), announcementId);
        }
    }

    /**
     * Order matters: injection must come before `prefs` is read for the locale, `setContentView`
     * before `ButterKnife.bind`, and `appConfig` plus both listeners before `init`, which uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getApplicationContext()).getRSAppComponent().inject(this);
        LocaleHelper.onAttach(this, prefs.getSelectedLanguage());
        setContentView(R.layout.activity_nav_main);
        ButterKnife.bind(this);
        appConfig = AppState.getInstance();
        proceedListener = this;
        announcementListener = this;
        createNotificationChannel();
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            if (extras.getSerializable("extra_user_profile_data") != null) {
                userProfile =
                        (KSCUserProfileResponse) extras.getSerializable("extra_user_profile_data");
            }
        // `from` is set only when the intent carries a `"from"` string. Otherwise it stays null,
        // and `onJobDetail` skips the auto-apply path.
        if (getIntent() != null && getIntent().getStringExtra("from") != null) {
            if (extras != null) {
                from = extras.getString("from");
            }
        }
        init();

        // On exactly the tenth job-detail visit, and only when the full-screen-ad setting equals
        // 1, the ad activity opens and the counter resets to 0. Higher counts do not trigger it.
        if (prefs.getJobDetailVisitCount() == 10) {
            AppState config = AppState.getInstance();
            if (null != config.getSettingsModel()
                    && config.getSettingsModel().getKSCSettingData() != null && config.getSettingsModel().getKSCSettingData().getKSCSettings().getKSCConfigs().getKSCSeeker().getEnableFullScreenAd() == 1) {
                Intent adIntent = new Intent(this, KSAFullScreenAdActivity.class);
                startActivity(adIntent);
                prefs.setJobDetailVisitCount(0);

            }
        }
        // Closing the banner unlocks the drawer that `init` locked and stops playback when the
        // banner is a video.
        bannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePageBanner.setVisibility(View.GONE);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                if (prefs.getHomePageBanner() != null && !prefs.getHomePageBanner().equals("")) {
                    if (!prefs.getHomePageBanner().getSourceType().equalsIgnoreCase("image")) {
                        videoViewBanner.stopPlayback();
                    }
                }


            }
        });

        videoViewBanner.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                homePageBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The notifications icon must be a `LayerDrawable` for the badge to draw on it. Counts
     * received before the menu existed are applied here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nav_main, menu);
        notificationBadge = (LayerDrawable) menu.findItem(R.id.action_notifications).getIcon();
        updateNotificationBadge(notificationCount);
        updateBookmarkBadge();
        return true;
    }

    /**
     * Stops presenter work so no callback reaches a destroyed view, then drops view references.
     */
    @Override
    protected void onDestroy() {
        isForeground = false;
        if (null != userPresenter)
            userPresenter.destroy();
        if (null != jobPresenter)
            jobPresenter.stop();

        if (null != drawer)
            drawer = null;
        if (null != drawerToggle)
            drawerToggle = null;
        if (null != toolbar)
            toolbar = null;
        super.onDestroy();
    }

    @Override
    public void onEducationUpdated(MetaOnlyWrapper data) {
        refreshProfileFragment();
    }

    /**
     * Filtered clusters reach the map only when the map is visible and the list is non-empty. A
     * successful push sets `mapFilterApplied`, which changes what back does.
     */
    @Override
    public void onJobChanged(KSCClusterList
                                     mKSCClusterList, String type) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFMapFragment)
                && (!mKSCClusterList.getClusterList().isEmpty())) {
            ((KSFMapFragment) currentFragment).onJobFiltered(mKSCClusterList, type, null, false);
            mapFilterApplied = true;
        }
    }

    @Override
    public void onJobChanged(KSCClusterList mKSCClusterList, String type, int count, boolean refresh) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFMapFragment)
                && (!mKSCClusterList.getClusterList().isEmpty())) {
            ((KSFMapFragment) currentFragment).onJobFiltered(mKSCClusterList, type, count, refresh);
            mapFilterApplied = true;
        } else if (mKSCClusterList.getClusterList().isEmpty() && currentFragment instanceof KSFMapFragment) {
            ((KSFMapFragment) currentFragment).clearMap(mKSCClusterList);
        }
    }

    /**
     * With no pending job id, intent job id or stored job deeplink, this is an apply flow. A job
     * with status `"none"` is applied for when the profile is complete, or the missing fields are
     * listed; any other status goes to `handleJobApplied`. Otherwise the detail screen opens and
     * `jobId` is cleared.
     */
    @Override
    public void onJobDetail(KSCJobDetail jobData) {
        jobDetail = jobData;
        Bundle bundle = null;
        if (TextUtils.isEmpty(jobId) && TextUtils.isEmpty(getIntent().getStringExtra("jobid")) && (prefs.getJobDescrptionDeeplinkurl() == null)) {
            if (from != null) {
                if (jobDetail != null && jobDetail.getData() != null) {
                    if (jobDetail.getData().getApplicationStatus().equals("none")) {
                        if (prefs.isLoggedIn()) {
                            if (!TextUtils.isEmpty(prefs.getNewEducation()) && (prefs.isPhoneVerified()) && (prefs.isEmailVerified()) &&
                                    !TextUtils.isEmpty(prefs.getGender()) && !TextUtils.isEmpty(prefs.getResidentialStatus()) &&
                                    !TextUtils.isEmpty(prefs.getGender()) && !TextUtils.isEmpty(prefs.getResidentialStatus()) &&
                                    !TextUtils.isEmpty(prefs.getMaritalStatus()) && !TextUtils.isEmpty(prefs.getNationality())
                                    && !TextUtils.isEmpty(prefs.getDrivingLicense())
                                    && !TextUtils.isEmpty(prefs.getKeySkills()) &&
                                    !TextUtils.isEmpty(prefs.getLocationChoose())
                                    && !TextUtils.isEmpty(prefs.getPreferedFunction()) && (prefs.getWorkExperiencePresent())
                                    && !TextUtils.isEmpty(prefs.getAboutMyself())) {
                                jobPresenter.applyJob(prefs.getAccessToken(), jobDetail.getData().getId(),
                                        jobDetail.getData().getProvider().getId(), prefs.getUserId());

                            } else {
                                List<String> stringList = new LinkedList<>();
                                if (TextUtils.isEmpty(prefs.getNewEducation())) {
                                    stringList.add(getString(R.string.education));
                                }
                                try {
                                    if (TextUtils.isEmpty(prefs.getLocationChoose())) {
                                        stringList.add(getString(R.string.label_current_location));
                                    }
                                    if (TextUtils.isEmpty(prefs.getPreferedFunction())) {
                                        stringList.add(getString(R.string.preferred_category));
                                    }
                                    if (TextUtils.isEmpty(prefs.getKeySkills())) {
                                        stringList.add(getString(R.string.key_skills));
                                    }
                                    if (TextUtils.isEmpty(prefs.getAboutMyself())) {
                                        stringList.add(getString(R.string.about_me_without_star));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.isEmpty(prefs.getGender())) {
                                    stringList.add(getString(R.string.label_gender));
                                }
                                if (TextUtils.isEmpty(prefs.getResidentialStatus())) {
                                    stringList.add(getString(R.string.label_residential_status));
                                }
                                if (TextUtils.isEmpty(prefs.getMaritalStatus())) {
                                    stringList.add(getString(R.string.label_marital_status));
                                }
                                if (TextUtils.isEmpty(prefs.getNationality())) {
                                    stringList.add(getString(R.string.nationality));
                                }
                                if (TextUtils.isEmpty(prefs.getDrivingLicense())) {
                                    stringList.add(getString(R.string.label_driving_license));
                                }

                                if (!prefs.getWorkExperiencePresent()) {
                                    stringList.add(getString(R.string.label_work_experience));
                                }
                                // As in `checkProfileCompleteness`, this is taken before the
                                // verification entries are added, so verification alone doesn't
                                // show the proceed button.
                                boolean showProceedButton = stringList.size() >= 1;
                                if (!prefs.isEmailVerified()) {
                                    stringList.add(getString(R.string.verifyEmailTxt));
                                }
                                if (!prefs.isPhoneVerified()) {
                                    stringList.add(getString(R.string.verifyMobileNumberTxt));
                                }
                                String mandatoryFields = TextUtils.join(", ", stringList);

                                showProfileIncompleteDialog(this, getString(R.string.to_apply_lable),
                                        mandatoryFields, proceedListener, showProceedButton);
                            }
                        }
                    } else {
                        handleJobApplied();
                    }
                }
            }
        } else {
            // The stored job deeplink is consumed here, and `jobId` is emptied, so the next
            // `onJobDetail` takes the apply path.
            prefs.setJobDescrptionDeeplinkurl(null);
            bundle = new Bundle();
            bundle.putSerializable("job_detail", jobDetail);
            setupMenuRecyclerView();
            setCurrentFragment(bundle, 19, 5, R.id.main_container);
            jobId = "";
        }

    }

    /**
     * Push results open the detail screen directly, without the apply checks.
     */
    @Override
    public void onJobDetailFromPush(KSCJobDetail jobData) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putSerializable("job_detail", jobData);
        setCurrentFragment(bundle, 19, 5, R.id.main_container);
    }

    @Override
    public void onLocationChanged(KSCClusterList kscClusterList) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) && (currentFragment instanceof KSFMapFragment)) {
            ((KSFMapFragment) currentFragment).onUpdateLocation(kscClusterList);
        }
    }

    @OnClick(R.id.login_btn)
    @Optional
    public void onLoginClicked() {
        openUserProfile(false);
    }

    /**
     * After a reset or registration, the origin and job saved in `prefs` before that flow are
     * restored. A `"my-applications"` link is stored as a general deeplink; any other link as a
     * job deeplink. Setting the login-screen flag makes `onSuccess` relaunch this activity.
     */
    @Override
    public void onLoginSuccessWithEmail(String from, KSCJobDetail jobData, boolean fromLoginClick, String deeplinkType) {
        if (from != null && (from.equals("reset") || from.equals("reg"))) {
            this.from = prefs.getFrom();
            this.jobDetail = prefs.getJobDetail();
        } else {
            this.from = from;
            this.jobDetail = jobData;
        }
        if (deeplinkType != null && !TextUtils.isEmpty(deeplinkType)) {
            if (deeplinkType.equalsIgnoreCase("my-applications")) {
                this.deeplinkType = deeplinkType;
                prefs.setDeeplinkUrl(deeplinkType);
            } else {
                this.deeplinkType = deeplinkType;
                prefs.setJobDescrptionDeeplinkurl(deeplinkType);
            }
        }
        this.fromLoginClick = fromLoginClick;
        userPresenter.getUserDetail(prefs.getAccessToken(), prefs.getUserId());
        prefs.setLoginScreen(true);
        userPresenter.getNotificationCount(prefs.getAccessToken());

        // Refetching the job resumes the action the user started before logging in; `onJobDetail`
        // then applies or shows the job.
        if (this.jobDetail != null && this.jobDetail.getData() != null) {
            jobPresenter.getJobDetail(this.jobDetail.getData().getId(), prefs.getAccessToken(),
                    prefs.getSelectedLanguage());
        }
        setupMenuRecyclerView();
        userPresenter.sendPushToken(prefs.getPushToken(), prefs.getAccessToken());
    }


    /**
     * Same flow as the email login, except every deeplink is stored as a general deeplink, and an
     * empty `from` leaves the current origin and job unchanged.
     */
    @Override
    public void onLoginSuccessWithMobile(String from, KSCJobDetail jobData, boolean fromLoginClick, String deeplinkType) {
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("reset") || from.equals("reg")) {
                if (prefs != null) {
                    this.from = prefs.getFrom();
                    this.jobDetail = prefs.getJobDetail();
                }
            } else {
                this.from = from;
                this.jobDetail = jobData;
            }
        }
        if (deeplinkType != null && !TextUtils.isEmpty(deeplinkType)) {
            this.deeplinkType = deeplinkType;
            prefs.setDeeplinkUrl(deeplinkType);
        }
        this.fromLoginClick = fromLoginClick;
        if (prefs != null)
            userPresenter.getUserDetail(prefs.getAccessToken(), prefs.getUserId());
        if (prefs != null)
            prefs.setLoginScreen(true);
        if (prefs != null)
            userPresenter.getNotificationCount(prefs.getAccessToken());
        if (this.jobDetail != null && this.jobDetail.getData() != null) {
            jobPresenter.getJobDetail(this.jobDetail.getData().getId(), prefs.getAccessToken(),
                    prefs.getSelectedLanguage());
        }
        setupMenuRecyclerView();
        userPresenter.sendPushToken(prefs.getPushToken(), prefs.getAccessToken());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onNegativeButtonClick() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Only intents with a job id or push type are handled; others reach just the superclass. The
     * activity keeps its original intent, so later `getIntent()` reads still see the launch
     * extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null && (intent.getStringExtra("jobid") != null || intent.getStringExtra("pushType") != null)) {
            handleNewIntent(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onNotification(KSCNotificationList kscNotificationList) {
    }

    /**
     * An active announcement is shown in English when that language is selected, and in Arabic
     * otherwise. The count fields are then updated, and a pending recommended-jobs dialog is
     * retried with the new count.
     */
    @Override
    public void onNotificationCount(KSCNotificationCount mKSCNotificationList) {

        if (mKSCNotificationList != null && mKSCNotificationList.getData() != null) {
            if (mKSCNotificationList.getData().getAnnouncement() != null) {
                if (mKSCNotificationList.getData().getAnnouncement().getIsActive()) {
                    announcementId = mKSCNotificationList.getData().getAnnouncement().getId();
                    if (prefs.getSelectedLanguage().equalsIgnoreCase(LANG_EN)) {
                        showAnnouncement(mKSCNotificationList.getData().getAnnouncement().getTitle().getEn(),
                                mKSCNotificationList.getData().getAnnouncement().getDescription().getEn());
                    } else {
                        showAnnouncement(mKSCNotificationList.getData().getAnnouncement().getTitle().getAr(),
                                mKSCNotificationList.getData().getAnnouncement().getDescription().getAr());
                    }
                }
            }
        }
        if (mKSCNotificationList != null && mKSCNotificationList.getData() != null) {
            notificationCount = mKSCNotificationList.getData().getNotificationCount();
            recommendedJobCount = mKSCNotificationList.getData().getJobRecommendationcount();
            if (recommendedJobsPending) {
                recommendedJobsPending = false;
                openRecomendedJobsDialog();
            }
            updateNotificationBadge(notificationCount);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem
                                                 item) {
        int id = item.getItemId();

        if (id == R.id.action_notifications) {
            if (prefs.isLoggedIn()) {
                openNotifications(true);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Bookmarks are cleared and the shared dialog is dismissed when the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bookmarks.clear();
        if (null != dialog)
            dialog.dismiss();
    }


    /**
     * Positive answer from the profile dialogs: dismiss, then open the profile.
     */
    @Override
    public void onPositiveButtonClick() {
        if (null != dialog)
            dialog.dismiss();
        openUserProfile(false);
    }

    @OnClick(2131362678)
    @Optional
    public void onProfileClicked() {
        openUserProfile(false);
    }

    /**
     * Runs after the visibility request succeeds and flips the stored value and the toggle.
     * Example: stored true becomes false, the toggle is unchecked and the "off" alert is shown. It
     * needs `notificationsToggle` to be set.
     */
    @Override
    public void onProfileSucees() {
        if (prefs.getProfileVisibilityStatus()) {
            notificationsToggle.toggleButton.setChecked(false);
            prefs.saveProfileVisibilityStaus(false);
            showProfileVisibilityAlert(getResources().getString(R.string.profileVisibilityOff));


        } else {
            notificationsToggle.toggleButton.setChecked(true);
            prefs.saveProfileVisibilityStaus(true);
            showProfileVisibilityAlert(getResources().getString(R.string.profileVisibilityOn));

        }
    }


    /**
     * Empty arrays mean the request was interrupted, so nothing is forwarded; otherwise the
     * container fragment gets the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((permissions.length != 0) && (grantResults.length != 0)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
            if (null != fragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapFilterApplied = savedInstanceState.getBoolean(MAP_FRAGMENT_KEY);

    }

    /**
     * Each resume re-reads the system notification switch into `prefs`, refreshes the bookmark
     * badge and, when logged in, refetches user details.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

        boolean enabled = notificationManagerCompat.areNotificationsEnabled();
        prefs.setNotificationStatus(enabled);
        isForeground = true;
        updateBookmarkBadge();
        try {
            if (prefs.isLoggedIn()) {
                userPresenter.getUserDetail(prefs.getAccessToken(), prefs.getUserId());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This two-argument form, used only for persistable activities, clears `outState` after the
     * superclass writes to it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState);
        outState.clear();

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(MAP_FRAGMENT_KEY, mapFilterApplied);
    }

    /**
     * Sign-up opens fragment type 9 on stack type 5 and closes the drawer.
     */
    @OnClick(R.id.sign_up_btn)
    @Optional
    public void onSignUpClicked() {
        setCurrentFragment(null, 9, 5, R.id.main_container);
        if (null != drawer)
            drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSubscriptionEmailSucees() {
        if (prefs.getEmailStatus()) {
            notificationsToggle.toggleButton.setChecked(false);
            prefs.saveEmailStaus(false);
        } else {
            notificationsToggle.toggleButton.setChecked(true);
            prefs.saveEmailStaus(true);
        }

    }

    /**
     * Cluster results are cached for later back navigation, and then the first screen is chosen.
     */
    @Override
    public void onSuccess(KSCClusterList dataList) {

        this.clusterList = dataList;
        handleDeepLink(dataList, false);
        Log.d("CLUSTER", "dataList" + dataList);
    }

    /**
     * On the first profile fetch, before any snapshot exists, strength, gender and residential
     * status are saved and completeness is checked once. After a login, the activity relaunches
     * with the profile and the login-click flag. Verification flags are saved after those steps,
     * so the completeness check uses the flags stored earlier.
     */
    @Override
    public void onSuccess(KSCUserProfileResponse response) {
        userProfile = response;
        if (!fromLoginClick && !prefs.getProgressExistStatus()) {
            userProfile = response;
            prefs.saveUserProfileStrength(response.data.getProfileStrength());
            prefs.saveGender(userProfile.data.getGender());
            prefs.saveResidentialStatus(userProfile.data.getResidentialStatus());
            prefs.setProgressExistStatus(true);
            checkProfileCompleteness();
        }
        if (prefs.isLOginSCreen()) {
            prefs.setLoginScreen(false);
            Intent intent = new Intent(this, KSAMainActivity.class);
            intent.putExtra(EXTRA_USER_PROFILE, response);
            intent.putExtra("extra_from_login_click", fromLoginClick);
            startActivity(intent);
            finish();
        }
        try {
            prefs.setIsEmailVerified(response.data.isEmailVerified());
            prefs.setIsPhoneVerified(response.data.isPhoneVerified());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccessDeleteUsers(KSCDeleteUserResponse response) {
        onAccountDeleted();
    }

    @Override
    public void onUpdateSuspendPeriodSuccess(MetaOnlyWrapper data) {
        logout();
    }

    /**
     * A captured video path becomes the thumbnail, but only on the older profile fragment.
     */
    @Override
    public void onVideoCaptured(String videoPath) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != fragment) && (fragment.isVisible()) &&
                (fragment instanceof KSFUserProfileFragment)) {
            ((KSFUserProfileFragment) fragment).setThumbNailImage(videoPath);
        }
    }

    @OnClick(2131362683)
    public void onViewProfileClicked() {
        openUserProfile(false);
    }

    @Override
    public void onWorkExperienceAdded(OrgDetailResponse response) {
        refreshProfileFragment();
    }


    /**
     * Shows the dialog only while the activity is alive and `recommendedJobCount` is above zero.
     * It is built in a local `Dialog`, so the shared field and `onPause` do not dismiss it. Both
     * the card and the button open job alerts and then dismiss it.
     */
    public void openRecomendedJobsDialog() {
        if (!isFinishing() && recommendedJobCount > 0) {
            try {
                LayoutInflater inflater;
                Dialog dialog = null;
                inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.recommended_jobs_dialog, null);
                TextView recommendedJobCountTxt = (RoboTextView) dialogView.findViewById(R.id.title_recommended_job);
                CardView container = (CardView) dialogView.findViewById(R.id.container);
                Button textRecommendedTxt = (Button) dialogView.findViewById(R.id.text_recommended_job);
                recommendedJobCountTxt.setText(String.valueOf(recommendedJobCount));
                dialog = new Dialog(this);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                Dialog finalDialog = dialog;
                container.setOnClickListener(v -> {
                    openJobAlerts();
                    if (null != finalDialog)
                        finalDialog.dismiss();
                });
                textRecommendedTxt.setOnClickListener(v -> {
                    openJobAlerts();
                    if (null != finalDialog)
                        finalDialog.dismiss();
                });
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // onNotificationCount clears the pending flag before each retry. It is set again here
            // while the dialog still cannot be shown.
            recommendedJobsPending = true;
        }
    }

    /**
     * Returns to the map with the saved category only when the cluster list has entries; otherwise
     * the default back behaviour runs.
     */
    public void replaceMapsFragmentWithStack() {
        if (clusterList != null && clusterList.getClusterList().size() > 0) {
            Bundle args = new Bundle();
            args.putString("category", category);
            setCurrentFragment(args, 4, 5, R.id.main_container);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Filter picks go to whichever of the filter or job-alert fragments is visible.
     */
    @Override
    public void selectedList(ArrayList<PairClass> list, String name, String filterType) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFJobsFilterFragment)) {
            ((KSFJobsFilterFragment) currentFragment).selectedList(list, name, filterType);
        }
        if ((null != currentFragment) && (currentFragment.isVisible()) &&
                (currentFragment instanceof KSFJobAlertFragment)) {
            ((KSFJobAlertFragment) currentFragment).selectedList(list, name, filterType);
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClusterList(KSCClusterList clusterList) {
        this.clusterList = clusterList;
    }

    /**
     * Fragments use this shorthand; it always targets `main_container`.
     */
    @Override
    public void setFragment(Bundle args, int fragmentType, int stackType) {
        setCurrentFragment(args, fragmentType, stackType, R.id.main_container);
    }

    /**
     * Loads the profile URL as a bitmap through Glide into the drawer avatar; an empty URL shows
     * the default profile icon.
     */
    public void setProfilePic() {
        if (!TextUtils.isEmpty(prefs.getProfileUrl())) {
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(prefs.getProfileUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            profImgVw.setImageBitmap(resource);
                        }
                    });
        } else {
            profImgVw.setImageResource(R.drawable.icn_profile);
        }
    }


    /**
     * Same setup as `setToolBarr`, exposed under a second name.
     */
    public void setToolbar(Toolbar toolBar) {
        toolbar = toolBar;
        setSupportActionBar(toolbar);
        setupDrawerToggle(toolbar);
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.setDrawerIndicatorEnabled(false);
        Drawable drawerArrow = getResources().getDrawable(R.drawable.menu_icn);
        drawerArrow.setColorFilter(Color.parseColor("#009ee2"), PorterDuff.Mode.SRC_ATOP);
        drawerToggle.setHomeAsUpIndicator(drawerArrow);
        drawerToggle.setToolbarNavigationClickListener(v -> {
            if (null != drawer) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        if (null != drawer)
            drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (null != navigationView)
            navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Fills the drawer header and chooses the menu. An unverified email selects the
     * email-not-verified list first, then an unverified phone the mobile list, else the full
     * logged-in list. The adapter receives the current toggle states. Logged-out users get the
     * settings list.
     */
    public void setUpRecyclerView() {
        List<String> menuItems;

        if (prefs.isLoggedIn()) {
            nameTxtVw.setVisibility(View.VISIBLE);
            nameTxtVw.setText(prefs.getUserName());
            if (null != prefs.getUserEmail()) {
                emailTxtVw.setText(prefs.getUserEmail());
            }
            if (null != prefs.getUserPhone()) {
                // Adds a plus sign when the stored code lacks one. Example: code `"91"`, phone
                // `"98765"` gives `"+91 98765"`; code `"+91"` is used as is.
                String mobileNumber = prefs.getUserPhoneCode() + " " + prefs.getUserPhone();
                if (!prefs.getUserPhoneCode().contains("+")) {
                    mobileNumber = "+" + mobileNumber;
                }
                mobTxtVw.setText(mobileNumber);

            }
            mLogOutView.setVisibility(View.GONE);
            if (!prefs.isEmailVerified())
                menuItems = Arrays.asList(getResources().getStringArray(R.array.menu_items_for_logged_in_user_with_email_not_verified));
            else if (!prefs.isPhoneVerified())
                menuItems = Arrays.asList(getResources().getStringArray(R.array.menu_items_for_logged_in_user_with_mobile_not_verified));
            else
                menuItems = Arrays.asList(getResources().getStringArray(R.array.menu_items_for_logged_in_user));
            NavigationMenuAdapter navigationMenuAdapter = new NavigationMenuAdapter(
                    new ArrayList<>(menuItems),
                    prefs.getSelectedLanguage(),
                    prefs.getNotificationStatus(),
                    prefs.getEmailStatus(),
                    prefs.getProfileVisibilityStatus()

            );
            setupLoggedInMenuTouch();
            if (null != menuRecyclerView)
                menuRecyclerView.setAdapter(navigationMenuAdapter);
        } else {
            nameTxtVw.setVisibility(View.GONE);
            menuItems = Arrays.asList(getResources().getStringArray(R.array.menu_items_for_logged_out_user));
            mLogOutView.setVisibility(View.VISIBLE);
            SettingsMenuAdapter settingsMenuAdapter = new SettingsMenuAdapter(
                    new ArrayList<>(menuItems),
                    prefs.getSelectedLanguage()
            );
            setupLoggedOutMenuTouch();
            if (null != menuRecyclerView)
                menuRecyclerView.setAdapter(settingsMenuAdapter);
        }
    }

    /**
     * Posts to the UI thread because presenters may report from another thread. Null or empty
     * messages show nothing.
     */
    @Override
    public void showError(String error) {
        runOnUiThread(() -> {
            if ((null != error) && (!error.isEmpty()))
                if (null != error)
                    showAlert("", error);
        });
    }

    @Override
    public void showError(int resId) {
    }

    /**
     * Runs when the banner image loads. The banner shows for two seconds: the 2000 ms timer ticks
     * each second, then hides the banner and unlocks the drawer.
     */
    public void showImageLoaded() {

        try {

            homePageBanner.setVisibility(View.VISIBLE);
            bannerTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        homePageBanner.setVisibility(View.GONE);
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        if (prefs.getHomePageBanner() != null && !prefs.getHomePageBanner().equals("")) {
                            prefs.getHomePageBanner().getSourceType().equalsIgnoreCase("image");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }.start();
        } catch (Exception ex) {

        }

    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            runOnUiThread(() -> mProgressBar.setVisibility(View.VISIBLE));
        }
    }

    /**
     * These overrides satisfy the implemented view and listener interfaces with empty bodies, so
     * the activity takes no action on those events.
     */
    @Override
    public void closeToolBarr() {
    }

    @Override
    public void notifyDrivingLiscensePresent(String value) {
    }

    @Override
    public void notifyGenderOptionChanged(String value) {
    }

    @Override
    public void notifyMaritalStatusChanged(String value) {
    }

    @Override
    public void notifyResidentialStatusChanged(String value) {
    }

    @Override
    public void onAccessTokenExpired() {
    }

    @Override
    public void onFinishApiCallCluster() {
    }

    @Override
    public void onRefreshTokenExpired() {
    }

    @Override
    public void onRefreshTokenReceived(LoginResponse response) {
    }

    @Override
    public void onSuccessfullChangeLanguage(MetaOnlyWrapper data) {
    }

    @Override
    public void setChangePasswordToolBarTitle(String title) {
    }

    @Override
    public void setUserProfileToolBarTitle(String title) {
    }

    private class EmptyAsyncTask extends AsyncTask<Boolean, Void, Void> {

        @Override
        protected Void doInBackground(Boolean... booleans) {
            return null;
        }
    }

    /**
     * Logout reuses the account-deletion teardown: `doInBackground` calls `onAccountDeleted`,
     * which clears the session and relaunches this activity.
     */
    private class LogoutAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            onAccountDeleted();

            return null;
        }
    }

    public interface SuspendPeriodListener {
        void onSuspendClicked(int days);
    }


}
