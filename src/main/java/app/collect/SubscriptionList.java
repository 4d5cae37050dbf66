/*
 * Keeps subscriptions in a mutable ArrayList and returns that same list rather than a copy, so
 * changes callers make to it show up in the holder.
 */
package app.collect;

import java.util.ArrayList;
import java.util.List;

import subscriptions.SubscriptionHolder;

public final class SubscriptionList implements SubscriptionHolder {
    public final ArrayList subscriptions = new ArrayList();

    @Override
    public final List getSubscriptions() {
        return this.subscriptions;
    }
}
