package app.rx;

import app.blog.feed.HomeFragment;

import io.reactivex.functions.Consumer;

/**
 * A reload asked through the event bus (kind 1): the home feed takes it.
 */
public final class SubscriptionHandler implements Consumer {
    public final HomeFragment target;
    public final int kind;

    public SubscriptionHandler(HomeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        // Neither the event nor kind is read; any event reloads the feed.
        target.onReloadRequested();
    }
}
