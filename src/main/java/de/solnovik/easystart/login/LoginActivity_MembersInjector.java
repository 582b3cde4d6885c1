/*
 * Dagger members injector for LoginActivity: it keeps one provider per injected field, and
 * injectMembers asks each provider for an instance and writes it straight into the package-visible
 * field. The static inject methods set a single field from an instance that is passed in, and
 * create is a factory that builds the same object as the constructor.
 */
package de.solnovik.easystart.login;

import dagger.MembersInjector;

import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.session.SessionController;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DemoController> demoControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public LoginActivity_MembersInjector(Provider<DemoController> demoControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.demoControllerProvider = demoControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DemoController> demoControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new LoginActivity_MembersInjector(demoControllerProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // demoController is assigned before sessionController. Each call asks the providers again, so
    // injecting an activity a second time overwrites both fields.
    injectDemoController(instance, demoControllerProvider.get());
    injectSessionController(instance, sessionControllerProvider.get());
  }

  public static void injectDemoController(LoginActivity instance, DemoController demoController) {
    instance.demoController = demoController;
  }

  public static void injectSessionController(
      LoginActivity instance, SessionController sessionController) {
    instance.sessionController = sessionController;
  }
}
