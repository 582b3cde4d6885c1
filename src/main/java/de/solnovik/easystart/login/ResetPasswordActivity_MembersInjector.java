/*
 * Dagger members injector for ResetPasswordActivity with a single provider: injectMembers takes a
 * ResetPasswordService from it and assigns it to the package-visible field, and the static
 * injectResetPasswordService sets that field from an instance that is passed in.
 */
package de.solnovik.easystart.login;

import dagger.MembersInjector;

import de.solnovik.easystart.webservice.user.ResetPasswordService;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector
    implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordService> resetPasswordServiceProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    this.resetPasswordServiceProvider = resetPasswordServiceProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    return new ResetPasswordActivity_MembersInjector(resetPasswordServiceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // The provider is queried on every call, so each injection assigns whatever instance the
    // provider supplies at that moment.
    injectResetPasswordService(instance, resetPasswordServiceProvider.get());
  }

  public static void injectResetPasswordService(
      ResetPasswordActivity instance, ResetPasswordService resetPasswordService) {
    instance.resetPasswordService = resetPasswordService;
  }
}
