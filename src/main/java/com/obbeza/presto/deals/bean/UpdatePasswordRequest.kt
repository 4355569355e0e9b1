/*
 * Carries current, new and confirmed passwords for a change; each may be null.
 */
package com.obbeza.presto.deals.bean

data class UpdatePasswordRequest (

        val currentPassword   : String? = null,
        val confirmNewPassword: String? = null,
        val newPassword       : String? = null
)
