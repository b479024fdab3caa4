/*
 * Describes how auth templates are collected: a Kind plus an optional PermissionRequestConfig,
 * assembled by the nested Builder. The Builder can start empty or copy an existing instance.
 * build() returns null instead of an object when no kind has been chosen, so this section stays
 * absent until kind is set.
 */
package jp.co.melnoria.dzsdk.api.onboarding.flow;

import com.google.gson.annotations.SerializedName;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.onboarding.permission.PermissionRequestConfig;

@SuppressWarnings({"WeakerAccess", "unused"})
public class AuthTemplateCollectionFlowFlavor {
    final Kind kind;
    final PermissionRequestConfig permissionRequestConfig;

    private AuthTemplateCollectionFlowFlavor(Builder builder) {
        this.kind = builder.kind;
        // Null when the permission builder has no kind, because its build() returns null in that
        // case.
        this.permissionRequestConfig = builder.permissionRequestConfigBuilder.build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Kind kind;
        private PermissionRequestConfig.Builder permissionRequestConfigBuilder = PermissionRequestConfig.builder();

        public Builder() {}

        /**
         * A null source keeps the defaults: no kind and a fresh permission builder.
         */
        public Builder(AuthTemplateCollectionFlowFlavor authTemplateCollectionFlowFlavor) {
            if (authTemplateCollectionFlowFlavor == null) {
                return;
            }

            this.kind = authTemplateCollectionFlowFlavor.kind;
            // Wraps the source's permission config in a new builder; that builder constructor also
            // accepts null and keeps its defaults.
            this.permissionRequestConfigBuilder = new PermissionRequestConfig.Builder(authTemplateCollectionFlowFlavor.permissionRequestConfig);
        }

        public Builder kind(Kind kind) {
            this.kind = kind;
            return this;
        }

        public Builder permissionRequestConfig(Consumer<PermissionRequestConfig.Builder> of) {
            of.accept(permissionRequestConfigBuilder);
            return this;
        }

        public Builder permissionRequestConfigBuilder(PermissionRequestConfig.Builder permissionRequestConfigBuilder) {
            this.permissionRequestConfigBuilder = permissionRequestConfigBuilder;
            return this;
        }

        public AuthTemplateCollectionFlowFlavor build() {
            if (this.kind == null) {
                return null;
            }
            return new AuthTemplateCollectionFlowFlavor(this);
        }
    }

    public enum Kind {
        @SerializedName("sneaky-dzsdk4") SneakyDzsdk4,
        @SerializedName("explicit-dzsdk4") ExplicitDzsdk4
    }
}
