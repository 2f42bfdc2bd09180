// Stand-in for a minified emoji font lookup (P: a trace label within the 127-character limit; m: the system emoji font provider's config).
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.f_2;
import androidx.emoji2.text.o_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 {
    public static String P(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    // Null when no system app provides an emoji font.
    public static f_2 m(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            // If the provider's package is not found, this stub tries the next system provider,
            // while emoji2's default config factory gives null.
            try {
                List<byte[]> certs = new ArrayList<>();
                for (Signature s : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certs.add(s.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(certs));
                return new f_2(new o_2(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // try the next provider
            }
        }
        return null;
    }
}
