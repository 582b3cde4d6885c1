/*
 * Hands out the HomeActivity stored in a HomeActivityModule through Dagger's Factory interface, so
 * other bindings can take it as a Provider; get() and the static provideActivity both return the
 * module's single activity reference.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.home.HomeActivity;

public final class HomeActivityModule_ProvideActivityFactory implements Factory<HomeActivity> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideActivityFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public HomeActivity get() {
    return provideActivity(module);
  }

  public static HomeActivityModule_ProvideActivityFactory create(HomeActivityModule module) {
    return new HomeActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Proxies {@link HomeActivityModule#provideActivity()}.
   */
  public static HomeActivity provideActivity(HomeActivityModule instance) {
    // If the module was constructed with null, this throws a NullPointerException on every call
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
