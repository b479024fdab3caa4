/*
 * Holds onboarding options that are built through a nested Builder. The Builder keeps one
 * sub-builder each for the full-onboarding flavor, the auth-template-collection flavor and the
 * styles. Callers either edit a sub-builder in place through the Consumer methods or replace it
 * whole. build() passes the Builder to the private constructor, which builds each sub-builder
 * once. Both flavor builders return null when no kind is set, so an untouched flavor becomes a
 * null field, and skipInformativeScreens stays null unless it is set.
 */
package jp.co.melnoria.dzsdk.api.onboarding;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.onboarding.flow.AuthTemplateCollectionFlowFlavor;
import jp.co.melnoria.dzsdk.api.onboarding.flow.FullOnboardingFlowFlavor;
import jp.co.melnoria.dzsdk.api.onboarding.style.OnboardingStyles;

@SuppressWarnings("unused")
public class OnboardingConfig {
    private final Boolean skipInformativeScreens;
    private final FullOnboardingFlowFlavor fullOnboardingFlowFlavor;
    private final AuthTemplateCollectionFlowFlavor authTemplateCollectionFlowFlavor;
    private final OnboardingStyles styles;

    /**
     * Every sub-builder must be non-null here; passing null to one of the ...Builder setters makes
     * this constructor throw NullPointerException.
     */
    private OnboardingConfig(Builder builder) {
        this.skipInformativeScreens = builder.skipInformativeScreens;
        this.fullOnboardingFlowFlavor = builder.fullOnboardingFlowFlavorBuilder.build();
        this.authTemplateCollectionFlowFlavor = builder.authTemplateCollectionFlowFlavorBuilder.build();
        this.styles = builder.stylesBuilder.build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private FullOnboardingFlowFlavor.Builder fullOnboardingFlowFlavorBuilder = FullOnboardingFlowFlavor.builder();
        private AuthTemplateCollectionFlowFlavor.Builder authTemplateCollectionFlowFlavorBuilder = AuthTemplateCollectionFlowFlavor.builder();
        /**
         * Stays null until skipInformativeScreens is called, so an unset value is distinct from
         * false.
         */
        private Boolean skipInformativeScreens;
        private OnboardingStyles.Builder stylesBuilder = new OnboardingStyles.Builder();

        /**
         * Indicates the onboarding flow you wish to use.
         *
         * @see FullOnboardingFlowFlavor.Kind
         */
        public Builder fullOnboardingFlowFlavor(Consumer<FullOnboardingFlowFlavor.Builder> of) {
            // Edits the current sub-builder in place, so several calls accumulate, but a later
            // fullOnboardingFlowFlavorBuilder call discards them.
            of.accept(fullOnboardingFlowFlavorBuilder);
            return this;
        }

        public Builder fullOnboardingFlowFlavorBuilder(FullOnboardingFlowFlavor.Builder fullOnboardingFlowFlavorBuilder) {
            // Replaces the sub-builder outright, so settings made earlier through the Consumer or
            // kind methods are lost.
            this.fullOnboardingFlowFlavorBuilder = fullOnboardingFlowFlavorBuilder;
            return this;
        }

        public Builder fullOnboardingFlowFlavorKind(FullOnboardingFlowFlavor.Kind kind) {
            // Sets only the kind on the current sub-builder; without a kind, the flavor's build()
            // yields null.
            fullOnboardingFlowFlavorBuilder.kind(kind);
            return this;
        }

        /**
         * Sets whether the informative screens are skipped.
         *
         * @param shouldSkipScreens <code>true</code> if you wish to skip the informative screens;
         *                          <code>false</code> otherwise.
         */
        @SuppressWarnings("SameParameterValue")
        public Builder skipInformativeScreens(boolean shouldSkipScreens) {
            this.skipInformativeScreens = shouldSkipScreens;

            return this;
        }

        /**
         * Provide the visual styling options you wish to override.
         */
        public Builder styles(Consumer<OnboardingStyles.Builder> of) {
            of.accept(stylesBuilder);
            return this;
        }

        public Builder stylesBuilder(OnboardingStyles.Builder stylesBuilder) {
            this.stylesBuilder = stylesBuilder;
            return this;
        }

        /**
         * @param of A consumer that configures the <code>AuthTemplateCollectionFlowFlavor.Builder</code>.
         */
        public Builder authTemplateCollectionFlowFlavor(Consumer<AuthTemplateCollectionFlowFlavor.Builder> of) {
            of.accept(authTemplateCollectionFlowFlavorBuilder);
            return this;
        }

        public Builder authTemplateCollectionFlowFlavorBuilder(AuthTemplateCollectionFlowFlavor.Builder authTemplateCollectionFlowFlavorBuilder) {
            this.authTemplateCollectionFlowFlavorBuilder = authTemplateCollectionFlowFlavorBuilder;
            return this;
        }

        /**
         * Each call creates a new OnboardingConfig from the current builder state, so one Builder
         * can produce several configs.
         */
        public OnboardingConfig build() {
            return new OnboardingConfig(this);
        }
    }
}
