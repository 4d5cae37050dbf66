// Another name of Glide's header listener for the platform image decoder (served).
package decoding

typealias SizedHeaderListener = com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
