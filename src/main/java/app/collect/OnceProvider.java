/*
 * Hands out one SubscriptionItem. getItem always returns it, while take returns it on the first
 * call and null after that.
 */
package app.collect;

import subscriptions.SubscriptionItem;

public final class OnceProvider implements ItemSource {
    public final SubscriptionItem source;
    public boolean taken;

    public OnceProvider(SubscriptionItem source) {
        this.source = source;
    }

    @Override
    public final SubscriptionItem getItem() {
        return this.source;
    }

    @Override
    public final SubscriptionItem take() {
        // After the first take, every later call returns null, although getItem still returns the
        // item.
        if (this.taken) {
            return null;
        }
        this.taken = true;
        return this.source;
    }
}
