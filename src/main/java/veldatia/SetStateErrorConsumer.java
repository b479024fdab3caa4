package veldatia;

import lombok.RequiredArgsConstructor;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

@RequiredArgsConstructor
public final class SetStateErrorConsumer implements BiConsumer<Throwable, Boolean>
{
    public final Veldatia.VeldatiaBase veldatia;
    public final int newState;
    public final Consumer<Throwable> fail;

    @Override
    public void accept(Throwable t, Boolean success)
    {
        // A false success flag marks the veldatia defunct, state 5, rather than restoring the
        // given state; the error is passed on in both cases.
        veldatia.state = success ? this.newState : 5 /* defunct */;
        this.fail.accept(t);
    }
}
