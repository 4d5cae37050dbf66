// Stand-in for an ad renderer's event sink.
package events

interface EventSink
