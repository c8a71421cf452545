package norrelin.christmas.photoframe;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix for Robolectric: Android's resource lookup by name takes a leading '@'
 * ("@drawable/l1", as the app's frame lookups write it), Robolectric's port of it does not. This
 * strips the '@' and leaves the rest to Robolectric. Named in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 35)
public class ResourceNamesShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }
}
