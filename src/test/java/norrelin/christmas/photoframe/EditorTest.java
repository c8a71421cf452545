/*
 * Drives the portrait and landscape editors the way a user would, through Driver: choose a frame
 * row, answer the editor's image chooser with Driver's photo, which is red on its left half and
 * blue on its right, then check the frame Glide shows, flipping, dragging, pinch zoom, the capture
 * saved to Load_Constant, the warning shown when there is no photo, the share and rate menu, and
 * going back. A frame is identified by its pixel at (4, 4), and the photo's orientation by which
 * colour appears on the left.
 */
package norrelin.christmas.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import cn.refactor.lib.colordialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import norrelin.christmas.photoframe.Activity.Filter.FilterMainActivity;
import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Activity.Frame.PortraitEditorActivity;
import norrelin.christmas.photoframe.Activity.lans_portFragmentActivity;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Fragment.LanscapeFragment;
import norrelin.christmas.photoframe.Fragment.PortraitFragment;

/** Jobs 5, 6, 7, 8, 12, 15 and 16: the portrait and landscape editors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {

    /**
     * Load_Constant is static and survives from one test to the next; a photo left behind by an
     * earlier test would let a landscape editor skip its image chooser and break the checks in
     * openWithPhoto.
     */
    @Before
    public void noPhotoYet() {
        Load_Constant.uri_load = null;
        Load_Constant.getInstance().bitmap = null;
    }

    /** Opens the editor of a page at a frame row and answers its image chooser with a photo. */
    static <T extends Activity> T openWithPhoto(Class<? extends Fragment> page, int row) throws Exception {
        // The intent returned by chooseFrame opens the editor, which asks for a picture as soon as
        // it starts.
        T editor = Driver.start(Driver.chooseFrame(page, row));
        Intent asked = shadowOf(editor).getNextStartedActivity();
        // The intent that was started is a chooser; the GET_CONTENT request it offers is carried
        // in EXTRA_INTENT.
        Intent chooser = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        // Delivers the photo's URI as the result of the editor's own request; idle then lets the
        // editor load and show the photo.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Driver.photo()));
        Driver.idle();
        return editor;
    }

    private static int frameColor(int frame) {
        // Reads the same point that shownFrameColor reads, so equal colours mean the frame shown
        // is this drawable.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), frame).getPixel(4, 4);
    }

    /** Waits for Glide to put a frame in Imgcreate and returns the colour of its border. */
    private static int shownFrameColor(Activity editor) throws Exception {
        final ImageView frame = editor.findViewById(R.id.Imgcreate);
        // Glide loads on another thread and posts its result back, so the main thread is run until
        // Glide's drawable is in place.
        Driver.waitFor(() -> frame.getDrawable() instanceof GlideBitmapDrawable);
        return ((GlideBitmapDrawable) frame.getDrawable()).getBitmap().getPixel(4, 4);
    }

    /** Photo pixel at the given fraction of the photo, as Imgpick now shows it. */
    private static int photoPixel(Activity editor, float fx) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.Imgpick)).getDrawable()).getBitmap();
        // The pixel at mid-height; with fx 0.1 on a 200-pixel-wide bitmap this is x 20, which is
        // red if the photo is unflipped and blue if it is flipped.
        return shown.getPixel((int) (shown.getWidth() * fx), shown.getHeight() / 2);
    }

    /** Shows the frame pager, turns it to page index and taps that page's frame. */
    private static void chooseInPager(Activity editor, int index) throws Exception {
        Driver.tap(editor.findViewById(R.id.Imgframe));
        ViewPager pager = editor.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // No smooth scroll, so the page settles after a single idle.
        pager.setCurrentItem(index, false);
        Driver.idle();
        // For a page that already exists, instantiateItem returns the fragment the pager is
        // already showing.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        final ImageView image = page.getView().findViewById(R.id.Img);
        Driver.waitFor(() -> image.getDrawable() != null);
        Driver.tap(image);
        // Picking a frame hides the pager again.
        assertEquals(View.GONE, pager.getVisibility());
    }

    /** The capture that saving put in Load_Constant, with the photo and the frame in it. */
    private static void assertCaptured(Activity editor, int frameColor) throws Exception {
        Bitmap capture = Load_Constant.getInstance().bitmap;
        View card = editor.findViewById(R.id.Cvscreenshot);
        // The capture has the same width as Cvscreenshot, so it is the card drawn as a bitmap.
        assertEquals(card.getWidth(), capture.getWidth());
        // Six pixels down from the top, in the middle, lies inside the frame's border.
        assertEquals(frameColor, capture.getPixel(capture.getWidth() / 2, 6));
        assertEquals(Color.RED, capture.getPixel(capture.getWidth() / 4, capture.getHeight() / 2));
        // Red on the left and blue on the right at mid-height means the photo is in the capture
        // and is not flipped.
        assertEquals(Color.BLUE, capture.getPixel(capture.getWidth() * 3 / 4, capture.getHeight() / 2));
        // Saving goes on to the filter screen.
        assertEquals(FilterMainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks the frame the editor opened with, changes it through the pager, then flips the photo
     * and flips it back.
     */
    private static void changeFrameAndFlip(Activity editor, int openedFrame, int pagerIndex, int pagerFrame) throws Exception {
        // The frame that opened must be shown and the photo unflipped before anything is changed.
        assertEquals(frameColor(openedFrame), shownFrameColor(editor));
        assertEquals(Color.RED, photoPixel(editor, 0.1f));

        chooseInPager(editor, pagerIndex);
        assertEquals(frameColor(pagerFrame), shownFrameColor(editor));

        // Two flips bring the photo back to how it was, so the capture taken afterwards still has
        // red on the left.
        Driver.tap(editor.findViewById(R.id.Imgflip));
        assertEquals(Color.BLUE, photoPixel(editor, 0.1f));
        Driver.tap(editor.findViewById(R.id.Imgflip));
        assertEquals(Color.RED, photoPixel(editor, 0.1f));
    }

    @Test
    public void portraitPicksChangesFrameFlipsAndSaves() throws Exception {
        // Rows count from 0, so row 3 opens p4; pager page 6 is expected to show p7.
        PortraitEditorActivity editor = openWithPhoto(PortraitFragment.class, 3);
        changeFrameAndFlip(editor, R.drawable.p4, 6, R.drawable.p7);

        Driver.tap(editor.findViewById(R.id.Imgsticker));
        // Picks the first sticker; the capture's centre is then expected to match sticker1's pixel
        // at (48, 48).
        Driver.tap(((RecyclerView) editor.findViewById(R.id.sticker_list)).findViewHolderForAdapterPosition(0).itemView);
        // The portrait editor saves from the action_done menu item, while the landscape editor
        // uses its Savebtn.
        shadowOf(editor).clickMenuItem(R.id.action_done);
        assertCaptured(editor, frameColor(R.drawable.p7));
        Bitmap capture = Load_Constant.getInstance().bitmap;
        int sticker = BitmapFactory.decodeResource(editor.getResources(), R.mipmap.sticker1).getPixel(48, 48);
        assertEquals(sticker, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
    }

    @Test
    public void landscapePicksChangesFrameFlipsAndSaves() throws Exception {
        // Row 2 opens l3; pager page 9 is expected to show l10.
        LanscapeEditorActivity editor = openWithPhoto(LanscapeFragment.class, 2);
        changeFrameAndFlip(editor, R.drawable.l3, 9, R.drawable.l10);

        Driver.tap(editor.findViewById(R.id.Savebtn));
        assertCaptured(editor, frameColor(R.drawable.l10));
    }

    @Test
    public void oneFingerDragsAndTwoFingersZoomThePhotoInBothEditors() throws Exception {
        dragAndPinch(openWithPhoto(PortraitFragment.class, 0));
        dragAndPinch(openWithPhoto(LanscapeFragment.class, 0));
    }

    private static void dragAndPinch(Activity editor) {
        ImageView photo = editor.findViewById(R.id.Imgpick);

        float[] start = Driver.at(photo, 0.5f, 0.5f);
        // The one-finger drag goes down at the photo's centre and moves by (40, 30) and then (60,
        // 50).
        Driver.touch(editor, MotionEvent.ACTION_DOWN, start);
        Driver.touch(editor, MotionEvent.ACTION_MOVE, new float[]{start[0] + 40, start[1] + 30});
        Driver.touch(editor, MotionEvent.ACTION_MOVE, new float[]{start[0] + 60, start[1] + 50});
        Driver.touch(editor, MotionEvent.ACTION_UP, new float[]{start[0] + 60, start[1] + 50});
        // The listener follows the finger in the view's own frame. After the first move the view
        // is shifted by 40, so the second move reads only 20 more: 40 + 20 = 60, and on the y axis
        // 30 + 20 = 50.
        assertEquals(60f, photo.getTranslationX(), 0.5f);
        assertEquals(50f, photo.getTranslationY(), 0.5f);

        float[] a = Driver.at(photo, 0.4f, 0.5f), b = Driver.at(photo, 0.6f, 0.5f);
        // The fingers start at 40% and 60% of the width, a distance s apart, and each moves
        // outward by s/2, ending 2s apart. The scale becomes 1 × 2s / s = 2, which lies inside the
        // 0.5 to 5 range.
        float[] a2 = {a[0] - (b[0] - a[0]) / 2, a[1]}, b2 = {b[0] + (b[0] - a[0]) / 2, b[1]};
        Driver.touch(editor, MotionEvent.ACTION_DOWN, a);
        // The second finger's down event carries pointer index 1 in the action bits.
        Driver.touch(editor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b);
        Driver.touch(editor, MotionEvent.ACTION_MOVE, a2, b2);
        // When finger 1 lifts, finger 0 becomes the drag point where it now is, so the final UP
        // does not move the photo.
        Driver.touch(editor, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a2, b2);
        Driver.touch(editor, MotionEvent.ACTION_UP, a2);
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
    }

    @Test
    public void portraitSavingWithoutAPhotoWarns() throws Exception {
        PortraitEditorActivity portrait = Driver.start(Driver.chooseFrame(PortraitFragment.class, 0));
        // Cancelling the chooser leaves the editor with no photo.
        shadowOf(portrait).receiveResult(shadowOf(portrait).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Flipping with no photo must leave Imgpick empty.
        Driver.tap(portrait.findViewById(R.id.Imgflip));
        assertNull(((ImageView) portrait.findViewById(R.id.Imgpick)).getDrawable());

        shadowOf(portrait).clickMenuItem(R.id.action_done);
        assertWarned(portrait.getString(R.string.error_add_image));
        // The warning replaces the step to the filter screen, so no activity is started.
        assertNull(shadowOf(portrait).getNextStartedActivity());
    }

    @Test
    public void landscapeKeepsItsPhotoForTheNextFrameUntilBack() throws Exception {
        // This leaves the photo in Load_Constant.uri_load for the next landscape editor.
        openWithPhoto(LanscapeFragment.class, 0);
        LanscapeEditorActivity next = Driver.start(Driver.chooseFrame(LanscapeFragment.class, 4));
        // The second landscape editor reuses the stored photo and does not ask for one.
        assertNull("no image chooser", shadowOf(next).getNextStartedActivity());
        assertEquals(frameColor(R.drawable.l5), shownFrameColor(next));
        Driver.tap(next.findViewById(R.id.Savebtn));
        assertCaptured(next, frameColor(R.drawable.l5));

        // Going back clears the stored photo, so the next landscape editor asks through a chooser
        // again.
        next.onBackPressed();
        assertNull(Load_Constant.uri_load);
        LanscapeEditorActivity again = Driver.start(Driver.chooseFrame(LanscapeFragment.class, 0));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).getNextStartedActivity().getAction());
    }

    private static void assertWarned(String message) {
        PromptDialog warning = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // Driver.find only matches TextViews that are shown, so this checks both the title and the
        // message are visible.
        assertNotNull(Driver.find(warning.getWindow().getDecorView(), "Warning !"));
        assertNotNull(Driver.find(warning.getWindow().getDecorView(), message));
    }

    @Test
    public void portraitSharesTheAppAndStoresTheRateChoice() throws Exception {
        PortraitEditorActivity editor = Driver.start(Driver.chooseFrame(PortraitFragment.class, 0));
        shadowOf(editor).clickMenuItem(R.id.action_share);
        // Share opens a chooser that wraps an ACTION_SEND intent.
        Intent share = ((Intent) shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(editor.getString(R.string.share_msg1) + " " + editor.getString(R.string.app_name)));
        // The text ends with the store link followed by the app's own package name.
        assertTrue(text, text.endsWith(editor.getString(R.string.play_store_link) + editor.getPackageName()));

        shadowOf(editor).clickMenuItem(R.id.action_rate);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        Driver.tap(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        // A yes to rating stores "TRUE" under pref_name and opens the store page through a market
        // URI, while the editor stays open.
        assertEquals("TRUE", PreferenceManager.getDefaultSharedPreferences(editor).getString(editor.getString(R.string.pref_name), null));
        assertEquals("market://details?id=" + editor.getPackageName(), shadowOf(editor).getNextStartedActivity().getDataString());
        assertFalse(editor.isFinishing());
    }

    private static String rateAnswer(Activity editor, int button) {
        shadowOf(editor).clickMenuItem(R.id.action_rate);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // DialogInterface's button constants are negative, so 0 is free to mean "press back on the
        // dialog" instead of a button.
        if (button == 0) {
            rate.onBackPressed();
            Driver.idle();
        } else {
            Driver.tap(rate.getButton(button));
        }
        return PreferenceManager.getDefaultSharedPreferences(editor).getString(editor.getString(R.string.pref_name), null);
    }

    @Test
    public void rateNoThanksStaysAndLaterOrBackLeaves() throws Exception {
        PortraitEditorActivity editor = Driver.start(Driver.chooseFrame(PortraitFragment.class, 0));
        // "No thanks" stores "TRUE" and keeps the editor open; back or "Later" stores "FALSE" and
        // finishes it.
        assertEquals("TRUE", rateAnswer(editor, DialogInterface.BUTTON_NEGATIVE));
        assertFalse(editor.isFinishing());
        assertEquals("FALSE", rateAnswer(editor, 0));
        assertTrue(editor.isFinishing());

        // A fresh editor is needed because the first one has finished.
        editor = Driver.start(Driver.chooseFrame(PortraitFragment.class, 0));
        assertEquals("TRUE", rateAnswer(editor, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("FALSE", rateAnswer(editor, DialogInterface.BUTTON_NEUTRAL));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backFromPortraitReturnsToTheChooser() throws Exception {
        PortraitEditorActivity editor = Driver.start(Driver.chooseFrame(PortraitFragment.class, 0));
        editor.onBackPressed();
        // Back from the portrait editor explicitly starts the chooser activity.
        assertEquals(lans_portFragmentActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
