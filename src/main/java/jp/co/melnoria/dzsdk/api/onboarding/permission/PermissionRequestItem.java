/*
 * Pairs a permission Kind with a DisplayKind for the permission request screen; the one-argument
 * constructor leaves displayKind null. Both enums carry the names Gson uses when serializing.
 */
package jp.co.melnoria.dzsdk.api.onboarding.permission;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PermissionRequestItem {
    final Kind kind;
    final DisplayKind displayKind;

    public PermissionRequestItem(Kind kind) {
        // Delegates with a null display kind, which gives the same result as the two-argument form
        // called with null.
        this(kind, null);
    }

    public PermissionRequestItem(Kind kind, DisplayKind displayKind) {
        this.kind = kind;
        this.displayKind = displayKind;
    }

    /**
     * Name of the permission kind.
     */
    public enum Kind {
        @SerializedName("camera") Camera,
        @SerializedName("bluetooth") Bluetooth,
        @SerializedName("location") Location,
        @SerializedName("motionActivity") MotionActivity,
        @SerializedName("calendar") Calendar
    }

    /**
     * The type of display kind on the permission request screen.
     */
    public enum DisplayKind {
        @SerializedName("required") Required,
        @SerializedName("recommended") Recommended,
        @SerializedName("optional") Optional,
        @SerializedName("none") None
    }
}
