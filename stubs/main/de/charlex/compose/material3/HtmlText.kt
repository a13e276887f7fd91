// Stand-in for de.charlex.compose:html-text (material3 HtmlText), not served here: renders a small
// HTML subset (b/strong, i/em, u, br, span style="color: ..." and font color="...", entities) as
// an AnnotatedString shown by material3 Text with the given style.
package de.charlex.compose.material3

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current
) {
    val annotated = remember(text) { htmlToAnnotatedString(text) }
    Text(text = annotated, modifier = modifier, color = color, style = style)
}

private val TAG = Regex("<(/?)([a-zA-Z]+)([^>]*)>")
private val COLOR = Regex("color\\s*[:=]\\s*[\"']?\\s*(#[0-9a-fA-F]{3,8})")

private fun htmlToAnnotatedString(html: String): AnnotatedString = buildAnnotatedString {
    val open = ArrayDeque<String>()
    var last = 0
    for (match in TAG.findAll(html)) {
        append(decodeEntities(html.substring(last, match.range.first)))
        last = match.range.last + 1
        val (closing, rawName, attributes) = match.destructured
        val name = rawName.lowercase()
        if (name == "br") {
            append("\n")
        } else if (closing.isNotEmpty()) {
            // Pops the styles pushed since the matching opening tag.
            if (name in open) {
                while (open.isNotEmpty()) {
                    pop()
                    if (open.removeLast() == name) break
                }
            }
        } else {
            val spanStyle = when (name) {
                "b", "strong" -> SpanStyle(fontWeight = FontWeight.Bold)
                "i", "em" -> SpanStyle(fontStyle = FontStyle.Italic)
                "u" -> SpanStyle(textDecoration = TextDecoration.Underline)
                else -> COLOR.find(attributes)?.let { SpanStyle(color = parseColor(it.groupValues[1])) } ?: SpanStyle()
            }
            pushStyle(spanStyle)
            open.addLast(name)
        }
    }
    append(decodeEntities(html.substring(last)))
    while (open.isNotEmpty()) {
        pop()
        open.removeLast()
    }
}

/** #RGB, #RRGGBB or #AARRGGBB. */
private fun parseColor(hex: String): Color {
    val digits = hex.removePrefix("#").let { if (it.length == 3) it.map { c -> "$c$c" }.joinToString("") else it }
    val value = digits.toLong(16)
    return if (digits.length <= 6) Color(0xFF000000 or value) else Color(value)
}

/**
 * Only these six entities are decoded here, whereas the library parses with Android's HTML parser,
 * which also decodes numeric and other named entities.
 */
private fun decodeEntities(text: String): String = text
    .replace("&nbsp;", "\u00A0")
    .replace("&lt;", "<")
    .replace("&gt;", ">")
    .replace("&quot;", "\"")
    .replace("&#39;", "'")
    .replace("&amp;", "&")
