/*
 * Shows a map with one circle per GPS area of a markerless item, tracks the device position, and
 * tells the user whether that position lies inside any area, offering a button that opens
 * ARMarkerlessFragment when it does. onCreate reads the item from the arguments and connects a
 * GoogleApiClient; onConnected then builds the location callback and request and starts fused
 * location updates. Separately, initView asks for the map, and onMapReady draws the circles and
 * stores their options in mCircleOptions, which onLocationChanged scans on each fix. onPause
 * removes updates and onResume restarts them, with requestingLocationUpdates preventing a second
 * registration.
 */
package studio.gallatec.kudanar.fragments.markerless

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.helper.data.artist.GpsInfo
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem

/**
 * Bundle key shared by newInstance, which writes the item, and onCreate, which reads it back.
 */
private const val ARG_MARKERLESS_ITEM = "markerless_item"

class ARMapMarkerlessFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks {

    private lateinit var mContext: Context
    private lateinit var mARViewActivity: ARViewActivity
    private lateinit var mMarkerlessItem: MarkerlessItem

    private lateinit var mInAreaPopupLayout: LinearLayout
    private lateinit var mMsgInAreaTextView: TextView
    private lateinit var mPlayMarkerlessButton: ImageButton
    private lateinit var mMapView: MapView
    private lateinit var mGoogleMap: GoogleMap
    private lateinit var mGoogleApiClient: GoogleApiClient
    private lateinit var mLocationRequest: LocationRequest
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var mLocationCallback: LocationCallback
    private var mMarker: Marker? = null
    /**
     * Camera target before any fix arrives; onMapReady centers on it, and onLocationChanged
     * overwrites it with each new position.
     */
    private var mCurrentLatLng = LatLng(33.593302, 130.425986)
    private lateinit var mCircleOptions: ArrayList<CircleOptions>
    /**
     * True only while a callback is registered, so a resume after onConnected does not register
     * the same callback a second time.
     */
    private var requestingLocationUpdates: Boolean = false
    /**
     * Cleared by the first fix that arrives once the map is ready, so the zoom-to-position
     * animation runs a single time.
     */
    private var isFirstLocationUpdates: Boolean = true

