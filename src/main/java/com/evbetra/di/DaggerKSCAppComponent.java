/*
 * Builds the object graph that the app's activities, fragments, one adapter, a messaging service
 * and the session preferences object get their fields from. A caller gets a builder, gives it an
 * AppModule, a NetworkModule and a CommonModule, and calls build, which creates the private
 * implementation. That constructor creates all eight providers in dependency order before any
 * inject method can run. Seven of them are wrapped so they build their object on first request and
 * return that same object afterwards, so targets share one ApiRepository, one EventBus and one
 * SessionPreferences per component. Each public inject overload forwards to a private helper that
 * fetches those shared objects and stores them through the matching members injector.
 */
package com.evbetra.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiService;
import com.evbetra.api.ApiServiceFactory;
import com.evbetra.api.GsonFactory;
import com.evbetra.api.NetworkModule;
import com.evbetra.api.NetworkWrapperFactory;
import com.evbetra.api.OkHttpClientFactory;
import com.evbetra.api.RetrofitFactory;
import com.evbetra.base.EventBus;
import com.evbetra.fcm.FcmServiceMembersInjector;
import com.evbetra.fcm.KSCFirebaseMessagingService;
import com.evbetra.utils.PreferenceUtilsFactory;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.activity.KSABaseActivity;
import com.evbetra.view.activity.KSABaseActivityMembersInjector;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.activity.KSAMainActivityMembersInjector;
import com.evbetra.view.activity.KSASplashScreen;
import com.evbetra.view.activity.KSCSplashVideoActivity;
import com.evbetra.view.activity.SplashVideoActivityMembersInjector;
import com.evbetra.view.adapter.JobClusterAdapter;
import com.evbetra.view.adapter.SavedEducationAdapter;
import com.evbetra.view.adapter.SavedEducationAdapterMembersInjector;
import com.evbetra.view.fragment.AcademyDetailFragmentMembersInjector;
import com.evbetra.view.fragment.AcademyFilterFragmentMembersInjector;
import com.evbetra.view.fragment.AcademyListFragmentMembersInjector;
import com.evbetra.view.fragment.BaseFragment;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.JobDetailFragmentRevampMembersInjector;
import com.evbetra.view.fragment.JobAlertFragmentMembersInjector;
import com.evbetra.view.fragment.JobDetailFragmentMembersInjector;
import com.evbetra.view.fragment.KSFAboutMeFragment;
import com.evbetra.view.fragment.KSFAboutMeFragmentMembersInjector;
import com.evbetra.view.fragment.KSFAcademyDetailFragment;
import com.evbetra.view.fragment.KSFAcademyFilterFragment;
import com.evbetra.view.fragment.KSFAcademyListFragment;
import com.evbetra.view.fragment.KSFAddCurrentSalaryFragment;
import com.evbetra.view.fragment.KSFAddCurrentSalaryFragmentMembersInjector;
import com.evbetra.view.fragment.KSFAddEditWorkHistoryFragment;
import com.evbetra.view.fragment.KSFAddEditWorkHistoryFragmentMembersInjector;
import com.evbetra.view.fragment.KSFAddEducationFragment;
import com.evbetra.view.fragment.KSFAddEducationFragmentMembersInjector;
import com.evbetra.view.fragment.KSFAddPreferredLocationsFragment;
import com.evbetra.view.fragment.KSFAddPreferredLocationsFragmentMembersInjector;
import com.evbetra.view.fragment.KSFBaseFragmentInjector;
import com.evbetra.view.fragment.KSFBillingHistoryFragment;
import com.evbetra.view.fragment.KSFBillingHistoryFragmentInjector;
import com.evbetra.view.fragment.KSFBookMarkListFragment;
import com.evbetra.view.fragment.KSFBookMarkListFragmentInjector;
import com.evbetra.view.fragment.KSFCaptureVideoFragment;
import com.evbetra.view.fragment.KSFCaptureVideoFragmentInjector;
import com.evbetra.view.fragment.KSFChangeLocationFragment;
import com.evbetra.view.fragment.KSFChangeLocationFragmentInjector;
import com.evbetra.view.fragment.KSFChangeMobileNumberFragment;
import com.evbetra.view.fragment.KSFChangeMobileNumberFragmentMembersInjector;
import com.evbetra.view.fragment.KSFChangePasswordFragment;
import com.evbetra.view.fragment.KSFChangePasswordFragmentMembersInjector;
import com.evbetra.view.fragment.KSFContactUsFragment;
import com.evbetra.view.fragment.KSFContactUsFragmentMembersInjector;
import com.evbetra.view.fragment.KSFEditAndAddEducationFragment;
import com.evbetra.view.fragment.KSFEditAndAddEducationFragmentMembersInjector;
import com.evbetra.view.fragment.KSFForgotPasswordFragment;
import com.evbetra.view.fragment.KSFForgotPasswordFragmentMembersInjector;
import com.evbetra.view.fragment.KSFHobbiesIntrestFragment;
import com.evbetra.view.fragment.KSFHobbiesIntrestFragmentMembersInjector;
import com.evbetra.view.fragment.KSFInfoFragment;
import com.evbetra.view.fragment.KSFInfoFragmentMembersInjector;
import com.evbetra.view.fragment.KSFJobAlertFragment;
import com.evbetra.view.fragment.KSFJobDetailFragment;
import com.evbetra.view.fragment.KSFJobsFilterBottomSheet;
import com.evbetra.view.fragment.KSFJobsFilterFragment;
import com.evbetra.view.fragment.KSFJobsFilterFragmentMembersInjector;
import com.evbetra.view.fragment.KSFKeySkillsFragment;
import com.evbetra.view.fragment.KSFKeySkillsFragmentMembersInjector;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;
import com.evbetra.view.fragment.KSFLoginWithEmailFragmentMembersInjector;
import com.evbetra.view.fragment.KSFLoginWithMobileFragment;
import com.evbetra.view.fragment.KSFLoginWithMobileFragmentMembersInjector;
import com.evbetra.view.fragment.KSFMapFragment;
import com.evbetra.view.fragment.KSFMapFragmentMembersInjector;
import com.evbetra.view.fragment.KSFMyApplicationFragment;
import com.evbetra.view.fragment.KSFMyApplicationFragmentMembersInjector;
import com.evbetra.view.fragment.KSFPDFFragment;
import com.evbetra.view.fragment.KSFPDFFragmentMembersInjector;
import com.evbetra.view.fragment.KSFPaymentGatwayFragment;
import com.evbetra.view.fragment.KSFPaymentGatwayFragmentInjector;
import com.evbetra.view.fragment.KSFPlayVideoFragment;
import com.evbetra.view.fragment.KSFPlayVideoFragmentInjector;
import com.evbetra.view.fragment.KSFRecentlyVisitedFragment;
import com.evbetra.view.fragment.KSFRecentlyVisitedFragmentInjector;
import com.evbetra.view.fragment.KSFRecommendedJobFragment;
import com.evbetra.view.fragment.KSFRecommendedJobFragmentInjector;
import com.evbetra.view.fragment.KSFRegisterationFragment;
import com.evbetra.view.fragment.KSFRegisterationFragmentInjector;
import com.evbetra.view.fragment.KSFSelectionProfileItem;
import com.evbetra.view.fragment.KSFSelectionProfileItemInjector;
import com.evbetra.view.fragment.KSFServiceFragment;
import com.evbetra.view.fragment.KSFServiceFragmentMembersInjector;
import com.evbetra.view.fragment.KSFServiceListFragment;
import com.evbetra.view.fragment.KSFServiceListFragmentMembersInjector;
import com.evbetra.view.fragment.KSFSetUpAccountFragment;
import com.evbetra.view.fragment.KSFSetUpAccountFragmentMembersInjector;
import com.evbetra.view.fragment.KSFUpdateEmailFragment;
import com.evbetra.view.fragment.KSFUpdateEmailFragmentMembersInjector;
import com.evbetra.view.fragment.KSFUserProfileFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentMembersInjector;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevampMembersInjector;
import com.evbetra.view.fragment.KSFVideoCVFragment;
import com.evbetra.view.fragment.RecaptchaFragment;
import com.evbetra.view.fragment.VerifyOtpFragment;
import com.evbetra.view.fragment.VerifyOtpFragmentMembersInjector;
import com.evbetra.view.fragment.VideoCvFragmentMembersInjector;
import com.evbetra.view.widgets.LocaleHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only holds the builder entry point. The private constructor means no instance of this outer
 * class is ever made; the usable component is the nested implementation reached through
 * builder().build().
 */
