// Stand-in name for androidx.core's font style extractor (see typeface.FontStyleAccessor).
package fontstyle

typealias FontStyleReader = typeface.FontStyleAccessor
