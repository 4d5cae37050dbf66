// Stand-in for R8's outlined string concatenation helper (see text.StringConcat).
package strings

typealias LongConcat = text.StringConcat
