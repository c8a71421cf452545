/*
 * Drives one landscape capture from the editor's save, through the filter screen, to the output
 * screen. At each hand-off it checks that the same Bitmap object passes through the Load_Constant
 * singleton. Pixels at one fixed point tell sepia from grey. The output screen's toast text
 * locates the saved file, and the intent wrapped in the share start gives the shared content URI.
 * Each of the three app buttons is tapped twice: first with no matching activity registered, then
 * after the test registers one with Robolectric's package manager.
 */
package norrelin.christmas.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import norrelin.christmas.photoframe.Activity.ActivityOutput;
import norrelin.christmas.photoframe.Activity.Filter.FilterMainActivity;
import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Fragment.LanscapeFragment;

/** Jobs 13 and 14: the filter and output screens, reached from an editor's save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterOutputTest {

    /**
     * Assumes the drawable is a BitmapDrawable; any other drawable throws ClassCastException, and
     * a null drawable throws NullPointerException at getBitmap, either of which fails the calling
     * test.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void filterGreysTheCaptureAndOutputSavesAndSharesIt() throws Exception {
        // Resets the static photo URI before the editor opens, so the test starts from the same
        // static state whichever test ran before it.
        Load_Constant.uri_load = null;
        LanscapeEditorActivity editor = EditorTest.openWithPhoto(LanscapeFragment.class, 0);
        // Saving hands the captured frame on through the singleton's bitmap field, which the
        // following assertions compare by identity rather than by content.
        Driver.tap(editor.findViewById(R.id.Savebtn));
        Bitmap capture = Load_Constant.getInstance().bitmap;

        FilterMainActivity filter = Driver.next(editor);
        ImageView image = filter.findViewById(R.id.Imgfilter);
        assertSame(capture, shown(image));
        // A quarter across and halfway down; for a 400x300 capture that is (100, 150). The capture
        // must be pure red there, so each filter has a known starting pixel.
        int x = capture.getWidth() / 4, y = capture.getHeight() / 2;
        assertEquals(Color.RED, capture.getPixel(x, y));
        Driver.tap(filter.findViewById(R.id.Tvsepia));
        // Only the channel order is checked, so any warm tint passes. An unchanged pure-red pixel
        // would fail, because its green and blue are both 0.
        int sepia = shown(image).getPixel(x, y);
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        Driver.tap(filter.findViewById(R.id.Tvgrey));
        // Grey runs after sepia, and equal channels are all that is asserted.
        int grey = shown(image).getPixel(x, y);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        Driver.tap(filter.findViewById(R.id.Tvdone));
        // Done must store the very bitmap on screen back into the singleton, which is what the
        // output screen then shows.
        assertSame(shown(image), Load_Constant.getInstance().bitmap);

        ActivityOutput output = Driver.next(filter);
        assertSame(Load_Constant.getInstance().bitmap, shown((ImageView) output.findViewById(R.id.Imgoutput)));

        Driver.tap(output.findViewById(R.id.Sldownload));
        String toast = ShadowToast.getTextOfLatestToast();
        // Takes everything from the first '/' to the end, so the toast must end with the absolute
        // file path and hold no slash before it.
        String path = toast.substring(toast.indexOf('/'));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The decoded file is a new bitmap whose pixels went through the filters, so only its
        // dimensions are compared with the capture.
        assertEquals(capture.getWidth(), saved.getWidth());
        assertEquals(capture.getHeight(), saved.getHeight());

        Driver.tap(output.findViewById(R.id.Slshare));
        // The started activity wraps the real ACTION_SEND intent in EXTRA_INTENT.
        // getNextStartedActivity also removes it from Robolectric's queue, so later reads see only
        // later starts.
        Intent share = shadowOf(output).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the URI through the content resolver shows that it resolves to readable image
        // data rather than merely being well formed.
        try (InputStream in = output.getContentResolver().openInputStream(stream)) {
            assertEquals(capture.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }

        // With checkActivities on, Robolectric rejects starts no registered activity can handle.
        // The first tap of each button is expected to end in its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[][] apps = {{"com.whatsapp", "WhatsApp"}, {"com.facebook.katana", "Facebook"}, {"com.instagram.android", "Instagram"}};
        int[] buttons = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        for (int i = 0; i < apps.length; i++) {
            Driver.tap(output.findViewById(buttons[i]));
            assertEquals(apps[i][1] + " is not installed", ShadowToast.getTextOfLatestToast());

            ComponentName app = new ComponentName(apps[i][0], apps[i][0] + ".Share");
            shadowOf(output.getPackageManager()).addActivityIfNotPresent(app);
            IntentFilter sends = new IntentFilter(Intent.ACTION_SEND, "image/*");
            sends.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(output.getPackageManager()).addIntentFilterForActivity(app, sends);
            Driver.tap(output.findViewById(buttons[i]));
            Intent sent = shadowOf(output).getNextStartedActivity();
            assertEquals(apps[i][0], sent.getPackage());
            assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
