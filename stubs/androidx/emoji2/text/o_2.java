// Stand-in for emoji2's minified font-request metadata loader: fetches the font (d()) and loads it on f (TaskDispatcher kind 11).
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import app.dispatch.TaskDispatcher;
import java.util.concurrent.Executor;
import loading.LoadCallback;

public class o_2 implements h_2 {
    public final Context a_4;
    private final FontRequest request;
    public final Object d = new Object();
    public LoadCallback h;
    public Executor f;

    public o_2(Context context, FontRequest request) {
        this.a_4 = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void b(LoadCallback callback) {
        synchronized (d) {
            h = callback;
            // In this stub a null f fails here, unlike emoji2, which creates its own background
            // executor when none has been set.
            f.execute(new TaskDispatcher(this, 11));
        }
    }

    public FontsContractCompat.FontInfo d() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a_4, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    // Drops the callback once it has been told.
    public void a() {
        synchronized (d) {
            h = null;
        }
    }
}
