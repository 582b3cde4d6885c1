/*
 * Provides DownloadController by calling ApplicationModule.provideDownloadController with the
 * Context resolved from contextProvider. The factory keeps only the module and that provider, and
 * returns whatever the module method builds on each get().
 */
package de.solnovik.easystart.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.utils.DownloadController;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadControllerFactory
    implements Factory<DownloadController> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDownloadControllerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadController get() {
    // The context is requested when get() runs, not at construction, so creating the factory does
    // not touch the context binding.
    return provideDownloadController(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDownloadControllerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDownloadControllerFactory(module, contextProvider);
  }

  public static DownloadController provideDownloadController(
      ApplicationModule instance, Context context) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadController(context));
  }
}
