/*
 * Holds one background color string in an immutable object, made through a Builder that can start
 * empty or copy an existing style and then override the color.
 */
package jp.co.melnoria.dzsdk.api.onboarding.style;

public class BackgroundStyle {
    final String backgroundColor;

    public static class Builder {
        private String backgroundColor;

        public Builder() {
        }

        public Builder(BackgroundStyle background) {
            // A null source leaves the color null, the same as the empty constructor.
            if (background == null) return;
            this.backgroundColor = background.backgroundColor;
        }

        public Builder backgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public BackgroundStyle build() {
            return new BackgroundStyle(this);
        }
    }

    private BackgroundStyle(Builder builder) {
        this.backgroundColor = builder.backgroundColor;
        return;
    }

    public static Builder builder() {
        return new Builder();
    }
}
