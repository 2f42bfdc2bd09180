package messages

// A call from the Dart side: its target name and arguments.
class PluginMessage(val name: String, val arguments: Map<String, Any?>)
