// Stand-in for the Mindbox SDK's background event manager (minified name).
package cloud.mindbox.mobile_sdk.managers

class c_2
