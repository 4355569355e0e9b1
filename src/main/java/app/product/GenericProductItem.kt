/*
 * Holds a product's fields as nullable strings that all default to null.
 */
package app.product

data class GenericProductItem(
    val id: String? = null,
    val title: String? = null,
    val detail: String? = null,
    val price: String? = null,
    val imageUrl: String? = null,
    val quantity: String? = null,
)
