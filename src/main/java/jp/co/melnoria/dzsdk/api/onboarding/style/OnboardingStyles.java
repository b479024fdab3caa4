/*
 * Groups the text, button and background styles of an onboarding screen into one immutable object.
 * Its Builder keeps one sub-builder per part. Callers tune a part either by passing a Consumer
 * that edits the current sub-builder in place or by swapping in a whole sub-builder, and build()
 * then turns each sub-builder into its style. Copying an existing OnboardingStyles turns each
 * stored style back into a fresh sub-builder, so a variant can be made without touching the
 * original.
 */
package jp.co.melnoria.dzsdk.api.onboarding.style;

import java.util.function.Consumer;

public class OnboardingStyles {
    /**
     * Package-private so that Builder's copy constructor can read them.
     */
    final TextStyle headerText;
    final TextStyle headlineText;
    final TextStyle bodyText;
    final ButtonStyle primaryButton;
    final ButtonStyle secondaryButton;
    final BackgroundStyle background;

    public static class Builder {
        /**
         * Each sub-builder starts non-null and empty, so the Consumer methods can edit it at once,
         * and build() yields styles whose fields stay null unless set.
         */
        private TextStyle.Builder headerTextBuilder = new TextStyle.Builder();
        private TextStyle.Builder headlineTextBuilder = new TextStyle.Builder();
        private TextStyle.Builder bodyTextBuilder = new TextStyle.Builder();
        private ButtonStyle.Builder primaryButtonBuilder = new ButtonStyle.Builder();
        private ButtonStyle.Builder secondaryButtonBuilder = new ButtonStyle.Builder();
        private BackgroundStyle.Builder backgroundBuilder = new BackgroundStyle.Builder();
        
        public Builder() {
        }

        public Builder(OnboardingStyles styles) {
            // A null source keeps the empty sub-builders created above.
            if (styles == null) return;
            this.headerTextBuilder = new TextStyle.Builder(styles.headerText);
            this.headlineTextBuilder = new TextStyle.Builder(styles.headlineText);
            this.bodyTextBuilder = new TextStyle.Builder(styles.bodyText);
            this.primaryButtonBuilder = new ButtonStyle.Builder(styles.primaryButton);
            this.secondaryButtonBuilder = new ButtonStyle.Builder(styles.secondaryButton);
            this.backgroundBuilder = new BackgroundStyle.Builder(styles.background);
            return;
        }

        /**
         * The consumer edits the builder already held, so repeated calls build on each other; e.g.
         * headerText(b -> b.color(x)) followed by a second headerText call keeps color x unless
         * that call sets it again.
         */
        public Builder headerText(Consumer<TextStyle.Builder> consumer) {
            consumer.accept(this.headerTextBuilder);
            return this;
        }

        public Builder headerTextBuilder(TextStyle.Builder headerTextBuilder) {
            // Stores the given builder itself rather than a copy, so changes the caller makes to
            // it later still show in the next build().
            this.headerTextBuilder = headerTextBuilder;
            return this;
        }

        public Builder headlineText(Consumer<TextStyle.Builder> consumer) {
            consumer.accept(this.headlineTextBuilder);
            return this;
        }

        public Builder headlineTextBuilder(TextStyle.Builder headlineTextBuilder) {
            this.headlineTextBuilder = headlineTextBuilder;
            return this;
        }

        public Builder bodyText(Consumer<TextStyle.Builder> consumer) {
            consumer.accept(this.bodyTextBuilder);
            return this;
        }

        public Builder bodyTextBuilder(TextStyle.Builder bodyTextBuilder) {
            this.bodyTextBuilder = bodyTextBuilder;
            return this;
        }

        public Builder primaryButton(Consumer<ButtonStyle.Builder> consumer) {
            consumer.accept(this.primaryButtonBuilder);
            return this;
        }

        public Builder primaryButtonBuilder(ButtonStyle.Builder primaryButtonBuilder) {
            this.primaryButtonBuilder = primaryButtonBuilder;
            return this;
        }

        public Builder secondaryButton(Consumer<ButtonStyle.Builder> consumer) {
            consumer.accept(this.secondaryButtonBuilder);
            return this;
        }

        public Builder secondaryButtonBuilder(ButtonStyle.Builder secondaryButtonBuilder) {
            this.secondaryButtonBuilder = secondaryButtonBuilder;
            return this;
        }

        public Builder background(Consumer<BackgroundStyle.Builder> consumer) {
            consumer.accept(this.backgroundBuilder);
            return this;
        }

        public Builder backgroundBuilder(BackgroundStyle.Builder backgroundBuilder) {
            this.backgroundBuilder = backgroundBuilder;
            return this;
        }

        public OnboardingStyles build() {
            return new OnboardingStyles(this);
        }
    }

    private OnboardingStyles(Builder builder) {
        // Each build() call makes new sub-style objects from the builders' current state, so one
        // Builder can be changed and built again without altering styles built earlier.
        this.headerText = builder.headerTextBuilder.build();
        this.headlineText = builder.headlineTextBuilder.build();
        this.bodyText = builder.bodyTextBuilder.build();
        this.primaryButton = builder.primaryButtonBuilder.build();
        this.secondaryButton = builder.secondaryButtonBuilder.build();
        this.background = builder.backgroundBuilder.build();
    }

    public static Builder builder() {
        return new Builder();
    }
}
