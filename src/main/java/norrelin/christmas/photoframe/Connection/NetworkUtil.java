/*
 * Turns the current active network into one of Load_Constant's three status strings: Wi-Fi,
 * mobile, or not connected.
 */
package norrelin.christmas.photoframe.Connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import norrelin.christmas.photoframe.Data.Load_Constant;

/**
 * Names the active network as one of Load_Constant's connection status strings.
 */
public class NetworkUtil {

    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager, or no active network, the result falls through to
        // NOT_CONNECT.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return Load_Constant.CONNECT_TO_WIFI;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return Load_Constant.CONNECT_TO_MOBILE;
            }
        }
        // Also returned for a network that is connected but is neither Wi-Fi nor mobile.
        return Load_Constant.NOT_CONNECT;
    }
}
