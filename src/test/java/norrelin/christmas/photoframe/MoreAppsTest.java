/*
 * Tests the more-apps screen against a local server that a separate JVM runs on port 8090 for the
 * whole class. startServer launches it with the current JDK's java in single-file source mode and
 * waits until the port accepts a connection, so no test starts before the server answers.
 * stopServer kills the process afterwards. The tests load the list and its logos from that server,
 * check the first app's text and the store page a tap opens, check both cases that keep the list
 * hidden, and drive exit, cancel and back.
 */
package norrelin.christmas.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import norrelin.christmas.photoframe.Activity.MainActivity;
import norrelin.christmas.photoframe.Activity.MoreAppsActivity;

/** Job 17: the more-apps screen, against the stand-in server started as the README starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreAppsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // inheritIO sends the server's output to this console. The source path is relative, so the
        // tests must run from the project root.
        server = new ProcessBuilder(java, "stubs/moreapps-server/MoreAppsServer.java", "8090").inheritIO().start();
        // Polls every 100 ms for up to 30 s. It gives up early if the process has already exited,
        // for example after a compile error, instead of waiting out the full time.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // A successful connect is the only readiness signal; try-with-resources closes the
            // probe socket at once.
            try (Socket socket = new Socket("127.0.0.1", 8090)) {
                return;
            } catch (Exception notYet) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw new AssertionError("the more-apps stand-in did not start");
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static MoreAppsActivity open() throws Exception {
        return Driver.start(new Intent(RuntimeEnvironment.getApplication(), MoreAppsActivity.class));
    }

    @Test
    public void listsTheServersAppsAndOpensTheTappedOne() throws Exception {
        MoreAppsActivity more = open();
        final RecyclerView apps = more.findViewById(R.id.rvApp);
        // The list loads asynchronously, so the test waits until the adapter holds the server's
        // three entries instead of asserting right after start.
        Driver.waitFor(() -> apps.getAdapter().getItemCount() == 3);
        assertTrue(apps.isShown());
        for (int i = 0; i < 3; i++) {
            // findViewHolderForAdapterPosition returns null for rows not laid out, so this relies
            // on all three cards fitting the 640dp screen.
            View card = apps.findViewHolderForAdapterPosition(i).itemView;
            final ImageView logo = card.findViewById(R.id.ivLogo);
            // Each logo also arrives later than its row, so every card's image is awaited before
            // any text or tap is checked.
            Driver.waitFor(() -> logo.getDrawable() != null);
        }
        View first = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Snow Globe Camera", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Put your photos inside a snow globe.", ((TextView) first.findViewById(R.id.tvDescription)).getText().toString());

        Driver.tap(first);
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The tapped card must open an ACTION_VIEW intent whose data is the store page of the
        // first app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.snowglobe", store.getDataString());
    }

    @Test
    public void theListStaysHiddenOfflineOrWhenTheSelfListIsOff() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network Robolectric reports is marked DISCONNECTED, so the screen's online check
        // fails whichever network it consults.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertEquals(View.GONE, open().findViewById(R.id.native_ad_container).getVisibility());

        // Reconnecting first means the second GONE below can only come from isSelfList being
        // false.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).chrismasPhotoFrameAdClass.isSelfList = false;
        assertEquals(View.GONE, open().findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void exitCancelAndBack() throws Exception {
        MoreAppsActivity more = open();
        // Exit only finishes this screen; cancel must also start the home screen before finishing.
        Driver.tap(more.findViewById(R.id.exit));
        assertTrue(more.isFinishing());

        more = open();
        Driver.tap(more.findViewById(R.id.cancel));
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertTrue(more.isFinishing());

        more = open();
        more.onBackPressed();
        // Back does not finish straight away; it must show a confirmation dialog with this
        // question.
        assertNotNull(Driver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Do you want to exit..?"));
    }
}
