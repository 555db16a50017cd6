/*
 * Dagger component for the whole app, built from AppModule, NetworkModule, CommonModule and
 * UserProfileModule. Each inject overload fills the @Inject fields of an object built outside the
 * graph, such as an activity, fragment, adapter, service or helper, so that object must pass
 * itself in before it reads those fields. The Singleton scope makes the component keep one
 * instance of each Singleton binding, such as the EventBus and SessionPreferences, while the
 * component lives. Dagger picks the overload by the argument's static type and fills only the
 * members visible on that type.
 */
package com.evbetra.di;

import com.evbetra.api.NetworkModule;
import com.evbetra.fcm.KSCFirebaseMessagingService;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.activity.KSABaseActivity;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.activity.KSASplashScreen;
import com.evbetra.view.activity.KSCSplashVideoActivity;
import com.evbetra.view.adapter.JobClusterAdapter;
import com.evbetra.view.adapter.SavedEducationAdapter;
import com.evbetra.view.fragment.BaseFragment;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.KSFAboutMeFragment;
import com.evbetra.view.fragment.KSFAcademyDetailFragment;
import com.evbetra.view.fragment.KSFAcademyFilterFragment;
import com.evbetra.view.fragment.KSFAcademyListFragment;
import com.evbetra.view.fragment.KSFAddCurrentSalaryFragment;
import com.evbetra.view.fragment.KSFAddEditWorkHistoryFragment;
import com.evbetra.view.fragment.KSFAddEducationFragment;
import com.evbetra.view.fragment.KSFAddPreferredLocationsFragment;
import com.evbetra.view.fragment.KSFBillingHistoryFragment;
import com.evbetra.view.fragment.KSFBookMarkListFragment;
import com.evbetra.view.fragment.KSFCaptureVideoFragment;
import com.evbetra.view.fragment.KSFChangeLocationFragment;
import com.evbetra.view.fragment.KSFChangeMobileNumberFragment;
import com.evbetra.view.fragment.KSFChangePasswordFragment;
import com.evbetra.view.fragment.KSFContactUsFragment;
import com.evbetra.view.fragment.KSFEditAndAddEducationFragment;
import com.evbetra.view.fragment.KSFForgotPasswordFragment;
import com.evbetra.view.fragment.KSFHobbiesIntrestFragment;
import com.evbetra.view.fragment.KSFInfoFragment;
import com.evbetra.view.fragment.KSFJobAlertFragment;
import com.evbetra.view.fragment.KSFJobDetailFragment;
import com.evbetra.view.fragment.KSFJobsFilterBottomSheet;
import com.evbetra.view.fragment.KSFJobsFilterFragment;
import com.evbetra.view.fragment.KSFKeySkillsFragment;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;
import com.evbetra.view.fragment.KSFLoginWithMobileFragment;
import com.evbetra.view.fragment.KSFMapFragment;
import com.evbetra.view.fragment.KSFMyApplicationFragment;
import com.evbetra.view.fragment.KSFPDFFragment;
import com.evbetra.view.fragment.KSFPaymentGatwayFragment;
import com.evbetra.view.fragment.KSFPlayVideoFragment;
import com.evbetra.view.fragment.KSFRecentlyVisitedFragment;
import com.evbetra.view.fragment.KSFRecommendedJobFragment;
import com.evbetra.view.fragment.KSFRegisterationFragment;
import com.evbetra.view.fragment.KSFSelectionProfileItem;
import com.evbetra.view.fragment.KSFServiceFragment;
import com.evbetra.view.fragment.KSFServiceListFragment;
import com.evbetra.view.fragment.KSFSetUpAccountFragment;
import com.evbetra.view.fragment.KSFUpdateEmailFragment;
import com.evbetra.view.fragment.KSFUserProfileFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.evbetra.view.fragment.KSFVideoCVFragment;
import com.evbetra.view.fragment.RecaptchaFragment;
import com.evbetra.view.fragment.VerifyOtpFragment;
import com.evbetra.view.widgets.LocaleHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's object graph. Each screen, adapter or service passes itself to its own inject
 * overload; DaggerKSCAppComponent is the implementation.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, CommonModule.class, UserProfileModule.class})
public interface KSCAppComponent {
    // Fills the fields declared on KSABaseActivity and its supertypes. A subclass passed here gets
    // none of its own @Inject fields filled.
    void inject(KSABaseActivity baseActivity);

    // The same rule holds for fragments: a fragment with its own @Inject fields needs its own
    // overload below, or those fields stay null when it calls only this one.
    void inject(BaseFragment baseFragment);

    // A reference typed as KSAMainActivity resolves to this overload, which covers its own fields
    // and those of its supertypes.
    void inject(KSAMainActivity ksaMainActivity);

