/*
 * Contract for view models that expose their contents as a raw list; BlogList implements it.
 */
package app.viewmodel;

import java.util.ArrayList;

public interface InfoList {

    ArrayList getItems();

}
