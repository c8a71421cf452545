package norrelin.christmas.photoframe;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

/**
 * Host fix for Robolectric: its built-in shadow makes MediaStore.Images.Media.getBitmap return a
 * blank 100x100 bitmap. This empty shadow takes its place, so Android's own code decodes the
 * picture (the editors' flip reads the photo this way). Named in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class MediaImagesShadow {
}
