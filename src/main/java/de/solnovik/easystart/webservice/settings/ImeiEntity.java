package de.solnovik.easystart.webservice.settings;

import com.google.gson.annotations.Expose;

/**
 * Body of the maintenance code request.
 */
public class ImeiEntity {

    @Expose
    private final String imei;

    public ImeiEntity(String imei) {
        this.imei = imei;
    }
}
