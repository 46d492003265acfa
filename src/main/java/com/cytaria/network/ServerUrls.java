package com.cytaria.network;

import com.cytaria.prefs.AppPreferences;

/**
 * These values are computed when the class loads, and again when AdminSettingsActivity changes
 * the stored base URL.
 */
public class ServerUrls {
    /**
     * The setting "cytaria.baseUrl" (a system property, e.g. http://127.0.0.1:8080/ with the
     * trailing slash) points every REST and socket URL at a server on this machine; a real build
     * leaves it unset.
     */
    private static final String LOCAL_BASE_URL = System.getProperty("cytaria.baseUrl");
    public static String  baseUrl = host();
    public static String lobbyBaseUrl = baseUrl + "gs/lobby/public/v1/";
    public static String webBaseUrl = host();
    public static String publicApiPath =  "/public/v1/";
    /**
     * baseUrl ends with a slash, so paths are appended without a leading one.
     */
    public static String apisUrl = baseUrl+"apis/v1";
    public static String cashTablesUrl =  baseUrl+"poker/cashtables";
    public static String apiPath = publicApiPath;
    public static String environment =  AppPreferences.getInstance().getBaseUrl().contains("PROD") ? "PROD":"TEST";
    public static String cashGameUrl = baseUrl+ "gs/ct/";
    public static String tournamentUrl = baseUrl + "gs/mtt/";

    /**
     * A stored base URL containing "PROD" selects the production host. Any other value selects
     * staging. The setting above, when set, wins.
     */
    public static String host() {
        return LOCAL_BASE_URL != null ? LOCAL_BASE_URL : AppPreferences.getInstance().getBaseUrl().contains("PROD") ? "https://www.cardroom.example/":"https://staging.cardroom.example/";
    }
}
