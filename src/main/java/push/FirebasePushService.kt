package push

// The Firebase push provider handed to the Mindbox SDK.
data object FirebasePushService
