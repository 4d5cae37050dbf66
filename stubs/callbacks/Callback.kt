// Stand-in for a bundled library's callback type.
package callbacks

interface Callback
