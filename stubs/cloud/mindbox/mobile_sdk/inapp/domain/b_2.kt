// Stand-in for the Mindbox SDK's in-app interactor (minified name): b is its repository.
package cloud.mindbox.mobile_sdk.inapp.domain

class b_2(val b: u1.b_2)
