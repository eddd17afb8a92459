// Stand-in for the provider API server: its own reference data (lists) and small JSON/geo/date helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class Data {
    private Data() {}

    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final ZoneOffset ZONE = ZoneOffset.ofHours(3);

    /** Country id ("1" Saudi Arabia, "4" UAE) → name, currency. */
    static final String[][] COUNTRIES = {{"1", "Saudi Arabia", "SAR"}, {"4", "United Arab Emirates", "AED"}};

    static final String[][] CITIES = { // id, name, country id
            {"1", "Riyadh", "1"}, {"2", "Jeddah", "1"}, {"3", "Dammam", "1"}, {"4", "Makkah", "1"}, {"5", "Madinah", "1"},
            {"21", "Dubai", "4"}, {"22", "Abu Dhabi", "4"}, {"23", "Sharjah", "4"}};

    static final Map<String, String> NATIONALITIES = map("1", "Saudi", "2", "Emirati", "3", "Egyptian", "4", "Indian",
            "5", "Pakistani", "6", "Filipino", "7", "Sudanese");

    /** Registrable services: id, name, flow, base fare, fare per km (meter flows). */
    static final Object[][] SERVICES = {
            {1, "Towing", "towing", 150.0, 6.0},
            {2, "Towing between cities", "between_city", 400.0, 4.0},
            {3, "Full solution (accident)", "full_solution", 350.0, 0.0},
            {4, "Pick and drop", "pick_and_drop", 120.0, 0.0},
            {5, "Roadside assistance", "rsa", 0.0, 0.0}};

    /** Add-ons of the roadside-assistance service: id, description, fare, max quantity, needs additional cost. */
    static final Object[][] ADD_ONS = {
            {"51", "Battery boost", 60.0, 1, false},
            {"52", "Flat tyre change", 45.0, 4, false},
            {"53", "Fuel delivery", 40.0, 1, true},
            {"54", "Car unlock", 80.0, 1, false}};

    static final Map<String, String> MAKES = map("1", "Toyota", "2", "Hyundai", "3", "Nissan", "4", "Ford", "5", "Isuzu");
    static final String[][] MODELS = { // id, name, make id
            {"11", "Hilux", "1"}, {"12", "Land Cruiser", "1"}, {"13", "Camry", "1"}, {"21", "H100", "2"}, {"22", "Accent", "2"},
            {"31", "Patrol", "3"}, {"32", "Navara", "3"}, {"41", "F-150", "4"}, {"42", "F-550", "4"}, {"51", "NPR", "5"}, {"52", "D-Max", "5"}};

    static final Map<String, String> EMERGENCIES = map("1", "Accident on the way", "2", "My vehicle broke down",
            "3", "Medical emergency", "4", "I feel unsafe at the location");

    static final Map<String, String> INSPECTION = map("1", "Body scratches", "2", "Broken lights", "3", "Flat tyres",
            "4", "Cracked windshield", "5", "Missing side mirrors");

    /** Registration documents: type, title, description, required, in-app gallery allowed. */
    static final Object[][] DOCUMENTS = {
            {"national_id_image", "National ID / Iqama", "A clear photo of the front side", true, true},
            {"driving_license_image", "Driving license", "A valid driving license", true, true},
            {"vehicle_registration_image", "Vehicle registration", "The registration card of your truck", true, true},
            {"personal_photo", "Personal photo", "A photo of your face taken now", true, false},
            {"iban_certificate", "IBAN certificate", "Optional bank letter showing your IBAN", false, true}};

    static final String[] BEFORE_PHOTOS = {"vehicle_front_image", "vehicle_back_image", "vehicle_left_image", "vehicle_right_image"};
    static final String[] AFTER_PHOTOS = {"vehicle_front_left_image", "vehicle_front_right_image", "vehicle_back_left_image", "vehicle_back_right_image"};

    static final String[] CANCEL_KEYS = {"client_not_responding", "client_too_far", "mechanical_issue", "no_accident_report", "others"};

    /** Full-solution destinations: name, display name, metres north, metres east of the pick-up point. */
    static final Object[][] DESTINATIONS = {
            {"da", "Traffic department (DA)", 1800, 900}, {"coa", "Accident assessment centre (COA)", -1200, 2400},
            {"yard", "Safe yard", 3000, -1500}, {"workshop", "Workshop", -2500, -800}};

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static JsonArray idNames(Map<String, String> m) {
        JsonArray a = new JsonArray();
        m.forEach((id, name) -> a.add(obj("id", id, "name", name)));
        return a;
    }

    static Object[] service(int id) {
        for (Object[] s : SERVICES) if ((int) s[0] == id) return s;
        return null;
    }

    static Object[] serviceByFlow(String flow) {
        for (Object[] s : SERVICES) if (s[2].equals(flow)) return s;
        return null;
    }

    static Object[] addOn(String id) {
        for (Object[] a : ADD_ONS) if (a[0].equals(id)) return a;
        return null;
    }

    static String[] country(String idOrName) {
        for (String[] c : COUNTRIES) if (c[0].equals(idOrName) || c[1].equals(idOrName)) return c;
        return COUNTRIES[0];
    }

    /** Builds a JsonObject from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null || s.isBlank() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean isTrue(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isBlank() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String now() {
        return OffsetDateTime.now(ZONE).format(ISO);
    }

    static String time(long epochMillis) {
        return OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(epochMillis), ZONE).format(ISO);
    }

    static String money(double amount, String currency) {
        return String.format(Locale.ENGLISH, "%.2f %s", amount, currency);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Digits of a phone number in international form: "+966 50..." and "00966 50..." give "96650...". */
    static String phoneKey(String phone) {
        if (phone == null) return "";
        String d = phone.replaceAll("[^0-9]", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject location(String address, double lat, double lng) {
        return obj("address", address, "latitude", lat, "longitude", lng);
    }

    /** A point the given metres north and east of a location. */
    static double[] offset(double lat, double lng, double north, double east) {
        return new double[]{lat + north / 111_320.0, lng + east / (111_320.0 * Math.cos(Math.toRadians(lat)))};
    }

    /** Google's encoded-polyline format of the given lat/lng pairs. */
    static String encodePolyline(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /** Points along the way from a to b: a gentle curve, n segments. */
    static double[][] path(double aLat, double aLng, double bLat, double bLng, int n) {
        double[][] pts = new double[n + 1][];
        double bend = 0.08;
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n, s = Math.sin(Math.PI * t) * bend;
            pts[i] = new double[]{aLat + (bLat - aLat) * t - (bLng - aLng) * s, aLng + (bLng - aLng) * t + (bLat - aLat) * s};
        }
        return pts;
    }

    /** A small PNG whose colour follows the name (icons, avatars, map pictures it serves). */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(28, 28, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
