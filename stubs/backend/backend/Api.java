// Stand-in for the provider API server: the REST routes under /provider/v1/, answered from the backend's state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Api {
    private static final Gson GSON = new Gson();
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");
    private static final List<String> STAGES = Arrays.asList("personal_info", "services_info", "vehicle_info", "missing_documents");
    private static final List<String> ACTIVE = Arrays.asList("en_route", "fulfilled", "in_service", "waiting_for_payment");
    private static final int PAGE = 10;
    private static final double GEOZONE_METRES = 2000, COMMISSION = 0.15, NO_PAYMENT_BELOW = -500;

    private final Backend b;

    Api(Backend b) {
        this.b = b;
    }

    MockResponse handle(RecordedRequest rq) {
        HttpUrl url = rq.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.startsWith("/pages/")) return page(url.pathSegments().get(1));
            if (path.startsWith("/images/")) return bytes(Data.png(url.pathSegments().get(1)), "image/png");
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (b) {
                    f = b.files.get(url.pathSegments().get(1));
                }
                return f == null ? error(404, "Not found") : bytes(f, "image/jpeg");
            }
            if (!path.startsWith(Backend.PREFIX)) return error(404, "Not found");
            List<String> seg = url.pathSegments().subList(2, url.pathSegments().size());
            synchronized (b) {
                return route(rq, url, seg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, "Server error");
        }
    }

    private MockResponse route(RecordedRequest rq, HttpUrl url, List<String> seg) throws IOException {
        String m = rq.getMethod(), route = m + " " + String.join("/", seg);
        if (b.requiredUpdate != null) return error(499, b.requiredUpdate);
        String lang = rq.getHeader("Accept-Language");
        lang = lang == null || lang.length() < 2 ? "en" : lang.substring(0, 2).toLowerCase();
        switch (route) {
            case "GET config": return json(config(lang));
            case "POST auth/otp": return otp(body(rq));
            case "POST auth": return login(body(rq));
            default:
        }
        String auth = rq.getHeader("Authorization"), key = null;
        if (auth != null && auth.startsWith("Bearer ")) key = b.sessions.get(auth.substring(7).trim());
        if (key == null) return error(401, "Please sign in again");
        switch (route) {
            case "DELETE auth":
                b.sessions.remove(auth.substring(7).trim());
                return ok();
            case "GET cities": {
                String country = url.queryParameter("country_id");
                JsonArray a = new JsonArray();
                for (String[] c : Data.CITIES) if (country == null || c[2].equals(country)) a.add(Data.obj("id", c[0], "name", c[1]));
                return json(a);
            }
            case "GET provider/nationalities": return json(Data.idNames(Data.NATIONALITIES));
            case "GET services/registerable_services": {
                JsonArray a = new JsonArray();
                for (Object[] s : Data.SERVICES) a.add(Data.obj("id", s[0], "name", s[1]));
                return json(a);
            }
            case "GET vehicles/makes": return json(Data.idNames(Data.MAKES));
            case "GET vehicles/models": {
                String make = url.queryParameter("make_id");
                if (make == null || !Data.MAKES.containsKey(make)) return error(422, "Choose a vehicle make", el("make_id", "Unknown make"));
                JsonArray a = new JsonArray();
                for (String[] mo : Data.MODELS) if (mo[2].equals(make)) a.add(Data.obj("id", mo[0], "name", mo[1]));
                return json(a);
            }
            case "GET registration/profile_stage": return json(stage(registrant(key)));
            case "PUT registration":
                String type = rq.getHeader("Content-Type");
                return type != null && type.startsWith("multipart/") ? uploadDocument(registrant(key), multipart(rq)) : updateStage(registrant(key), body(rq));
            default:
        }
        Backend.Provider p = b.providers.get(key);
        if (p == null) return error(403, "No provider account is registered with this number yet");
        p.language = lang;
        switch (route) {
            case "GET provider": return json(user(p));
            case "DELETE provider":
                if (p.deletionRequest == null) p.deletionRequest = "DR-" + b.ids.incrementAndGet();
                return json(Data.obj("request_number", p.deletionRequest, "message",
                        "We received your request to delete your account. Request number " + p.deletionRequest + "."));
            case "POST provider/status_toggle":
                if (!p.verified) return error(422, "Your account is not verified yet");
                if ("busy".equals(p.status)) return error(422, "You cannot change your status during a request");
                p.status = "online".equals(p.status) ? "offline" : "online";
                return json(Data.obj("status", p.status));
            case "POST device":
                p.device = body(rq);
                return p.device == null ? error(422, "Invalid device") : ok();
            case "GET emergency_requests": {
                JsonArray a = new JsonArray();
                Data.EMERGENCIES.forEach((id, d) -> a.add(Data.obj("id", id, "description", d)));
                return json(a);
            }
            case "GET requests/current_request": return json(currentRequest(p));
            case "GET requests": {
                List<JsonElement> mine = new ArrayList<>();
                for (JsonObject r : b.requests.values()) if (p.key.equals(Data.str(r, "_provider"))) mine.add(render(r, p, null));
                Collections.reverse(mine);
                return page(mine, url);
            }
            case "GET payments": {
                List<JsonElement> list = new ArrayList<>(p.transactions);
                Collections.reverse(list);
                return page(list, url);
            }
            case "POST payments/pay": return pay(p, body(rq), url.queryParameter("payment_method"));
            case "GET transfer_receipts/last_receipt":
                return json(p.transferReceipts.isEmpty() ? new JsonObject() : p.transferReceipts.get(p.transferReceipts.size() - 1));
            case "POST transfer_receipts": {
                Part f = multipart(rq).get("receipt");
                if (f == null || f.bytes.length == 0) return error(422, "Attach the transfer receipt photo", el("receipt", "Required"));
                String file = store("transfer_" + p.id + "_" + b.ids.incrementAndGet(), f);
                JsonObject r = Data.obj("id", b.ids.incrementAndGet(), "status", "pending", "receipt", b.base + "/files/" + file, "created_at", Data.now());
                p.transferReceipts.add(r);
                return json(r);
            }
            case "POST comments": return comment(p, body(rq));
            case "POST locations/directions": return directions(url);
            case "GET messages/unread_count": {
                int n = 0;
                for (JsonObject msg : p.messages) if (!Data.isTrue(msg, "read")) n++;
                return json(Data.obj("count", n));
            }
            default:
        }
        if (seg.size() == 2 && seg.get(0).equals("incoming_requests")) return offer(p, m, seg.get(1), rq);
        if (seg.size() >= 2 && seg.get(0).equals("requests")) return request(p, m, seg, rq);
        return error(404, "Not found");
    }

    // ---------------------------------------------------------------- login, config, pages

    private JsonObject config(String lang) {
        String u = b.base + "/pages/";
        return Data.obj("morni_phone_number", "920000000", "morni_provider_android_url", u + "provider_app",
                "morni_user_android_url", u + "customer_app", "twitter_url", u + "twitter", "instagram_url", u + "instagram",
                "whatsapp_url", u + "whatsapp", "snapchat_url", u + "snapchat", "faq_url", u + "faq?locale=" + lang,
                "terms_url", u + "terms?locale=" + lang, "about_url", u + "about?locale=" + lang,
                "tracking", Data.obj("online_busy_interval", 5000, "online_vehicle_bicycle_interval", 60000,
                        "online_walking_running_interval", 600000, "online_still_interval", 3600000,
                        "offline_vehicle_bicycle_interval", 600000, "offline_walking_running_interval", 1800000,
                        "offline_still_interval", 14400000),
                "geozone_arrive_limit", (long) GEOZONE_METRES);
    }

    private MockResponse page(String name) {
        Map<String, String> titles = Data.map("faq", "Frequently asked questions", "terms", "Terms and conditions",
                "about", "About us", "provider_app", "Provider app", "customer_app", "Customer app", "twitter", "Twitter",
                "instagram", "Instagram", "whatsapp", "WhatsApp", "snapchat", "Snapchat");
        String t = titles.get(name);
        if (t == null) return error(404, "Not found");
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1>"
                + "<p>This page is served by the provider API stand-in.</p></body></html>");
    }

    private MockResponse otp(JsonObject body) {
        String phone = Data.str(body, "phone_number"), key = Data.phoneKey(phone);
        if (key.length() < 9 || key.length() > 15) return error(422, "Enter a valid mobile number", el("phone_number", "Invalid mobile number"));
        String code = String.format("%04d", Data.RANDOM.nextInt(10000)), hash = Data.str(body, "app_hash_key");
        b.otps.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        b.lastOtps.put(key, code);
        b.phones.put(key, phone);
        System.out.println("[provider API stand-in] SMS to " + phone + ":\n<#> Your code is " + code + "\n" + (hash == null ? "" : hash));
        return ok();
    }

    private MockResponse login(JsonObject body) {
        String key = Data.phoneKey(Data.str(body, "phone_number")), pin = Data.str(body, "pin");
        String[] otp = b.otps.get(key);
        if (otp == null || Long.parseLong(otp[1]) < System.currentTimeMillis() || !otp[0].equals(pin))
            return error(422, "The verification code is not correct", el("pin", "Wrong or expired code"));
        b.otps.remove(key);
        String token = Data.randomHex(24);
        b.sessions.put(token, key);
        return json(Data.obj("token", token));
    }

    // ---------------------------------------------------------------- registration

    private Backend.Provider registrant(String key) {
        return b.providers.computeIfAbsent(key, k -> new Backend.Provider(String.valueOf(b.ids.incrementAndGet()), b.phones.getOrDefault(k, "+" + k)));
    }

    /** The registration stage still to fill, null when the registration is complete. */
    static String registrationStage(Backend.Provider p) {
        if (!p.personalDone) return "personal_info";
        if (!p.servicesDone) return "services_info";
        if (!p.vehicleDone) return "vehicle_info";
        for (Object[] d : Data.DOCUMENTS) if ((boolean) d[3] && !p.documents.containsKey((String) d[0])) return "missing_documents";
        return null;
    }

    private JsonObject stage(Backend.Provider p) {
        JsonArray services = new JsonArray(), docs = new JsonArray();
        p.services.forEach(services::add);
        for (Object[] d : Data.DOCUMENTS)
            if (!p.documents.containsKey((String) d[0]))
                docs.add(Data.obj("type", d[0], "title", d[1], "description", d[2], "icon", b.base + "/images/doc_" + d[0] + ".png",
                        "in_app_gallery_option", d[4], "is_required", d[3]));
        return Data.obj("profile_stage", registrationStage(p), "personal_info", p.personal.deepCopy(),
                "vehicle_info", p.vehicle.deepCopy(), "services", services, "missing_documents", docs);
    }

    private MockResponse updateStage(Backend.Provider p, JsonObject body) {
        if (body == null) return error(422, "Invalid data");
        String current = registrationStage(p), section = Data.str(body, "profile_stage");
        if (section == null) section = current == null ? "missing_documents" : current;
        if (!STAGES.contains(section)) return error(422, "Unknown registration stage");
        if (current != null && STAGES.indexOf(section) > STAGES.indexOf(current))
            return error(422, "Complete the previous step first");
        List<JsonObject> errors = new ArrayList<>();
        switch (section) {
            case "personal_info": {
                JsonObject pi = body.has("personal_info") && body.get("personal_info").isJsonObject() ? body.getAsJsonObject("personal_info") : null;
                if (pi == null) return error(422, "Fill in your personal information");
                JsonObject attrs = pi.has("country_specific_log_attributes") && pi.get("country_specific_log_attributes").isJsonObject()
                        ? pi.getAsJsonObject("country_specific_log_attributes") : null;
                String country = Data.country(attrs == null || Data.str(attrs, "country_id") == null ? p.country : Data.str(attrs, "country_id"))[0];
                validatePersonal(pi, country, errors);
                if (errors.isEmpty()) {
                    p.personal = pi.deepCopy();
                    p.country = country;
                    p.personalDone = true;
                }
                break;
            }
            case "services_info": {
                List<Integer> chosen = new ArrayList<>();
                if (body.has("services") && body.get("services").isJsonArray())
                    for (JsonElement e : body.getAsJsonArray("services"))
                        if (!e.isJsonNull() && Data.service(e.getAsInt()) != null && !chosen.contains(e.getAsInt())) chosen.add(e.getAsInt());
                if (chosen.isEmpty()) return error(422, "Choose at least one service", el("services", "Required"));
                p.services.clear();
                p.services.addAll(chosen);
                p.servicesDone = true;
                break;
            }
            case "vehicle_info": {
                JsonObject vi = body.has("vehicle_info") && body.get("vehicle_info").isJsonObject() ? body.getAsJsonObject("vehicle_info") : null;
                if (vi == null) return error(422, "Fill in your vehicle information");
                validateVehicle(vi, p.country, errors);
                if (errors.isEmpty()) {
                    p.vehicle = vi.deepCopy();
                    p.vehicleDone = true;
                }
                break;
            }
            default:
                if ("missing_documents".equals(current)) {
                    for (Object[] d : Data.DOCUMENTS)
                        if ((boolean) d[3] && !p.documents.containsKey((String) d[0])) errors.add(el((String) d[0], "Required"));
                    return error(422, "Upload the required documents", errors.toArray(new JsonObject[0]));
                }
        }
        if (!errors.isEmpty()) return error(422, "Please correct the highlighted fields", errors.toArray(new JsonObject[0]));
        return json(stage(p));
    }

    private static void validatePersonal(JsonObject pi, String country, List<JsonObject> errors) {
        boolean sa = "1".equals(country);
        for (String f : new String[]{"first_name", "last_name"}) {
            String v = Data.str(pi, f);
            check(errors, v != null && !v.isBlank() && v.length() <= 40, f, "Enter a valid name");
        }
        String email = Data.str(pi, "email");
        check(errors, email != null && EMAIL.matcher(email.trim()).matches(), "email", "Enter a valid email");
        String id = digits(Data.str(pi, "national_id"));
        check(errors, sa ? id.matches("[12]\\d{9}") : id.matches("784\\d{12}"), "national_id",
                sa ? "The ID number is 10 digits starting with 1 or 2" : "The Emirates ID is 15 digits starting with 784");
        String iban = Data.str(pi, "iban_number") == null ? "" : Data.str(pi, "iban_number").replace(" ", "").toUpperCase();
        String code = sa ? "SA" : "AE";
        String ibanDigits = iban.startsWith(code) ? iban.substring(2) : iban;
        check(errors, ibanDigits.matches(sa ? "\\d{22}" : "\\d{21}"), "iban_number", "Enter a valid " + code + " IBAN");
        LocalDate birth = day(Data.str(pi, "date_of_birth")), today = LocalDate.now(Data.ZONE);
        check(errors, birth != null && !birth.isAfter(today.minusYears(18)), "date_of_birth", "You must be 18 or older (yyyy-MM-dd)");
        for (String f : new String[]{"national_id_exp", "driving_license_exp"}) {
            LocalDate d = day(Data.str(pi, f));
            check(errors, d != null && d.isAfter(today), f, "Must be a future date (yyyy-MM-dd)");
        }
        check(errors, Data.NATIONALITIES.containsKey(String.valueOf(Data.str(pi, "nationality"))), "nationality", "Choose a nationality");
        boolean city = false;
        for (String[] c : Data.CITIES) city |= c[0].equals(Data.str(pi, "city")) && c[2].equals(country);
        check(errors, city, "city", "Choose a city");
    }

    private static void validateVehicle(JsonObject vi, String country, List<JsonObject> errors) {
        String make = Data.str(vi, "make"), model = Data.str(vi, "model");
        check(errors, Data.MAKES.containsKey(String.valueOf(make)), "make", "Choose a make");
        boolean known = false;
        for (String[] mo : Data.MODELS) known |= mo[0].equals(model) && mo[2].equals(make);
        check(errors, known, "model", "Choose a model of this make");
        String year = String.valueOf(Data.str(vi, "year"));
        int thisYear = LocalDate.now(Data.ZONE).getYear();
        check(errors, year.matches("\\d{4}") && Integer.parseInt(year) >= 1950 && Integer.parseInt(year) <= thisYear + 1, "year", "Choose a year");
        check(errors, String.valueOf(Data.str(vi, "plate_number")).matches("1".equals(country) ? "\\d{1,4}" : "[0-9A-Za-z]{1,6}"),
                "plate_number", "Enter a valid plate number");
        LocalDate exp = day(Data.str(vi, "registration_exp"));
        check(errors, exp != null && exp.isAfter(LocalDate.now(Data.ZONE)), "registration_exp", "Must be a future date (yyyy-MM-dd)");
        String owner = Data.str(vi, "owner_name");
        check(errors, owner != null && !owner.isBlank(), "owner_name", "Enter the owner name");
        String ownerId = digits(Data.str(vi, "owner_id"));
        check(errors, "1".equals(country) ? ownerId.matches("[127]\\d{9}") : ownerId.matches("784\\d{12}"), "owner_id", "Enter a valid ID");
        String color = Data.str(vi, "color");
        check(errors, color != null && !color.isBlank() && !"0".equals(color), "color", "Choose a colour");
    }

    private MockResponse uploadDocument(Backend.Provider p, Map<String, Part> parts) {
        if (!"missing_documents".equals(text(parts, "profile_stage"))) return error(422, "Unknown registration stage", el("profile_stage", "Must be missing_documents"));
        String stage = registrationStage(p), type = text(parts, "image_type");
        if (stage != null && STAGES.indexOf(stage) < STAGES.indexOf("missing_documents")) return error(422, "Complete your data first");
        Object[] doc = null;
        for (Object[] d : Data.DOCUMENTS) if (d[0].equals(type)) doc = d;
        if (doc == null) return error(422, "Unknown document", el("image_type", "Unknown document type"));
        Part image = parts.get("image");
        if ((image == null || image.bytes.length == 0) && !(boolean) doc[3]) return ok(); // an optional document left out
        if (image == null || image.bytes.length == 0) return error(422, "Attach the document photo", el("image", "Required"));
        p.documents.put(type, store("doc_" + p.id + "_" + type, image));
        return ok();
    }

    JsonObject user(Backend.Provider p) {
        String stage = registrationStage(p), cur = p.currency();
        String profile = p.verified ? "verified" : stage == null ? "waiting_for_verification" : stage.equals("missing_documents") ? "missing_data" : "registering";
        JsonArray services = new JsonArray();
        for (Integer id : p.services) services.add(serviceJson(Data.service(id), cur));
        double sum = 0;
        int n = 0;
        for (JsonObject r : b.requests.values())
            if (p.key.equals(Data.str(r, "_provider")) && r.has("customer_review")) {
                Double v = Data.num(r.getAsJsonObject("customer_review"), "rating_value");
                if (v != null) {
                    sum += v;
                    n++;
                }
            }
        return Data.obj("id", p.id, "status", p.status, "account_status", p.balance < NO_PAYMENT_BELOW ? "no_payment" : "active",
                "last_location", p.lastLocation, "room_name", p.room, "avatar", b.base + "/images/avatar_" + p.id + ".png",
                "balance", Data.obj("amount", p.balance, "currency", cur, "localized_currency", cur),
                "email", Data.str(p.personal, "email"), "first_name", Data.str(p.personal, "first_name"),
                "last_name", Data.str(p.personal, "last_name"), "phone_number", p.phone, "language", p.language,
                "profile_stage", profile, "avg_rating", String.format(java.util.Locale.ENGLISH, "%.1f", n == 0 ? 0.0 : sum / n),
                "country", Data.country(p.country)[1], "services", services);
    }

    private JsonObject serviceJson(Object[] s, String currency) {
        JsonObject o = Data.obj("id", String.valueOf(s[0]), "uuid", "service-" + s[2], "name", s[1], "flow", s[2],
                "icon_url", b.base + "/images/service_" + s[2] + ".png", "currency", currency);
        if ("rsa".equals(s[2])) {
            JsonArray addOns = new JsonArray();
            for (Object[] a : Data.ADD_ONS)
                addOns.add(Data.obj("id", a[0], "fare", a[2], "max_quantity", a[3], "description", a[1], "require_additional_cost", a[4], "currency", currency));
            o.add("add_ons", addOns);
        }
        return o;
    }

    // ---------------------------------------------------------------- requests

    static JsonObject newRequest(Backend b, String id, Object[] service, double lat, double lng, JsonObject extras) {
        String flow = (String) service[2], customer = "+9665" + (10_000_000 + Data.RANDOM.nextInt(89_999_999));
        JsonObject r = Data.obj("id", id, "created_at", Data.now(), "status", "waiting_for_provider", "note", "",
                "customer", Data.obj("phone_number", customer), "customer_phone_number", customer,
                "pick_up_location", Data.location("Customer location", lat, lng), "has_membership", false,
                "transportation_agreement_required", "between_city".equals(flow),
                "localized_provider_disclaimer", "Collect only the amount shown on the receipt.",
                "_service", service[0], "_payment", "cash", "_currency", "SAR", "_offers", new JsonObject(),
                "_images", new JsonObject(), "_costs", new JsonArray());
        if (!"rsa".equals(flow)) {
            double[] d = Data.offset(lat, lng, "between_city".equals(flow) ? 90_000 : 5_000, 3_000);
            r.add("drop_off_location", Data.location("Drop-off point", d[0], d[1]));
        }
        boolean photos = !"pick_and_drop".equals(flow);
        r.add("_before", photos ? Backend.array(strings(Data.BEFORE_PHOTOS)) : new JsonArray());
        r.add("_after", photos ? Backend.array(strings(Data.AFTER_PHOTOS)) : new JsonArray());
        if (extras != null) extras.entrySet().forEach(e -> r.add(e.getKey(), e.getValue().deepCopy()));
        if ("full_solution".equals(flow)) {
            JsonArray all = new JsonArray();
            for (Object[] d : Data.DESTINATIONS) all.add(destination(r, (String) d[0]));
            all.add(destination(r, "client"));
            r.add("available_destinations", all);
        }
        r.addProperty("localized_payment_method", "online".equals(Data.str(r, "_payment")) ? "Online payment" : "Cash");
        return r;
    }

    private static List<com.google.gson.JsonPrimitive> strings(String[] values) {
        List<com.google.gson.JsonPrimitive> l = new ArrayList<>();
        for (String v : values) l.add(new com.google.gson.JsonPrimitive(v));
        return l;
    }

    private static JsonObject destination(JsonObject r, String name) {
        if ("client".equals(name)) {
            JsonObject to = r.has("drop_off_location") ? r.getAsJsonObject("drop_off_location") : r.getAsJsonObject("pick_up_location");
            return Data.obj("name", "client", "display_name", "Customer (vehicle delivery)", "latitude", to.get("latitude"), "longitude", to.get("longitude"));
        }
        JsonObject from = r.getAsJsonObject("pick_up_location");
        for (Object[] d : Data.DESTINATIONS)
            if (d[0].equals(name)) {
                double[] at = Data.offset(Data.num(from, "latitude"), Data.num(from, "longitude"), (int) d[2], (int) d[3]);
                return Data.obj("name", name, "display_name", d[1], "latitude", at[0], "longitude", at[1]);
            }
        return null;
    }

    /** The request as the provider sees it: stored fields without internal ("_") keys plus computed ones. */
    private JsonObject render(JsonObject r, Backend.Provider viewer, String notificationId) {
        JsonObject o = new JsonObject();
        r.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        });
        String status = Data.str(r, "status"), flow = flow(r);
        o.add("service", serviceJson(Data.service(r.get("_service").getAsInt()), Data.str(r, "_currency")));
        if (r.has("_fuel_type")) o.getAsJsonObject("service").add("fuel_type", r.get("_fuel_type"));
        if (notificationId != null) o.addProperty("notification_id", notificationId);
        o.addProperty("cancellable", "en_route".equals(status));
        o.addProperty("localized_status", status.substring(0, 1).toUpperCase() + status.substring(1).replace('_', ' '));
        o.addProperty("trip_map_url", b.base + "/images/trip_" + Data.str(r, "id") + ".png");
        JsonObject from = r.getAsJsonObject("pick_up_location"), at = viewer.lastLocation;
        long eta = at == null ? 900 : Math.round(Data.distance(Data.num(at, "latitude"), Data.num(at, "longitude"),
                Data.num(from, "latitude"), Data.num(from, "longitude")) / 11.1);
        o.addProperty("eta", eta);
        JsonArray missing = new JsonArray();
        String set = "fulfilled".equals(status) ? "_before" : "in_service".equals(status) ? "_after" : null;
        if (set != null && viewer.key.equals(Data.str(r, "_provider")))
            for (JsonElement t : r.getAsJsonArray(set))
                if (!r.getAsJsonObject("_images").has(t.getAsString()))
                    missing.add(Data.obj("type", t.getAsString(), "title", ("V" + t.getAsString().substring(1)).replace("_image", "").replace('_', ' ')));
        o.add("missing_documents", missing);
        if ("full_solution".equals(flow)) {
            String stage = Data.str(r, "stage"), next = null;
            if (stage == null || stage.equals("da_in_service")) next = "da";
            else if (stage.equals("da_completed") && Data.isTrue(r, "_coa_required")) next = "coa";
            else if (stage.equals("coa_in_service")) next = "coa";
            else if (stage.equals("vehicle_delivering")) next = "client"; // after DA/COA the provider chooses
            else if (stage.equals("going_to_yard")) next = "yard";
            else if (stage.equals("going_to_workshop")) next = "workshop";
            if (next != null) o.add("next_destination", destination(r, next));
        }
        return o;
    }

    private static String flow(JsonObject r) {
        return (String) Data.service(r.get("_service").getAsInt())[2];
    }

    private JsonObject currentRequest(Backend.Provider p) {
        for (JsonObject r : b.requests.values())
            if (p.key.equals(Data.str(r, "_provider")) && ACTIVE.contains(Data.str(r, "status"))) return render(r, p, null);
        for (Map.Entry<String, JsonObject> e : b.offers.entrySet()) {
            JsonObject offer = e.getValue(), r = b.requests.get(Data.str(offer, "request"));
            if (p.key.equals(Data.str(offer, "provider")) && !offer.has("answer") && "waiting_for_provider".equals(Data.str(r, "status")))
                return render(r, p, e.getKey());
        }
        return new JsonObject();
    }

    private MockResponse offer(Backend.Provider p, String m, String nid, RecordedRequest rq) {
        JsonObject offer = b.offers.get(nid);
        if (offer == null || !p.key.equals(Data.str(offer, "provider"))) return error(404, "Request not found");
        JsonObject r = b.requests.get(Data.str(offer, "request"));
        if (m.equals("GET")) return json(render(r, p, nid));
        if (!m.equals("PUT")) return error(404, "Not found");
        String answer = Data.str(body(rq), "provider_response");
        if (!"accept".equals(answer) && !"reject".equals(answer)) return error(422, "Accept or reject the request", el("provider_response", "accept or reject"));
        if (offer.has("answer")) return error(422, "You already answered this request");
        offer.addProperty("answer", answer);
        String id = Data.str(r, "id");
        if (!"waiting_for_provider".equals(Data.str(r, "status"))) {
            if (answer.equals("accept")) b.sendAfterAnswer(p, "loser_provider", "The request is no longer available", Data.obj("id", id));
        } else if (answer.equals("reject")) {
            boolean open = false;
            for (String other : r.getAsJsonObject("_offers").keySet()) open |= !b.offers.get(other).has("answer");
            if (!open) r.addProperty("status", "no_provider_accepted");
        } else {
            for (JsonObject x : b.requests.values())
                if (p.key.equals(Data.str(x, "_provider")) && ACTIVE.contains(Data.str(x, "status"))) {
                    offer.remove("answer");
                    return error(422, "Finish your current request first");
                }
            r.addProperty("_provider", p.key);
            r.addProperty("_currency", p.currency());
            r.addProperty("status", "en_route");
            p.status = "busy";
            b.sendAfterAnswer(p, "winner_provider", "The request is yours, head to the customer", Data.obj("id", id));
            for (String other : r.getAsJsonObject("_offers").keySet()) {
                JsonObject o = b.offers.get(other);
                if (other.equals(nid) || o.has("answer")) continue;
                o.addProperty("answer", "missed");
                b.sendAfterAnswer(b.providers.get(Data.str(o, "provider")), "loser_provider", "Another provider took the request", Data.obj("id", id));
            }
        }
        return json(render(r, p, nid));
    }

    private MockResponse request(Backend.Provider p, String m, List<String> seg, RecordedRequest rq) throws IOException {
        JsonObject r = b.requests.get(seg.get(1));
        String nid = null;
        if (r != null)
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("_offers").entrySet()) if (e.getValue().getAsString().equals(p.key)) nid = e.getKey();
        boolean mine = r != null && p.key.equals(Data.str(r, "_provider"));
        if (r == null || (!mine && nid == null)) return error(404, "Request not found");
        String action = m + " " + String.join("/", seg.subList(2, seg.size()));
        if (action.equals("GET ")) return json(render(r, p, mine ? null : nid));
        if (!mine) return error(404, "Request not found");
        String status = Data.str(r, "status"), flow = flow(r), id = Data.str(r, "id");
        JsonObject body;
        switch (action) {
            case "DELETE ": {
                body = body(rq);
                if (!"en_route".equals(status)) return error(422, "The request can no longer be cancelled");
                String key = Data.str(body, "key"), description = Data.str(body, "description");
                if (!Arrays.asList(Data.CANCEL_KEYS).contains(key)) return error(422, "Choose a cancellation reason", el("key", "Required"));
                if (key.equals("others") && (description == null || description.isBlank()))
                    return error(422, "Describe the reason", el("description", "Required"));
                r.add("_cancellation", body);
                r.addProperty("status", "cancelled_by_provider");
                p.status = "online";
                return ok();
            }
            case "POST arrive": {
                if (!"en_route".equals(status)) return error(422, "Arrival can be confirmed only on the way to the customer");
                body = body(rq);
                Double lat = Data.num(body, "provider_lat"), lng = Data.num(body, "provider_lng");
                if (lat != null && lng != null) {
                    JsonObject to = r.getAsJsonObject("pick_up_location");
                    double d = Data.distance(lat, lng, Data.num(to, "latitude"), Data.num(to, "longitude"));
                    if (d > GEOZONE_METRES) return error(422, String.format(java.util.Locale.ENGLISH, "You are %.1f km away from the customer", d / 1000));
                    p.lastLocation = Data.location("", lat, lng);
                }
                r.addProperty("status", "fulfilled");
                return ok();
            }
            case "POST start_service": {
                if (!"fulfilled".equals(status)) return error(422, "The service can start only after arrival");
                Double cost = Data.num(body(rq), "additional_cost");
                if (cost != null && cost < 0) return error(422, "Enter a valid cost", el("additional_cost", "Must not be negative"));
                if (cost != null && cost > 0) addCost(r, "Additional cost", cost);
                r.addProperty("status", "in_service");
                return ok();
            }
            case "POST start_meter": {
                if (!"fulfilled".equals(status) && !"in_service".equals(status)) return error(422, "The meter can start only after arrival");
                if (!Arrays.asList("towing", "between_city", "full_solution").contains(flow)) return error(422, "This service has no meter");
                if (!r.has("start_meter_at")) {
                    r.addProperty("start_meter_at", Data.now());
                    r.addProperty("_meter", System.currentTimeMillis());
                }
                r.addProperty("status", "in_service");
                return ok();
            }
            case "POST images": {
                if (!ACTIVE.contains(status) && !"completed".equals(status)) return error(422, "The request is closed");
                Map<String, Part> parts = multipart(rq);
                String type = text(parts, "image_type");
                Part image = parts.get("image");
                if (type == null) return error(422, "Choose the photo type", el("image_type", "Required"));
                if (image == null || image.bytes.length == 0) return error(422, "Attach the photo", el("image", "Required"));
                r.getAsJsonObject("_images").addProperty(type, store("request_" + id + "_" + type, image));
                return ok();
            }
            case "POST receipt/purchases": {
                if (!"in_service".equals(status)) return error(422, "Purchases can be added only during the service");
                Map<String, Part> parts = multipart(rq);
                Double cost = parseDouble(text(parts, "additional_cost"));
                if (cost == null || cost <= 0) return error(422, "Enter the purchase cost", el("additional_cost", "Must be more than 0"));
                addCost(r, "Purchases", cost);
                r.addProperty("_purchased", true); // the receipt's additional_cost is this same amount
                Part image = parts.get("image_attributes[image]");
                if (image != null && image.bytes.length > 0) r.getAsJsonObject("_images").addProperty("purchase_" + b.ids.incrementAndGet(), store("purchase_" + id + "_" + b.ids.incrementAndGet(), image));
                return ok();
            }
            case "POST receipt": return receipt(p, r, body(rq));
            case "POST payment_confirmation":
                if (!"waiting_for_payment".equals(status)) return error(422, "The request is not waiting for payment");
                if (!"online".equals(Data.str(r, "_payment")) || Data.isTrue(r, "_paid")) complete(r);
                else r.addProperty("_informed", true);
                return ok();
            case "POST review": {
                if (!"completed".equals(status)) return error(422, "Only completed requests can be rated");
                if (r.has("provider_review")) return error(422, "You already rated this request");
                body = body(rq);
                Double v = Data.num(body, "rating_value");
                if (v == null || v < 1 || v > 5 || v != Math.floor(v)) return error(422, "Choose a rating", el("rating_value", "1 to 5"));
                String notes = Data.str(body, "notes");
                if (notes != null && notes.length() > 500) return error(422, "The notes are too long", el("notes", "At most 500 characters"));
                r.add("provider_review", Data.obj("rating_value", v.intValue(), "notes", notes == null ? "" : notes));
                return ok();
            }
            case "POST vehicle_confirmation": {
                if (!"en_route".equals(status) && !"fulfilled".equals(status)) return error(422, "The vehicle can no longer be confirmed");
                body = body(rq);
                if (body == null || !body.has("vehicle_confirmed") || !body.get("vehicle_confirmed").isJsonPrimitive()
                        || !body.getAsJsonPrimitive("vehicle_confirmed").isBoolean())
                    return error(422, "Confirm the vehicle", el("vehicle_confirmed", "Required"));
                r.addProperty("vehicle_confirmed", body.get("vehicle_confirmed").getAsBoolean());
                return ok();
            }
            case "GET transportation_agreements/form_builder": {
                JsonArray list = new JsonArray();
                Data.INSPECTION.forEach((k, v) -> list.add(Data.obj("id", k, "name", v, "isSelected", true)));
                return json(Data.obj("inspection_list", list));
            }
            case "POST transportation_agreements": return agreement(r, multipart(rq));
            case "POST emergency_request": {
                if (!Arrays.asList("en_route", "fulfilled", "in_service").contains(status)) return error(422, "The request is closed");
                String e = Data.str(body(rq), "emergency_id");
                if (!Data.EMERGENCIES.containsKey(String.valueOf(e))) return error(422, "Choose the emergency", el("emergency_id", "Unknown emergency"));
                if (!r.has("_emergencies")) r.add("_emergencies", new JsonArray());
                r.getAsJsonArray("_emergencies").add(Data.obj("emergency_id", e, "description", Data.EMERGENCIES.get(e), "at", Data.now()));
                return ok();
            }
            case "PATCH ": return updateStage(r, multipart(rq));
            default: return error(404, "Not found");
        }
    }

    private static void addCost(JsonObject r, String name, double amount) {
        r.getAsJsonArray("_costs").add(Data.obj("name", name, "amount", Data.round2(amount)));
    }

    private MockResponse updateStage(JsonObject r, Map<String, Part> parts) {
        String status = Data.str(r, "status");
        if (!"full_solution".equals(flow(r))) return error(422, "Only full-solution requests have stages");
        if (!"fulfilled".equals(status) && !"in_service".equals(status)) return error(422, "The request is not in service");
        String stage = text(parts, "stage"), current = Data.str(r, "stage");
        List<String> stages = Arrays.asList("da_in_service", "coa_in_service", "going_to_yard", "going_to_workshop", "vehicle_delivering", "da_completed", "coa_completed");
        if (stage != null && !stages.contains(stage)) return error(422, "Unknown stage", el("stage", "Unknown stage"));
        Part image = parts.get("image");
        if ("da_completed".equals(stage)) {
            if (!"da_in_service".equals(current)) return error(422, "Arrive at the traffic department first");
            if (text(parts, "da_number") == null) return error(422, "Enter the accident report number", el("da_number", "Required"));
            Double cost = parseDouble(text(parts, "da_cost"));
            if (text(parts, "da_cost") != null && (cost == null || cost < 0)) return error(422, "Enter a valid cost", el("da_cost", "Invalid"));
            if (cost != null && cost > 0) addCost(r, "Traffic department fees", cost);
            r.addProperty("_da_number", text(parts, "da_number"));
            r.addProperty("_coa_required", "true".equals(text(parts, "coa_required")));
        }
        if ("coa_completed".equals(stage)) {
            if (!"coa_in_service".equals(current)) return error(422, "Arrive at the assessment centre first");
            if (image == null || image.bytes.length == 0) return error(422, "Attach the assessment photo", el("image", "Required"));
        }
        if (image != null && image.bytes.length > 0) {
            String type = text(parts, "image_type") == null ? "other" : text(parts, "image_type");
            r.getAsJsonObject("_images").addProperty(type + "_" + b.ids.incrementAndGet(), store("request_" + Data.str(r, "id") + "_" + type + "_" + b.ids.get(), image));
        }
        if (stage != null) r.addProperty("stage", stage);
        r.addProperty("status", "in_service");
        return ok();
    }

    private MockResponse agreement(JsonObject r, Map<String, Part> parts) {
        if (!"fulfilled".equals(Data.str(r, "status"))) return error(422, "The agreement is signed on arrival");
        List<JsonObject> errors = new ArrayList<>();
        String make = text(parts, "vehicle_make_id"), model = text(parts, "vehicle_model_id"), condition = text(parts, "vehicle_condition");
        check(errors, Data.MAKES.containsKey(String.valueOf(make)), "vehicle_make_id", "Choose a make");
        boolean known = false;
        for (String[] mo : Data.MODELS) known |= mo[0].equals(model) && mo[2].equals(make);
        check(errors, known, "vehicle_model_id", "Choose a model");
        check(errors, Arrays.asList("new", "used", "classic", "damaged").contains(condition), "vehicle_condition", "Choose the condition");
        JsonObject inspection = Data.parseObject(text(parts, "vehicle_inspection"));
        boolean valid = inspection != null;
        if (valid)
            for (Map.Entry<String, JsonElement> e : inspection.entrySet())
                valid &= Data.INSPECTION.containsKey(e.getKey()) && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean();
        check(errors, valid, "vehicle_inspection", "Invalid inspection");
        Part signature = parts.get("customer_signature");
        check(errors, signature != null && signature.bytes.length > 0, "customer_signature", "The customer must sign");
        if (!errors.isEmpty()) return error(422, "Please correct the highlighted fields", errors.toArray(new JsonObject[0]));
        JsonObject a = new JsonObject();
        parts.forEach((k, v) -> {
            if (v.filename == null) a.addProperty(k, v.text());
        });
        a.addProperty("customer_signature", store("signature_" + Data.str(r, "id"), signature));
        r.add("_agreement", a);
        r.addProperty("transportation_agreement_required", false);
        return ok();
    }

    private MockResponse receipt(Backend.Provider p, JsonObject r, JsonObject body) {
        if (!"in_service".equals(Data.str(r, "status"))) return error(422, "The receipt can be generated only during the service");
        if (body == null) return error(422, "Invalid data");
        String flow = flow(r), cur = Data.str(r, "_currency");
        JsonArray performed = new JsonArray();
        if (body.has("performed_services") && body.get("performed_services").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("performed_services")) {
                JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : null;
                Object[] addOn = Data.addOn(Data.str(a, "id"));
                Double q = Data.num(a, "quantity");
                if (addOn == null) return error(422, "Unknown service", el("performed_services", "Unknown add-on " + Data.str(a, "id")));
                if (q == null || q < 0 || q > (int) addOn[3]) return error(422, "Invalid quantity for " + addOn[1], el("performed_services", "1 to " + addOn[3]));
                if (q > 0) performed.add(Data.obj("id", addOn[0], "quantity", q.intValue()));
            }
        Double extra = Data.num(body, "additional_cost");
        if (extra != null && extra < 0) return error(422, "Enter a valid cost", el("additional_cost", "Must not be negative"));
        if ("rsa".equals(flow) && performed.size() == 0) return error(422, "Choose the services you performed", el("performed_services", "Required"));
        if (extra != null && extra > 0 && !Data.isTrue(r, "_purchased")) addCost(r, "Additional cost", extra);
        if (body.has("last_location_point") && body.get("last_location_point").isJsonObject()) r.add("_last_location", body.get("last_location_point"));
        r.add("_addons", performed);

        Object[] s = Data.service(r.get("_service").getAsInt());
        JsonArray elements = new JsonArray();
        double subtotal = 0;
        if ((double) s[3] > 0) {
            elements.add(element("Service fare", "service_fare", null, (double) s[3], cur, false, "#212121"));
            subtotal += (double) s[3];
        }
        if ((double) s[4] > 0 && r.has("_meter")) {
            double km = Data.round2(tripMetres(p, r) / 1000), fare = Data.round2(km * (double) s[4]);
            r.addProperty("_distance_km", km);
            elements.add(element("Distance", "distance_fare", String.format(java.util.Locale.ENGLISH, "%.1f km", km), fare, cur, false, "#212121"));
            subtotal += fare;
        }
        for (JsonElement e : performed) {
            Object[] a = Data.addOn(Data.str(e.getAsJsonObject(), "id"));
            int q = e.getAsJsonObject().get("quantity").getAsInt();
            elements.add(element((String) a[1], "add_on", "× " + q, (double) a[2] * q, cur, false, "#212121"));
            subtotal += (double) a[2] * q;
        }
        for (JsonElement e : r.getAsJsonArray("_costs")) {
            double amount = Data.num(e.getAsJsonObject(), "amount");
            elements.add(element(Data.str(e.getAsJsonObject(), "name"), "additional_cost", null, amount, cur, false, "#212121"));
            subtotal += amount;
        }
        subtotal = Data.round2(subtotal);
        double commission = Data.round2(subtotal * COMMISSION);
        boolean cash = !"online".equals(Data.str(r, "_payment"));
        double due = cash ? subtotal : 0;
        elements.add(element("Subtotal", "subtotal", null, subtotal, cur, true, "#212121"));
        elements.add(element("Commission", "commission", Math.round(COMMISSION * 100) + "%", commission, cur, false, "#C62828"));
        elements.add(element("Total", "grand_total", cash ? "Collect in cash" : "Paid online by the customer", subtotal, cur, true, "#2E7D32"));
        r.addProperty("_total", subtotal);
        r.add("receipt", Data.obj("id", "R" + Data.str(r, "id"), "commission", commission, "elements", elements, "currency", cur,
                "total_due_amount", Data.money(due, cur), "total_due", due));
        r.addProperty("status", "waiting_for_payment");
        b.sendNotification(p, "update_request", "The receipt is ready", Data.obj("id", Data.str(r, "id")));
        return ok();
    }

    private static JsonObject element(String name, String unique, String info, double amount, String cur, boolean bold, String color) {
        return Data.obj("name", name, "unique_name", unique, "info", info == null ? "" : info, "amount", Data.money(amount, cur), "bold", bold, "color", color);
    }

    /** Metres driven since the meter started: the tracked points, else pick-up to the last location (or drop-off). */
    private static double tripMetres(Backend.Provider p, JsonObject r) {
        long since = r.get("_meter").getAsLong();
        double metres = 0;
        JsonObject last = null;
        for (JsonObject pt : p.points) {
            if (pt.get("_received").getAsLong() < since) continue;
            if (last != null) metres += Data.distance(Data.num(last, "latitude"), Data.num(last, "longitude"), Data.num(pt, "latitude"), Data.num(pt, "longitude"));
            last = pt;
        }
        if (metres > 0) return metres;
        JsonObject from = r.getAsJsonObject("pick_up_location"), to = r.has("_last_location") ? r.getAsJsonObject("_last_location") : null;
        if (to == null || Data.num(to, "latitude") == null || Data.num(to, "longitude") == null || Data.num(to, "latitude") == 0)
            to = r.has("drop_off_location") ? r.getAsJsonObject("drop_off_location") : from;
        return Data.distance(Data.num(from, "latitude"), Data.num(from, "longitude"), Data.num(to, "latitude"), Data.num(to, "longitude"));
    }

    /** Completes a paid request: provider balance settled (cash: minus commission; online: plus total minus commission). */
    void complete(JsonObject r) {
        Backend.Provider p = b.providers.get(Data.str(r, "_provider"));
        double total = r.get("_total").getAsDouble(), commission = Data.num(r.getAsJsonObject("receipt"), "commission");
        p.balance = Data.round2("online".equals(Data.str(r, "_payment")) ? p.balance + total - commission : p.balance - commission);
        r.addProperty("status", "completed");
        if ("busy".equals(p.status)) p.status = "offline";
        b.sendNotification(p, "receipt_generation", "The request is completed", Data.obj("id", Data.str(r, "id")));
    }

    // ---------------------------------------------------------------- wallet, support, directions

    private MockResponse pay(Backend.Provider p, JsonObject body, String method) {
        if (!"online_payment".equals(method)) return error(422, "Unsupported payment method", el("payment_method", "online_payment"));
        Double amount = Data.num(body, "amount");
        String device = Data.str(body, "device_uuid");
        if (amount == null || amount <= 0 || amount > 20000) return error(422, "Enter a valid amount", el("amount", "Between 1 and 20000"));
        if (device == null || device.isBlank()) return error(422, "Unknown device", el("device_uuid", "Required"));
        long id = b.ids.incrementAndGet();
        String ref = "TOPUP-" + id, cur = p.currency(), email = Data.str(p.personal, "email");
        String name = (String.valueOf(Data.str(p.personal, "first_name")) + " " + Data.str(p.personal, "last_name")).replace("null", "").trim();
        b.payments.put(ref, Data.obj("id", String.valueOf(id), "provider", p.key, "amount", amount, "device_uuid", device));
        return json(Data.obj("id", id, "command", "PURCHASE", "user_id", Integer.parseInt(p.id), "iso_total", Math.round(amount * 100),
                "iso_currency", cur, "total", amount, "language", p.language, "phone_number", p.phone,
                "customer_email", email == null ? "" : email, "merchant_reference", ref, "sdk_token", Data.randomHex(16),
                "eci", "ECOMMERCE", "order_description", "Wallet top-up", "customer_name", name.isEmpty() ? p.phone : name,
                "settlement_reference", ref, "token", "", "merchant_extra", p.id, "merchant_extra1", device,
                "merchant_extra2", "", "merchant_extra3", "", "remember_me", "NO"));
    }

    /** Field errors carry the app's contact-form keys (KEY_NAME, KEY_EMAIL, KEY_PHONE, KEY_MESSAGE), as ContactUsActivity reads them. */
    private MockResponse comment(Backend.Provider p, JsonObject body) {
        if (body == null) return error(422, "Invalid data");
        List<JsonObject> errors = new ArrayList<>();
        String from = Data.str(body, "from"), email = Data.str(body, "email"), content = Data.str(body, "content");
        check(errors, from != null && !from.isBlank(), "KEY_NAME", "Enter your name");
        check(errors, digits(Data.str(body, "phone")).matches("\\d{7,15}"), "KEY_PHONE", "Enter a valid phone number");
        check(errors, email != null && EMAIL.matcher(email.trim()).matches(), "KEY_EMAIL", "Enter a valid email");
        check(errors, Arrays.asList("Inquiry", "Suggestion", "Complaint").contains(Data.str(body, "comment_type")), "comment_type", "Choose a type");
        check(errors, content != null && !content.isBlank() && content.length() <= 2000, "KEY_MESSAGE", "Write your message");
        if (!errors.isEmpty()) return error(422, "Please correct the highlighted fields", errors.toArray(new JsonObject[0]));
        JsonObject c = body.deepCopy();
        c.addProperty("provider", p.key);
        c.addProperty("created_at", Data.now());
        b.comments.add(c);
        return ok();
    }

    private MockResponse directions(HttpUrl url) {
        Double oLat = parseDouble(url.queryParameter("origin_lat")), oLng = parseDouble(url.queryParameter("origin_lng"));
        Double dLat = parseDouble(url.queryParameter("dest_lat")), dLng = parseDouble(url.queryParameter("dest_lng"));
        if (oLat == null || oLng == null || dLat == null || dLng == null || (oLat == 0 && oLng == 0) || (dLat == 0 && dLng == 0))
            return error(422, "Location is not available");
        double[][] pts = Data.path(oLat, oLng, dLat, dLng, 12);
        JsonArray steps = new JsonArray();
        for (int i = 0; i < 12; i += 4)
            steps.add(Data.obj("polyline", Data.obj("points", Data.encodePolyline(Arrays.copyOfRange(pts, i, i + 5)))));
        double metres = Data.distance(oLat, oLng, dLat, dLng) * 1.1;
        JsonObject leg = Data.obj("distance", Data.obj("value", Math.round(metres)), "duration", Data.obj("value", Math.round(metres / 11.1)), "steps", steps);
        JsonArray legs = new JsonArray(), routes = new JsonArray();
        legs.add(leg);
        routes.add(Data.obj("legs", legs));
        return json(Data.obj("routes", routes));
    }

    // ---------------------------------------------------------------- helpers

    private static final class Part {
        String filename;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(RecordedRequest rq) throws IOException {
        Map<String, Part> parts = new LinkedHashMap<>();
        MediaType type = rq.getHeader("Content-Type") == null ? null : MediaType.parse(rq.getHeader("Content-Type"));
        if (type == null || type.parameter("boundary") == null) return parts;
        Buffer body = rq.getBody().clone();
        try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String cd = part.headers().get("Content-Disposition");
                Matcher n = NAME.matcher(cd == null ? "" : cd), f = FILENAME.matcher(cd == null ? "" : cd);
                Part p = new Part();
                p.filename = f.find() ? f.group(1) : null;
                p.bytes = part.body().readByteArray();
                if (n.find()) parts.put(n.group(1), p);
            }
        }
        return parts;
    }

    private static String text(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        if (p == null) return null;
        String t = p.text().trim();
        if (t.length() > 1 && t.startsWith("\"") && t.endsWith("\"")) t = t.substring(1, t.length() - 1);
        return t.isEmpty() ? null : t;
    }

    private String store(String name, Part part) {
        b.files.put(name, part.bytes);
        return name;
    }

    private static JsonObject body(RecordedRequest rq) {
        return Data.parseObject(rq.getBody().clone().readUtf8());
    }

    private static Double parseDouble(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate day(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim(), Data.DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static void check(List<JsonObject> errors, boolean ok, String field, String message) {
        if (!ok) errors.add(el(field, message));
    }

    private static JsonObject el(String field, String message) {
        return Data.obj("field_name", field, "message", message);
    }

    private MockResponse page(List<JsonElement> all, HttpUrl url) {
        Double page = parseDouble(url.queryParameter("page"));
        if (page == null || page < 1) return error(422, "Invalid page", el("page", "Starts at 1"));
        JsonArray a = new JsonArray();
        int from = (page.intValue() - 1) * PAGE;
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) a.add(all.get(i));
        return json(a);
    }

    static MockResponse json(JsonElement body) {
        return json(200, body);
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    static MockResponse ok() {
        return json(new JsonObject());
    }

    static MockResponse error(int code, String message, JsonObject... elements) {
        JsonArray a = new JsonArray();
        for (JsonObject e : elements) a.add(e);
        return json(code, Data.obj("code", code, "message", message, "elements", a));
    }

    private static MockResponse bytes(byte[] data, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }
}
