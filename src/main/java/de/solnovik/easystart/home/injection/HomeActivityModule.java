package de.solnovik.easystart.home.injection;

import android.content.Context;

import com.bumptech.glide.Glide;

import dagger.Module;
import dagger.Provides;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.home.ContentControllerFactory;
import de.solnovik.easystart.home.EmptyViewPresenter;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.HomeDataLoadingController;
import de.solnovik.easystart.home.ViewPagerPresenter;
import de.solnovik.easystart.home.call.CallDropdownPresenter;
import de.solnovik.easystart.injection.PerActivity;
import de.solnovik.easystart.instant.HeaterTabsPresenter;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.instant.TemperatureAndTimePresenter;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.timer.TimerBO;

/**
 * This module is bound to {@link HomeActivity}. It is used by {@link HomeActivityComponent}.
 */
@Module
public class HomeActivityModule {

  /**
   * The one activity this module belongs to. Every binding below that asks for HomeActivity gets
   * this same instance through provideActivity.
   */
  private final HomeActivity activity;

  /**
   * Constructor
   */
  public HomeActivityModule(HomeActivity activity) {
    // The activity is stored as given. A null activity is not rejected here, but requesting the
    // HomeActivity binding later throws NullPointerException.
    this.activity = activity;
  }

  /**
   * Provides {@link HomeActivity}
   */
  @Provides
  @PerActivity
  HomeActivity provideActivity() {
    return activity;
  }

  /**
   * Provides {@link CallDropdownPresenter} as a prototype scope. This means, a new {@link CallDropdownPresenter} is
   * created every time it will be injected.
   */
  @Provides
  CallDropdownPresenter provideCallSpinnerPresenter(HomeActivity activity, CallRepository repository) {
    // The presenter receives the application context, while Glide is bound to the activity so
    // image loads follow the activity's lifecycle.
    return new CallDropdownPresenter(activity.getApplicationContext(), Glide.with(activity), repository);
  }

  /**
   * Provides {@link ContentControllerFactory} as a prototype scope. This means, a new
   * {@link ContentControllerFactory} is created every time it will be injected.
   */
  @Provides
  ContentControllerFactory provideContentControllerFactory(HomeActivity activity, OperationModeDropdownPresenter modeDropdownPresenter, TemperatureAndTimePresenter temperatureAndTimePresenter, CallBO callBO, TimerBO timerBO, HeaterTabsPresenter heaterTabsPresenter) {
    // The arguments are reordered for the constructor, which takes callBO and timerBO first. The
    // parameter order of this method is the order the matching factory uses.
    return new ContentControllerFactory(callBO, timerBO, activity, modeDropdownPresenter, temperatureAndTimePresenter, heaterTabsPresenter);
  }

  /**
   * Provides {@link EmptyViewPresenter} as a prototype scope. This means, a new EmptyViewPresenter is created
   * every time it will be injected
   */
  @Provides
  EmptyViewPresenter provideEmptyViewPresenter(HomeActivity activity) {
    return new EmptyViewPresenter(activity);
  }

  /**
   * Provides the {@link HomeDataLoadingController} with activity scope.
   */
  @Provides
  @PerActivity
  HomeDataLoadingController provideHomeDataLoadingController(HomeActivity activity, CallBO callBO, TimerBO timerBO, SessionController sessionController, DemoController demoController) {
    // Activity scope means HomeActivity and its fragments share one controller for the life of the
    // component.
    return new HomeDataLoadingController(activity, callBO, timerBO, sessionController, demoController);
  }

  /**
   * Provides {@link TemperatureAndTimePresenter} as a prototype scope. This means, a new
   * {@link TemperatureAndTimePresenter} is created every time it will be injected
   */
  @Provides
  TemperatureAndTimePresenter provideTemperatureAndTimePresenter(Context context) {
    // This uses the injected Context, not the activity held by this module.
    return new TemperatureAndTimePresenter(context);
  }

  /**
   * Provides {@link HeaterTabsPresenter} as a prototype scope. This means, a new
   * {@link HeaterTabsPresenter} is created every time it will be injected
   */
  @Provides
  HeaterTabsPresenter provideHeaterTabsPresenter() {
    // Every injection gets a fresh presenter constructed with true.
    return new HeaterTabsPresenter(true);
  }

  /**
   * This is activity-scoped, unlike the prototype presenters above: there is one
   * ViewPagerPresenter per component.
   */
  @Provides
  @PerActivity
  ViewPagerPresenter provideViewPagerPresenter(HomeActivity homeActivity) {
    return new ViewPagerPresenter(homeActivity);
  }
}