@DaggerGenerated public final class DaggerKSCAppComponent {
  private DaggerKSCAppComponent() {
  }

  /**
   * Each call returns a new builder with no modules set, so modules given to one builder never
   * carry over into another component.
   */
  public static KSCAppComponentBuilder builder() {
    return new KSCAppComponentBuilder();
  }

  /**
   * Collects module instances before the component exists. The three required modules are checked
   * only when build runs, so the setters can be called in any order, and calling the same setter
   * twice keeps the later module.
   */
  public static final class KSCAppComponentBuilder {
    /**
     * Stays null until kSCNetworkModule is called, and build will not proceed while it is null.
     * The NetworkModule is the source for the whole Gson, OkHttpClient, Retrofit, ApiService and
     * ApiRepository chain.
     */
    private NetworkModule networkModule;

    private CommonModule commonModule;

    private AppModule appModule;

    private KSCAppComponentBuilder() {
    }

    /**
     * checkNotNull throws a NullPointerException right away, so a null module fails at this call
     * rather than later inside build. Returns this so the setters can be chained.
     */
    public KSCAppComponentBuilder kSCNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Uses the same null rule as the other setters. The AppModule given here is the source of both
     * the EventBus provider and the Context provider created in initialize.
     */
    public KSCAppComponentBuilder kSCAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The CommonModule is combined with the cached Context provider to create the
     * SessionPreferences provider, so a component without it could not hand preferences to any
     * target.
     */
    public KSCAppComponentBuilder kSCCommonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * @deprecated The module instance is not used by the component.
     */
    @Deprecated
    public KSCAppComponentBuilder kSCUserProfileModule(UserProfileModule userProfileModule) {
      // The argument is still checked, so passing null throws, but the module is then dropped.
      // Nothing is stored and no provider reads it, so this call has no effect on the component
      // that build returns.
      Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException for the first missing module it
     * finds, checking AppModule, then NetworkModule, then CommonModule. For example, a builder
     * that was given only a NetworkModule fails on AppModule. Each call to build creates a
     * separate component with its own cached instances, so targets injected from two different
     * components do not share an ApiRepository, EventBus or SessionPreferences.
     */
    public KSCAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
      return new KSCAppComponentImpl(appModule, networkModule, commonModule);
    }
  }

