/*
 * Creates a new content controller for one of three integer content types and hands it the
 * business objects, activity and presenters given to the constructor. The heater tab listener is
 * kept for later timer controllers and is also registered on the heater tabs presenter as soon as
 * it is set.
 */
package de.solnovik.easystart.home;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.instant.HeaterTabsPresenter;
import de.solnovik.easystart.instant.InstantModeController;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.instant.SettingsModeController;
import de.solnovik.easystart.instant.TemperatureAndTimePresenter;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.timer.listing.TimerModeController;
import de.solnovik.easystart.utils.ui.OnHeaterSelectedListener;

public class ContentControllerFactory {

    /**
     * getContentController accepts only these values; any other number throws
     * IllegalArgumentException.
     */
    public static final int CONTENT_INSTANT_MODE = 0;
    public static final int CONTENT_TIMER_MODE = 1;
    public static final int CONTENT_INFO_MODE = 2;

    private final CallBO callBO;
    private final TimerBO timerBO;
    private final HomeActivity homeActivity;
    private final OperationModeDropdownPresenter operationModeDropdownPresenter;
    private final TemperatureAndTimePresenter temperatureAndTimePresenter;
    private final HeaterTabsPresenter heatersTabPresenter;
    /**
     * The constructor does not set this field, so it stays null until setOnTabsHeaterListener is
     * called.
     */
    private OnHeaterSelectedListener onTabsHeaterListener;

    public ContentControllerFactory(CallBO callBO, TimerBO timerBO, HomeActivity homeActivity,
                                    OperationModeDropdownPresenter operationModeDropdownPresenter, TemperatureAndTimePresenter temperatureAndTimePresenter,
                                    HeaterTabsPresenter heatersTabPresenter) {
        this.callBO = callBO;
        this.timerBO = timerBO;
        this.homeActivity = homeActivity;
        this.operationModeDropdownPresenter = operationModeDropdownPresenter;
        this.temperatureAndTimePresenter = temperatureAndTimePresenter;
        this.heatersTabPresenter = heatersTabPresenter;
    }


    /**
     * Each call builds a new controller, so callers must keep the instance they use. The timer
     * controller gets whatever listener is held at this moment, so setOnTabsHeaterListener must
     * come first or it receives null.
     */
    public ContentController getContentController(int contentType) {

        switch (contentType) {
            case CONTENT_INSTANT_MODE:
                return new InstantModeController(callBO, homeActivity, operationModeDropdownPresenter, temperatureAndTimePresenter, heatersTabPresenter);
            case CONTENT_TIMER_MODE:
                return new TimerModeController(homeActivity, timerBO, onTabsHeaterListener);
            case CONTENT_INFO_MODE:
                return new SettingsModeController(callBO, homeActivity);
            default:
                throw new IllegalArgumentException("undefined content type");
        }
    }

    public void setOnTabsHeaterListener(OnHeaterSelectedListener onTabsHeaterListener) {
        this.onTabsHeaterListener = onTabsHeaterListener;
        // Besides keeping the listener for future timer controllers, this adds it straight to the
        // heater tabs presenter.
        this.heatersTabPresenter.addOnTabSelectedListener(onTabsHeaterListener);
    }
}
