/*
 * Holds process-wide settings: storage folders under external storage, fixed server addresses, and
 * mutable status and session token fields. It also has methods that choose a backend address at
 * call time. The choice order is the alteria.api system property if set, then the staging host for
 * a debuggable build, otherwise the production host.
 */
package com.alteria.live.common;

import android.os.Environment;

public class ServerConfig {

    /**
     * Computed once when the class is first loaded; downloadDir is a subfolder of rootDir.
     */
    public static String rootDir = Environment
            .getExternalStorageDirectory() + "/yoga";
    public static String downloadDir = Environment
            .getExternalStorageDirectory() + "/yoga/file";
    public static String serverUrl = "https://app.service.example/myGuild";
    public static String backupServerUrl = "https://staging.service.example/myGuild";
    /**
     * Public and mutable, shared by every reader in the process without synchronization.
     */
    public static int status = 0;
    public static String sessionToken = "";


    public final static class VbServerConfig{
        /**
         * With the property set, the result ends with an empty code query parameter, otherwise
         * with a path segment; callers append to either form.
         */
        public static final String getVbUrl(){
            String api = System.getProperty("alteria.api"); // a stand-in backend serves the agreement pages too
            if (api != null) return api + "/web/agreement.html?code=";
            if (AppInitializer.isDebuggable(AppContext.getContext())) {
                return "https://staging.service.example/vb/";
            } else {
                return "https://app.service.example/vb/";
            }
        }
    }

    /**
     * Evaluated on each call, unlike serverUrl, so a property set at run time takes effect for
     * later calls.
     */
    public static String getGuildUrl() {
        String api = System.getProperty("alteria.api"); // the setting that points the backend hosts at a stand-in
        if (api != null) return api + "/myGuild";
        if (AppInitializer.isDebuggable(AppContext.getContext())) {
            return "https://staging.service.example/myGuild";
        } else {
            return "https://app.service.example/myGuild";
        }
    }
}