  /**
   * Keeps one provider per shared dependency in a field, so every inject helper reads the same
   * providers, and therefore the same cached objects, for the lifetime of this component.
   */
  private static final class KSCAppComponentImpl implements KSCAppComponent {
    private final KSCAppComponentImpl self;

    /**
     * Cached through DoubleCheck. Within this class its only consumer is the Retrofit provider,
     * which receives this provider itself rather than a Gson value.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no cached OkHttpClient of its own. This
     * provider is handed only to the Retrofit factory.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Cached, so however many targets are injected, the factory is asked for a Retrofit at most
     * once per component.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiService> apiServiceProvider;

    /**
     * Yields the ApiRepository that every fragment, activity and the messaging service receive
     * through their injectMRSNetworkManager calls. It sits at the top of the network chain.
     */
    private Provider<ApiRepository> mrsNetworkManagerProvider;

    /**
     * One cached EventBus per component, so every target that takes a bus receives the same
     * instance. Only the fragment and activity helpers set it; the adapter, messaging service and
     * SessionPreferences helpers do not.
     */
    private Provider<EventBus> kscRxBusProvider;

    /**
     * Context comes from AppModule and is cached. It feeds both the SessionPreferences provider
     * and the helper behind inject(SessionPreferences).
     */
    private Provider<Context> contextProvider;

    /**
     * The cached SessionPreferences is created from CommonModule and the Context. The same
     * instance goes to every target that takes preferences, including both the base-class field
     * and the subclass field of KSAMainActivity and KSCSplashVideoActivity.
     */
    private Provider<SessionPreferences> preferenceUtilsProvider;

