/*
 * Combines lifecycle and start behavior with access to a presenter output.
 */
package contract;

import lifecycle.Lifecycle;
import lifecycle.Presenter;

import startup.Startable;

public interface DataProvider extends Lifecycle, Startable {
    Presenter getOutput();
}
