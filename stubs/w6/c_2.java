// Stand-in for a minified view matcher interface.
package w6;

import android.view.View;

public interface c_2 {
    boolean b(View view);
}
