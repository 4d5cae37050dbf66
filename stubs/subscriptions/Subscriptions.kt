// Stand-ins for a stream library's subscription item and holder types.
package subscriptions

open class SubscriptionItem

interface SubscriptionHolder {
    fun getSubscriptions(): List<*>
}
