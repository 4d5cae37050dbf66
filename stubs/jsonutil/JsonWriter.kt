// Another name of the template library's JSON writers.
package jsonutil

typealias JsonWriter = writing.JsonWriter
