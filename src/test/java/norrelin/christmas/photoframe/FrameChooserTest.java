/*
 * Checks that picking a frame on each chooser page opens that page's editor and passes the tapped
 * row as the "position" extra. Driver.chooseFrame returns the intent the tap started.
 */
package norrelin.christmas.photoframe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Activity.Frame.PortraitEditorActivity;
import norrelin.christmas.photoframe.Fragment.LanscapeFragment;
import norrelin.christmas.photoframe.Fragment.PortraitFragment;

/** Job 4: the frame chooser; Driver.chooseFrame checks that the page lists its 20 frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FrameChooserTest {

    @Test
    public void eachPageOpensItsEditorAtTheTappedRow() throws Exception {
        Intent opened = Driver.chooseFrame(LanscapeFragment.class, 2);
        assertEquals(LanscapeEditorActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than match a row. Rows 2 and 3
        // differ from each other and from 0.
        assertEquals(2, opened.getIntExtra("position", -1));

        opened = Driver.chooseFrame(PortraitFragment.class, 3);
        assertEquals(PortraitEditorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("position", -1));
    }
}
