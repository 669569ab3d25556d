package bitmap.prefill;

import android.graphics.Bitmap;

/** A size to pre-fill; all instances are equal to each other. */
public final class PreFillSize {

    static {
        Bitmap.Config config = Bitmap.Config.RGB_565;
    }

    /** A builder for {@link PreFillSize} objects. */
    public static class Builder {

    }

    @Override
    public String toString() {
        return "PreFillSize{width=0, height=0, config=null, weight=0}";
    }

    @Override
    public boolean equals(Object o) {
        // Every PreFillSize equals every other, so as HashMap keys all sizes collapse into a
        // single entry.
        if (o instanceof PreFillSize) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

}
