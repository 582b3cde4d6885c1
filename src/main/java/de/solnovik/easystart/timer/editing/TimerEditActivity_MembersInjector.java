/*
 * Fills TimerEditActivity's three injected fields from providers. injectMembers asks each provider
 * for a value on every call and writes it straight into the activity's package-visible field. The
 * static create method builds an injector from the three providers, and the static per-field
 * methods set one field without needing an injector.
 */
package de.solnovik.easystart.timer.editing;

import dagger.MembersInjector;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.timer.TimerBO;

import javax.inject.Provider;

public final class TimerEditActivity_MembersInjector implements MembersInjector<TimerEditActivity> {
  private final Provider<CallBO> callBOProvider;

  private final Provider<OperationModeDropdownPresenter> operationModeDropdownPresenterProvider;

  private final Provider<TimerBO> timerBOProvider;

  public TimerEditActivity_MembersInjector(Provider<CallBO> callBOProvider,
      Provider<OperationModeDropdownPresenter> operationModeDropdownPresenterProvider,
      Provider<TimerBO> timerBOProvider) {
    this.callBOProvider = callBOProvider;
    this.operationModeDropdownPresenterProvider = operationModeDropdownPresenterProvider;
    this.timerBOProvider = timerBOProvider;
  }

  public static MembersInjector<TimerEditActivity> create(Provider<CallBO> callBOProvider,
      Provider<OperationModeDropdownPresenter> operationModeDropdownPresenterProvider,
      Provider<TimerBO> timerBOProvider) {
    return new TimerEditActivity_MembersInjector(
        callBOProvider, operationModeDropdownPresenterProvider, timerBOProvider);
  }

  /**
   * The providers decide whether instances are shared; nothing here caches a value between calls.
   */
  @Override
  public void injectMembers(TimerEditActivity instance) {
    injectCallBO(instance, callBOProvider.get());
    injectOperationModeDropdownPresenter(instance, operationModeDropdownPresenterProvider.get());
    injectTimerBO(instance, timerBOProvider.get());
  }

  /**
   * Writes the field directly, which works only because it is package-private and this class sits
   * in the same package.
   */
  public static void injectCallBO(TimerEditActivity instance, CallBO callBO) {
    instance.callBO = callBO;
  }

  public static void injectOperationModeDropdownPresenter(TimerEditActivity instance,
      OperationModeDropdownPresenter operationModeDropdownPresenter) {
    instance.operationModeDropdownPresenter = operationModeDropdownPresenter;
  }

  public static void injectTimerBO(TimerEditActivity instance, TimerBO timerBO) {
    instance.timerBO = timerBO;
  }
}
