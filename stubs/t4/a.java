// Stand-in for a minified task continuation interface.
package t4;

import com.google.android.gms.tasks.Task;

public interface a {
    Object j(Task task);
}
