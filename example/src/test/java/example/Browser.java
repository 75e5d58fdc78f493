/*
 * Stands for one browser per instance in the integration tests. Each request sends the stored
 * cookies plus the extra headers, then records the status, Location, all response headers, the
 * Set-Cookie list and the body. Cookies set by a response are merged into the jar, so reusing an
 * instance carries a login across requests.
 */
package example;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A client that keeps cookies by name and does not follow redirects. */
class Browser {
	static final String BASE = "http://localhost:8080";
	final Map<String, String> cookies = new LinkedHashMap<String, String>();
	final Map<String, String> headers = new LinkedHashMap<String, String>();
	int status;
	String location;
	String body;
	List<String> setCookies;
	Map<String, List<String>> responseHeaders;

	Browser get(String path) throws Exception {
		return send(path, null);
	}

	/** params: name, value, name, value... */
	Browser post(String path, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		// Reads the parameters two at a time; names go unencoded and values URL-encoded, so "q",
		// "x y" gives q=x+y.
		for (int i = 0; i < params.length; i += 2) {
			form.append(form.length() > 0 ? "&" : "").append(params[i]).append('=')
					.append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return send(path, form.toString());
	}

	private Browser send(String path, String form) throws Exception {
		// Full URLs pass through unchanged, which FilterConfigsIT needs for port 8081; bare paths
		// are appended to BASE.
		HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : BASE + path).openConnection();
		c.setInstanceFollowRedirects(false);
		StringBuilder cookie = new StringBuilder();
		for (Map.Entry<String, String> e : cookies.entrySet()) {
			cookie.append(cookie.length() > 0 ? "; " : "").append(e.getKey()).append('=').append(e.getValue());
		}
		if (cookie.length() > 0) c.setRequestProperty("Cookie", cookie.toString());
		for (Map.Entry<String, String> e : headers.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
		// Writing a body turns the request into a POST; without one it stays a GET.
		if (form != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		status = c.getResponseCode();
		location = c.getHeaderField("Location");
		responseHeaders = c.getHeaderFields();
		setCookies = responseHeaders.get("Set-Cookie");
		if (setCookies != null) {
			for (String sc : setCookies) {
				String pair = sc.split(";")[0];
				String name = pair.substring(0, pair.indexOf('=')).trim();
				// A Set-Cookie header containing Max-Age=0 removes the cookie from the jar instead
				// of storing it.
				if (sc.contains("Max-Age=0")) cookies.remove(name);
				else cookies.put(name, pair.substring(pair.indexOf('=') + 1));
			}
		}
		// Error responses carry their body on the error stream, which may be null.
		InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) bytes.write(buf, 0, n);
			in.close();
		}
		body = bytes.toString("UTF-8");
		return this;
	}

	String setCookie(String name) {
		// Looks only at the raw Set-Cookie headers of the last response.
		if (setCookies != null) for (String sc : setCookies) if (sc.startsWith(name + "=")) return sc;
		return null;
	}
}
