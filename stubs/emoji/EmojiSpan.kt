// Another name of emoji2's emoji span (served).
package emoji

typealias EmojiSpan = androidx.emoji2.text.EmojiSpan