    /**
     * Both overloads assign the same two fields; the cast throws ClassCastException if the host
     * activity is not an ARViewActivity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mContext = requireActivity()
        mARViewActivity = activity as ARViewActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireContext()
        mARViewActivity = context as ARViewActivity
    }

    /**
     * The dialog is non-cancelable, so back presses and outside taps do not dismiss it; only the
     * close button does.
     */
    private fun alertErrorDialog(errorMessage: String) {
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
        builder.apply {
            setTitle(R.string.title_cant_download)
            setMessage(errorMessage)
            setPositiveButton(R.string.close) { dialog, _ -> dialog.cancel() }
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Registers this fragment as the connection listener, so onConnected runs once the connect()
     * call in onCreate succeeds.
     */
    @Synchronized
    private fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(mContext)
            .addConnectionCallbacks(this)
            .addApi(LocationServices.API)
            .build()
    }

    /**
     * Returns the zoom at which the circle's diameter spans the screen width. Worked example: at
     * latitude 0 on a screen 360 dp wide with a 5000 m radius, log2(40075004 × 360 / (10000 ×
     * 256)) ≈ 12.46. Moving away from the equator shrinks cos(latitude) and lowers the zoom.
     */
    private fun calculateZoomLevel(latLngPoint: LatLng, radiusMeters: Float): Double {
        val display = DisplayMetrics()
        this.requireActivity().windowManager.defaultDisplay.getMetrics(display)
        val x = display.widthPixels / resources.displayMetrics.density
        val equator = 40075004 * x
        val latRadius = radiusMeters.toDouble() * 2 // diameter of the area
        val c = 256.0
        val radians = latLngPoint.latitude * Math.PI / 180
        return Math.log((equator * Math.cos(radians) / (latRadius * c)))/Math.log(2.0)
    }

    /**
     * True when location lies within the circle's radius, with the boundary counting as inside.
     * If the circle has no center, results stays at 0 and the point counts as inside.
     */
    private fun checkLocationInArea(location: LatLng, circleOptions: CircleOptions): Boolean {
        // distanceBetween writes the distance in meters to index 0 and, given a second slot, the
        // initial bearing to index 1; only index 0 is read. Example: 150 m from a center with
        // radius 100 gives false.
        val results = FloatArray(2)
        circleOptions.center?.let { Location.distanceBetween(location.latitude, location.longitude, circleOptions.center!!.latitude, circleOptions.center!!.longitude, results) }
        return results[0] <= circleOptions.radius
    }

    /**
     * Asks for high-accuracy fixes about every 20 s, accepts them as often as every 10 s, and only
     * after the device has moved at least 5 m.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_INTERVAL
            smallestDisplacement = DISPLACEMENT
            fastestInterval = FASTEST_INTERVAL
        }
    }

    /**
     * Stroke and fill share one color, and the stroke width is 0. onMapReady stores the returned
     * options, so the in-area test uses exactly the center and radius that were drawn.
     */
    private fun drawCircle(googleMap: GoogleMap, gpsInfo: GpsInfo): CircleOptions {
        val latLng = LatLng(gpsInfo.latitude, gpsInfo.longitude)
        val radiusMeters = gpsInfo.radiusMeters

        val circleOptions = CircleOptions().apply {
            center(latLng)
            radius(radiusMeters.toDouble())
            strokeColor(resources.getColor(R.color.colorCircleMap, requireActivity().theme))
            fillColor(resources.getColor(R.color.colorCircleMap, requireActivity().theme))
            strokeWidth(0F)
        }

        googleMap.addCircle(circleOptions)
        return circleOptions
    }

    private fun initView(rootView: View, savedInstanceState: Bundle?) {
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.showNavigationBarBackButton()

        mInAreaPopupLayout = rootView.findViewById(R.id.inAreaPopupLayout)
        mMsgInAreaTextView = rootView.findViewById(R.id.msgInAreaTextView)
        mPlayMarkerlessButton = rootView.findViewById(R.id.playMarkerlessButton)
        mPlayMarkerlessButton.setOnClickListener {
            onPlayMarkerlessButtonClicked(mMarkerlessItem)
        }
        // Both stay hidden until onLocationChanged works out the in-area state from a fix.
        mInAreaPopupLayout.visibility = View.GONE
        mPlayMarkerlessButton.visibility = View.GONE
        mMapView = rootView.findViewById(R.id.mapView)
        // MapView needs its lifecycle calls forwarded by the host; onCreate must come before
        // getMapAsync, which later calls onMapReady on this fragment.
        mMapView.onCreate(savedInstanceState)
        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
        }

        mMapView.getMapAsync(this)
    }

    private fun onPlayMarkerlessButtonClicked(markerlessItem: MarkerlessItem) {
        // Passes false as the second argument and pushes the new fragment under
        // TAG_MARKERLESS_FRAGMENT.
        val fragment = ARMarkerlessFragment.newInstance(markerlessItem, false)
        (activity as ARViewActivity).addStackFragmentViewMarkerless(fragment, TAG_MARKERLESS_FRAGMENT)
    }

