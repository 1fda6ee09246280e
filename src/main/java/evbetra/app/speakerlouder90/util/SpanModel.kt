package evbetra.app.speakerlouder90.util

/**
 * One styled part of a text: each field that is set (size in pixels, a Typeface style, a colour)
 * becomes a span over the part.
 */
data class SpanModel(
    val text: String? = null,
    val sizePx: Int? = null,
    val typeface: Int? = null,
    val color: Int? = null
)
