/*
 * Holds state shared between screens: connectivity status strings, static frame lists that the
 * frame fragments fill, and a lazily created singleton whose bitmap field carries an image from
 * one screen to the next. isNetworkAvailable reports whether any network is connected. The
 * ShowConnection_PopUp overloads show a dialog whose single Ok button dismisses it. The emoji
 * array lists the sticker drawables in numbered order.
 */
package norrelin.christmas.photoframe.Data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import cn.refactor.lib.colordialog.PromptDialog;

import java.util.ArrayList;

import norrelin.christmas.photoframe.R;

public class Load_Constant {

    /**
     * Same text as the literal NetworkChangeReceiver searches for to decide that the device is
     * offline.
     */
    public static final String NOT_CONNECT = "NOT_CONNECT";
    public static final String CONNECT_TO_MOBILE = "MOBILE";
    public static final String CONNECT_TO_WIFI = "WIFI";
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static String SHARE_VALUE = "VAL";
    public static Bitmap load_bitmap;
    public static Uri uri_load;
    /**
     * An instance field, so it is reached through getInstance(); FragmentViewImage stores its
     * on-screen snapshot here before opening the output screen.
     */
    public Bitmap bitmap;

    private static Load_Constant mInstance;
    /**
     * Creates the object on the first call and returns that same object afterwards, so a bitmap
     * written by one screen is seen by the next.
     */
    public static Load_Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Load_Constant();
        }
        return mInstance;
    }


    /**
     * Static and replaced wholesale; LanscapeFragment assigns a fresh 20-entry list to
     * framelist_lanscap each time it builds its view.
     */
    public static ArrayList<ModelCake> framelist_portrait = new ArrayList<>();
    public static  ArrayList<ModelCake> framelist_lanscap = new ArrayList<>();
    /**
     * Answers false when there is no connectivity service or no network array, and true as soon as
     * one entry is CONNECTED.
     */
    public static boolean isNetworkAvailable(final Activity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo networkinfo[] = connectivity.getAllNetworkInfo();
            if (networkinfo == null) {
                return false;
            } else {
                int i = 0;
                // Example: states [DISCONNECTED, CONNECTED] return true at i = 1, and an empty
                // array returns false on the first pass.
                do {
                    if (i >= networkinfo.length) {
                        return false;
                    }
                    if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                    i++;
                } while (true);
            }
        }
    }
    /**
     * Any exception while building or showing the dialog is caught and printed, so it does not
     * reach the caller; the overload below has no such guard.
     */
    public void ShowConnection_PopUp(Activity activity) {
        try {
            new PromptDialog(activity)
                    .setDialogType(2)
                    .setAnimationEnable(true)
                    .setTitleText("Connection Error !")
                    .setContentText("Please check your internet connection and try again.")
                    .setPositiveListener("Ok", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog promptDialog) {
                            promptDialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void ShowConnection_PopUp(Activity activity,String msg) {
        // Shows the message after a run of leading spaces under the title Warning !, and
        // exceptions from the dialog reach the caller.
        new PromptDialog(activity)
                .setDialogType(2)
                .setAnimationEnable(true)
                .setTitleText("Warning !")
                .setContentText("              "+msg)
                .setPositiveListener("Ok", new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog promptDialog) {
                        promptDialog.dismiss();
                    }
                }).show();

    }


    /**
     * Forty sticker drawable ids in order, so index 0 holds sticker1 and index 39 holds sticker40.
     */
    public int[] emoji = new int[]{
            R.mipmap.sticker1,
            R.mipmap.sticker2,
            R.mipmap.sticker3,
            R.mipmap.sticker4,
            R.mipmap.sticker5,
            R.mipmap.sticker6,
            R.mipmap.sticker7,
            R.mipmap.sticker8,
            R.mipmap.sticker9,
            R.mipmap.sticker10,
            R.mipmap.sticker11,
            R.mipmap.sticker12,
            R.mipmap.sticker13,
            R.mipmap.sticker14,
            R.mipmap.sticker15,
            R.mipmap.sticker16,
            R.mipmap.sticker17,
            R.mipmap.sticker18,
            R.mipmap.sticker19,
            R.mipmap.sticker20,
            R.mipmap.sticker21,
            R.mipmap.sticker22,
            R.mipmap.sticker23,
            R.mipmap.sticker24,
            R.mipmap.sticker25,
            R.mipmap.sticker26,
            R.mipmap.sticker27,
            R.mipmap.sticker28,
            R.mipmap.sticker29,
            R.mipmap.sticker30,
            R.mipmap.sticker31,
            R.mipmap.sticker32,
            R.mipmap.sticker33,
            R.mipmap.sticker34,
            R.mipmap.sticker35,
            R.mipmap.sticker36,
            R.mipmap.sticker37,
            R.mipmap.sticker38,
            R.mipmap.sticker39,
            R.mipmap.sticker40
    };



}
