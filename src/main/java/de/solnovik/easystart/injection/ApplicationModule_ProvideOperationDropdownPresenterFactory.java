/*
 * Builds OperationModeDropdownPresenter instances from ApplicationModule using the Context
 * provider. The module binding has no scope and this class keeps no instance, so each get()
 * constructs a separate presenter.
 */
package de.solnovik.easystart.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.instant.OperationModeDropdownPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOperationDropdownPresenterFactory
        implements Factory<OperationModeDropdownPresenter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideOperationDropdownPresenterFactory(
          ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OperationModeDropdownPresenter get() {
    // Context is fetched from its provider on every call. The module marks that binding
    // @Singleton, so under this component it is the same application context each time.
    return provideOperationDropdownPresenter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideOperationDropdownPresenterFactory create(
          ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideOperationDropdownPresenterFactory(module, contextProvider);
  }

  public static OperationModeDropdownPresenter provideOperationDropdownPresenter(
          ApplicationModule instance, Context context) {
    // The non-null check makes a null presenter fail when it is created rather than when it is
    // first used.
    return Preconditions.checkNotNullFromProvides(
            instance.provideOperationDropdownPresenter(context));
  }
}
