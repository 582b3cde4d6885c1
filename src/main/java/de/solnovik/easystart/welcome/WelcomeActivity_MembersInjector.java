/*
 * Fills the two injected fields of WelcomeActivity from providers. The constructor, or the
 * equivalent create factory, stores one provider per field. injectMembers then calls get on each
 * provider and hands the result to a static setter. The setters write the package-visible fields
 * directly, which is why they must share WelcomeActivity's package.
 */
package de.solnovik.easystart.welcome;

import dagger.MembersInjector;

import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.session.SessionController;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<DemoController> demoControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public WelcomeActivity_MembersInjector(Provider<DemoController> demoControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.demoControllerProvider = demoControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<DemoController> demoControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new WelcomeActivity_MembersInjector(demoControllerProvider, sessionControllerProvider);}

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Each injection asks each provider for a value, so whether instances are shared depends on
    // how the providers are built.
    injectDemoController(instance, demoControllerProvider.get());
    injectSessionController(instance, sessionControllerProvider.get());
  }

  /**
   * Static so a caller can set a single field without a provider.
   */
  public static void injectDemoController(WelcomeActivity instance,
      DemoController demoController) {
    instance.demoController = demoController;
  }

  public static void injectSessionController(WelcomeActivity instance,
      SessionController sessionController) {
    instance.sessionController = sessionController;
  }
}
