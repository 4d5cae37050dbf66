// Stand-in for a renamed histogram-reporting pair: the reporter wraps its delegate.
package histogram

interface HistogramDelegate

class HistogramReporter(@JvmField val delegate: HistogramDelegate)
