/*
 * Predicate whose check depends on kind: kind 0 treats the tested object as a WritableNativeMap
 * and asks DZInputMethodService.matchesBackEvent, any other kind treats it as a
 * PastDeliveredResult and asks DZIncomeEventModule.matchesPastEvent, both with eventId.
 */
package jp.co.melnoria.dzsdk.view;

import com.facebook.react.bridge.WritableNativeMap;

import java.util.function.Predicate;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZIncomeEventModule;

public final class EventPredicate implements Predicate
{

  public final int kind;

  public final long eventId;

  public EventPredicate(long eventId, int kind)
  {
    this.kind = kind;
    this.eventId = eventId;
  }

  @Override
  public final boolean test(Object arg$1)
  {
    switch (this.kind) {
      case 0:
        // Passing an object of the wrong type for the chosen kind fails the cast with
        // ClassCastException.
        return DZInputMethodService.matchesBackEvent(this.eventId, (WritableNativeMap) arg$1);
      default:
        return DZIncomeEventModule.matchesPastEvent(this.eventId, (DZIncomeEventModule.PastDeliveredResult) arg$1);
    }
  }
}
