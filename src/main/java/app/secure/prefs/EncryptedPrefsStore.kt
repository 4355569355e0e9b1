/*
 * Opens and caches AES-encrypted SharedPreferences files that are keyed by the Android keystore's
 * default master key. getCachedPref builds each file once per store instance, under a lock on the
 * cache map. If opening fails with a security error, the master key entry and the file are deleted
 * and the file is rebuilt empty. recreatePref evicts, wipes and reopens a file.
 */
package app.secure.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.GeneralSecurityException
import java.security.KeyStore

class EncryptedPrefsStore(private val application: Application) {
    private val cachedPrefs = mutableMapOf<String, SharedPreferences>()

    private fun createEncryptedPrefs(fileName: String, application: Application): SharedPreferences {
        val spec = MasterKey.Builder(application, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            application,
            fileName,
            spec,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // If the stored data can no longer be decrypted, drop the master key and the file, then start fresh.
    private fun openPrefsWithRecovery(fileName: String, application: Application): SharedPreferences {
        try {
            return createEncryptedPrefs(fileName, application)
        } catch (e: Exception) {
            // Only SecurityException and GeneralSecurityException trigger the reset. Any other
            // exception, or a failure in the second create, propagates to the caller.
            if (e !is SecurityException && e !is GeneralSecurityException) throw e
            deleteKey()
            deletePrefs(fileName, application)
            return createEncryptedPrefs(fileName, application)
        }
    }

    private fun deletePrefs(fileName: String, application: Application) {
        // deleteSharedPreferences exists only from API 24. Older versions can only clear the
        // file's entries, through a synchronous commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            application.deleteSharedPreferences(fileName)
        } else {
            application.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit()
        }
    }

    private fun deleteKey() {
        // Loading with null opens the platform keystore. Removing the default alias lets the next
        // MasterKey build generate a fresh key.
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
            deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        }
    }

    fun getCachedPref(fileName: String): SharedPreferences {
        // getOrPut runs the possibly slow open inside the lock, so concurrent callers asking for
        // the same name share one instance.
        return synchronized(cachedPrefs) {
            cachedPrefs.getOrPut(fileName) {
                openPrefsWithRecovery(fileName, application)
            }
        }
    }

    fun recreatePref(fileName: String): SharedPreferences {
        // Evicting first makes the getCachedPref call below build a new instance over the wiped
        // file rather than return the stale one.
        synchronized(cachedPrefs) { cachedPrefs.remove(fileName) }
        deletePrefs(fileName, application)
        return getCachedPref(fileName)
    }
}
