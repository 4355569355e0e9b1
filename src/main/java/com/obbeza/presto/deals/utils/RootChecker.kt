package com.obbeza.presto.deals.utils

import android.content.Context
import androidx.core.util.Pair
import java.io.File

/**
 * Tells where the app runs from for BinaryIntegrityTool: "ORIGIN" on an untouched device, else
 * the first sign of a rooted one (the su binary or superuser app found), which the screen shows.
 */
object RootChecker {

    private const val ORIGIN = "ORIGIN"

    private val rootPaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/su/bin/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/system/app/Superuser.apk"
    )

    private val superuserPackages = arrayOf("eu.chainfire.supersu", "com.topjohnwu.magisk", "com.noshufou.android.su")

    /** Whether the app runs from an untrusted place, and that place. */
    @JvmStatic
    fun getInvalidRepoSpecs(context: Context): Pair<Boolean, String> {
        val repo = fetchRepo(context)
        return Pair(ORIGIN != repo, repo)
    }

    @JvmStatic
    fun fetchRepo(context: Context): String {
        rootPaths.firstOrNull { File(it).exists() }?.let { return it }
        superuserPackages.firstOrNull { isInstalled(context, it) }?.let { return it }
        return ORIGIN
    }

    private fun isInstalled(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}
