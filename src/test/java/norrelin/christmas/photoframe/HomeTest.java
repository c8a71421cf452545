/*
 * Exercises the launcher screen: its storage-permission request, hidden ad container, start
 * button, reaction to connectivity broadcasts and back key. Each test launches MainActivity
 * through Driver.launch and inspects it through Robolectric shadows. The connectivity test reads
 * the static flag MainActivity.isonline, which each broadcast is expected to set. The flag is
 * reset by hand before every connected case, so a true value can only come from that case's
 * broadcast.
 */
package norrelin.christmas.photoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import cn.refactor.lib.colordialog.PromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import norrelin.christmas.photoframe.Activity.MainActivity;
import norrelin.christmas.photoframe.Activity.MoreAppsActivity;
import norrelin.christmas.photoframe.Activity.lans_portFragmentActivity;

/** Jobs 1, 2, 3 and 18: the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    @Test
    public void homeAsksForStorageServesNoAdAndOpensTheFrameChooser() throws Exception {
        MainActivity home = (MainActivity) Driver.launch();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // GONE rather than INVISIBLE: the container must take no space when no ad is shown.
        assertEquals(View.GONE, home.findViewById(R.id.native_ad_container).getVisibility());

        Driver.tap(home.findViewById(R.id.btnhome));

        assertEquals(lans_portFragmentActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The home screen finishes itself once the chooser starts, so it leaves the back stack.
        assertTrue(home.isFinishing());
    }

    @Test
    public void lostConnectionShowsThePopupAndWifiOrMobileDoNot() throws Exception {
        MainActivity home = (MainActivity) Driver.launch();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network is the disconnected case. Sent broadcasts reach receivers only
        // when Driver.idle runs the main looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Driver.idle();
        assertFalse(MainActivity.isonline);
        PromptDialog popup = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup is found by its visible title and button labels, because PromptDialog is a
        // library dialog and exposes no ids from this app.
        assertNotNull(Driver.find(popup.getWindow().getDecorView(), "Connection Error !"));
        Driver.tap(Driver.find(popup.getWindow().getDecorView(), "Ok"));
        assertFalse(popup.isShowing());

        // Clearing Robolectric's dialog record means the final assertNull shows that neither
        // connected case opened a dialog.
        ShadowDialog.reset();
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            MainActivity.isonline = false;
            // Arguments are detailed state, network type, subtype 0, available true and state;
            // WIFI and MOBILE must each count as online.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    type, 0, true, NetworkInfo.State.CONNECTED));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Driver.idle();
            assertTrue(MainActivity.isonline);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensMoreApps() throws Exception {
        MainActivity home = (MainActivity) Driver.launch();
        // Back on the home screen does not leave the app; it must open the more-apps screen.
        home.onBackPressed();
        assertEquals(MoreAppsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
