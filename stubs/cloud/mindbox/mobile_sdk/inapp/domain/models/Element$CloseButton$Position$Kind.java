// Stand-in for the Mindbox SDK's close button position kind (binary name of a nested enum).
package cloud.mindbox.mobile_sdk.inapp.domain.models;

public enum Element$CloseButton$Position$Kind {
    PROPORTION
}
