// Stand-in for the Mindbox SDK's application module (minified name).
package cloud.mindbox.mobile_sdk.di.modules

class b_2
