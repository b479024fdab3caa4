/*
 * Empty raw ArrayList subclass that adds no members of its own.
 */
package app.home2;

import java.util.ArrayList;

public final class ItemList extends ArrayList {
}
