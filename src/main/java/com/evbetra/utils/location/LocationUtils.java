/*
 * Static helpers that reverse-geocode coordinates into country, place or address text with
 * Android's Geocoder and match those names against a KSCCountryModel list. They also read the
 * device's last known fix, from GPS first and then the network provider, and start or stop updates
 * from both providers. The Geocoder and LocationManager calls catch their own exceptions and
 * return null, false or an empty string. CurrentLocationTask geocodes the last known fix on a
 * background thread and then only signals completion to its listener; the Address it finds is not
 * passed on. The "useMyCurrentLocation" session flag is read and cleared here.
 */
package com.evbetra.utils.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.evbetra.KSCApplication;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.utils.Logger;
import com.evbetra.utils.SessionPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {

	/**
	 * Passed to requestLocationUpdates as the minimum time, in milliseconds, between updates.
	 */
	private static final long DAY_MILLIS = 24*60*60*1000;
	/**
	 * Passed as the minimum-distance argument of requestLocationUpdates, which the platform reads
	 * in metres.
	 */
	private static final long SECOND_MILLIS = 1000;
	private static final int MAX_ADDRESS_RESULTS = 20;
	private static final String KEY_VALUE_SEPARATOR = "=";
	private static final String GEO_PREFIX = "geo";
	private static final String ZIP_KEY = "zip";
	public static final String LIST_SEPARATOR = ",";
	private static final String PARAM_SEPARATOR = "&";

	/**
	 * Returns the country whose location equals the given coordinates list.
	 */
	public static KSCCountry getCountryModel(List<Double> location, KSCCountryModel kscCountryModel) {
		if (kscCountryModel != null) {
			for (KSCCountry kscCountry : kscCountryModel.getData()) {
				// List.equals compares element by element, so the coordinates must match in order
				// and exact Double value; the first match wins, and a null model gives null.
				if (kscCountry.getLocation().equals(location))
					return kscCountry;
			}
		}
		return null;
	}

	public static String getCountryName(Context context, double latitude, double longitude) {
		try {
			Geocoder geocoder = new Geocoder(context, Locale.getDefault());
			// Asks for at most one result. An IOException, or an IllegalArgumentException for
			// latitude outside -90..90 or longitude outside -180..180, is logged below and gives
			// null.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty()) {
				return addresses.get(0).getCountryName();
			} else {
				return null;
			}
		} catch (IOException ignored) {
			Logger.d("Exception", ignored.getMessage());
		} catch (NullPointerException ignored) {
			Logger.d("Exception", ignored.getMessage());
		} catch (IllegalArgumentException ignored) {
			Logger.d("Exception", ignored.getMessage());
		}
		return null;
	}

	public static KSCCountry getCurrentCountryIsoCode(Context context, double latitude, double longitude,
													  KSCCountryModel kscCountryModel, String language) {
		String countryName = getCountryName(context, latitude, longitude);
		if (kscCountryModel != null) {
			for (KSCCountry kscCountry : kscCountryModel.getData()) {

				// Any language other than "ar" compares the English name. The geocoded name comes
				// in the device's default locale, so it must agree with the chosen language to
				// match. A null name matches nothing, and language must not be null.
				if (language.equals("ar")) {
					if (kscCountry.getName().getAr().equals(countryName))
						return kscCountry;
				} else{
					if (kscCountry.getName().getEn().equals(countryName))
						return kscCountry;
				}
			}
		}
		return null;
	}

	public static KSCCountry getCurrentCountryModel(Context context,
													double latitude,
													double longitude,
													KSCCountryModel kscCountryModel) {
		String countryName = getCountryName(context, latitude, longitude);
		if (kscCountryModel != null) {
			for (KSCCountry kscCountry : kscCountryModel.getData()) {
				// Compares only the English name, so under a non-English default locale the
				// geocoded name may match nothing and null is returned.
				if (kscCountry.getName().getEn().equals(countryName))
					return kscCountry;
			}
		}
		return null;
	}


	public static String getDefaultCountryName(Context context) {
		// default coordinates
		LatLng defaultSelection = new LatLng(25.2048, 55.2708);
		// Reverse-geocodes the fixed default point, so the result depends on Geocoder availability
		// and may be null.
		return getCountryName(context, defaultSelection.latitude, defaultSelection.longitude);
	}

	public static String getDefaultLocationyName(Context context) {
		// default coordinates
		LatLng defaultSelection = new LatLng(25.2048, 55.2708);
		return getLocationName(context, defaultSelection.latitude, defaultSelection.longitude);
	}

	public static Location getDeviceLastKnownLocation(Context context) {
		Location l = null;

		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

			// GPS is tried first; the network fix is used only when GPS has none. Any exception,
			// such as a missing permission, leaves null.
			l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

			if (l == null) {
				l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return l;
	}
	public static Double getDistance(Double lat1, Double lng1, Double lat2, Double lng2)
	{
		Location locationA = new Location("point A");
		locationA.setLatitude(lat1);
		locationA.setLongitude(lng1);
		Location locationB = new Location("point B");
		locationB.setLatitude(lat2);
		locationB.setLongitude(lng2);
		// distanceTo gives metres as a float, widened here; a null argument fails when it is
		// unboxed.
		return (double) locationA.distanceTo(locationB);
	}

	public static String getLastLocation(Context context){
		String secondAddressLine = "";
		try {
			final Location currentLocation = getDeviceLastKnownLocation(context);

			// A null last-known location throws here and is caught below, so the method returns an
			// empty string. Each coordinate goes through a float, which keeps about 7 significant
			// digits.
			List<Address> addresses = new Geocoder(context, Locale.getDefault())
					.getFromLocation(
							Float.parseFloat(currentLocation.getLatitude()+""),
							Float.parseFloat(currentLocation.getLongitude()+""), 1);

			if(addresses.size() > 0) {
				Address locAddress = addresses.get(0);
				if (locAddress != null) {
					String secondAddressLineText = getSecondLastAddressLine(locAddress);
					// Drops the last word of the second-last address line; for example, "Main Road
					// Springfield" becomes "Main Road". Only when that leaves nothing do the
					// fallbacks run, in order: sub-admin area with admin area, then locality with
					// admin area, then admin area alone.
					if(!TextUtils.isEmpty(secondAddressLineText) && secondAddressLineText.contains(" "))
						secondAddressLine = secondAddressLineText.substring(0,secondAddressLineText.lastIndexOf(" "));
					if(TextUtils.isEmpty(secondAddressLine)){
						if(!TextUtils.isEmpty(locAddress.getSubAdminArea()) && !TextUtils.isEmpty(locAddress.getAdminArea()))
							secondAddressLine += locAddress.getSubAdminArea() + ", " + locAddress.getAdminArea();
						else if(!TextUtils.isEmpty(locAddress.getLocality()) && !TextUtils.isEmpty(locAddress.getAdminArea()))
							secondAddressLine += locAddress.getLocality() + ", " + locAddress.getAdminArea();
						else if(!TextUtils.isEmpty(locAddress.getAdminArea()))
							secondAddressLine += (locAddress.getAdminArea());
					}
				}
			}

		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}
		return secondAddressLine;
	}

	/**
	 * Returns the line before the last, or the only line when the maximum index is 0; an address
	 * with no lines gives null.
	 */
	private static String getSecondLastAddressLine(Address addressObj){
		int lastLineIndex = addressObj.getMaxAddressLineIndex();
		if (lastLineIndex >= 1) {
			lastLineIndex -= 1;
			return addressObj.getAddressLine(lastLineIndex);
		}else {
			return lastLineIndex < 0 ? null : addressObj.getAddressLine(lastLineIndex);
		}
	}

	public static void resetLocationAfterLogout(LocationResetListener listener) {
		// Calls back at once on the calling thread; nothing else is reset here.
		if (listener!=null)
			listener.onLocationReset();
	}

	public static String getDeafultLocationQuery() {
		// Produces "lat=25.2048&lng=55.2708", the same default point used by the name lookups
		// above.
		return "lat=" + String.valueOf(25.2048) + PARAM_SEPARATOR + "lng=" + String.valueOf(55.2708);
	}

	public static Location getLocation(double latitude, double longitude) {
		// A synthetic fix tagged with the GPS provider name; only latitude and longitude are set.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	public static boolean isLocationServiceEnabled() {
		boolean gps_enabled;
		boolean network_enabled;

		LocationManager locationManager = (LocationManager) KSCApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
		gps_enabled = false;
		network_enabled = false;
		// Each provider is checked in its own try, so a failure on one still lets the other report
		// enabled.
		try {
			gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}

		try {
			network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}

		return gps_enabled || network_enabled;
	}

	public static void requestLocationUpdates(LocationListener listener) {
		LocationManager locationManager = (LocationManager) KSCApplication.getContext().getSystemService(Context.LOCATION_SERVICE);

		// Each provider registers separately, so a failure on one, such as a missing provider or
		// permission, still registers the other. Callbacks go to the calling thread's Looper, so
		// the call must come from a thread that has one, such as the main thread.
		try {
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER,
					DAY_MILLIS,
					SECOND_MILLIS,
					listener);
		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}

		try {
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER,
					DAY_MILLIS,
					SECOND_MILLIS,
					listener);
		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}
	}

	public static void removeLocationUpdatesRequest(LocationListener listener) {
		LocationManager locationManager = (LocationManager) KSCApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
		try {
			// removeUpdates drops the listener from every provider it was registered with by
			// requestLocationUpdates.
			locationManager.removeUpdates(listener);
		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}
	}

	public static boolean useMyCurrentLocation(Context context) {
		// Cleared by dontUseMyCurrentLocation; the overload that takes a listener does not set it.
		return SessionPreferences.getBoolean(context, "useMyCurrentLocation");
	}

	public static String getLocationName(Context context, double latitude, double longitude){
		try {
			Geocoder geocoder = new Geocoder(context, Locale.getDefault());
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty()) {
				// Returns the feature name of the first result, which may be a street number or a
				// place name; errors and empty results give null.
				return addresses.get(0).getFeatureName();
			} else {
				return null;
			}
		} catch (IOException ignored) {
			Logger.d("Exception", ignored.getMessage());
		} catch (NullPointerException ignored) {
			Logger.d("Exception", ignored.getMessage());
		} catch (IllegalArgumentException ignored) {
			Logger.d("Exception", ignored.getMessage());
		}
		return null;
	}

	public static void useMyCurrentLocation(CurrentLocationTask.CurrentLocationListener listener) {
		// AsyncTask.execute must be called on the main thread, and each task instance can run only
		// once, so a new one is built per call.
		new CurrentLocationTask(listener)
				.execute();
	}

	public static void dontUseMyCurrentLocation() {
		SessionPreferences.setBoolean(KSCApplication.getContext().getApplicationContext(),
				"useMyCurrentLocation",
				false);
	}

	public static class CurrentLocationTask extends AsyncTask<Void, Void, Address> {

		final private CurrentLocationListener listener ;
		private Context appContext;

		public CurrentLocationTask(CurrentLocationListener listener) {
			this.listener = listener;
		}

		public interface CurrentLocationListener{
			void onCurrentLocationFetched();
		}

		@Override
		protected Address doInBackground(Void... voids) {
			try {
				// Uses the application context so the background work holds no reference to an
				// activity.
				appContext = KSCApplication.getContext().getApplicationContext();
				final Location currentLocation = getDeviceLastKnownLocation(appContext);
				if(currentLocation!=null) {
					List<Address> addresses = new Geocoder(appContext, Locale.getDefault())
						.getFromLocation(
							Float.parseFloat(currentLocation.getLatitude()+""),
							Float.parseFloat(currentLocation.getLongitude()+""), 1);
					// An empty result list throws here; the exception is caught below and the task
					// yields null.
					return addresses.get(0);
				}
				else
					return null;
			} catch (Exception ex) {
				Logger.printStackTrace(ex);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Address address) {
			super.onPostExecute(address);
			// The listener fires whether or not an address was found.
			if (listener!=null)
				listener.onCurrentLocationFetched();
		}
	}

	public interface LocationResetListener {
		void onLocationReset();
	}

	public static KSCCountry getCurrentCountryModel(Context context,
													String mobileCountryCode,
													KSCCountryModel kscCountryModel) {
		if (kscCountryModel != null) {
			for (KSCCountry kscCountry : kscCountryModel.getData()) {
				// The ISO code is compared with case-sensitive String.equals, so a stored code
				// must match the given code's case exactly.
				if (kscCountry.getIso().equals(mobileCountryCode))
					return kscCountry;
			}
		}
		return null;
	}

	public static String getLastLocation(Context context, double lat, double lng){
		String secondAddressLine = "";
		try {
			// Same address-text logic as the overload that takes a context only, but for given
			// coordinates, so no null-location case arises; any failure still returns an empty
			// string.
			List<Address> addresses = new Geocoder(context, Locale.getDefault())
					.getFromLocation(
							Float.parseFloat(lat+""),
							Float.parseFloat(lng+""), 1);

			if(addresses.size() > 0) {
				Address locAddress = addresses.get(0);
				if (locAddress != null) {
					String secondAddressLineText = getSecondLastAddressLine(locAddress);
					if(!TextUtils.isEmpty(secondAddressLineText) && secondAddressLineText.contains(" "))
						secondAddressLine = secondAddressLineText.substring(0,secondAddressLineText.lastIndexOf(" "));
					if(TextUtils.isEmpty(secondAddressLine)){
						if(!TextUtils.isEmpty(locAddress.getSubAdminArea()) && !TextUtils.isEmpty(locAddress.getAdminArea()))
							secondAddressLine += locAddress.getSubAdminArea() + ", " + locAddress.getAdminArea();
						else if(!TextUtils.isEmpty(locAddress.getLocality()) && !TextUtils.isEmpty(locAddress.getAdminArea()))
							secondAddressLine += locAddress.getLocality() + ", " + locAddress.getAdminArea();
						else if(!TextUtils.isEmpty(locAddress.getAdminArea()))
							secondAddressLine += (locAddress.getAdminArea());
					}
				}
			}

		} catch (Exception ex) {
			Logger.printStackTrace(ex);
		}
		return secondAddressLine;
	}
}
