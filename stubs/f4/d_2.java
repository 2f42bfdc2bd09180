// Stand-in for the minified view-binding interface: androidx.viewbinding's ViewBinding and its child lookup.
package f4;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public interface d_2 extends ViewBinding {
    static View A(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
