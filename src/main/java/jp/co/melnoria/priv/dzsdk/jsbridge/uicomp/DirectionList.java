/*
 * A named ArrayList of Direction values, adding no members of its own.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import java.util.ArrayList;

import direction.Direction;

public final class DirectionList extends ArrayList<Direction> {
}
