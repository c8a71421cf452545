package norrelin.christmas.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import norrelin.christmas.photoframe.Activity.lans_portFragmentActivity;

/**
 * Drives the app as a user would: starts activities from intents the way Android resolves them,
 * taps, touches and waits for the main thread.
 */
public class Driver {

    /** Starts the activity that the manifest names for the launcher. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        createProviders();
        loadRetrofitAsOnAndroid();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        idle();
        return controller.get();
    }

    /**
     * Opens the frame chooser, taps the given row of the given page (PortraitFragment or
     * LanscapeFragment) and returns the intent that the tap started.
     */
    public static Intent chooseFrame(Class<? extends Fragment> page, int row) throws Exception {
        lans_portFragmentActivity chooser = start(new Intent(RuntimeEnvironment.getApplication(), lans_portFragmentActivity.class));
        RecyclerView list = null;
        for (Fragment fragment : chooser.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == page) {
                list = fragment.getView().findViewById(R.id.Rvframelist);
            }
        }
        if (list.getAdapter().getItemCount() != 20) {
            throw new AssertionError("the page lists " + list.getAdapter().getItemCount() + " frames");
        }
        list.scrollToPosition(row);
        idle();
        final ImageView frame = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.Imgcake);
        waitFor(() -> frame.getDrawable() != null);
        tap(frame);
        return shadowOf(chooser).getNextStartedActivity();
    }

    /**
     * Android creates the manifest's content providers as the app starts (Picasso.get() needs
     * its provider); Robolectric creates one only when its authority is first asked for. Each
     * test is a new app, but FileProvider keeps the folders of the first in a static cache.
     */
    private static void createProviders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /**
     * On Android, Retrofit hands its callbacks to the main thread; it picks that platform only
     * where java.vm.name is "Dalvik", and otherwise calls back on OkHttp's thread. This loads
     * Retrofit's platform under that name and puts the JVM's name back at once, because OkHttp
     * and android-all's PathIterator read it too and would take their Android paths.
     */
    private static void loadRetrofitAsOnAndroid() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for work that other threads hand back. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A touch at screen point (x, y), sent through the window as a finger would. */
    public static void touch(Activity activity, int action, float[]... points) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(now, now, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** The screen point at the given fraction of a view's size. */
    public static float[] at(View view, float fx, float fy) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new float[]{location[0] + view.getWidth() * fx, location[1] + view.getHeight() * fy};
    }

    /** The shown TextView (a Button too) under root whose text holds the given text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture file as the image chooser would return it: left half red, right half blue. */
    public static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        canvas.clipRect(100, 0, 200, 150);
        canvas.drawColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Draws a view as the screen shows it. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
