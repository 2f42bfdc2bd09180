// Stand-in for the Sentry SDK's persist task of a changed capture value: hands (old, new) to the change callback.
package io.sentry.android.replay.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2 implements Function0<Unit> {
    private final Object oldValue;
    private final Object newValue;
    private final Function2<Object, Object, Unit> onChange;

    public BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2(
            Object oldValue, Object newValue, Function2<Object, Object, Unit> onChange) {
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.onChange = onChange;
    }

    @Override
    public Unit invoke() {
        return onChange.invoke(oldValue, newValue);
    }
}
