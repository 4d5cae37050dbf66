/*
 * Builds a TopicsManagerWrapper around the system TopicsManager service obtained from the given
 * context.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context

class PlatformTopicsManager(context: Context) : TopicsManagerWrapper(
    context.getSystemService(
        TopicsManager::class.java
    )
){}
