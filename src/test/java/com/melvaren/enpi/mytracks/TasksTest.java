/*
 * Tests the two background tasks. A local HTTP server on a free port answers the POST task, and a
 * Robolectric shadow answers Geocoder calls with a given address list or a failure. Each task is
 * executed, waited for with get, and then the main looper is run so the listener callbacks arrive.
 * Those callbacks are recorded in order and checked.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;

import com.melvaren.enpi.mytracks.tasks.HTTPPostRequester;
import com.melvaren.enpi.mytracks.tasks.HTTPPostResponseListener;
import com.melvaren.enpi.mytracks.tasks.ReverseGeocoder;
import com.melvaren.enpi.mytracks.tasks.ReverseGeocoderListener;
import com.melvaren.enpi.mytracks.utilities.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TasksTest.DeviceGeocoder.class)
public class TasksTest {
	/** The device's geocoder: answers with the addresses a test gives it, or fails. */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {
		/**
		 * Static so the tests can set them without reaching the shadow instance; stop resets both
		 * after each test.
		 */
		static List<Address> addresses = new ArrayList<Address>();
		static boolean isFailing = false;

		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
			// A failing lookup throws, as a geocoder does when its service is unavailable.
			if (isFailing) throw new IOException("service not available");
			return addresses;
		}
	}

	private HttpServer server;
	private final List<String> calls = new ArrayList<String>();

	@After
	public void stop() {
		// Tests without a server leave it null.
		if (server != null) server.stop(0);
		DeviceGeocoder.addresses = new ArrayList<Address>();
		DeviceGeocoder.isFailing = false;
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] reply = body.getBytes(StandardCharsets.UTF_8);
		// The exact byte length of the UTF-8 body is sent with the status, and closing the body
		// stream ends the exchange.
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	/**
	 * The result is taken from index 1 because finished is recorded first and the response or
	 * error second.
	 */
	private String post(String address) throws Exception {
		HTTPPostRequester task = new HTTPPostRequester(app(), new HTTPPostResponseListener() {
			public void onHTTPPostResponseReceived(String response) { calls.add("response:" + response); }
			public void onHTTPPostError(String error) { calls.add("error:" + error); }
			public void onFinished() { calls.add("finished"); }
		}, address, "{\"a\":1}", Constants.WEB_Mime, Constants.WEB_ConnectionTimeout, Constants.WEB_SocketTimeout);
		task.execute();
		// get waits for the background work; idle then runs the callbacks posted to the main
		// looper.
		task.get();
		idle();
		return calls.get(1);
	}

	private String reverseGeocode() throws Exception {
		// The array lets the anonymous listener write the result. "unset" stays only if the
		// listener is not called, so a null result shows it was called with null.
		final String[] result = {"unset"};
		ReverseGeocoder task = new ReverseGeocoder(app(), 48.1, 11.5, new ReverseGeocoderListener() {
			public void onAddressResolved(String address) { result[0] = address; }
		});
		task.execute();
		task.get();
		idle();
		return result[0];
	}

	@Test
	public void postSendsTheBodyAndReportsTheReply() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The handler echoes the method, the content type and the body, so the test sees what
			// the task sent.
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reply(exchange, 200, exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
					+ "\n" + body);
		});
		server.start();
		String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// The reported response ends with a newline the server did not send, and the content type
		// is text/json.
		assertEquals("response:POST text/json\n{\"a\":1}\n", post(address));
		assertEquals("finished", calls.get(0));

		// A reply outside 2xx hands its page on as the error.
		server.createContext("/missing", exchange -> reply(exchange, 404, "no such page"));
		calls.clear();
		// The 404 page comes back as the error text, again with a trailing newline.
		assertEquals("error:no such page\n", post(address + "missing"));

		// A refused connection reports the exception's message.
		server.stop(0);
		calls.clear();
		// With the server stopped, the connection is refused; only the word refused is checked in
		// the exception's message.
		String error = post(address);
		assertTrue(error, error.startsWith("error:") && error.contains("refused"));
	}

	@Test
	public void postOfflineReportsNotOnline() throws Exception {
		// With no active network, the task reports not online and still records finished first.
		shadowOf((ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals("error:not online", post("http://127.0.0.1:9/"));
		assertEquals("finished", calls.get(0));
	}

	@Test
	public void reverseGeocodingJoinsTheAddressParts() throws Exception {
		Address address = new Address(Locale.ENGLISH);
		address.setThoroughfare("Marienplatz");
		address.setSubThoroughfare("8");
		address.setLocality("Munich");
		address.setPostalCode("80331");
		address.setSubAdminArea("Upper Bavaria");
		address.setAdminArea("Bavaria");
		address.setCountryName("Germany");
		DeviceGeocoder.addresses.add(address);
		// The seven parts are joined with comma and space: street, number, locality, postal code,
		// sub-admin area, admin area, country.
		assertEquals("Marienplatz, 8, Munich, 80331, Upper Bavaria, Bavaria, Germany", reverseGeocode());
	}

	@Test
	public void reverseGeocodingGivesNullWhenNothingIsFoundOrItFails() throws Exception {
		// Both an empty address list and an IOException give the listener null.
		assertNull(reverseGeocode());
		DeviceGeocoder.isFailing = true;
		assertNull(reverseGeocode());
	}
}
