package mvp;

/**
 * The splash screen's version view.
 */
public interface AppVersionView extends VersionView {
}
