/*
 * A Dagger members injector that sets the preferenceUtils field of an UpdateEmailPresenter from a
 * Provider of SessionPreferences. create() builds one around a provider. injectMembers takes an
 * instance from the provider on each call and hands it to the static injectPreferenceUtils, which
 * writes the field directly.
 */
package com.evbetra.presenter;

import com.evbetra.utils.SessionPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UpdateEmailPresenter_MembersInjector implements MembersInjector<UpdateEmailPresenter> {
  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public UpdateEmailPresenter_MembersInjector(Provider<SessionPreferences> preferenceUtilsProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<UpdateEmailPresenter> create(Provider<SessionPreferences> preferenceUtilsProvider) {
    return new UpdateEmailPresenter_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(UpdateEmailPresenter instance) {
    // get() is called once per injected presenter, so whether presenters share one
    // SessionPreferences depends on how the provider is scoped.
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.evbetra.presenter.KSCUpdateEmailFragmentPresenter.preferenceUtils")
  public static void injectPreferenceUtils(UpdateEmailPresenter instance, SessionPreferences preferenceUtils) {
    // This direct write relies on preferenceUtils being package-private in UpdateEmailPresenter,
    // which sits in the same package.
    instance.preferenceUtils = preferenceUtils;
  }
}
