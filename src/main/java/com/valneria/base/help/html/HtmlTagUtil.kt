package com.valneria.base.help.html

/** Renames `<span>` (whose style Html.fromHtml ignores) to the tag HtmlTagHandler styles. */
object HtmlTagUtil {
    const val NEW_SPAN = "newSpan"

    fun replaceSpan(html: String?): String =
        html.orEmpty().replace("<span", "<$NEW_SPAN", true).replace("</span>", "</$NEW_SPAN>", true)
}
