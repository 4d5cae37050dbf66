// Stand-ins for bundled libraries' callback types.
package callbacks

interface Callback

// The ad renderer's callback for native MRAID calls
interface NativeCallback
