package com.app.tortanex;

/** Build settings, filled in by the build (pom.xml). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.app.tortanex";
  /** Release values: no purchase check is skipped. */
  public static final boolean DEBUG_MODE = false;
  public static final String FLAVOR = "production";
  /** Play Billing signature key: empty, so no signature check passes. */
  public static final String BASE_64_ENCODED_PUBLIC_KEY = "";
  public static final org.koin.core.logger.Level KOIN_LOG_LEVEL = org.koin.core.logger.Level.ERROR;
  /** The HTTP API's address: the stub server on this machine in runs and tests. */
  public static final String API_BASE_URL = System.getProperty("api.base.url", "@API_BASE_URL@");
}
