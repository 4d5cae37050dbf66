// Other names of the template library's types.
package environment

typealias ParseContext = templates.ParseContext

typealias Serializable2 = serialization.Serializable2
