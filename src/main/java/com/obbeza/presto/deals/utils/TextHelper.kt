/*
 * Text utilities for copying to the clipboard, masking the local part of an email and building
 * two-part styled SpannableStrings. The single-string getBeautifulAmountText splits its input and
 * hands the first two pieces to the seven-argument overload. That overload gives each piece its
 * own StyleSpan and an AbsoluteSizeSpan read from a dimension resource, then rejoins them with one
 * space.
 */
package com.obbeza.presto.deals.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

object TextHelper {

    /**
     * Copies as plain text under the given label, replacing whatever the current primary clip is.
     */
    fun copyToClipboard(context: Context, label: String, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, content)
        clipboard.setPrimaryClip(clip)
    }

    // Splits the text at spaces and styles the first two parts separately
    fun getBeautifulAmountText(
        context: Context,
        amountText: String,
        firstStyle: Int,
        secondStyle: Int,
        firstSizeRes: Int,
        secondSizeRes: Int
    ): SpannableString {
        if (amountText.isNotEmpty()) {
            val parts = amountText.split(" ")
            // Only the first two pieces are kept, e.g. "RM 10 off" comes back as "RM 10"; split
            // also keeps empty pieces, so a double space gives an empty second piece.
            if (parts.size >= 2) {
                return getBeautifulAmountText(context, parts[0], parts[1], firstStyle, secondStyle, firstSizeRes, secondSizeRes)
            }
        }
        // Empty or single-word text comes back as a plain spannable without any spans.
        return SpannableString(amountText)
    }

    fun getHalfMaskedEmail(email: String): String {
        // The split uses the last "@", so the domain part keeps the "@" itself; the input must
        // contain one.
        val localPart = email.substring(0, email.lastIndexOf("@"))
        val domainPart = email.substring(email.lastIndexOf("@"))

        // Empty or one-character local parts are returned unmasked.
        if (localPart.length <= 1) {
            return email
        }

        // Short local parts keep the first character, e.g. "ab" becomes "a*", "abc" becomes "a*c"
        // and "abcd" becomes "a**d".
        val maskedLocalPart = when (localPart.length) {
            2 -> {
                val firstChar = localPart.substring(0, 1)
                "$firstChar*"
            }
            3 -> {
                val firstChar = localPart.substring(0, 1)
                val lastChar = localPart.substring(2)
                "$firstChar*$lastChar"
            }
            4 -> {
                val firstChars = localPart.substring(0, 1)
                val lastChars = localPart.substring(3)
                "$firstChars**$lastChars"
            }
            else -> {
                // For five or more characters the length is kept: three visible, length minus four
                // asterisks, one visible, e.g. "johnsmith" becomes "joh*****h".
                val middleAsterisks = List(localPart.length - 4) { "*" }.joinToString("")
                val firstThreeChars = localPart.substring(0, 3)
                val lastChar = localPart.substring(localPart.length - 1)
                "$firstThreeChars$middleAsterisks$lastChar"
            }
        }

        return "$maskedLocalPart$domainPart"
    }

    fun getBeautifulAmountText(
        context: Context,
        firstText: String,
        secondText: String,
        firstStyle: Int,
        secondStyle: Int,
        firstSizeRes: Int,
        secondSizeRes: Int
    ): SpannableString {
        val spanStringFirst = SpannableString(firstText)
        val spanStringSecond = SpannableString(secondText)
        val res = context.resources

        spanStringFirst.setSpan(StyleSpan(firstStyle), 0, firstText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStringFirst.setSpan(
            AbsoluteSizeSpan(res.getDimensionPixelSize(firstSizeRes)),
            0, firstText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanStringSecond.setSpan(StyleSpan(secondStyle), 0, secondText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStringSecond.setSpan(
            AbsoluteSizeSpan(res.getDimensionPixelSize(secondSizeRes)),
            0, secondText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The builder keeps each piece's spans, and the space between them carries none.
        return SpannableString.valueOf(SpannableStringBuilder().append(spanStringFirst).append(" ").append(spanStringSecond))
    }
}
