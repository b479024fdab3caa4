/*
 * Base type for view-model items; it carries only a public isDummy flag, which starts false.
 */
package app.viewmodel;

public class BaseInfo {

    public boolean isDummy = false;

}
