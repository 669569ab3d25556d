package util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Bitmap size arithmetic and main-thread posting for the pre-fill helpers.
 */
public final class Utils {
    private static volatile Handler mainHandler;

    private Utils() {
    }

    /**
     * Bytes a bitmap of the given size and config takes; a null config counts as ARGB_8888.
     */
    public static int getByteSize(int width, int height, Bitmap.Config config) {
        return width * height * getBytesPerPixel(config);
    }

    private static int getBytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            case ARGB_8888:
            default:
                return 4;
        }
    }

    public static void postOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (Utils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
