/*
 * Runs onReady once, on the first notification of state 2, removing itself from its veldatia
 * before running it.
 */
package veldatia;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class OneShotListener implements Veldatia.StateListener
{

    public final Veldatia spin;
    public final Runnable onReady;

    @Override
    public void onState(int state)
    {
        if (state == 2) { spin.removeListener(this);  onReady.run(); }
    }
}
