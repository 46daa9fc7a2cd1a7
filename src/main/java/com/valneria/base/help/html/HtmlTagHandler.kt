package com.valneria.base.help.html

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.xml.sax.XMLReader
import java.util.ArrayDeque

/** Applies the inline style (color, font-size, font-weight) of tag [tag] to its text. */
class HtmlTagHandler(private val tag: String, private val context: Context) : Html.TagHandler {
    private class Open(val start: Int, val style: String)

    private val opened = ArrayDeque<Open>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(this.tag, true)) return
        if (opening) {
            opened.push(Open(output.length, attribute(xmlReader, "style")))
            return
        }
        val open = opened.pollFirst() ?: return
        val end = output.length
        if (end <= open.start) return
        for (decl in open.style.split(";")) {
            val name = decl.substringBefore(":").trim().lowercase()
            val value = decl.substringAfter(":", "").trim()
            val span: Any? = try {
                when (name) {
                    "color" -> ForegroundColorSpan(Color.parseColor(value))
                    "font-size" -> AbsoluteSizeSpan(value.filter { it.isDigit() || it == '.' }.toFloat().toInt(), true)
                    "font-weight" -> if (value == "bold" || (value.toIntOrNull() ?: 0) >= 600) StyleSpan(android.graphics.Typeface.BOLD) else null
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            span?.let { output.setSpan(it, open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    /** Reads an attribute of the element being opened (Html gives the handler no attributes). */
    private fun attribute(xmlReader: XMLReader, name: String): String = try {
        val element = xmlReader.javaClass.getDeclaredField("theNewElement").apply { isAccessible = true }.get(xmlReader)
        val atts = element.javaClass.getDeclaredField("theAtts").apply { isAccessible = true }.get(element)
        (atts as org.xml.sax.Attributes).getValue(name).orEmpty()
    } catch (e: Exception) {
        ""
    }
}
