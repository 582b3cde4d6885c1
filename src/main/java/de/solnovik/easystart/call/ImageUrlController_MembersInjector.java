/*
 * Fills the injected demoController field of an ImageUrlController from a Provider. injectMembers
 * takes an instance from the provider on each call and passes it to injectDemoController, which
 * writes the package-visible field directly. create builds the injector itself.
 */
package de.solnovik.easystart.call;

import dagger.MembersInjector;

import de.solnovik.easystart.demo.DemoController;

import javax.inject.Provider;

public final class ImageUrlController_MembersInjector implements MembersInjector<ImageUrlController> {
  private final Provider<DemoController> demoControllerProvider;

  public ImageUrlController_MembersInjector(Provider<DemoController> demoControllerProvider) {
    this.demoControllerProvider = demoControllerProvider;
  }

  public static MembersInjector<ImageUrlController> create(Provider<DemoController> demoControllerProvider) {
      return new ImageUrlController_MembersInjector(demoControllerProvider);
  }

  @Override
  public void injectMembers(ImageUrlController instance) {
    // Calls get once per injection, so whether instances are shared depends on the provider's
    // scope.
    injectDemoController(instance, demoControllerProvider.get());
  }

  public static void injectDemoController(ImageUrlController instance, DemoController demoController) {
    instance.demoController = demoController;
  }
}
