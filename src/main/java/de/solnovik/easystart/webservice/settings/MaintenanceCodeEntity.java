package de.solnovik.easystart.webservice.settings;

import com.google.gson.annotations.Expose;

/**
 * Body of the maintenance code response.
 */
public class MaintenanceCodeEntity {

    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
