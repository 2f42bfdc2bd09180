// Stand-in for the Mindbox SDK's snackbar horizontal gravity (binary name of a nested enum).
package cloud.mindbox.mobile_sdk.inapp.domain.models;

public enum InAppType$Snackbar$Position$Gravity$HorizontalGravity {
    CENTER
}
