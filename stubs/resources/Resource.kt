// Another name of Glide's resource (served).
package resources

typealias Resource = com.bumptech.glide.load.engine.Resource<*>
