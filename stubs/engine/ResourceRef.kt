// Another name of Glide's resource (served).
package engine

typealias ResourceRef = resources.Resource
