/*
 * Answers whether a MIME type is one of five fixed types: PDF, Word .doc and .docx, PNG and JPEG.
 * Matching is exact and case-sensitive, so a value with parameters such as a charset does not
 * match.
 */
package com.obbeza.presto.deals.utils

object MimeTypes {

    private val supportedTypes : Array<String> by lazy {

        createSupportedTypes()
    }

    private fun createSupportedTypes() : Array<String> {

        return  arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "image/png",
            "image/jpeg"
        )
    }

    @JvmStatic
    fun isMimeTypeSupported(mimeType : String) : Boolean {

        return supportedTypes.contains(mimeType)
    }
}