    // LocaleHelper instances are not built by Dagger, so passing them here is how their @Inject
    // fields get values.
    void inject(LocaleHelper localeHelper);

    void inject(KSFJobsFilterBottomSheet jobsFilterNewDesignBottomSheet);

    // Adapters are made with new by their owners, so their @Inject fields are filled only when
    // they are passed here.
    void inject(JobClusterAdapter jobClusterAdapter);

    void inject(KSFChangePasswordFragment ksfChangePasswordFragment);

    void inject(KSFUserProfileFragment ksfUserProfileFragment);

    // The original and revamped profile fragments each need an overload, because a parameter type
    // covers only its own members and those of its supertypes.
    void inject(KSFUserProfileFragmentRevamp ksfUserProfileRevamp);

    void inject(KSASplashScreen ksaSplashScreen);

    void inject(KSFChangeMobileNumberFragment ksfChangeMobileNumberFragment);

    void inject(KSFEditAndAddEducationFragment ksfEditAndAddEducationFragment);

    void inject(SavedEducationAdapter savedEducationAdapter);

    // Android creates the messaging service, not Dagger, so members injection is the only way its
    // fields are filled from the graph.
    void inject(KSCFirebaseMessagingService firebaseMessagingService);

    // Fills a SessionPreferences built with new, as KSCLMultiLangValue builds one. Dagger does not
    // members-inject objects returned from a @Provides method, so the instance CommonModule
    // provides does not pass through here.
    void inject(SessionPreferences sessionPreferences);

    // Fields stay null until this call returns, so the activity must call it before it reads them.
    void inject(KSCSplashVideoActivity kscSplashVideoActivity);

    void inject(KSFAddEducationFragment ksfAddEducationFragment);

    void inject(KSFMapFragment ksfMapFragment);

    void inject(KSFLoginWithEmailFragment ksfLoginWithEmailFragment);

    void inject(KSFLoginWithMobileFragment ksfLoginWithMobileFragment);

    void inject(KSFRegisterationFragment ksfRegisterationFragment);

    void inject(KSFForgotPasswordFragment ksfForgotPasswordFragment);

    void inject(KSFChangeLocationFragment ksfChangeLocationFragment);

    void inject(KSFJobsFilterFragment ksfJobsFilterFragment);

    void inject(KSFJobDetailFragment ksfJobDetailFragment);

    void inject(KSFMyApplicationFragment ksfMyApplicationFragment);

    void inject(KSFUpdateEmailFragment ksfUpdateEmailFragment);

    void inject(KSFVideoCVFragment ksfVideoCVFragment);

    void inject(KSFPlayVideoFragment ksfPlayVideoFragment);

    void inject(KSFAddEditWorkHistoryFragment ksfAddEditWorkHistoryFragment);

    void inject(KSFAcademyListFragment ksfAcademyListFragment);

    void inject(KSFAcademyDetailFragment ksfAcademyDetailFragment);

    void inject(KSFContactUsFragment ksfContactUsFragment);

    void inject(KSFAcademyFilterFragment ksfAcademyFilterFragment);

    void inject(KSFSetUpAccountFragment ksfSetUpAccountFragment);

    void inject(VerifyOtpFragment verifyOtpFragment);

    void inject(KSFCaptureVideoFragment ksfCaptureVideoFragment);

    void inject(KSFInfoFragment ksfInfoFragment);

    void inject(KSFJobAlertFragment ksfJobAlertFragment);

    void inject(KSFAboutMeFragment ksfAboutMeFragment);

    void inject(KSFHobbiesIntrestFragment ksfHobbiesIntrestFragment);

    void inject(KSFPDFFragment ksfpdfFragment);

    void inject(KSFServiceFragment ksfServiceFragment);

    void inject(KSFServiceListFragment ksfServiceListFragment);

    void inject(KSFPaymentGatwayFragment ksfPaymentGatwayFragment);

    void inject(KSFBillingHistoryFragment ksfBillingHistoryFragment);

    void inject(KSFKeySkillsFragment ksfKeySkillsFragment);

    void inject(KSFAddCurrentSalaryFragment ksfAddCurrentSalaryFragment);

    void inject(KSFBookMarkListFragment ksfBookMarkListFragment);

    void inject(KSFRecommendedJobFragment ksfRecommendedJobFragment);

    void inject(KSFRecentlyVisitedFragment ksfRecentlyVisitedFragment);

    void inject(RecaptchaFragment recaptchaFragment);

    void inject(KSFSelectionProfileItem ksfSelectionProfileItem);

    void inject(JobDetailFragmentRevamp jobDetailFragmentRevamp);

    // A new screen with @Inject fields needs a new overload here; Dagger then generates its body
    // in DaggerKSCAppComponent.
    void inject(KSFAddPreferredLocationsFragment ksfAddPreferredLocationsFragment);
}
