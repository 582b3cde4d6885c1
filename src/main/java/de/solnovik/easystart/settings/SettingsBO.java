/*
 * Wraps the settings and call web services in Rx observables for the settings screen: generating a
 * maintenance code for an IMEI, cancelling it, and posting additional info for a call. Every
 * returned observable is subscribed on the io scheduler, so the network work leaves the caller's
 * thread, and callers pick the thread they observe on.
 */
package de.solnovik.easystart.settings;

import android.util.Log;

import de.solnovik.easystart.session.rx.DefaultMapFunction;
import de.solnovik.easystart.webservice.call.AdditionalInfoWeb;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.settings.ImeiEntity;
import de.solnovik.easystart.webservice.settings.MaintenanceCodeEntity;
import de.solnovik.easystart.webservice.settings.SettingsService;

import retrofit.client.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * BO for settings.
 */
public class SettingsBO {

    private final SettingsService settingsService;
    private final CallService callService;

    public SettingsBO(SettingsService settingsService, final CallService callService) {
        this.settingsService = settingsService;
        this.callService = callService;
    }

    /**
     * The IMEI travels in an ImeiEntity request body, and GenerateMaintenanceMapFunction turns the
     * returned entity into its bare code string.
     */
    public Observable<String> generateMaintenanceCode(String imei) {
        ImeiEntity imeiEntity = new ImeiEntity(imei);
        return settingsService.generateMaintenanceCode(imeiEntity)
                .map(new GenerateMaintenanceMapFunction())
                .subscribeOn(Schedulers.io());
    }

    public Observable<Response> updateAdditionalInfo(
            String imei, AdditionalInfoWeb additionalInfoWeb) {
        // toString is called on the body here, so a null additionalInfoWeb throws before any
        // request is built.
        Log.d("SettingsBO", " ---> HTTP POST [UpdateAdditionalInfo] REST call: "+
                additionalInfoWeb.toString());
        return callService.postAdditionalInfo(imei, additionalInfoWeb)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Void> cancelMaintenanceCode(final String imei) {
        return settingsService.cancelMaintenanceCode(imei)
                .flatMap(new Func1<Response, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response response) {
                        // Only status 200 counts as success: the result then completes without
                        // emitting, so callers react in onCompleted; any other status, such as
                        // 204, becomes an error naming the IMEI and the response reason.
                        if (response.getStatus()  == 200) {
                            return Observable.empty();
                        }
                        return Observable.error(new Exception("cancelMaintenanceCode for imei="
                                + imei + " error: " + response.getReason()));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Extracts the code from each MaintenanceCodeEntity, passing the entity class to the
     * DefaultMapFunction constructor.
     */
    private static class GenerateMaintenanceMapFunction extends DefaultMapFunction<MaintenanceCodeEntity, String> {
        GenerateMaintenanceMapFunction() {
            super(MaintenanceCodeEntity.class);
        }

        @Override
        public String map(MaintenanceCodeEntity maintenanceCodeEntity) {
            return maintenanceCodeEntity.getCode();
        }
    }

}
