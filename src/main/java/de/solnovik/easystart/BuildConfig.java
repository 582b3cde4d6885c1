package de.solnovik.easystart;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "de.solnovik.easystart";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24052023;
  public static final String VERSION_NAME = "2.3.2";
  // Same value as VERSION_NAME.
  public static final String CURRENT_VERSION_NAME = "2.3.2";
  public static final String RATE_LINK = "https://play.google.com/store/apps/details?id=de.solnovik.easystart";
  public static final String QUESTIONNAIRE_LINK = "https://www.heater-vendor.example/app-feedback";

}
