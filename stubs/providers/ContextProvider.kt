// Stand-in for a renamed context provider interface.
package providers

interface ContextProvider
