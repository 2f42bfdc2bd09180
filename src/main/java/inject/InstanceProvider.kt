package inject

// Provides instances of a type, keyed by that type.
interface InstanceProvider
