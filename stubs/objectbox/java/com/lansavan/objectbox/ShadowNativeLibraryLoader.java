// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): NativeLibraryLoader loads nothing, as the shadows in this package take the native calls.
// Only active with the objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.internal.NativeLibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeLibraryLoader.class, isInAndroidSdk = false)
public class ShadowNativeLibraryLoader {

    /** Replaces the class's static initializer, which would load the JNI library. */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
