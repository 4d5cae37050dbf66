/*
 * Exposes a SubscriptionItem through two accessors, getItem and take.
 */
package app.collect;

import subscriptions.SubscriptionItem;

public interface ItemSource {
    SubscriptionItem getItem();

    SubscriptionItem take();
}
