// Stand-in for the provider API server: HTTPS + /cable WebSocket on 127.0.0.1, in-memory state, operations-side calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The provider API the app calls, served from memory: REST under {@code https://127.0.0.1:PORT/provider/v1/},
 * the Action Cable style socket at {@code wss://127.0.0.1:PORT/cable}, and pages/images under {@code /pages/}, {@code /images/}.
 * <p>Start with {@link #start()}; give the app {@link #restSetting()} and {@link #socketSetting()} as its custom environment.
 * <p>Operations-side calls (what a customer or the operations team would do):
 * {@link #approveProvider}, {@link #createRequest(String, double, double)}, {@link #markReceiptPaid},
 * {@link #confirmTopUp}, {@link #sendNotification(String, String, String, JsonObject)}, {@link #addManagementMessage}.
 * <p>Accessors for tests: {@link #lastOtp}, {@link #user}, {@link #points}, {@link #device}, {@link #comments},
 * {@link #request}, {@link #notifications}.
 */
public final class Backend {
    static final String PREFIX = "/provider/v1/";
    private static final List<X509Certificate> ISSUED = Collections.synchronizedList(new ArrayList<>());

    /** One provider account (or registration in progress), keyed by the digits of its phone number. */
    static final class Provider {
        final String id, key, room;
        String phone, status = "offline", language = "en", country = "1", deletionRequest;
        boolean verified, personalDone, servicesDone, vehicleDone;
        double balance;
        JsonObject personal = new JsonObject(), vehicle = new JsonObject(), lastLocation, device;
        final List<Integer> services = new ArrayList<>();
        final Map<String, String> documents = new LinkedHashMap<>(); // document type → stored file
        final List<JsonObject> points = new ArrayList<>(), notifications = new ArrayList<>(), messages = new ArrayList<>(),
                transactions = new ArrayList<>(), transferReceipts = new ArrayList<>();

        Provider(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.key = Data.phoneKey(phone);
            this.room = "provider_" + id + "_" + Data.randomHex(4);
        }

        String currency() {
            return Data.country(country)[2];
        }
    }

    final AtomicLong ids = new AtomicLong(100);
    final Map<String, Provider> providers = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();        // token → phone key
    final Map<String, String[]> otps = new HashMap<>();          // phone key → {code, expiry millis}
    final Map<String, String> lastOtps = new HashMap<>();
    final Map<String, String> phones = new HashMap<>();          // phone key → number as the app sent it
    final Map<String, JsonObject> requests = new LinkedHashMap<>();
    final Map<String, JsonObject> offers = new HashMap<>();      // notification id → {request, provider, answer}
    final Map<String, JsonObject> payments = new HashMap<>();    // merchant reference → pending top-up
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();

    private MockWebServer server;
    private final Cable cable = new Cable(this);
    private final Api api = new Api(this);
    String base;

    private Backend() {}

    /** Starts the server on a free port, makes the JVM trust its certificate, returns it. */
    public static Backend start() {
        Backend b = new Backend();
        try {
            HeldCertificate cert = new HeldCertificate.Builder().commonName("127.0.0.1")
                    .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost")
                    .duration(365, TimeUnit.DAYS).build();
            HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(cert).build();
            b.server = new MockWebServer();
            b.server.useHttps(serverCertificates.sslSocketFactory(), false);
            b.server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            b.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if ("/cable".equals(request.getRequestUrl().encodedPath()))
                        return new MockResponse().withWebSocketUpgrade(b.cable.newConnection());
                    return b.api.handle(request);
                }
            });
            b.server.start(InetAddress.getByName("127.0.0.1"), 0);
            b.base = "https://127.0.0.1:" + b.server.getPort();
            trust(cert.certificate());
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
        return b;
    }

    /** Writes a PKCS12 trust store (this certificate, earlier ones of this JVM, the system CAs), points the JVM at it. */
    private static void trust(X509Certificate cert) throws Exception {
        ISSUED.add(cert);
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, password);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            KeyStore system = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(cacerts)) {
                system.load(in, password);
            }
            for (Enumeration<String> e = system.aliases(); e.hasMoreElements(); ) {
                String alias = e.nextElement();
                if (system.isCertificateEntry(alias)) ks.setCertificateEntry("system-" + alias, system.getCertificate(alias));
            }
        }
        synchronized (ISSUED) {
            for (int i = 0; i < ISSUED.size(); i++) ks.setCertificateEntry("provider-api-stand-in-" + i, ISSUED.get(i));
        }
        File file = File.createTempFile("provider-api-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            ks.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /** The app's EnvironmentModel.customBaseUrl: "127.0.0.1:PORT/provider/v1". */
    public String restSetting() {
        return "127.0.0.1:" + server.getPort() + PREFIX.substring(0, PREFIX.length() - 1);
    }

    /** The app's EnvironmentModel.customSocketUrl: "127.0.0.1:PORT". */
    public String socketSetting() {
        return "127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        cable.closeAll();
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }

    /** Standalone use: starts and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println("Provider API stand-in running.");
        System.out.println("  custom server URL (customBaseUrl):   " + b.restSetting());
        System.out.println("  custom socket URL (customSocketUrl): " + b.socketSetting());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- operations side

    /** Operations: approves a provider whose registration is complete (profile_stage becomes "verified"); sends update_user. */
    public synchronized void approveProvider(String phone) {
        Provider p = provider(phone);
        if (Api.registrationStage(p) != null)
            throw new IllegalStateException("registration of " + phone + " is not complete: " + Api.registrationStage(p));
        p.verified = true;
        sendNotification(p, "update_user", "Your account has been verified", Data.obj("id", p.id));
    }

    /**
     * Operations (for runs and tests): a provider for this phone whose registration is complete and
     * approved, offering every service; returns a signed-in session token, as POST auth would.
     */
    public synchronized String approvedProvider(String phone, String firstName, String lastName) {
        String key = Data.phoneKey(phone);
        phones.putIfAbsent(key, phone);
        Provider p = providers.computeIfAbsent(key, k -> new Provider(String.valueOf(ids.incrementAndGet()), phone));
        p.personal = Data.obj("first_name", firstName, "last_name", lastName, "email", key + "@provider.test");
        p.vehicle = Data.obj("make", "1", "model", "1", "plate_number", "1234");
        for (Object[] service : Data.SERVICES) if (!p.services.contains((Integer) service[0])) p.services.add((Integer) service[0]);
        for (Object[] d : Data.DOCUMENTS) if ((boolean) d[3]) p.documents.put((String) d[0], "approved_" + d[0]);
        p.personalDone = p.servicesDone = p.vehicleDone = p.verified = true;
        String token = Data.randomHex(24);
        sessions.put(token, key);
        return token;
    }

    /** Operations (for runs and tests): as {@link #approvedProvider}, but awaiting approval (waiting_for_verification). */
    public synchronized String registeredProvider(String phone, String firstName, String lastName) {
        String token = approvedProvider(phone, firstName, lastName);
        provider(phone).verified = false;
        return token;
    }

    /** Operations: while set, every call answers 499 with this message (the app version is no longer supported); null lifts it. */
    public volatile String requiredUpdate;

    /** Customer: creates a request of a service flow (towing, between_city, full_solution, pick_and_drop, rsa) at a point and offers it. */
    public String createRequest(String flow, double latitude, double longitude) {
        return createRequest(flow, latitude, longitude, null);
    }

    /**
     * Customer: as {@link #createRequest(String, double, double)}; {@code extras} are merged into the request
     * (e.g. {"has_membership":true}, {"vehicle":{...}}, {"transportation_agreement_required":true}, {"_payment":"online"},
     * {"_before":[]} / {"_after":[]} photo types, {"_fuel_type":"91"} shown with the service). Offers it (new_request with a notification id) to online verified
     * providers registered for the flow; returns the request id.
     */
    public synchronized String createRequest(String flow, double latitude, double longitude, JsonObject extras) {
        Object[] service = Data.serviceByFlow(flow);
        if (service == null) throw new IllegalArgumentException("unknown service flow " + flow);
        JsonObject r = Api.newRequest(this, String.valueOf(ids.incrementAndGet()), service, latitude, longitude, extras);
        requests.put(Data.str(r, "id"), r);
        for (Provider p : providers.values()) {
            if (!p.verified || !"online".equals(p.status) || !p.services.contains((Integer) service[0])) continue;
            String nid = "N" + ids.incrementAndGet();
            offers.put(nid, Data.obj("request", Data.str(r, "id"), "provider", p.key));
            r.getAsJsonObject("_offers").addProperty(nid, p.key);
            sendNotification(p, "new_request", "New " + service[1] + " request near you",
                    Data.obj("id", Data.str(r, "id"), "notification_id", nid));
        }
        if (r.getAsJsonObject("_offers").size() == 0) r.addProperty("status", "no_provider_found");
        return Data.str(r, "id");
    }

    /** Customer paid the receipt online: completes the request (receipt_generation) once the provider awaits payment. */
    public synchronized void markReceiptPaid(String requestId) {
        JsonObject r = requests.get(requestId);
        if (r == null || !"waiting_for_payment".equals(Data.str(r, "status")))
            throw new IllegalStateException("request " + requestId + " is not waiting for payment");
        r.addProperty("_paid", true);
        api.complete(r);
    }

    /** Payment gateway: the top-up with this merchant_reference succeeded; raises the balance, records a transaction. */
    public synchronized void confirmTopUp(String merchantReference) {
        JsonObject pay = payments.remove(merchantReference);
        if (pay == null) throw new IllegalStateException("no pending top-up " + merchantReference);
        Provider p = providers.get(Data.str(pay, "provider"));
        double amount = Data.num(pay, "amount");
        p.balance = Data.round2(p.balance + amount);
        p.transactions.add(Data.obj("id", Data.str(pay, "id"), "paid_at", Data.now(), "payment_type", "online_payment",
                "amount", amount, "currency", p.currency(), "localized_amount", Data.money(amount, p.currency())));
    }

    /** Operations: sends any notification type with a payload object to a provider (socket room; logged as push). Returns nuid. */
    public synchronized String sendNotification(String phone, String type, String alert, JsonObject payload) {
        return sendNotification(provider(phone), type, alert, payload);
    }

    /** Same, payload {"id": requestId}. */
    public String sendNotification(String phone, String type, String requestId) {
        return sendNotification(phone, type, type.replace('_', ' '), Data.obj("id", requestId));
    }

    String sendNotification(Provider p, String type, String alert, JsonObject payload) {
        String nuid = Data.randomHex(8);
        JsonObject message = Data.obj("nuid", nuid, "notification_type", type, "alert", alert, "payload", payload);
        p.notifications.add(message);
        cable.push(p.room, message);
        return nuid;
    }

    /** For runs and tests: a request this provider already served, ended in {@code status} (completed, cancelled_by_provider, ...). Returns its id. */
    public synchronized String pastRequest(String phone, String flow, String status) {
        Provider p = provider(phone);
        JsonObject r = Api.newRequest(this, String.valueOf(ids.incrementAndGet()), Data.serviceByFlow(flow), 24.7136, 46.6753, null);
        r.addProperty("_provider", p.key);
        r.addProperty("_currency", p.currency());
        r.addProperty("status", status);
        requests.put(Data.str(r, "id"), r);
        return Data.str(r, "id");
    }

    /** Operations: a manual balance adjustment (e.g. -120 for commission owed). */
    public synchronized void adjustBalance(String phone, double amount) {
        Provider p = provider(phone);
        p.balance = Data.round2(p.balance + amount);
    }

    private final ScheduledExecutorService notifier = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "provider-api-stand-in-notifier");
        t.setDaemon(true);
        return t;
    });

    /** Sends a notification shortly after the HTTP answer that caused it has gone out, as a server answers first, then notifies. */
    void sendAfterAnswer(Provider p, String type, String alert, JsonObject payload) {
        notifier.schedule(() -> {
            synchronized (this) {
                sendNotification(p, type, alert, payload);
            }
        }, 300, TimeUnit.MILLISECONDS);
    }

    /** Operations: adds an unread management message for a provider and notifies (new_management_message). Returns its id. */
    public synchronized long addManagementMessage(String phone, String text) {
        Provider p = provider(phone);
        long id = ids.incrementAndGet();
        p.messages.add(Data.obj("id", id, "title", text, "read", false, "created_at", Data.now()));
        sendNotification(p, "new_management_message", text, Data.obj("id", id, "title", text));
        return id;
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The last OTP issued (and printed as SMS) for a phone number, or null. */
    public synchronized String lastOtp(String phone) {
        return lastOtps.get(Data.phoneKey(phone));
    }

    /** The provider profile as GET provider answers it, or null when none. */
    public synchronized JsonObject user(String phone) {
        Provider p = providers.get(Data.phoneKey(phone));
        return p == null ? null : api.user(p);
    }

    /** Top-ups a provider started (POST payments/pay) and the gateway has not confirmed: {id, amount, device_uuid, merchant_reference}. */
    public synchronized List<JsonObject> pendingTopUps(String phone) {
        String key = provider(phone).key;
        List<JsonObject> list = new ArrayList<>();
        payments.forEach((ref, pay) -> {
            if (!key.equals(Data.str(pay, "provider"))) return;
            JsonObject copy = pay.deepCopy();
            copy.addProperty("merchant_reference", ref);
            list.add(copy);
        });
        return list;
    }

    /** Location points received on the tracking channel for a provider. */
    public synchronized List<JsonObject> points(String phone) {
        return new ArrayList<>(provider(phone).points);
    }

    /** The device registered by POST device, or null. */
    public synchronized JsonObject device(String phone) {
        Provider p = providers.get(Data.phoneKey(phone));
        return p == null || p.device == null ? null : p.device.deepCopy();
    }

    /** Comments received by POST comments (each with "provider" phone key). */
    public synchronized List<JsonObject> comments() {
        return new ArrayList<>(comments);
    }

    /** A copy of a request's full state (internal keys start with "_"), or null. */
    public synchronized JsonObject request(String requestId) {
        JsonObject r = requests.get(requestId);
        return r == null ? null : r.deepCopy();
    }

    /** Notifications sent to a provider, oldest first ({nuid, notification_type, alert, payload}). */
    public synchronized List<JsonObject> notifications(String phone) {
        return new ArrayList<>(provider(phone).notifications);
    }

    Provider provider(String phone) {
        Provider p = providers.get(Data.phoneKey(phone));
        if (p == null) throw new IllegalArgumentException("no provider with phone " + phone);
        return p;
    }

    Provider providerByRoom(String room) {
        for (Provider p : providers.values()) if (p.room.equals(room)) return p;
        return null;
    }

    /** A point from the tracking channel: stored, becomes the provider's last location. */
    synchronized void storePoint(Provider p, JsonObject point) {
        Double lat = Data.num(point, "latitude"), lng = Data.num(point, "longitude");
        if (lat == null || lng == null) return;
        point.addProperty("_received", System.currentTimeMillis());
        p.points.add(point);
        p.lastLocation = Data.location("", lat, lng);
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
