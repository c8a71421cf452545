/*
 * Turns each connectivity broadcast into a true or false call on the MainActivity given at
 * construction, deciding from the status string NetworkUtil returns.
 */
package norrelin.christmas.photoframe.Connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import norrelin.christmas.photoframe.Activity.MainActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    MainActivity ma;
    Context mContext;
    public NetworkChangeReceiver(MainActivity ma) {
        this.ma = ma;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        mContext = context;
        String status = NetworkUtil.getConnectivityStatusString(context);
        Log.e("Receiver ", "" + status);
        // Only a status containing NOT_CONNECT reports false; any other text, including one not
        // recognised, reports connected.
        if (status.contains("NOT_CONNECT")) {
            ma.connectionCallback(false);
        }else
            ma.connectionCallback(true);

    }
}
