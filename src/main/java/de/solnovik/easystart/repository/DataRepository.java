/*
 * Stores, loads, clears and checks one maintenance code for each IMEI string.
 */
package de.solnovik.easystart.repository;

public interface DataRepository {
    void saveMaintenanceCode(String maintenanceCode, String imei);

    void clearMaintenanceCode(String imei);

    String loadMaintenanceCode(String imei);

    boolean hasMaintenanceCode(String imei);
}
