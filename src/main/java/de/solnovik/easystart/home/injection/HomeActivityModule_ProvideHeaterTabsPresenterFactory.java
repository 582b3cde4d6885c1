/*
 * Supplies HeaterTabsPresenter instances for Dagger. Since
 * HomeActivityModule.provideHeaterTabsPresenter takes no arguments, this class holds only the
 * module and needs no Providers.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.instant.HeaterTabsPresenter;

public final class HomeActivityModule_ProvideHeaterTabsPresenterFactory implements Factory<HeaterTabsPresenter> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideHeaterTabsPresenterFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public HeaterTabsPresenter get() {
    // Each call reaches the module, which constructs HeaterTabsPresenter(true) anew, so no two
    // get() results are the same object.
    return provideHeaterTabsPresenter(module);
  }

  public static HomeActivityModule_ProvideHeaterTabsPresenterFactory create(
      HomeActivityModule module) {
    return new HomeActivityModule_ProvideHeaterTabsPresenterFactory(module);
  }

  /**
   * Proxies {@link HomeActivityModule#provideHeaterTabsPresenter()}.
   */
  public static HeaterTabsPresenter provideHeaterTabsPresenter(HomeActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaterTabsPresenter());
  }
}
