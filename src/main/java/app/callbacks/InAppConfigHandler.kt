package app.callbacks

// Marks a handler of the in-app config.
interface InAppConfigHandler
