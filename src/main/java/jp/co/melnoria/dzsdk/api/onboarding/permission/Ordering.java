/*
 * Pairs an ordering Kind with a list of permission kinds and is built through the nested Builder.
 * build() returns null when kind is unset. The built Ordering keeps the Builder's list object
 * itself rather than a copy, so adding names afterwards changes it too.
 */
package jp.co.melnoria.dzsdk.api.onboarding.permission;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Ordering {
    final Kind kind;
    final List<PermissionRequestItem.Kind> permissionNames;

    private Ordering(Builder builder) {
        this.kind = builder.kind;
        this.permissionNames = builder.permissionNames;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Kind kind;
        private List<PermissionRequestItem.Kind> permissionNames = new ArrayList<>();

        public Builder() {}

        public Builder(Ordering ordering) {
            if (ordering == null) {
                return;
            }

            this.kind = ordering.kind;
            // Reuses the source's list object, so names added through this builder also appear in
            // the source Ordering.
            this.permissionNames = ordering.permissionNames;
        }

        public Builder kind(Kind kind) {
            this.kind = kind;
            return this;
        }

        /**
         * Adds a permission name to the ordering.
         */
        public Builder addPermissionName(PermissionRequestItem.Kind permissionName) {
            // Appends in call order and keeps duplicates; throws NullPointerException if
            // permissionNames(null) was called first.
            this.permissionNames.add(permissionName);
            return this;
        }

        public Builder permissionNames(List<PermissionRequestItem.Kind> permissionNames) {
            this.permissionNames = permissionNames;
            return this;
        }

        public Ordering build() {
            if (this.kind == null) {
                return null;
            }
            return new Ordering(this);
        }
    }

    public enum Kind {
        @SerializedName("conforming-predefined") ConformingPredefined
    }
}
