// Stand-in for the Mindbox SDK's close button size kind (binary name of a nested enum).
package cloud.mindbox.mobile_sdk.inapp.domain.models;

public enum Element$CloseButton$Size$Kind {
    DP
}
