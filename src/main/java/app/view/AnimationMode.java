package app.view;

/**
 * How a list shows its rows: VISIBLE_FIRST_ANIME fades in the rows of the first page only.
 */
public enum AnimationMode {
    /**
     * NONE adds no fade. In neither mode do rows of later pages fade in.
     */
    NONE,
    VISIBLE_FIRST_ANIME
}
