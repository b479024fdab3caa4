/*
 * Holds one text color in an immutable TextStyle built through a Builder that may start empty or
 * from an existing style.
 */
package jp.co.melnoria.dzsdk.api.onboarding.style;

public class TextStyle {
    final String color;

    public static class Builder {
        private String color;

        public Builder() {
        }

        public Builder(TextStyle text) {
            // A null source leaves the color null, as with the empty constructor.
            if (text == null) return;
            this.color = text.color;
            return;
        }

        public Builder color(String color) {
            this.color = color;
            return this;
        }

        public TextStyle build() {
            return new TextStyle(this);
        }
    }

    private TextStyle(Builder builder) {
        this.color = builder.color;
        return;
    }

    public static Builder builder() {
        return new Builder();
    }
}
