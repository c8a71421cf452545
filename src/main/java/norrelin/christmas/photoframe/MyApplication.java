package norrelin.christmas.photoframe;

import android.app.Application;

/**
 * The application class named in the manifest; screens cast their application context to it to
 * read the ad and list flags.
 */
public class MyApplication extends Application {
    public ChrismasPhotoFrameAdClass chrismasPhotoFrameAdClass = new ChrismasPhotoFrameAdClass();
}
