// Stand-in for the Mindbox SDK's in-app request errors.
package cloud.mindbox.mobile_sdk.inapp.domain.models

import com.android.volley.VolleyError

class GeoError(error: VolleyError) : Exception(error)

class CustomerSegmentationError(error: VolleyError) : Exception(error)
