/*
 * Maps a font file from a content uri into memory, and defines the callback that is told the
 * result.
 */
package loading

import android.content.Context
import android.net.Uri
import com.google.firebase.messaging.z_2
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object LoaderCallback {
    // The font file behind the uri, mapped read-only; null when it can't be opened.
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? =
        try {
            (context.contentResolver.openInputStream(uri) as? FileInputStream)?.use {
                // The mapping covers the whole file from offset 0 and stays valid after use closes
                // the stream. A stream that is not a FileInputStream gives null without an error.
                it.channel.map(FileChannel.MapMode.READ_ONLY, 0, it.channel.size())
            }
        } catch (e: IOException) {
            null
        }
}

// Told once whether the emoji font metadata loaded.
interface LoadCallback {
    fun onLoaded(repo: z_2)

    fun onFailed(throwable: Throwable?)
}
