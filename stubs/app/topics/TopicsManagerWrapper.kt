// Stand-in for androidx.privacysandbox's topics manager base (R8-renamed internal): it is made with the
// platform's TopicsManager, null where the device has none.
package app.topics

import android.adservices.topics.TopicsManager

abstract class TopicsManagerWrapper(topicsManager: TopicsManager?)
