// Stand-in for the collector a lazy sequence hands its items to.
package collectors

interface Collector
