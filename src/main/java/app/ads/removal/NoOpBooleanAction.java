/*
 * A shared Boolean callback that does nothing; it is the default userBoughtListener when
 * AdsManager's mask bit 0x100 is set.
 */
package app.ads.removal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

  public NoOpBooleanAction() {
    super(1);
  }

  @Override
  public Unit invoke(Boolean value) {
    // Unboxing makes a null argument throw a NullPointerException.
    value.booleanValue();
    return Unit.INSTANCE;
  }
}
