// Stand-in for the Mindbox SDK's in-app presenter (minified name): b is its interactor.
package cloud.mindbox.mobile_sdk.inapp.presentation

class e_2(val b: Any)
