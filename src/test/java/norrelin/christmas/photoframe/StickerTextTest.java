/*
 * Tests stickers and text stickers on both editors by sending synthetic touches at points computed
 * from each sticker's own matrix. The helper on maps a fraction of a sticker's unscaled size
 * through that matrix and adds the view's window offset. Taps therefore land on the sticker's
 * middle or its corner icons wherever it has moved or however it is scaled. Before each test the
 * static photo URI and both editors' static default texts are reset, because the dialog checks
 * expect "Double tap". The portrait tests cover adding, moving, zooming, flipping and deleting,
 * plus every dialog control. The landscape tests check list hiding, colour and right alignment.
 */
package norrelin.christmas.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Activity.Frame.PortraitEditorActivity;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Fragment.LanscapeFragment;
import norrelin.christmas.photoframe.Fragment.PortraitFragment;

/** Jobs 9, 10 and 11: stickers and text on the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerTextTest {

    @Before
    public void freshEditors() {
        Load_Constant.uri_load = null;
        PortraitEditorActivity.defaultText = "Double tap";
        LanscapeEditorActivity.defaultText = "Double tap";
    }

    /** The point of a sticker at the given fraction of its size, in window coordinates. */
    private static float[] on(StickerView view, Sticker sticker, float fx, float fy) {
        // Width and height are in the sticker's own unscaled space, so mapping through its matrix
        // gives view coordinates. A 100x80 sticker at fraction (0.5, 0.5) starts at (50, 40)
        // before the matrix moves and scales it.
        float[] point = {sticker.getWidth() * fx, sticker.getHeight() * fy};
        sticker.getMatrix().mapPoints(point);
        int[] location = new int[2];
        // Driver.touch works in window coordinates, so the view's window offset is added; without
        // it taps would miss by whatever lies above or left of the StickerView.
        view.getLocationInWindow(location);
        return new float[]{location[0] + point[0], location[1] + point[1]};
    }

    /**
     * A press and release at one point with no move between; the icon taps and double taps below
     * are built from this.
     */
    private static void tapAt(Activity activity, float[] point) {
        Driver.touch(activity, MotionEvent.ACTION_DOWN, point);
        Driver.touch(activity, MotionEvent.ACTION_UP, point);
    }

    /**
     * Reads one of the nine entries of the sticker's 3x3 matrix. For an unrotated sticker MSCALE_X
     * is its horizontal scale, which turns negative once the sticker is mirrored.
     */
    private static float value(Sticker sticker, int index) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        return values[index];
    }

    /** Taps ImgText and returns the text dialog it opens, which starts with the default text. */
    private static Dialog openTextDialog(Activity editor) {
        // The dialog is taken as the latest one Robolectric recorded, so no other dialog may open
        // between the tap and this read.
        Driver.tap(editor.findViewById(R.id.ImgText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Double tap", ((EditText) dialog.findViewById(R.id.et_save)).getText().toString());
        return dialog;
    }

    @Test
    public void portraitStickersAddMoveZoomFlipAndDelete() throws Exception {
        PortraitEditorActivity editor = EditorTest.openWithPhoto(PortraitFragment.class, 0);
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        Driver.tap(editor.findViewById(R.id.Imgsticker));
        RecyclerView list = editor.findViewById(R.id.sticker_list);
        // Each tap on a row adds that sticker to the view. In portrait the list stays shown after
        // picks.
        assertEquals(40, list.getAdapter().getItemCount());
        Driver.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Driver.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, stickers.getStickers().size());
        assertTrue(list.isShown());

        // The second sticker is the one moved, scaled, flipped and deleted; it was added last, so
        // it is the one touches should reach where the two overlap.
        Sticker top = stickers.getStickers().get(1);
        float[] centre = on(stickers, top, 0.5f, 0.5f);
        Driver.touch(editor, MotionEvent.ACTION_DOWN, centre);
        Driver.touch(editor, MotionEvent.ACTION_MOVE, new float[]{centre[0] + 50, centre[1] + 20});
        Driver.touch(editor, MotionEvent.ACTION_UP, new float[]{centre[0] + 50, centre[1] + 20});
        // The 0.5 px tolerance only absorbs float rounding; the centre must follow the (50, 20)
        // drag exactly.
        assertEquals(centre[0] + 50, on(stickers, top, 0.5f, 0.5f)[0], 0.5f);
        assertEquals(centre[1] + 20, on(stickers, top, 0.5f, 0.5f)[1], 0.5f);

        float scale = value(top, Matrix.MSCALE_X);
        float[] corner = on(stickers, top, 1, 1);
        float[] middle = on(stickers, top, 0.5f, 0.5f);
        Driver.touch(editor, MotionEvent.ACTION_DOWN, corner);
        // Drags the bottom-right icon to twice its distance from the centre. With the centre at
        // (100, 100) and the corner at (150, 150), the drag ends at (200, 200), so the scale must
        // double.
        Driver.touch(editor, MotionEvent.ACTION_MOVE, new float[]{2 * corner[0] - middle[0], 2 * corner[1] - middle[1]});
        Driver.touch(editor, MotionEvent.ACTION_UP, new float[]{2 * corner[0] - middle[0], 2 * corner[1] - middle[1]});
        assertEquals(2 * scale, value(top, Matrix.MSCALE_X), 0.01f);

        // A tap on the top-right icon mirrors the sticker: its size is kept but MSCALE_X turns
        // negative.
        tapAt(editor, on(stickers, top, 1, 0));
        assertEquals(-2 * scale, value(top, Matrix.MSCALE_X), 0.01f);

        // The delete icon sits at the sticker's own first corner.
        tapAt(editor, on(stickers, top, 0, 0));
        // One sticker remains, so the tap removed only the sticker it hit.
        assertEquals(1, stickers.getStickers().size());

    }

    @Test
    public void landscapeStickerListAddsOneAndHidesEachTime() throws Exception {
        LanscapeEditorActivity editor = EditorTest.openWithPhoto(LanscapeFragment.class, 0);
        RecyclerView list = editor.findViewById(R.id.sticker_list);
        // i starts at 1 so it serves as both the row picked and the sticker count expected.
        // Imgsticker is tapped every round because the landscape list hides after each pick.
        for (int i = 1; i <= 2; i++) {
            Driver.tap(editor.findViewById(R.id.Imgsticker));
            assertEquals(40, list.getAdapter().getItemCount());
            Driver.tap(list.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(i, ((StickerView) editor.findViewById(R.id.sticker_view)).getStickers().size());
            assertFalse(list.isShown());
        }
    }

    @Test
    public void portraitTextDialogAddsStyledTextAndDoubleTapReopensIt() throws Exception {
        PortraitEditorActivity editor = EditorTest.openWithPhoto(PortraitFragment.class, 0);
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        Driver.tap(editor.findViewById(R.id.Imgsticker));
        Driver.tap(((RecyclerView) editor.findViewById(R.id.sticker_list)).findViewHolderForAdapterPosition(0).itemView);

        Dialog dialog = openTextDialog(editor);
        EditText text = dialog.findViewById(R.id.et_save);

        // Text of only spaces counts as empty. The add button shows the toast and leaves the
        // dialog open.
        text.setText("   ");
        Driver.tap(dialog.findViewById(R.id.btn_add_text_dialog));
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        text.setText("Merry Christmas");
        // Three taps give upper, lower and then upper again, which is why the finished sticker's
        // text is upper case.
        Driver.tap(dialog.findViewById(R.id.btn_cap));
        assertEquals("MERRY CHRISTMAS", text.getText().toString());
        Driver.tap(dialog.findViewById(R.id.btn_cap));
        assertEquals("merry christmas", text.getText().toString());
        Driver.tap(dialog.findViewById(R.id.btn_cap));
        Driver.tap(dialog.findViewById(R.id.btn_left_text));
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The chosen font is held in the static defaultFont. The sticker must later carry that
        // same object, not an equal copy.
        Object before = PortraitEditorActivity.defaultFont;
        // The font button is found by its shown label rather than by an id.
        Driver.tap(Driver.find(dialog.getWindow().getDecorView(), "DejaVuSerif"));
        Object serif = PortraitEditorActivity.defaultFont;
        assertNotSame(before, serif);
        Driver.tap(dialog.findViewById(R.id.btn_color));
        GridView colours = dialog.findViewById(R.id.grid_view_color);
        // Picks the grid's third child, so the sticker's colour must equal entry 2 of
        // R.array.colors; the grid order must follow that array.
        Driver.tap(colours.getChildAt(2));
        Driver.tap(dialog.findViewById(R.id.btn_set_color));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_effect_layout).getVisibility());
        Driver.tap(dialog.findViewById(R.id.btn_add_text_dialog));

        assertFalse(dialog.isShowing());
        assertEquals(1, stickers.getStickers().size());
        TextSticker sticker = (TextSticker) stickers.getStickers().get(0);
        assertEquals("MERRY CHRISTMAS", sticker.getText());
        assertEquals(editor.getResources().getIntArray(R.array.colors)[2], sticker.getTextColor());
        // LEFT gravity in the dialog becomes ALIGN_NORMAL on the sticker; the landscape test
        // checks that RIGHT becomes ALIGN_OPPOSITE.
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.getTextAlign());
        assertSame(serif, sticker.getTypeface());

        float[] centre = on(stickers, sticker, 0.5f, 0.5f);
        // The first tap only selects, so the latest dialog stays the closed one. The second tap
        // counts as a double tap and must open a new dialog filled with the sticker's text.
        tapAt(editor, centre);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        tapAt(editor, centre);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertEquals("MERRY CHRISTMAS", ((EditText) again.findViewById(R.id.et_save)).getText().toString());
        // Cancel closes the reopened dialog without adding a second sticker.
        Driver.tap(again.findViewById(R.id.btn_cancel_text_dialog));
        assertFalse(again.isShowing());
        assertEquals(1, stickers.getStickers().size());
    }

    @Test
    public void landscapeTextDialogAddsTextInTheChosenColourAndDoubleTapReopensIt() throws Exception {
        LanscapeEditorActivity editor = EditorTest.openWithPhoto(LanscapeFragment.class, 0);
        Dialog dialog = openTextDialog(editor);
        EditText text = dialog.findViewById(R.id.et_save);
        text.setText("Noel");
        // Right alignment here must reach the sticker as ALIGN_OPPOSITE.
        Driver.tap(dialog.findViewById(R.id.btn_right_text));
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Driver.tap(dialog.findViewById(R.id.btn_color));
        // The fifth child of the grid maps to entry 4 of R.array.colors, as asserted below.
        Driver.tap(((GridView) dialog.findViewById(R.id.grid_view_color)).getChildAt(4));
        Driver.tap(dialog.findViewById(R.id.btn_set_color));
        Driver.tap(dialog.findViewById(R.id.btn_add_text_dialog));

        StickerView stickers = editor.findViewById(R.id.sticker_view);
        TextSticker sticker = (TextSticker) stickers.getStickers().get(0);
        assertEquals("Noel", sticker.getText());
        assertEquals(editor.getResources().getIntArray(R.array.colors)[4], sticker.getTextColor());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.getTextAlign());

        // Two taps at the sticker's centre make the double tap that reopens the editor dialog with
        // the existing text.
        tapAt(editor, on(stickers, sticker, 0.5f, 0.5f));
        tapAt(editor, on(stickers, sticker, 0.5f, 0.5f));
        assertEquals("Noel", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_save)).getText().toString());
        // The reopened dialog is a new instance, not the first one shown again.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
