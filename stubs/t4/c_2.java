// Stand-in for a minified task-completion listener interface.
package t4;

import com.google.android.gms.tasks.Task;

public interface c_2 {
    void onComplete(Task<?> task);
}
