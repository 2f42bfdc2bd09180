// Stand-in for emoji2's minified metadata loader: b starts loading and reports to the callback.
package androidx.emoji2.text;

import loading.LoadCallback;

public interface h_2 {
    void b(LoadCallback callback);
}
