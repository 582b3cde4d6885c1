package de.solnovik.easystart.home.injection;

import dagger.Subcomponent;

import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.HomeFragment;
import de.solnovik.easystart.injection.PerActivity;
import de.solnovik.easystart.settings.SettingsFragment;

/**
 * This component is used by dagger in order to inject various classes which are attached to {@link HomeActivity},
 * like {@link HomeActivity} itself and {@link HomeFragment}.
 */
@Subcomponent(modules = HomeActivityModule.class)
@PerActivity
public interface HomeActivityComponent {

  /**
   * Provides the {@link HomeActivity}
   */
  @SuppressWarnings("UnusedReturnValue")
  HomeActivity activity();

  /**
   * Injects all fields and methods which are annotated with {@link javax.inject.Inject} in {@link HomeActivity}.
   */
  void inject(HomeActivity activity);

  /**
   * Injects all fields and methods which are annotated with {@link javax.inject.Inject} in {@link HomeFragment}.
   */
  void inject(HomeFragment fragment);

  /**
   * Injects all fields and methods which are annotated with {@link javax.inject.Inject} in {@link SettingsFragment}.
   */
  void inject(SettingsFragment fragment);
}
