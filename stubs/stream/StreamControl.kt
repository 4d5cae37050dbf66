// Stand-in for a reactive-streams-like subscription control type.
package stream

interface StreamControl
