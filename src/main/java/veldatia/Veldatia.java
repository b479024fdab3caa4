/*
 * A spin state machine: a veldatia moves from Init to Ready to Spinning and back to Ready, and
 * each move goes through transition. Transition marks the state TransitioningState, runs a
 * subclass action, then commits the new state, notifies listeners and calls back. Asserting a
 * SpinUsage brings the veldatia up to Spinning, making it ready first when in Init. Deasserting
 * the last asserted usage while Spinning stops it. Operations on one usage are queued and run one
 * at a time.
 */
package veldatia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bridge.ChainedResultConsumer;
import app.bridge.EngineStopConsumer;
import app.bridge.ErrorAwareRunnableConsumer;
import app.bridge.FailureHandlingConsumer;
import app.bridge.StateUpdateConsumer;
import app.states.SpinStateNames;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public interface Veldatia extends Preparable {
    /**
     * The listener runs onReady on the next notification of state 2, Ready, and then removes
     * itself; other states leave it registered.
     */
    default void addOneShotListener(Runnable onReady) {
        this.addListener(new OneShotListener(this, onReady));
    }

    /* Values of the spin state. */
    interface State
    {
        int Init = 1;
        int Ready = 2;
        int Spinning = 3;
        int Destroyed = 4;
        int Defunct = 5;
        /**
         * Set by transition while an action runs, and replaced when the action reports success or
         * failure; prepare defers while it holds.
         */
        int TransitioningState = 6;
    }

    /**
     * Shared base for concrete veldatias: subclasses supply onReady, onStart and onStop as
     * transition actions, while state checks, transition and tracer are final here.
     */
    public abstract class VeldatiaBase implements Veldatia
    {
        /**
         * Each SpinUsage adds itself here when constructed; the set is also the lock for each
         * usage's asserted flag and pending list.
         */
        public final LinkedHashSet<SpinUsage> usages = new LinkedHashSet<>();

        /**
         * Volatile so that each thread reads the latest value; it is written by transition,
         * SetStateRunnable and SetStateErrorConsumer.
         */
        public volatile int state = State.Init;
        
        @NonNull
        @Override
        public final Tracer tracer() {
            // The tag has the form "name:id", with the id computed once per instance and then
            // cached in veldatiaIds.
            var base_tracer = TracerRegistry.tracerOf(this);
            // Ids follow the order in which instances of one class first call tracer(): the first
            // gets 0, giving a tag like "<simple name>:0". A new TagLogger is built on each call
            // over the cached base tracer.
            var tracer = base_tracer.withTag(String.format("%s:%d", this.tracerName(),
                    TracerRegistry.veldatiaIds.computeIfAbsent(this, TracerRegistry::nextId)));
            return tracer;
        }

        @Override
        public final void prepare(@NonNull Runnable onReady,
                                  @NonNull Consumer<Throwable> onError)
        {
            // Init runs the prepare action, Destroyed and Defunct are rejected, a transition in
            // progress defers onReady to a one-shot listener, and any other state re-enters the
            // current state with no action.
            switch (this.state)
            {
                case State.Init:

                    // The subclass's onReady gets the Ready commit callback and a failure callback
                    // that restores Init or marks the veldatia defunct.
                    final TransitionAction transitionInit = this::onReady;
                    transition(State.Ready /* Ready */, "makeReady",
                                    transitionInit,
                                    onReady, onError);
                    return;

                case State.Destroyed:
                case State.Defunct:
                {
                    final var error_message =
    "make-ready: current state (=" + SpinStateNames.nameOf(this.state) + ") must not be destroyed or defunct";
                    onError.accept(new InvalidTransitionError("make-ready", this.state, State.Ready, error_message));
                    return;
                }
                case State.TransitioningState:
                {
                    // onReady is held by a one-shot listener and runs when the running transition
                    // notifies state 2.
                    addOneShotListener(onReady);
                    return;
                }
                default:
                {
                    ((TagLogger) tracer()).logTagged("makeReady called on already upbrought veldatia (state="
                            + SpinStateNames.nameOf(this.state) + ")", new Object[0]);
                    // Re-entering the current state still notifies listeners and calls onReady;
                    // e.g. from Ready, listeners see 2 again, so waiting one-shot listeners fire.
                    transition(this.state, "makeReady", null, onReady, onError);
                    return;
                }
            }
        }

        /**
         * Ready goes to Spinning through onStart; Spinning re-enters itself with no action, so
         * onSpinning still runs after listeners are notified; any other state fails with
         * InvalidTransitionError.
         */
        public final void startSpinning(@NonNull Runnable onSpinning, @NonNull Consumer<Throwable> onError)
        {
            switch (this.state)
            {
                case State.Ready:
                {
                    transition(State.Spinning, "start",
                            this::onStart,
                            onSpinning, onError);
                    return;
                }
                case State.Spinning:
                {
                    transition(State.Spinning, "start", null, onSpinning, onError);
                    /* already spinning: no transition action is run */
                    return;
                }
                default:
                {
                    var error_message =
                        "start-spinning: current state (=" + SpinStateNames.nameOf(this.state) + ") must be ready/spinning";
                    onError.accept(new InvalidTransitionError("start-spinning", this.state, State.Spinning, error_message));
                }
            }
        }

        /**
         * Used by doDeassert: Spinning goes to Ready through onStop, Ready re-enters itself, and
         * any other state fails.
         */
        private void stopSpinning(@NonNull Runnable onStop, @NonNull Consumer<Throwable> onError)
        {
            switch (this.state)
            {
                case State.Spinning:
                {
                    transition(State.Ready, "stop",
                            this::onStop,
                            onStop, onError);
                    return;
                }
                case State.Ready:
                {
                    transition(State.Ready, "stop", null, onStop, onError);
                    /* already stopped: no transition action is run */
                    return;
                }
                default:
                {
                    var error_message =
                        "stop-spinning: current state (=" + SpinStateNames.nameOf(this.state) + ") must be ready/spinning";
                    onError.accept(new InvalidTransitionError("stop-spinning", this.state, State.Spinning, error_message));
                }
            }
        }

        /**
         * The subclass work of a transition, which ends by running onNewState to commit or by
         * passing an error to onError. The Boolean given with the error picks restoring the
         * previous state (true) or Defunct (false).
         */
        public interface TransitionAction
        {
            void runTransition(SetStateRunnable onNewState, SetStateErrorConsumer onError);
        }

        /**
         * Sets TransitioningState, starts a task named after the transition and logs the move,
         * then commits at once if there is no action, or else leaves commit or failure to the
         * action. Commit sets the new state, flushes the task, notifies listeners, then runs
         * onNewState. e.g. startSpinning from Ready: 2 becomes 6, onStart runs, and its
         * onSpinning.run() sets 3 before listeners hear 3.
         */
        public final
        void transition(int newState,
                        @NonNull String transitionName,
                        @Nullable TransitionAction action,
                        @NonNull Runnable onNewState,
                        @NonNull Consumer<Throwable> onError)
        {
            // Read before the overwrite below, because failure restores this value.
            final int oldState = this.state;
            this.state = State.TransitioningState;

            var tracer = tracer();

            final var do_actions = new NotifyListenersRunnable(this, newState, onNewState, onError);
            final var onTransitioned = tracer.task(transitionName);
            onTransitioned.start();
            final Runnable transitionedThenDo = () -> { onTransitioned.flush(); do_actions.run(); };

            final var errors = new FailureHandlingConsumer(onTransitioned, onError, 1);
            // on failure the previous state is restored, or the veldatia is marked defunct
            final var errors_as_state = new SetStateErrorConsumer(this, oldState, errors);

            final var stateTransitionedSpan = tracer.span(this);
            var new_state_text = newState != 0 ? SpinStateNames.describe(newState) : "(unspecified)";
            var message = "transitioning (" + transitionName + "): " + SpinStateNames.describe(oldState) + " ==> " + new_state_text;
            ((TagLogger) stateTransitionedSpan.tracer).logTagged(message, new Object[]{});

            if (action != null)
            {
                final var stateTransitioner = new SetStateRunnable(this, newState, transitionedThenDo);
                action.runTransition(stateTransitioner, errors_as_state);
            }
            else
            {
                // With no action, listeners and onNewState all run before transition returns.
                this.state = newState;
                transitionedThenDo.run();
            }
        }

        /**
         * A named usage of its enclosing veldatia. Its public assert and deassert entry points go
         * through enqueue, so the operations of one usage run one at a time.
         */
        public class SpinUsage implements Usage
        {
            public final String usageName;

            public SpinUsage(String usage_name)
            {
                this.usageName = usage_name;
                this.asserted = false;
                // Every usage registers itself with the owning veldatia as soon as it is
                // constructed.
                synchronized (usages)
                {
                    usages.add(this);
                }
            }

            /**
             * Written under the usages lock; doAssert sets it and doDeassert clears it.
             */
            public boolean asserted;

            /**
             * Hook run by doAssert after the flag is set and before any transition; it is empty
             * here, and subclasses may override it.
             */
            public void onAsserted()
            {

            }

            public void onDeasserted()
            {

            }

            /**
             * Guarded by the waiting lock; true while an operation of this usage runs.
             */
            public boolean busy = false;

            public final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
            /**
             * Drained under the usages lock when the usage is next asserted; on the success path
             * these run just before onAsserted.
             */
            public final ArrayList<Runnable> pending = new ArrayList<>();

            /**
             * Sets the flag and drains pending, builds the success and failure callbacks, runs the
             * hook, then brings the veldatia to Spinning. Only whether engine is null matters:
             * null adds an "asserting-usage" tracer task.
             */
            public final void doAssert(Runnable onAsserted, Consumer<Throwable> onError, AuthEngineHandle engine)
            {
                final Runnable usageAsserted;
                final Consumer<Throwable> assertFailure;

                final List<Runnable> destroys;

                synchronized (usages)
                {
                    this.asserted = true;
                    destroys = this.pending.stream().collect(Collectors.toList());
                    this.pending.clear();
                }
                if (engine == null)
                {
                    final var asserted = tracer().task("asserting-usage(" + usageName + ")");
                    asserted.start();
                    final var destroyPending = (Runnable) () -> { asserted.flush(); destroys.forEach(Runnable::run); onAsserted.run(); };
                    final var attemptDestroysOnError = new EngineStopConsumer(asserted, onError, destroys, 1);
                
                    usageAsserted = destroyPending;
                    assertFailure = attemptDestroysOnError;
                }
                else
                {
                    final var assertUsage = (Runnable) () -> { destroys.forEach(Runnable::run); onAsserted.run(); };
                    final var assignDestroyUsage = new ChainedResultConsumer(2, destroys, onError);
                
                    usageAsserted = assertUsage;
                    assertFailure = assignDestroyUsage;
                }

                tracer().log("usage(" + usageName + ") asserted");
                // The hook runs before the state branch below, whatever its outcome; e.g. from
                // Init, makeReady commits Ready and its callback starts spinning.
                onAsserted();
                // Spinning runs the callback directly, Ready starts spinning first, and Init makes
                // the veldatia ready before continuing; any other state fails.
                if (state == State.Spinning) { usageAsserted.run(); return; }
                else if (state == State.Ready)  { startSpinning(usageAsserted, assertFailure); return; }
                else if (state == State.Init) { makeReady(() -> startSpinning(usageAsserted, assertFailure), assertFailure); return; }
                else
                {
                    // A usage asserted while a transition runs, state 6, lands here. The state
                    // name is joined into the format first, and %s then takes the usage name.
                    String markerText = SpinStateNames.nameOf(state);
                    String br = "Veldatia is not in a state where usage (%s) could be asserted: spinState=".concat(markerText);

                    assertFailure.accept(new IllegalStateException(String.format(br, usageName)));
                }
            }
            

            /**
             * Already asserted: only alreadyAsserted runs, with no flag change and no transition.
             */
            public void assertUsageOrRun(Runnable onAsserted, Runnable alreadyAsserted, Consumer<Throwable> onError)
            {
                if (asserted) { alreadyAsserted.run(); return; }
                doAssert(onAsserted, onError, null);
            }

            @Override
            public final SpinUsage assertUsageThen(Runnable onAsserted, Runnable done, Consumer<Throwable> onError)
            {
                // done runs only if the usage is already asserted; the assert runs now if the
                // usage is idle, or later from the queue.
                this.enqueue(new AssertUsageConsumer(this, onAsserted, done, onError));
                return this;
            }

            @Override
            public final SpinUsage deassertUsageThen(Runnable onDeassertedOrRun, Runnable done, Consumer<Throwable> onError)
            {
                this.enqueue(new DeassertUsageConsumer(this, onDeassertedOrRun, done, onError));
                return this;
            }

            /**
             * Runs operation now if the usage is idle, or otherwise queues it; its done callback
             * is runNextWaiting. e.g. if a deassert arrives while an assert runs, the deassert
             * waits and the assert's done call starts it.
             */
            public final void enqueue(Consumer<Runnable> operation)
            {
                Runnable done = this::runNextWaiting;
                

                boolean canStart;
                synchronized (waiting)
                {
                    if (busy) { waiting.add(() -> operation.accept(done)); canStart = false; }
                    else
                    {
                        this.busy = true;
                        canStart = true;
                    }
                }

                if (canStart) { operation.accept(done); }
            }

            /** Runs the next waiting operation, or marks the usage idle when none waits. */
            private void runNextWaiting()
            {
                final Runnable next;
                synchronized (waiting)
                {
                    // Polling and clearing busy under one lock means a racing enqueue either lands
                    // in waiting before this poll or finds busy false and starts itself.
                    next = waiting.poll();
                    if (next == null) { busy = false; }
                }
                if (next != null) { next.run(); }
            }

            /**
             * Clears the flag, runs the hook, and stops the veldatia only when it is Spinning with
             * no other usage asserted; otherwise it finishes at once. A null onEngineReleased adds
             * a "deasserting-usage" task.
             */
            public final void doDeassert(Runnable onDone, Consumer<Throwable> onError, AuthEngineHandle onEngineReleased)
            {
                final Runnable deasserted;
                final Consumer<Throwable> bad_state;
                if (onEngineReleased == null)
                {
                    final var doDeassert = tracer().task("deasserting-usage(" + usageName + ")");
                    doDeassert.start();
                    deasserted = () -> { doDeassert.flush(); onDone.run(); };
                    bad_state = new StateUpdateConsumer(doDeassert, onError, 3);
                }
                else
                {
                    deasserted = () -> { if (onDone != null) onDone.run(); };
                    bad_state = new ErrorAwareRunnableConsumer(onDone, onError, 1);
                }

                tracer().log("usage(" + usageName + ") desserted");
                synchronized (usages) { asserted = false; }
                onDeasserted();

                // e.g. with two usages asserted while Spinning, deasserting the first stops
                // nothing; deasserting the second stops the veldatia, ending in Ready.
                boolean dying = (state == State.Spinning) && !hasUsages();
                if (dying) { stopSpinning(deasserted, bad_state); }
                else { deasserted.run(); }
            }

            public void deassertUsageOrRun(Runnable onDeasserted, Runnable alreadyDeasserted, Consumer<Throwable> onError)
            {
                // Not asserted: only alreadyDeasserted runs.
                if (!asserted)  { alreadyDeasserted.run(); return; }
                doDeassert(onDeasserted, onError, null);
            }

            @NonNull
            @Override
            public final String name() { return usageName; }
        }

        @Override
        public final
        int getState()
        {
            return this.state;
        }

        /**
         * True when at least one usage is asserted; usages that exist but are deasserted don't
         * count, and an empty set gives false.
         */
        public final
        boolean hasUsages()
        {
            synchronized (usages)
            {
                return usages.stream().anyMatch(new IsAssertedPredicate());
            }
        }

        /**
         * Transition actions for Init to Ready, Ready to Spinning and Spinning to Ready, following
         * the TransitionAction contract.
         */
        public abstract void onReady(SetStateRunnable onSuccess, SetStateErrorConsumer onFailure);
        public abstract void onStart(SetStateRunnable onSpinning, SetStateErrorConsumer onFailure);
        public abstract void onStop(SetStateRunnable putToSleep, SetStateErrorConsumer onFailure);
    }

    public interface Usage
    {
        @NonNull
        String name();

        default void throwAlreadyAsserted() { throw new IllegalStateException("asserting a usage(" + this.name() + ") that is already asserted"); }

        default void assertUsage(Runnable asserted, Consumer<Throwable> onError)
        {
            // throwAlreadyAsserted fills the already-asserted slot, so asserting twice throws from
            // inside the queued operation.
            assertUsageThen(asserted, this::throwAlreadyAsserted, onError);
        }

        VeldatiaBase.SpinUsage assertUsageThen(Runnable onAsserted, Runnable done, Consumer<Throwable> onError);

        VeldatiaBase.SpinUsage deassertUsageThen(Runnable onDeasserted, Runnable done, Consumer<Throwable> onError);

        default void throwNotAsserted() { throw new IllegalStateException("deasserting a usage(" + this.name() + ") that is not asserted yet"); }

        default Usage deassertUsage(Runnable done, Consumer<Throwable> onError)
        {
            // done fills the onDeasserted slot here, and throwNotAsserted fills the not-asserted
            // slot.
            return deassertUsageThen(done, this::throwNotAsserted,  onError);
        }
    }
    

    /**
     * Reports a transition asked for from a state that does not allow it, keeping both states, the
     * transition name and the reason.
     */
    static final class InvalidTransitionError extends RuntimeException
    {
        public final int fromState, toState;
        public final String transitionName;
        public final String reason;

        public InvalidTransitionError(String caused_from, int fromState, int toState, String reason)
        {
            this.fromState = fromState;
            this.toState = toState;
            this.transitionName = caused_from;
            this.reason = reason;
        }

        @Override
        public boolean equals(Object o)
        {
            if (o == this) return true;
            if (!(o instanceof InvalidTransitionError)) return false;
            final InvalidTransitionError other = (InvalidTransitionError) o;
            if (!super.equals(o)) return false;
            // A zero state compares equal only to zero; other values compare by value.
            if (fromState == 0 ? other.fromState != 0 : fromState != other.fromState) return false;
            if (toState == 0 ? other.toState != 0 : toState != other.toState) return false;
            if (transitionName == null ? other.transitionName != null : !transitionName.equals(other.transitionName)) return false;
            return reason == null ? other.reason == null : reason.equals(other.reason);
        }

        @Override
        public int hashCode()
        {
            int result = super.hashCode();
            // Each field is folded in with multiplier 59; a zero state or null string adds 43,
            // while e.g. fromState 2 adds 2.
            result = result * 59 + (fromState == 0 ? 43 : Integer.hashCode(fromState));
            result = result * 59 + (toState == 0 ? 43 : Integer.hashCode(toState));
            result = result * 59 + (transitionName == null ? 43 : transitionName.hashCode());
            result = result * 59 + (reason == null ? 43 : reason.hashCode());
            return result;
        }

        @Override
        public String toString()
        {
            return "DZVeldatia.InvalidTransitionError(" +
                "from=" + SpinStateNames.nameOf(fromState) + ", " +
                "to=" + SpinStateNames.nameOf(toState) + ", " +
                "transitionName=" + transitionName + ", " +
                "reason=" + reason + ")";
        }
    }

    int getState();

    default void addListener(OneShotListener listener)
    {
        // Creates the set for this veldatia on first use, then adds the listener.
        ListenerRegistry.listeners.compute(this, new AddListenerFunction(listener));
    }

    /**
     * OneShotListener calls this from inside onState; the notifier iterates a snapshot, so the
     * removal takes effect from the next notification.
     */
    default void removeListener(OneShotListener listener)
    {
        // When no set exists for this veldatia, there is nothing to remove.
        final var listeners = ListenerRegistry.listeners.get(this);
        if (listeners != null)
        {
            listeners.remove(listener);
        }
    }

    /**
     * Called with the new state after a transition commits and before that transition's onNewState
     * runs.
     */
    interface StateListener { void onState(int state); }
}