    /**
     * All providers are assigned here, before build returns the component, so no inject method can
     * ever read a null provider field.
     */
    private KSCAppComponentImpl(AppModule appModule, NetworkModule networkModule,
        CommonModule commonModule) {
      this.self = this;
      initialize(appModule, networkModule, commonModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final NetworkModule networkModule,
        final CommonModule commonModule) {
      // Order matters: each create call is given the provider fields assigned above it, read at
      // that moment, so moving a line above one it depends on would pass null into that factory.
      // For example, the Retrofit provider below needs gsonProvider and okHttpClientProvider to be
      // assigned already. DoubleCheck.provider defers its delegate until the first get(), builds
      // the object under a lock, and returns that same object on every later call.
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule));
      // Left unwrapped, so each request for a client goes straight to the factory. Its only reader
      // here is the Retrofit factory on the next line.
      this.okHttpClientProvider = OkHttpClientFactory.create(networkModule);
      // Built from the cached Gson provider and the uncached OkHttpClient provider. Because the
      // result is wrapped, the Retrofit object is created once and reused for the ApiService.
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, gsonProvider, okHttpClientProvider));
      this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, retrofitProvider));
      // Completes the chain Gson and OkHttpClient, then Retrofit, then ApiService, then
      // ApiRepository. Since every wrapped provider defers its work, nothing in the chain is built
      // in initialize; the first get() on this provider, made by whichever target is injected
      // first, is what starts construction.
      this.mrsNetworkManagerProvider = DoubleCheck.provider(NetworkWrapperFactory.create(networkModule, apiServiceProvider));
      // EventBus and Context come from AppModule and take no other providers, so their position
      // relative to the network chain does not matter. They only need to come before their own
      // consumers.
      this.kscRxBusProvider = DoubleCheck.provider(RxBusModule.create(appModule));
      this.contextProvider = DoubleCheck.provider(ContextModule.create(appModule));
      // Must follow the Context provider, which it receives. The first request for preferences
      // therefore also creates the Context if nothing else has asked for it yet.
      this.preferenceUtilsProvider = DoubleCheck.provider(PreferenceUtilsModule.create(commonModule, contextProvider));
    }

    /**
     * The public overloads each delegate to a private helper, and Java picks the overload from the
     * argument's compile-time type. Passing a KSAMainActivity through a variable typed as
     * KSABaseActivity runs this base helper, which sets the three base fields and skips the
     * KSAMainActivity preferences field.
     */
    @Override
    public void inject(KSABaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * The same overload rule applies to fragments. Through this overload, a subclass held as a
     * BaseFragment receives only the network manager and bus, and its own preferences field stays
     * unset by this component.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * KSAMainActivity has its own helper, which sets the three base activity fields plus the extra
     * preferences field declared for KSAMainActivity.
     */
    @Override
    public void inject(KSAMainActivity ksaMainActivity) {
      injectMainActivity(ksaMainActivity);
    }

    /**
     * This overload and the two after it leave their argument untouched, so calling them sets no
     * fields on a LocaleHelper, KSFJobsFilterBottomSheet or JobClusterAdapter.
     */
    @Override
    public void inject(LocaleHelper localeHelper) {
      // Nothing to inject.
    }

    @Override
    public void inject(KSFJobsFilterBottomSheet jobsFilterNewDesignBottomSheet) {
      // Nothing to inject.
    }

    @Override
    public void inject(JobClusterAdapter jobClusterAdapter) {
      // Nothing to inject.
    }

    @Override
    public void inject(KSFChangePasswordFragment ksfChangePasswordFragment) {
      injectChangePasswordFragment(ksfChangePasswordFragment);
    }

    @Override
    public void inject(KSFUserProfileFragment ksfUserProfileFragment) {
      injectUserProfileFragment(ksfUserProfileFragment);
    }

    @Override
    public void inject(KSFUserProfileFragmentRevamp ksfUserProfileRevamp) {
      injectUserProfileFragmentRevamp(ksfUserProfileRevamp);
    }

    /**
     * The splash screen goes through the base activity injector only; no subclass members injector
     * is called for it.
     */
    @Override
    public void inject(KSASplashScreen ksaSplashScreen) {
      injectSplashScreen(ksaSplashScreen);
    }

    @Override
    public void inject(KSFChangeMobileNumberFragment ksfChangeMobileNumberFragment) {
      injectChangeMobileNumberFragment(ksfChangeMobileNumberFragment);
    }

    @Override
    public void inject(KSFEditAndAddEducationFragment ksfEditAndAddEducationFragment) {
      injectEditAndAddEducationFragment(ksfEditAndAddEducationFragment);
    }

    /**
     * The adapter receives only the cached SessionPreferences; no network manager or bus is set on
     * it.
     */
    @Override
    public void inject(SavedEducationAdapter savedEducationAdapter) {
      injectItemAdapter(savedEducationAdapter);
    }

    /**
     * The messaging service receives the network manager and preferences but not the EventBus, and
     * it uses FcmServiceMembersInjector rather than the activity or fragment injectors.
     */
    @Override
    public void inject(KSCFirebaseMessagingService firebaseMessagingService) {
      injectFirebaseMessagingService(firebaseMessagingService);
    }

    /**
     * Fills in the Context on a SessionPreferences object supplied by the caller. That object is
     * not necessarily the cached one from preferenceUtilsProvider, which PreferenceUtilsModule
     * creates.
     */
    @Override
    public void inject(SessionPreferences sessionPreferences) {
      injectPreferenceUtils(sessionPreferences);
    }

    /**
     * Handled like KSAMainActivity: the base activity fields, then a second preferences field set
     * through SplashVideoActivityMembersInjector.
     */
    @Override
    public void inject(KSCSplashVideoActivity kscSplashVideoActivity) {
      injectSplashVideoActivity(kscSplashVideoActivity);
    }

    @Override
    public void inject(KSFAddEducationFragment ksfAddEducationFragment) {
      injectAddEducationFragment(ksfAddEducationFragment);
    }

    @Override
    public void inject(KSFMapFragment ksfMapFragment) {
      injectMapFragment(ksfMapFragment);
    }

    @Override
    public void inject(KSFLoginWithEmailFragment ksfLoginWithEmailFragment) {
      injectLoginWithEmailFragment(ksfLoginWithEmailFragment);
    }

    @Override
    public void inject(KSFLoginWithMobileFragment ksfLoginWithMobileFragment) {
      injectLoginWithMobileFragment(ksfLoginWithMobileFragment);
    }

    @Override
    public void inject(KSFRegisterationFragment ksfRegisterationFragment) {
      injectRegisterationFragment(ksfRegisterationFragment);
    }

    @Override
    public void inject(KSFForgotPasswordFragment ksfForgotPasswordFragment) {
      injectForgotPasswordFragment(ksfForgotPasswordFragment);
    }

    @Override
    public void inject(KSFChangeLocationFragment ksfChangeLocationFragment) {
      injectChangeLocationFragment(ksfChangeLocationFragment);
    }

    @Override
    public void inject(KSFJobsFilterFragment ksfJobsFilterFragment) {
      injectJobsFilterFragment(ksfJobsFilterFragment);
    }

    @Override
    public void inject(KSFJobDetailFragment ksfJobDetailFragment) {
      injectJobDetailFragment(ksfJobDetailFragment);
    }

    @Override
    public void inject(KSFMyApplicationFragment ksfMyApplicationFragment) {
      injectMyApplicationFragment(ksfMyApplicationFragment);
    }

    @Override
    public void inject(KSFUpdateEmailFragment ksfUpdateEmailFragment) {
      injectUpdateEmailFragment(ksfUpdateEmailFragment);
    }

    @Override
    public void inject(KSFVideoCVFragment ksfVideoCVFragment) {
      injectVideoCVFragment(ksfVideoCVFragment);
    }

    @Override
    public void inject(KSFPlayVideoFragment ksfPlayVideoFragment) {
      injectPlayVideoFragment(ksfPlayVideoFragment);
    }

    @Override
    public void inject(KSFAddEditWorkHistoryFragment ksfAddEditWorkHistoryFragment) {
      injectAddEditWorkHistoryFragment(ksfAddEditWorkHistoryFragment);
    }

    @Override
    public void inject(KSFAcademyListFragment ksfAcademyListFragment) {
      injectAcademyListFragment(ksfAcademyListFragment);
    }

    @Override
    public void inject(KSFAcademyDetailFragment ksfAcademyDetailFragment) {
      injectAcademyDetailFragment(ksfAcademyDetailFragment);
    }

    @Override
    public void inject(KSFContactUsFragment ksfContactUsFragment) {
      injectContactUsFragment(ksfContactUsFragment);
    }

    @Override
    public void inject(KSFAcademyFilterFragment ksfAcademyFilterFragment) {
      injectAcademyFilterFragment(ksfAcademyFilterFragment);
    }

    @Override
    public void inject(KSFSetUpAccountFragment ksfSetUpAccountFragment) {
      injectSetUpAccountFragment(ksfSetUpAccountFragment);
    }

    /**
     * VerifyOtpFragment's helper is named injectAuxiliaryFragment. It sets the same three kinds of
     * fields as the other fragment helpers.
     */
    @Override
    public void inject(VerifyOtpFragment verifyOtpFragment) {
      injectAuxiliaryFragment(verifyOtpFragment);
    }

    @Override
    public void inject(KSFCaptureVideoFragment ksfCaptureVideoFragment) {
      injectCaptureVideoFragment(ksfCaptureVideoFragment);
    }

    @Override
    public void inject(KSFInfoFragment ksfInfoFragment) {
      injectInfoFragment(ksfInfoFragment);
    }

    @Override
    public void inject(KSFJobAlertFragment ksfJobAlertFragment) {
      injectJobAlertFragment(ksfJobAlertFragment);
    }

    @Override
    public void inject(KSFAboutMeFragment ksfAboutMeFragment) {
      injectAboutMeFragment(ksfAboutMeFragment);
    }

    @Override
    public void inject(KSFHobbiesIntrestFragment ksfHobbiesIntrestFragment) {
      injectHobbiesIntrestFragment(ksfHobbiesIntrestFragment);
    }

    @Override
    public void inject(KSFPDFFragment ksfpdfFragment) {
      injectPDFFragment(ksfpdfFragment);
    }

    @Override
    public void inject(KSFServiceFragment ksfServiceFragment) {
      injectServiceFragment(ksfServiceFragment);
    }

    @Override
    public void inject(KSFServiceListFragment ksfServiceListFragment) {
      injectServiceListFragment(ksfServiceListFragment);
    }

    @Override
    public void inject(KSFPaymentGatwayFragment ksfPaymentGatwayFragment) {
      injectPaymentGatewayFragment(ksfPaymentGatwayFragment);
    }

    @Override
    public void inject(KSFBillingHistoryFragment ksfBillingHistoryFragment) {
      injectBillingHistoryFragment(ksfBillingHistoryFragment);
    }

    @Override
    public void inject(KSFKeySkillsFragment ksfKeySkillsFragment) {
      injectKeySkillsFragment(ksfKeySkillsFragment);
    }

    @Override
    public void inject(KSFAddCurrentSalaryFragment ksfAddCurrentSalaryFragment) {
      injectAddCurrentSalaryFragment(ksfAddCurrentSalaryFragment);
    }

    @Override
    public void inject(KSFBookMarkListFragment ksfBookMarkListFragment) {
      injectBookMarkListFragment(ksfBookMarkListFragment);
    }

    @Override
    public void inject(KSFRecommendedJobFragment ksfRecommendedJobFragment) {
      injectRecommendedJobFragment(ksfRecommendedJobFragment);
    }

    @Override
    public void inject(KSFRecentlyVisitedFragment ksfRecentlyVisitedFragment) {
      injectRecentlyVisitedFragment(ksfRecentlyVisitedFragment);
    }

    /**
     * RecaptchaFragment's helper sets only the shared network manager and bus, the same as
     * BaseFragment, with no preferences field.
     */
    @Override
    public void inject(RecaptchaFragment recaptchaFragment) {
      injectRecaptchaFragment(recaptchaFragment);
    }

    @Override
    public void inject(KSFSelectionProfileItem ksfSelectionProfileItem) {
      injectSelectionProfileItem(ksfSelectionProfileItem);
    }

    @Override
    public void inject(JobDetailFragmentRevamp jobDetailFragmentRevamp) {
      injectJobDetailFragmentRevamp(jobDetailFragmentRevamp);
    }

    @Override
    public void inject(KSFAddPreferredLocationsFragment ksfAddPreferredLocationsFragment) {
      injectAddPreferredLocationsFragment(ksfAddPreferredLocationsFragment);
    }

    /**
     * The fragment helpers share one pattern: the two KSFBaseFragmentInjector calls set the fields
     * that every BaseFragment-derived target has, then a class-specific injector sets that class's
     * preferences field. If this is the first target injected, mrsNetworkManagerProvider.get()
     * builds the whole network chain on the calling thread. The returned instance is ignored by
     * the public overloads.
     */
    @CanIgnoreReturnValue
    private KSFInfoFragment injectInfoFragment(KSFInfoFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFInfoFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The preferences field is set through JobAlertFragmentMembersInjector. The network manager
     * and bus are the same cached objects the other fragments receive.
     */
    @CanIgnoreReturnValue
    private KSFJobAlertFragment injectJobAlertFragment(KSFJobAlertFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      JobAlertFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * KSFJobDetailFragment gets its preferences through JobDetailFragmentMembersInjector, which is
     * a different injector from the one used for JobDetailFragmentRevamp below.
     */
    @CanIgnoreReturnValue
    private KSFJobDetailFragment injectJobDetailFragment(KSFJobDetailFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      JobDetailFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Sets the same three values as the KSFJobDetailFragment helper, but the preferences go
     * through JobDetailFragmentRevampMembersInjector.
     */
    @CanIgnoreReturnValue
    private JobDetailFragmentRevamp injectJobDetailFragmentRevamp(JobDetailFragmentRevamp instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      JobDetailFragmentRevampMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The SessionPreferences stored here is the same cached object stored in every other fragment,
     * so changes made through it are seen by all of them.
     */
    @CanIgnoreReturnValue
    private KSFAddPreferredLocationsFragment injectAddPreferredLocationsFragment(
        KSFAddPreferredLocationsFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFAddPreferredLocationsFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The filter fragment is injected like the other fragments. The KSFJobsFilterBottomSheet
     * overload, by contrast, sets nothing.
     */
    @CanIgnoreReturnValue
    private KSFJobsFilterFragment injectJobsFilterFragment(KSFJobsFilterFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFJobsFilterFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Follows the shared fragment pattern. Each get() here returns a cached object, so injecting
     * this fragment after others creates nothing new.
     */
    @CanIgnoreReturnValue
    private KSFKeySkillsFragment injectKeySkillsFragment(KSFKeySkillsFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFKeySkillsFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The email login fragment receives the same ApiRepository as every other target, built from
     * the single cached Retrofit.
     */
    @CanIgnoreReturnValue
    private KSFLoginWithEmailFragment injectLoginWithEmailFragment(
        KSFLoginWithEmailFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFLoginWithEmailFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The mobile login fragment receives the same three cached objects as the email login fragment
     * above.
     */
    @CanIgnoreReturnValue
    private KSFLoginWithMobileFragment injectLoginWithMobileFragment(
        KSFLoginWithMobileFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFLoginWithMobileFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The map fragment follows the shared pattern, with its preferences set through
     * KSFMapFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFMapFragment injectMapFragment(KSFMapFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFMapFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The applications list fragment follows the shared pattern and receives no extra objects
     * beyond the three shared ones.
     */
    @CanIgnoreReturnValue
    private KSFMyApplicationFragment injectMyApplicationFragment(KSFMyApplicationFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFMyApplicationFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The PDF fragment's preferences field is set by KSFPDFFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFPDFFragment injectPDFFragment(KSFPDFFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFPDFFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * KSFPaymentGatwayFragmentInjector stores the preferences. The network manager and bus come
     * from the shared base injector.
     */
    @CanIgnoreReturnValue
    private KSFPaymentGatwayFragment injectPaymentGatewayFragment(KSFPaymentGatwayFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFPaymentGatwayFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * KSFPlayVideoFragmentInjector stores the preferences after the two shared base fields are
     * set.
     */
    @CanIgnoreReturnValue
    private KSFPlayVideoFragment injectPlayVideoFragment(KSFPlayVideoFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFPlayVideoFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The recently visited fragment follows the shared pattern. Its preferences injector is named
     * with the Injector suffix rather than MembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFRecentlyVisitedFragment injectRecentlyVisitedFragment(
        KSFRecentlyVisitedFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFRecentlyVisitedFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The recommended job fragment follows the shared pattern and uses
     * KSFRecommendedJobFragmentInjector for preferences.
     */
    @CanIgnoreReturnValue
    private KSFRecommendedJobFragment injectRecommendedJobFragment(
        KSFRecommendedJobFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFRecommendedJobFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The registration fragment uses KSFRegisterationFragmentInjector for its preferences field.
     */
    @CanIgnoreReturnValue
    private KSFRegisterationFragment injectRegisterationFragment(KSFRegisterationFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFRegisterationFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * KSFSelectionProfileItem is injected through the fragment base injector, so it must be a
     * BaseFragment-compatible type for those calls to compile.
     */
    @CanIgnoreReturnValue
    private KSFSelectionProfileItem injectSelectionProfileItem(
        KSFSelectionProfileItem instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFSelectionProfileItemInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The service fragment follows the shared pattern, with preferences set through
     * KSFServiceFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFServiceFragment injectServiceFragment(KSFServiceFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFServiceFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The service list fragment follows the same pattern as the service fragment above, through
     * its own members injector.
     */
    @CanIgnoreReturnValue
    private KSFServiceListFragment injectServiceListFragment(KSFServiceListFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFServiceListFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The account setup fragment receives the shared network manager, bus and preferences.
     */
    @CanIgnoreReturnValue
    private KSFSetUpAccountFragment injectSetUpAccountFragment(KSFSetUpAccountFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFSetUpAccountFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The update email fragment follows the shared pattern, with preferences set through
     * KSFUpdateEmailFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFUpdateEmailFragment injectUpdateEmailFragment(KSFUpdateEmailFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFUpdateEmailFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * KSFUserProfileFragment and the revamp class below each have their own preferences injector,
     * though both receive the same cached SessionPreferences.
     */
    @CanIgnoreReturnValue
    private KSFUserProfileFragment injectUserProfileFragment(KSFUserProfileFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFUserProfileFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The revamp profile fragment gets the same three shared objects as KSFUserProfileFragment
     * above.
     */
    @CanIgnoreReturnValue
    private KSFUserProfileFragmentRevamp injectUserProfileFragmentRevamp(
        KSFUserProfileFragmentRevamp instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFUserProfileFragmentRevampMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Reached from inject(VerifyOtpFragment). Its preferences field is set by
     * VerifyOtpFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private VerifyOtpFragment injectAuxiliaryFragment(VerifyOtpFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      VerifyOtpFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * KSFVideoCVFragment gets its preferences through VideoCvFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFVideoCVFragment injectVideoCVFragment(KSFVideoCVFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      VideoCvFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Only the two base fragment fields are set, so any preferences this fragment reads are not
     * supplied by this component.
     */
    @CanIgnoreReturnValue
    private RecaptchaFragment injectRecaptchaFragment(RecaptchaFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      return instance;
    }

    /**
     * Activities use KSABaseActivityMembersInjector rather than the fragment injector, and it sets
     * the network manager, bus and preferences on any KSABaseActivity.
     */
    @CanIgnoreReturnValue
    private KSABaseActivity injectBaseActivity(KSABaseActivity instance) {
      KSABaseActivityMembersInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSABaseActivityMembersInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSABaseActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Both preferences calls read the same cached provider, so the base-class field and the
     * KSAMainActivity field hold one SessionPreferences object. Dropping either call leaves that
     * field unset by this component.
     */
    @CanIgnoreReturnValue
    private KSAMainActivity injectMainActivity(KSAMainActivity instance) {
      KSABaseActivityMembersInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSABaseActivityMembersInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSABaseActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      KSAMainActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Unlike the main and splash video activities, this one has no second preferences injection,
     * so only the base activity fields are set.
     */
    @CanIgnoreReturnValue
    private KSASplashScreen injectSplashScreen(KSASplashScreen instance) {
      KSABaseActivityMembersInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSABaseActivityMembersInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSABaseActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Only the preferences field is set. The adapter reads nothing from the network or bus
     * providers, so injecting it before any fragment does not build the network chain.
     */
    @CanIgnoreReturnValue
    private SavedEducationAdapter injectItemAdapter(SavedEducationAdapter instance) {
      SavedEducationAdapterMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The network manager is fetched first, so injecting this service before any activity still
     * builds the network chain on first use. No EventBus is set here.
     */
    @CanIgnoreReturnValue
    private KSCFirebaseMessagingService injectFirebaseMessagingService(
        KSCFirebaseMessagingService instance) {
      FcmServiceMembersInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      FcmServiceMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * contextProvider.get() creates and caches the Context on first use. The same Context is also
     * what the cached SessionPreferences was created from.
     */
    @CanIgnoreReturnValue
    private SessionPreferences injectPreferenceUtils(SessionPreferences instance) {
      PreferenceUtilsFactory.injectContext(instance, contextProvider.get());
      return instance;
    }

    /**
     * Sets the three base activity fields, then the splash video activity's own preferences field,
     * both holding the same cached SessionPreferences.
     */
    @CanIgnoreReturnValue
    private KSCSplashVideoActivity injectSplashVideoActivity(KSCSplashVideoActivity instance) {
      KSABaseActivityMembersInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSABaseActivityMembersInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSABaseActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      SplashVideoActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The about me fragment follows the shared pattern, with KSFAboutMeFragmentMembersInjector
     * storing the preferences.
     */
    @CanIgnoreReturnValue
    private KSFAboutMeFragment injectAboutMeFragment(KSFAboutMeFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFAboutMeFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The academy detail fragment uses AcademyDetailFragmentMembersInjector for its preferences.
     */
    @CanIgnoreReturnValue
    private KSFAcademyDetailFragment injectAcademyDetailFragment(KSFAcademyDetailFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      AcademyDetailFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The academy filter fragment follows the same pattern as the academy detail and list helpers
     * around it.
     */
    @CanIgnoreReturnValue
    private KSFAcademyFilterFragment injectAcademyFilterFragment(KSFAcademyFilterFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      AcademyFilterFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The academy list fragment uses AcademyListFragmentMembersInjector for its preferences.
     */
    @CanIgnoreReturnValue
    private KSFAcademyListFragment injectAcademyListFragment(KSFAcademyListFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      AcademyListFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The salary fragment receives the shared network manager, bus and preferences.
     */
    @CanIgnoreReturnValue
    private KSFAddCurrentSalaryFragment injectAddCurrentSalaryFragment(
        KSFAddCurrentSalaryFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFAddCurrentSalaryFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The work history fragment receives the same cached objects through
     * KSFAddEditWorkHistoryFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFAddEditWorkHistoryFragment injectAddEditWorkHistoryFragment(KSFAddEditWorkHistoryFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFAddEditWorkHistoryFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Kept separate from the edit-and-add education helper further down; each uses its own
     * preferences injector.
     */
    @CanIgnoreReturnValue
    private KSFAddEducationFragment injectAddEducationFragment(KSFAddEducationFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFAddEducationFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * Sets only the two fields declared through KSFBaseFragmentInjector. A fragment subclass
     * injected through this helper gets no preferences from this component.
     */
    @CanIgnoreReturnValue
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      return instance;
    }

    /**
     * The billing history fragment follows the shared pattern and uses
     * KSFBillingHistoryFragmentInjector.
     */
    @CanIgnoreReturnValue
    private KSFBillingHistoryFragment injectBillingHistoryFragment(KSFBillingHistoryFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFBillingHistoryFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The bookmark list fragment stores the shared preferences through
     * KSFBookMarkListFragmentInjector.
     */
    @CanIgnoreReturnValue
    private KSFBookMarkListFragment injectBookMarkListFragment(KSFBookMarkListFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFBookMarkListFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The capture video fragment follows the shared pattern and uses
     * KSFCaptureVideoFragmentInjector.
     */
    @CanIgnoreReturnValue
    private KSFCaptureVideoFragment injectCaptureVideoFragment(KSFCaptureVideoFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFCaptureVideoFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The change location fragment follows the shared pattern and uses
     * KSFChangeLocationFragmentInjector.
     */
    @CanIgnoreReturnValue
    private KSFChangeLocationFragment injectChangeLocationFragment(KSFChangeLocationFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFChangeLocationFragmentInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The change mobile number fragment receives the same three cached objects as the other
     * account fragments.
     */
    @CanIgnoreReturnValue
    private KSFChangeMobileNumberFragment injectChangeMobileNumberFragment(
        KSFChangeMobileNumberFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFChangeMobileNumberFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The change password fragment follows the shared pattern, with
     * KSFChangePasswordFragmentMembersInjector storing the preferences.
     */
    @CanIgnoreReturnValue
    private KSFChangePasswordFragment injectChangePasswordFragment(KSFChangePasswordFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFChangePasswordFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The contact fragment follows the shared pattern, with preferences set through
     * KSFContactUsFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private KSFContactUsFragment injectContactUsFragment(KSFContactUsFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFContactUsFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The edit-and-add education fragment is distinct from KSFAddEducationFragment and is reached
     * only through its own inject overload.
     */
    @CanIgnoreReturnValue
    private KSFEditAndAddEducationFragment injectEditAndAddEducationFragment(
        KSFEditAndAddEducationFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFEditAndAddEducationFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * The forgot password fragment receives the shared network manager, bus and preferences.
     */
    @CanIgnoreReturnValue
    private KSFForgotPasswordFragment injectForgotPasswordFragment(KSFForgotPasswordFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFForgotPasswordFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }

    /**
     * This last helper follows the same three-step fragment pattern. Adding a new fragment type
     * means adding a matching overload and a helper of this shape.
     */
    @CanIgnoreReturnValue
    private KSFHobbiesIntrestFragment injectHobbiesIntrestFragment(KSFHobbiesIntrestFragment instance) {
      KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
      KSFBaseFragmentInjector.injectMKSCRxBus(instance, kscRxBusProvider.get());
      KSFHobbiesIntrestFragmentMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
      return instance;
    }
  }
}
