// Stand-in for Flutter's FlutterActivity: an Activity that creates its FlutterEngine in onCreate and runs Dart in onStart.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    // The engine exists before the activity's created callbacks run, so they can reach its messenger.
    override fun onCreate(savedInstanceState: Bundle?) {
        // Flutter registers plugins here via configureFlutterEngine; this stub registers none.
        flutterEngine = FlutterEngine(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        flutterEngine?.dartExecutor?.executeDartEntrypoint()
    }
}
