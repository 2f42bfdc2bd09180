// Stand-in for the lifecycle library's minified ViewModelProvider.Factory: creates a model of the given class.
package androidx.lifecycle

import viewmodel.ModelExtras

fun interface T_2 {
    fun c(modelClass: Class<*>, extras: ModelExtras): Q_2
}
