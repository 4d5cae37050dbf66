// Another name of Material's shape path.
package app.util3

typealias EdgePath = com.google.android.material.shape.ShapePath
