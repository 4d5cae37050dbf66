// Stand-in for a library's shared utilities instance.
package app.tools

class Utilities
