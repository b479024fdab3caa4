/*
 * Wraps the single Kind chosen for the full onboarding flow and is created through the nested
 * Builder, which can start blank or copy an existing instance. build() returns null when no kind
 * is set, so callers receive null rather than an empty flavor.
 */
package jp.co.melnoria.dzsdk.api.onboarding.flow;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FullOnboardingFlowFlavor {
    final Kind kind;

    private FullOnboardingFlowFlavor(Builder builder) {
        this.kind = builder.kind;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Kind kind;

        public Builder() {}

        public Builder(FullOnboardingFlowFlavor fullOnboardingFlowFlavor) {
            if (fullOnboardingFlowFlavor == null) {
                return;
            }

            this.kind = fullOnboardingFlowFlavor.kind;
        }

        public Builder kind(Kind kind) {
            this.kind = kind;
            return this;
        }

        public FullOnboardingFlowFlavor build() {
            if (this.kind == null) {
                return null;
            }
            return new FullOnboardingFlowFlavor(this);
        }
    }

    // Gson reads and writes each constant under its annotated name.
    public enum Kind {
        @SerializedName("dzsdk-classic") DzsdkClassic,
        @SerializedName("dzsdk-mercury") DzsdkMercury,
        @SerializedName("dzpass-experimental") DzpassExperimental
    }
}
