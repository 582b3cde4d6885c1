/*
 * Assigns DefaultOnErrorAction's sessionController field from a provider. injectMembers fetches a
 * SessionController on each call and stores it through the static injectSessionController, and
 * create builds the injector from that provider.
 */
package de.solnovik.easystart.session.rx;

import dagger.MembersInjector;

import de.solnovik.easystart.session.SessionController;

import javax.inject.Provider;

public final class DefaultOnErrorAction_MembersInjector implements MembersInjector<DefaultOnErrorAction> {
    private final Provider<SessionController> sessionControllerProvider;

    public DefaultOnErrorAction_MembersInjector(Provider<SessionController> sessionControllerProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
    }

    @Override
    public void injectMembers(DefaultOnErrorAction instance) {
        // Provider.get() runs once per injected action, so each action gets whatever instance the
        // provider's scope supplies.
        injectSessionController(instance, sessionControllerProvider.get());
    }

    public static MembersInjector<DefaultOnErrorAction> create(Provider<SessionController> sessionControllerProvider) {
        return new DefaultOnErrorAction_MembersInjector(sessionControllerProvider);
    }

    public static void injectSessionController(DefaultOnErrorAction instance, SessionController sessionController) {
        instance.sessionController = sessionController;
    }
}
