/*
 * Configures the permission request step: a Kind, a list of PermissionRequestItem entries and an
 * optional Ordering, assembled by the nested Builder. The Builder starts empty or copies an
 * existing config, taking its own copy of the item list and wrapping the ordering in a fresh
 * Ordering.Builder. build() returns null when no kind is set. Otherwise the constructor keeps the
 * Builder's item list and builds the ordering, which is itself null when the ordering builder has
 * no kind.
 */
package jp.co.melnoria.dzsdk.api.onboarding.permission;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PermissionRequestConfig {
    final Kind kind;
    final List<PermissionRequestItem> permissionRequestItems;
    final Ordering ordering;

    private PermissionRequestConfig(Builder builder) {
        this.kind = builder.kind;
        // Keeps the Builder's list object, so items added to the Builder after build() also show
        // up in this config.
        this.permissionRequestItems = builder.permissionRequestItems;
        this.ordering = builder.orderingBuilder.build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Kind kind;
        private List<PermissionRequestItem> permissionRequestItems = new ArrayList<>();
        private Ordering.Builder orderingBuilder = Ordering.builder();

        public Builder() {
        }

        public Builder(PermissionRequestConfig permissionRequestConfig) {
            if (permissionRequestConfig == null) {
                return;
            }

            this.kind = permissionRequestConfig.kind;
            // Copies the source's list, so later additions do not change the source config.
            this.permissionRequestItems = permissionRequestConfig.permissionRequestItems == null
                    ? null : new ArrayList<>(permissionRequestConfig.permissionRequestItems);
            // Without a source ordering, the default Ordering.Builder is kept, so ordering() still
            // has a builder to edit.
            if (permissionRequestConfig.ordering != null) {
                this.orderingBuilder = new Ordering.Builder(permissionRequestConfig.ordering);
            }
        }

        /**
         * Specify the kind of permission request configuration.
         *
         * @see Kind
         */
        public Builder kind(Kind kind) {
            this.kind = kind;
            return this;
        }

        /**
         * @see PermissionRequestItem
         */
        public Builder addPermissionRequestItem(PermissionRequestItem.Kind kind, PermissionRequestItem.DisplayKind displayKind) {
            // Throws NullPointerException when the list is null, as after
            // permissionRequestItems(null) or after copying a config whose list was null.
            this.permissionRequestItems.add(new PermissionRequestItem(kind, displayKind));
            return this;
        }

        public Builder addPermissionRequestItem(PermissionRequestItem.Kind kind) {
            // Passes a null display kind, so the item has no explicit DisplayKind.
            return this.addPermissionRequestItem(kind, null);
        }

        /**
         * Specify the <code>PermissionRequestItem</code>s customization for the permission screen here.
         *
         * @see PermissionRequestItem
         */
        public Builder permissionRequestItems(List<PermissionRequestItem> permissionRequestItems) {
            this.permissionRequestItems = permissionRequestItems;
            return this;
        }

        public Builder ordering(Consumer<Ordering.Builder> of) {
            of.accept(orderingBuilder);
            return this;
        }

        public Builder orderingBuilder(Ordering.Builder orderingBuilder) {
            this.orderingBuilder = orderingBuilder;
            return this;
        }

        public PermissionRequestConfig build() {
            if (this.kind == null) {
                return null;
            }
            return new PermissionRequestConfig(this);
        }
    }

    // Gson maps each constant to its annotated name.
    public enum Kind {
        @SerializedName("default") Default,

        @SerializedName("override-default") OverrideDefault,

        @SerializedName("fully-customized") FullyCustomized
    }
}
