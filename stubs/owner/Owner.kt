// Stand-in for a library's owner type.
package owner

interface Owner
