/*
 * Shows the capture that the editor left in Load_Constant, redraws it through a grey or sepia
 * colour matrix when a label is tapped, and on Done puts whatever is on screen back into
 * Load_Constant before starting ActivityOutput. The filtered field always holds the bitmap last
 * passed to show, so Done hands on exactly what the user sees. Every filter starts again from
 * original, so filters never stack, and Original restores the untouched capture.
 */
package norrelin.christmas.photoframe.Activity.Filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import norrelin.christmas.photoframe.Activity.ActivityOutput;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.R;

/**
 * Shows the editor's capture from Load_Constant, applies a colour filter to it on a tap, and hands
 * the shown result on to ActivityOutput through Load_Constant.
 */
public class FilterMainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView Imgfilter;
    Bitmap original;
    /**
     * Set only by show; after onCreate it is the same object as original until a filter is tapped,
     * so Done with no filter passes the capture on unchanged.
     */
    Bitmap filtered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_main_activity);
        Imgfilter = findViewById(R.id.Imgfilter);
        original = Load_Constant.getInstance().bitmap;
        show(original);
        findViewById(R.id.Tvoriginal).setOnClickListener(this);
        findViewById(R.id.Tvgrey).setOnClickListener(this);
        findViewById(R.id.Tvsepia).setOnClickListener(this);
        findViewById(R.id.Tvdone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A new identity matrix on each tap, so no earlier filter's settings carry over.
        ColorMatrix matrix = new ColorMatrix();
        switch (view.getId()) {
            case R.id.Tvoriginal:
                show(original);
                break;
            case R.id.Tvgrey:
                matrix.setSaturation(0f);
                show(applyFilter(original, matrix));
                break;
            case R.id.Tvsepia:
                // Sepia first removes colour, then scales the channels: a grey level of 200
                // becomes red 200, green 178 and blue 138, since 0.89 × 200 = 178 and 0.69 × 200 =
                // 138.
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.89f, 0.69f, 1f);
                // postConcat applies the tint after the saturation step, so the channels are
                // scaled from the grey value rather than from the original colours.
                matrix.postConcat(tint);
                show(applyFilter(original, matrix));
                break;
            case R.id.Tvdone:
                // Stores the shown bitmap, not original, so the next screen receives the filtered
                // result.
                Load_Constant.getInstance().bitmap = filtered;
                startActivity(new Intent(this, ActivityOutput.class));
                break;
        }
    }

    void show(Bitmap bitmap) {
        filtered = bitmap;
        Imgfilter.setImageBitmap(bitmap);
    }

    /**
     * Draws the source through the colour matrix into a new bitmap of the same size.
     */
    static Bitmap applyFilter(Bitmap source, ColorMatrix matrix) {
        // Draws into a new ARGB_8888 bitmap and leaves the source untouched, which is what lets
        // Original and the other filters keep reusing it.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
