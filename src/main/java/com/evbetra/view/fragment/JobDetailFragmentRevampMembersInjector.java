/*
 * Sets up the three injected dependencies of a JobDetailFragmentRevamp after the fragment has been
 * constructed. injectMembers pulls one value from each held provider, hands the repository and
 * event bus to the shared base-fragment helpers in KSFBaseFragmentInjector, and stores the session
 * preferences in the fragment's own session field. Only providers are kept, never their values, so
 * every injectMembers call asks them again.
 */
package com.evbetra.view.fragment;

import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.utils.SessionPreferences;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class JobDetailFragmentRevampMembersInjector implements MembersInjector<JobDetailFragmentRevamp> {
  /**
   * Provider fields stay untouched until injectMembers runs, so creating this injector builds none
   * of the dependencies.
   */
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public JobDetailFragmentRevampMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<JobDetailFragmentRevamp> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new JobDetailFragmentRevampMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(JobDetailFragmentRevamp instance) {
    // Inherited fields are filled before the subclass field; if one get() throws, every field
    // after it stays unset.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * This is a direct field write, so session cannot be private. A null value is stored as
   * given.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.JobDetailFragmentRevamp.preferenceUtils")
  public static void injectPreferenceUtils(JobDetailFragmentRevamp instance, SessionPreferences preferenceUtils) {
    instance.session = preferenceUtils;
  }
}
