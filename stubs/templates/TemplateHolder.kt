// Stand-in for a renamed template store: errors go to its resolver.
package templates

import errors.Resolver

class TemplateHolder(@JvmField val resolver: Resolver)
