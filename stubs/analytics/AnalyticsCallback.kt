// Stand-ins for the bundled media library's analytics listener and event time (ExoPlayer-like).
package analytics

interface AnalyticsCallback

class EventContext
