// Stand-in for the outside reverse-geocoding web service that HttpReverseGeocodeTask asks
// (GET /maps/api/geocode/json?latlng=LAT,LON&language=..&sensor=..). It runs on the JDK's
// com.sun.net.httpserver at a free port of 127.0.0.1 and answers with the nearest place of a
// small table of real places, or status ZERO_RESULTS when none lies within 50 km.
package geocoding;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class GeocodingServer {
    private static final Object[][] PLACES = {
            {"London", "England", "United Kingdom", 51.5074, -0.1278},
            {"Paris", "Île-de-France", "France", 48.8566, 2.3522},
            {"Kraków", "Lesser Poland", "Poland", 50.0647, 19.9450},
            {"Warsaw", "Masovia", "Poland", 52.2297, 21.0122},
            {"Madrid", "Community of Madrid", "Spain", 40.4168, -3.7038},
            {"Springfield", "IL", "USA", 39.7817, -89.6501},
            {"Tokyo", "Tokyo", "Japan", 35.6762, 139.6503},
            {"Sydney", "New South Wales", "Australia", -33.8688, 151.2093},
    };

    private final HttpServer server;

    private GeocodingServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static GeocodingServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/geocode/json", GeocodingServer::answer);
        server.start();
        return new GeocodingServer(server);
    }

    /** The base address to put in HttpReverseGeocodeTask.geocodeBase. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String json;
        try {
            String latlng = null;
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                // Only latlng is read; the real service also honours language, naming places in
                // the asked language.
                if (pair.startsWith("latlng=")) latlng = pair.substring(7);
            }
            String[] parts = latlng.split(",");
            json = nearest(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        } catch (RuntimeException e) {
            json = "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String nearest(double lat, double lon) {
        Object[] best = null;
        double bestKm = 50.0;
        for (Object[] place : PLACES) {
            double km = distanceKm(lat, lon, (Double) place[3], (Double) place[4]);
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        if (best == null) return "{\"status\":\"ZERO_RESULTS\",\"results\":[]}";
        // Only locality and country entries, each with types and formatted_address; the real
        // service also sends address_components, geometry and place_id, and finer results such as
        // street addresses.
        return "{\"status\":\"OK\",\"results\":["
                + "{\"types\":[\"locality\",\"political\"],\"formatted_address\":\""
                + best[0] + ", " + best[1] + ", " + best[2] + "\"},"
                + "{\"types\":[\"country\",\"political\"],\"formatted_address\":\"" + best[2] + "\"}]}";
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
