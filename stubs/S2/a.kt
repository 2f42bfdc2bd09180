// Stand-in for the activity library's minified name of ActivityResultContract.SynchronousResult.
package S2

typealias a = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
