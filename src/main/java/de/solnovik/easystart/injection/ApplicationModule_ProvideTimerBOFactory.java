/*
 * Turns ApplicationModule.provideTimerBO into a Provider of TimerBO; get() resolves a TimerService
 * and lets the module wrap it. The factory holds no instance of its own, so caching for the
 * @Singleton binding has to come from the component.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.webservice.timer.TimerService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTimerBOFactory implements Factory<TimerBO> {
  private final ApplicationModule module;

  private final Provider<TimerService> timerServiceProvider;

  public ApplicationModule_ProvideTimerBOFactory(
      ApplicationModule module, Provider<TimerService> timerServiceProvider) {
    this.module = module;
    this.timerServiceProvider = timerServiceProvider;
  }

  @Override
  public TimerBO get() {
    // TimerService is fetched on every call, and any exception from that provider passes out of
    // get() unchanged.
    return provideTimerBO(module, timerServiceProvider.get());
  }

  public static ApplicationModule_ProvideTimerBOFactory create(
      ApplicationModule module, Provider<TimerService> timerServiceProvider) {
    return new ApplicationModule_ProvideTimerBOFactory(module, timerServiceProvider);
  }

  public static TimerBO provideTimerBO(ApplicationModule instance, TimerService timerService) {
    // A null TimerBO from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimerBO(timerService));
  }
}
