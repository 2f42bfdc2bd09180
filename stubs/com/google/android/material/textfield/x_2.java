// Stand-in for a minified callback interface: j(Task) maps a finished task, f() makes a value.
package com.google.android.material.textfield;

import com.google.android.gms.tasks.Task;

public interface x_2 {
    Object j(Task task);

    Object f();
}
