/*
 * Entries live in an in-memory ArrayDeque until written; with separator "," and entries a and b,
 * the stored string is "a,b,".
 */
package storage

import android.content.SharedPreferences
import java.util.ArrayDeque

// Entries stored under key as one string, each followed by the separator.
class PreferenceQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String,
) {
    @JvmField val entries = ArrayDeque<String>()
}