    /**
     * Does nothing until onConnected has created the client, and that path then starts updates
     * itself. Fixes are delivered on the main looper, so onLocationChanged can touch views
     * directly. The MissingPermission suppression leaves the permission check to the caller.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (mFusedLocationClient != null && !requestingLocationUpdates) {
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper())
            requestingLocationUpdates = true
        }
    }

    /**
     * A non-null client implies mLocationCallback is set, because onConnected assigns the callback
     * before the client. With nothing registered, the call only clears the flag.
     */
    private fun stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
            requestingLocationUpdates = false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onConnected(connectionHint: Bundle?) {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // required for receiving location update after interval
                for (location in locationResult.locations) {
                    locationResult.lastLocation?.let {
                        onLocationChanged(it)
                    }
                }
            }
        }
        // The callback and request must be assigned before the client: startLocationUpdates and
        // stopLocationUpdates treat a non-null client as proof that both lateinit fields are set.
        mLocationRequest = createLocationRequest()

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mARViewActivity)

        // Start the location updates
        startLocationUpdates()
    }

    /**
     * Only informs the user; updates are not restarted here.
     */
    override fun onConnectionSuspended(cause: Int) {
        Toast.makeText(mContext, "Connection to Google API suspended", Toast.LENGTH_LONG).show()
    }

    /**
     * mMarkerlessItem is set only when arguments exist, so the fragment has to come from
     * newInstance; otherwise onMapReady and the play button hit an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMarkerlessItem = it.getSerializable(ARG_MARKERLESS_ITEM) as MarkerlessItem
        }
        // Starts empty and is filled only in onMapReady, so any fix that arrives before the map is
        // ready reports out of area.
        mCircleOptions = ArrayList()
        buildGoogleApiClient()
        mGoogleApiClient.connect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.ar_map_markerless_fragment, container, false)
        initView(rootView, savedInstanceState)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates were removed in the preceding onPause, so only the client connection
        // and the map remain to be released.
        mGoogleApiClient.disconnect()
        mMapView.onDestroy()
    }

    /**
     * Called with each fix that the location callback delivers.
     */
    fun onLocationChanged(location: Location) {
        // Assign the new location
        mCurrentLatLng = LatLng(location.latitude, location.longitude)

        val latLng = mCurrentLatLng

        if (isFirstLocationUpdates && ::mGoogleMap.isInitialized) {
            isFirstLocationUpdates = false
            // Zoom the camera to the current location
            val zoomLevel = calculateZoomLevel(latLng, DEFAULT_ZOOM_RADIUS_METER)
            // This runs on the main looper and needs mGoogleMap from onMapReady. A fix that
            // arrives before the map is ready leaves the camera move to a later fix.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, zoomLevel.toFloat()))
        }

        var inArea = false
        // Stops at the first circle containing the position. Example: 80 m from the first circle's
        // center with radius 100 makes inArea true, and later circles are not tested. With no
        // circles the loop is skipped and the out-of-area message shows.
        for (circleOptions in mCircleOptions) {
            inArea = checkLocationInArea(mCurrentLatLng, circleOptions)
            if (inArea) {
                break
            }
        }
        if (inArea) {
            mMsgInAreaTextView.text = resources.getString(R.string.markerless_in_area)
            mPlayMarkerlessButton.visibility = View.VISIBLE
        } else {
            mMsgInAreaTextView.text = resources.getString(R.string.markerless_out_area)
            mPlayMarkerlessButton.visibility = View.GONE
        }

        // The popup, hidden in initView, appears from the first fix on and then stays visible with
        // one of the two messages.
        mInAreaPopupLayout.visibility = View.VISIBLE
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Centers on mCurrentLatLng, which is the initial value or the latest fix if one came
        // first, at zoom 15. The first fix after this point animates to the computed zoom.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, DEFAULT_ZOOM))
        // Shows the position dot but hides its button; enabling it needs location permission
        // already granted, as startLocationUpdates does.
        mGoogleMap.isMyLocationEnabled = true
        mGoogleMap.uiSettings?.isMyLocationButtonEnabled = false

        // A missing info, conditions or gpsInfo leaves mCircleOptions empty, so every fix then
        // reports out of area.
        mMarkerlessItem.markerlessInfoItem?.let {
            it.conditions?.gpsInfo?.let { list ->
                for (gpsInfo in list) {
                    val circleOptions = drawCircle(mGoogleMap, gpsInfo)
                    mCircleOptions.add(circleOptions)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // MapView gets only onPause here; onResume pairs it with both onStart and onResume.
        mMapView.onPause()
        // Stopping here and restarting in onResume limits location updates to the time the
        // fragment is resumed.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.hideNavigationBarCloseButton()
        mARViewActivity.showNavigationBarBackButton()
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_dark_back)

        mMapView.onStart()
        mMapView.onResume()
        // Resume location updates
        startLocationUpdates()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets MapView save its own state into the bundle that initView later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState)
    }

    companion object {
        private const val TAG = "ARMapMarkerlessFragment"
        /**
         * 20 × 1000 = 20000 ms.
         */
        private const val UPDATE_INTERVAL = 20 * 1000.toLong()
        private const val FASTEST_INTERVAL: Long = 10 * 1000 // 10 seconds, in milliseconds
        private const val DISPLACEMENT = 5F // 5 meters
        private const val DEFAULT_ZOOM = 15f
        private const val DEFAULT_ZOOM_RADIUS_METER = 5000f
        private const val TAG_MARKERLESS_FRAGMENT = "markerless_fragment"

        @JvmStatic
        fun newInstance(markerlessItem: MarkerlessItem): ARMapMarkerlessFragment {
            val fragment = ARMapMarkerlessFragment()
            val args = Bundle().apply {
                putSerializable(ARG_MARKERLESS_ITEM, markerlessItem)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
