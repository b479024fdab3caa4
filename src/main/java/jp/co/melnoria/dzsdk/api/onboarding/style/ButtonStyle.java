/*
 * Holds a button's label, background and border colors and its border width as final fields, set
 * once through a Builder. A builder can be seeded from an existing ButtonStyle, changed field by
 * field, and built any number of times.
 */
package jp.co.melnoria.dzsdk.api.onboarding.style;

public class ButtonStyle {
    private final String labelColor;
    private final String backgroundColor;
    private final String borderColor;
    private final Integer borderWidth;

    public static class Builder {
        private String labelColor;
        private String backgroundColor;
        private String borderColor;
        /**
         * Boxed so that a width never set stays null, distinct from an explicit 0.
         */
        private Integer borderWidth;

        public Builder() {
        }

        public Builder(ButtonStyle button) {
            // With a null source, all four fields stay null, like a fresh builder.
            if (button == null) return;
            this.labelColor = button.labelColor;
            this.backgroundColor = button.backgroundColor;
            this.borderWidth = button.borderWidth;
            this.borderColor = button.borderColor;
            return;
        }

        public Builder labelColor(String labelColor) {
            this.labelColor = labelColor;
            return this;
        }

        public Builder backgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Takes a primitive int that is autoboxed, so once set the width can't be put back to null
         * through this builder.
         */
        public Builder borderWidth(int width) {
            this.borderWidth = width;
            return this;
        }

        public Builder borderColor(String borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public ButtonStyle build() {
            return new ButtonStyle(this);
        }
    }

    private ButtonStyle(Builder builder) {
        this.labelColor = builder.labelColor;
        this.backgroundColor = builder.backgroundColor;
        this.borderColor = builder.borderColor;
        this.borderWidth = builder.borderWidth;
    }

    public static Builder builder() {
        return new Builder();
    }
}
