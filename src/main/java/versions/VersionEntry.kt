package versions

// A named version value, such as ("android-target-sdk", "34").
data class VersionEntry(val name: String?, val version: String)
