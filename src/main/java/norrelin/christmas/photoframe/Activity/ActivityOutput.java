package norrelin.christmas.photoframe.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.R;

/**
 * Shows the finished image from Load_Constant; saves it to the pictures folder and shares it.
 */
public class ActivityOutput extends AppCompatActivity {
    @BindView(R.id.Imgoutput)
    ImageView Imgoutput;
    Bitmap bitmap;
    File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        ButterKnife.bind(this);
        bitmap = Load_Constant.getInstance().bitmap;
        Imgoutput.setImageBitmap(bitmap);
    }

    @OnClick(R.id.Sldownload)
    void saveBitmap() {
        File file = writeImage();
        if (file != null) {
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.Slshare)
    void Imgshare() {
        share(null, null);
    }

    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        share("com.whatsapp", "WhatsApp");
    }

    @OnClick(R.id.Slfb)
    void callfb() {
        share("com.facebook.katana", "Facebook");
    }

    @OnClick(R.id.Slinsta)
    void callinsta() {
        share("com.instagram.android", "Instagram");
    }

    /**
     * Writes the image once, as a PNG in the app's pictures folder; later calls return the same file.
     * Returns null, after a toast, when it cannot be written.
     */
    File writeImage() {
        if (savedFile != null) {
            return savedFile;
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "frame_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            savedFile = file;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
        }
        return savedFile;
    }

    /**
     * Shares the saved image through the chooser, or straight to the app with package appPackage,
     * saying so when that app is not installed.
     */
    void share(String appPackage, String appName) {
        File file = writeImage();
        if (file == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (appPackage == null) {
            startActivity(Intent.createChooser(intent, "Share Image via"));
            return;
        }
        intent.setPackage(appPackage);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
