/*
 * Supplies ViewPagerPresenter for Dagger by passing the HomeActivity from its provider to
 * HomeActivityModule.provideViewPagerPresenter. The call goes through a static proxy that also
 * rejects a null result.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.ViewPagerPresenter;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideViewPagerPresenterFactory implements Factory<ViewPagerPresenter> {
    private final HomeActivityModule module;

    private final Provider<HomeActivity> homeActivityProvider;

    public HomeActivityModule_ProvideViewPagerPresenterFactory(
            HomeActivityModule module, Provider<HomeActivity> homeActivityProvider) {
        this.module = module;
        this.homeActivityProvider = homeActivityProvider;
    }

    @Override
    public ViewPagerPresenter get() {
        // No instance is stored here, so every call constructs a new ViewPagerPresenter even
        // though the module marks the binding @PerActivity. Sharing one presenter per activity
        // requires the caller to keep the first result.
        return provideViewPagerPresenter(module, homeActivityProvider.get());
    }

    public static HomeActivityModule_ProvideViewPagerPresenterFactory create(
            HomeActivityModule module, Provider<HomeActivity> homeActivityProvider) {
        return new HomeActivityModule_ProvideViewPagerPresenterFactory(module, homeActivityProvider);
    }

    /**
     * Proxies {@link HomeActivityModule#provideViewPagerPresenter(HomeActivity)}.
     */
    public static ViewPagerPresenter provideViewPagerPresenter(
            HomeActivityModule instance, HomeActivity homeActivity) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(
                instance.provideViewPagerPresenter(homeActivity));
    }
}
