package com.melteto.yongche;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.db.DBHelper;
import com.melteto.yongche.entity.MakerInfo;
import com.melteto.yongche.entity.UserInfo;
import com.melteto.yongche.http.control.HttpRts;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Steps the start, map and site tests share: a process that starts afresh, the map's markers and its zoom. */
abstract class MapSteps extends MemberSteps {

	@Before
	public void freshProcess() {
		fresh();
	}

	@After
	public void reachable() {
		// The HTTP client is static and outlives the test, so the next test must not inherit a
		// refused connection.
		unreachable(false);
	}

	/** The server cannot be reached: every connection of the app's HTTP client is refused. */
	static void unreachable(boolean off) {
		// The client is reached through two private fields by name, so renaming either one breaks
		// this only when the test runs.
		OkHttpClient http = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(HttpRts.class, "http"), "mOkHttpClient");
		// Nothing listens on port 1 of the loopback address, so every connection through this
		// proxy is refused; null goes back to direct connections.
		http.setProxy(off ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)) : null);
	}

	/** What a newly started process holds: no stored session or city, no location fix, no sites yet. */
	static void fresh() {
		// Dropping the cached helper makes the next use open the database anew.
		ReflectionHelpers.setStaticField(DBHelper.class, "dbHelper", null);// else it keeps the last test's rows
		// A latitude and longitude of 0 is what the app holds before its first fix.
		InterfaceKey.lat = InterfaceKey.lng = 0;
		InterfaceKey.status = "0";
		Location.result = new ArrayList<>();
		Location.city = "";
	}

	/** The map, once the location fix has put the sites on it. */
	static Location map() {
		Location map = start(Location.class);
		// The wait is for more than one named marker, taken as the sign that the sites are on the
		// map.
		await(() -> names(map).size() > 1);
		return map;
	}

	/** What the markers show, in the order drawn: the sites' titles, or the districts', cities' or provinces' names. */
	static List<String> names(Location map) {
		List<String> l = new ArrayList<String>();
		for (Marker m : map.mMapView.getMap().getMarkers())
			if (m.getExtraInfo() != null)
				l.add(m.getExtraInfo().containsKey("marker") ? ((MakerInfo) m.getExtraInfo().get("marker")).getTitle()
						: ((UserInfo) m.getExtraInfo().get("user")).title);
		return l;
	}

	static Marker marker(Location map, String name) {
		// Named markers are taken to be the last ones drawn. With 8 markers of which 6 are named,
		// the third name (index 2) is marker 8 - 6 + 2 = 4. A name not shown gives index -1 and so
		// picks the wrong marker.
		return map.mMapView.getMap().getMarkers().get(map.mMapView.getMap().getMarkers().size() - names(map).size()
				+ names(map).indexOf(name));
	}

	static void zoom(Location map, float zoom) {
		map.mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().target(center(map)).zoom(zoom).build()));
		settle();
	}

	/** Lets a sliding drawer finish: the screen is drawn as the clock moves (a drawer slides as it is drawn). */
	static void slide(Activity a) {
		for (int i = 0; i < 3; i++) {
			later(300);
			// A 1x1 bitmap is enough, because only the draw pass is needed, not the pixels.
			a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		}
		settle();
	}

	static LatLng center(Location map) {
		return map.mMapView.getMap().getMapStatus().target;
	}

	static void assertCenter(double lat, double lng, Location map) {
		// The tolerance is 1e-6 degrees, which is about a tenth of a metre.
		assertEquals(lat, center(map).latitude, 1e-6);
		assertEquals(lng, center(map).longitude, 1e-6);
	}
}
