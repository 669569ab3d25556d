package activity.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class CropPictureRequest {

    /**
     * The outcome depends only on the type checks and three areEqual calls that read no instance
     * state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CropPictureRequest)) return false;

        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "CropPictureRequest(inputUri=null, aspectX=0, aspectY=0, outputX=0, outputY=0, outputContentValues=null, onCreateIntent=null)";
    }
}
