// Another name of Glide's options (served).
package loading

typealias LoadOptions = com.bumptech.glide.load.Options
