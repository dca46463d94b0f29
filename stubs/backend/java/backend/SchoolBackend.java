/*
 * Stand-in for the school's backend server, which can't be had here. It was written for this
 * project from the requests the app makes and the replies the app's parsing code reads.
 * It listens on the host of the setting eprashasan.base.url (127.0.0.1 unless set) on the ports the app's URLs name, keeps its data in memory (loaded
 * from data.json) and does the work on it: users and roles, schools, fees, OTPs, web tokens,
 * registrations, fee orders, and records what the app reports (see recorded(kind)).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SchoolBackend {

    /** The ports the app's URLs name. */
    public static final int[] PORTS = {8075, 8076, 8079, 8081, 8090};
    private static final String IMAGE_URL = "http://127.0.0.1:8081/img/placeholder.png";
    /** The page at webviewURL (and below it): the app opens it only in a WebView or a Custom Tab. */
    private static final String PORTAL_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>School portal</title></head>"
            + "<body><h1>School portal</h1><p>Please continue in the app.</p></body></html>";
    private static SchoolBackend running;

    private interface Endpoint {
        JsonObject answer(Map<String, String> p);
    }

    private final Path dataFile;
    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private final Map<String, String> openOtps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, JsonArray> unrouted = new HashMap<>();
    private final Map<String, String> refusals = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private int lastUserId;

    private SchoolBackend(Path dataFile) {
        this.dataFile = dataFile;
        // 8079: sign-in and the users' roles
        on("8079/checkExistingUser", p -> ok("responseData", new JsonPrimitive(usersOf(arg(p, "userName")).size() == 0 ? 0 : 1)));
        on("8079/generateOtp", this::generateOtp);
        on("8079/validateOtp", p -> useOtp(arg(p, "mobileNum"), arg(p, "otpnum")) ? roles(arg(p, "mobileNum")) : refuse("Invalid OTP"));
        on("8079/getUserDetailsWithoutOTP", p -> roles(arg(p, "mobileNum")));
        on("8079/saveDeviceDetails", p -> usersOf(arg(p, "userName")).size() == 0 ? refuse("User not found")
                : recorded("deviceDetails", p, "8079/saveDeviceDetails", "Device details saved"));
        on("8079/saveNewAdmission", p -> route(p, "studentId", "admission"));
        on("8079/saveNewStaffDetailsInRouting", p -> route(p, "staffId", "staffRouting"));
        // 8075: admissions, schools and registration
        on("8075/generateOtpForNonExistingUser", this::generateOtpForNewUser);
        on("8075/validateOtpForOnlineAdmission", p -> useOtp(arg(p, "mobileNum"), arg(p, "otpnum"))
                ? ok("responseData", new JsonPrimitive("OTP verified")) : refuse("Invalid OTP"));
        on("8075/schoolMappingList", this::schoolMappingList);
        on("8075/getSchoolList", this::schoolsOfArea);
        on("8075/checkschool", p -> {
            JsonObject school = find("schools", "schoolId", arg(p, "schoolId"));
            return school == null ? refuse("School not found") : ok("responseData", schoolView(school));
        });
        on("8075/getStates", p -> ok("responseList", select("states", null, null)));
        on("8075/getDistrictList", p -> ok("responseList", select("districts", "stateId", arg(p, "stateId"))));
        on("8075/getTalukaList", p -> ok("responseList", select("talukas", "districtId", arg(p, "districtId"))));
        on("8075/getAcademicYearCombo", p -> find("schools", "schoolId", arg(p, "schoolId")) == null ? refuse("School not found")
                : ok("responseList", select("years", null, null)));
        on("8075/getStandardCombo", p -> find("schools", "schoolId", arg(p, "schoolId")) == null ? refuse("School not found")
                : ok("responseList", select("standards", "schoolId", arg(p, "schoolId"))));
        on("8075/getDivisionListByStandardId", p -> find("standards", "standardId", arg(p, "standardId")) == null
                ? refuse("Standard not found") : ok("responseList", select("divisions", "standardId", arg(p, "standardId"))));
        on("8075/getRegistrationFee", this::registrationFee);
        on("8075/saveNewRegistration", this::saveStudentRegistration);
        on("8075/saveStaffNewRegistration", this::saveStaffRegistration);
        on("8075/saveTempForProspectFee", this::createOrder);
        on("8075/savePaidFeesForProspectFee", this::recordPayment);
        // 8076: tokens for the school's web pages
        on("8076/getTokenForWebView", p -> {
            String token = randomText(32);
            record("webToken", p, "8076/getTokenForWebView");
            return ok("responseData", new JsonPrimitive(token));
        });
        // 8081: the signed-in app
        on("8081/getCurrentApkVersionDetails", p -> ok("responseList", array(data.getAsJsonObject("version").deepCopy())));
        on("8081/newUpdateUserDeviceDetails", this::profile);
        on("8081/getAndroidMenu", this::menu);
        // an empty token cancels the number's push messages (logout); the messaging services read "message"
        on("8081/updateFCMToken", p -> {
            record("fcmToken", p, "8081/updateFCMToken");
            return obj("statusCode", "200", "message", arg(p, "token").isEmpty() ? "Token removed" : "Token updated");
        });
        on("8081/getAllNotifications", this::notifications);
        on("8081/markStaffAttendance", this::markAttendance);
        // 8090: feedback
        on("8090/feedbackEmail", p -> recorded("feedback", p, "8090/feedbackEmail", "Feedback received"));
    }

    // ---- life cycle and the test API

    /** Starts the backend on every port, or returns the one already running in this JVM. */
    public static synchronized SchoolBackend start() {
        if (running == null) {
            SchoolBackend backend = new SchoolBackend(Paths.get(System.getProperty("eprashasan.backend.data", "stubs/backend/data.json")));
            backend.reset();
            try {
                // the host of the app's base address setting: a loopback address such as 127.0.0.1
                String host = System.getProperty("eprashasan.base.url", "http://127.0.0.1:").replaceAll("^https?://|:[0-9]*$", "");
                for (int port : PORTS) {
                    HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
                    server.createContext("/", backend::handle);
                    server.start();
                    backend.servers.add(server);
                }
            } catch (IOException e) {
                backend.stop();
                throw new UncheckedIOException("Cannot listen: " + e.getMessage(), e);
            }
            running = backend;
        }
        return running;
    }

    public void stop() {
        synchronized (SchoolBackend.class) {
            for (HttpServer server : servers) {
                server.stop(0);
            }
            servers.clear();
            if (running == this) {
                running = null;
            }
        }
    }

    /** Reloads data.json and drops everything recorded, the OTPs, tokens and orders. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + dataFile.toAbsolutePath(), e);
        }
        records.clear();
        openOtps.clear();
        lastOtps.clear();
        orders.clear();
        unrouted.clear();
        refusals.clear();
        lastUserId = 0;
    }

    /** Until the next reset, that endpoint (e.g. "8079/generateOtp") refuses with the message, as the real server may. */
    public synchronized void refuseAt(String portAndPath, String message) {
        refusals.put(portAndPath, message);
    }

    /** The live data; a test may change it (e.g. the latest version) before the app asks. */
    public synchronized JsonObject data() {
        return data;
    }

    /** The OTP last generated for that number, or null. */
    public synchronized String otpFor(String mobile) {
        return lastOtps.get(mobile);
    }

    /** What was recorded of one kind, oldest first. */
    public synchronized List<Map<String, String>> recorded(String kind) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> entry : records.getOrDefault(kind, new ArrayList<>())) {
            copy.add(new LinkedHashMap<>(entry));
        }
        return copy;
    }

    public static void main(String[] args) {
        SchoolBackend backend = start();
        StringBuilder ports = new StringBuilder();
        for (int port : PORTS) {
            ports.append(' ').append(port);
        }
        System.out.println("School backend stand-in on 127.0.0.1, ports" + ports + ", data " + backend.dataFile.toAbsolutePath());
    }

    // ---- HTTP

    private void on(String portAndPath, Endpoint endpoint) {
        endpoints.put(portAndPath, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            int port = exchange.getLocalAddress().getPort();
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> p = params(exchange.getRequestURI().getRawQuery(), body);
            if (port == 8081 && path.equals("/img/placeholder.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(dataFile.resolveSibling("placeholder.png")));
                return;
            }
            if (port == 8081 && path.startsWith("/portal")) {
                send(exchange, 200, "text/html; charset=utf-8", PORTAL_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Endpoint endpoint = endpoints.get(port + path);
            JsonObject reply;
            synchronized (this) {
                reply = refusals.containsKey(port + path) ? refuse(refusals.get(port + path))
                        : endpoint == null ? refuse("No such endpoint: " + port + path) : endpoint.answer(p);
            }
            // always HTTP 200 (a refusal is statusCode "404"), and no charset: Volley then reads StringRequest replies as the app expects
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject reply = obj("statusCode", "500", "stausMessage", String.valueOf(e), "message", String.valueOf(e));
            send(exchange, 500, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query parameters, then a JSON body's top-level fields or a form body's fields. */
    private static Map<String, String> params(String rawQuery, String body) {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(rawQuery, p);
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(trimmed).getAsJsonObject().entrySet()) {
                if (!e.getKey().isEmpty()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (trimmed.contains("=")) {
            parseForm(trimmed, p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---- replies

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = obj("statusCode", "200");
        reply.add(key, value);
        return reply;
    }

    private static JsonObject refuse(String message) {
        return obj("statusCode", "404", "stausMessage", message, "statusMessage1", message);
    }

    private JsonObject recorded(String kind, Map<String, String> p, String endpoint, String message) {
        record(kind, p, endpoint);
        return ok("responseData", new JsonPrimitive(message));
    }

    private void record(String kind, Map<String, String> p, String endpoint) {
        Map<String, String> entry = new LinkedHashMap<>(p);
        entry.put("endpoint", endpoint);
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    // ---- sign-in, OTPs and roles

    private JsonObject generateOtp(Map<String, String> p) {
        String mobile = arg(p, "mobileNum");
        if (usersOf(mobile).size() == 0) {
            return refuse("User not found");
        }
        JsonObject otp = obj("otp", newOtp(mobile), "mobileNo", mobile, "yearId", currentYear().get("yearId"));
        record("otp", p, "8079/generateOtp");
        return ok("responseList", array(otp));
    }

    private JsonObject generateOtpForNewUser(Map<String, String> p) {
        String mobile = arg(p, "mobileNum");
        if (!mobile.matches("[0-9]{10}")) {
            return refuse("Invalid mobile number");
        }
        if (usersOf(mobile).size() != 0) {
            return refuse("User already exists");
        }
        newOtp(mobile);
        record("otp", p, "8075/generateOtpForNonExistingUser");
        return ok("responseData", new JsonPrimitive("OTP sent"));
    }

    private String newOtp(String mobile) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        openOtps.put(mobile, otp);
        lastOtps.put(mobile, otp);
        return otp;
    }

    /** True once for the open OTP of that number; a wrong or used OTP is refused. */
    private boolean useOtp(String mobile, String otp) {
        if (!otp.isEmpty() && otp.equals(openOtps.get(mobile))) {
            openOtps.remove(mobile);
            return true;
        }
        return false;
    }

    private JsonObject roles(String mobile) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : usersOf(mobile)) {
            rows.add(roleRow(e.getAsJsonObject()));
        }
        if (rows.size() == 0) {
            JsonObject reply = refuse("No user found for this number");
            reply.add("responseList", rows);
            return reply;
        }
        return ok("responseList", rows);
    }

    private JsonObject roleRow(JsonObject user) {
        JsonObject person = person(user);
        JsonObject school = find("schools", "schoolId", str(person, "schoolId"));
        String role = str(user, "roleName");
        JsonObject row = obj("userId", user.get("userId"), "userName", user.get("mobile"), "roleName", role,
                "firstName", person.get("firstName"), "lastName", person.get("lastName"),
                "rollColor", str(data.getAsJsonObject("roleColors"), role),
                "schoolId", school.get("schoolId"), "schoolName", school.get("schoolName"),
                "schoolSansthaKey", school.get("schoolSansthaKey"), "organizationId", school.get("organizationId"),
                "schoolLogoUrl", school.get("schoolLogo"), "webviewURL", school.get("webviewURL"),
                "studentId", person.has("studentId") ? person.get("studentId") : new JsonPrimitive(0),
                "staffId", person.has("staffId") ? str(person, "staffId") : "0",
                "appAttendance", person.has("appAttendance") ? person.get("appAttendance") : new JsonPrimitive(0),
                "designationName", person.has("designation") ? str(person, "designation") : role,
                "deviceId", str(person, "deviceId"), "activeFlag", "1",
                "currentYear", str(currentYear(), "yearId"), "currentYearText", str(currentYear(), "yearName"));
        row.addProperty("unseenNotificationCount", String.valueOf(notificationsFor(str(school, "schoolId"), audience(role)).size()));
        return row;
    }

    private JsonObject profile(Map<String, String> p) {
        JsonObject user = find("users", "userId", arg(p, "userId"));
        if (user == null) {
            return refuse("User not found");
        }
        record("deviceDetails", p, "8081/newUpdateUserDeviceDetails");
        JsonObject person = person(user);
        JsonObject profile = person.deepCopy();
        profile.addProperty("roleName", str(user, "roleName"));
        profile.addProperty("mobileNumber", str(user, "mobile"));
        profile.addProperty("registartionNo", str(person, "registrationNo"));
        profile.addProperty("currentYear", str(currentYear(), "yearId"));
        profile.addProperty("currentYearText", str(currentYear(), "yearName"));
        profile.addProperty("studentPhotoUrl", IMAGE_URL);
        if (person.has("studentId")) {
            JsonObject standard = find("standards", "standardId", str(person, "standardId"));
            JsonObject division = find("divisions", "divisionId", str(person, "divisionId"));
            profile.addProperty("standardName", standard == null ? "" : str(standard, "standardName"));
            profile.addProperty("divisionName", division == null ? "" : str(division, "divisionName"));
            profile.addProperty("staffId", "0");
        } else {
            profile.addProperty("studentId", "0");
            profile.addProperty("renewId", "0");
        }
        // the reply feeds four models (Profile, ProfileDetails, ProfileDetailsParent, GetMenu): send each of their keys
        for (String key : new String[]{"initialName", "firstName", "middleName", "lastName", "gender", "caste", "category", "religion",
                "nationality", "medium", "birthDate", "birthPlace", "joiningDate", "designation", "department", "standardName",
                "divisionName", "fatherName", "motherName"}) {
            if (!profile.has(key)) {
                profile.addProperty(key, "");
            }
        }
        if (!profile.has("rollNo")) {
            profile.addProperty("rollNo", 0);
        }
        return ok("responseList", array(profile));
    }

    private JsonObject menu(Map<String, String> p) {
        JsonElement names = data.getAsJsonObject("menus").get(arg(p, "roleName"));
        if (names == null || find("schools", "schoolId", arg(p, "schoolId")) == null) {
            return refuse("No menu for this role");
        }
        JsonArray menus = new JsonArray();
        for (JsonElement name : names.getAsJsonArray()) {
            menus.add(obj("menuId", menus.size() + 1, "menuName", name));
        }
        return ok("responseList", menus);
    }

    // ---- schools and fees

    private JsonObject schoolMappingList(Map<String, String> p) {
        JsonObject school = find("schools", "schoolId", arg(p, "schoolId"));
        if (school == null) {
            return refuse("School not found");
        }
        // with onlineAdmissionFlag (asked with the fixed id 1325700001): every school open for admission; else the school's group
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("schools")) {
            if (p.containsKey("onlineAdmissionFlag") ? arg(p, "onlineAdmissionFlag").equals(str(e.getAsJsonObject(), "onlineAdmissionFlag"))
                    : str(school, "groupId").equals(str(e.getAsJsonObject(), "groupId"))) {
                list.add(schoolView(e.getAsJsonObject()));
            }
        }
        return list.size() == 0 ? refuse("No schools found") : ok("responseList", list);
    }

    private JsonObject schoolsOfArea(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            if (arg(p, "stateId").equals(str(school, "stateId")) && arg(p, "districtId").equals(str(school, "districtId"))
                    && arg(p, "talukaId").equals(str(school, "talukaId"))) {
                list.add(schoolView(school));
            }
        }
        return list.size() == 0 ? refuse("No Data found") : ok("responseList", list);
    }

    private static JsonObject schoolView(JsonObject school) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"schoolId", "schoolName", "schoolAlias", "sansthaName", "principalName", "address",
                "contactNo", "schoolBoard", "schoolType", "language", "languageId", "schoolLogo", "imagePath", "webviewURL", "onlineAdmissionFlag"}) {
            view.add(key, school.get(key));
        }
        return view;
    }

    private JsonObject registrationFee(Map<String, String> p) {
        JsonObject school = find("schools", "schoolId", arg(p, "schoolId"));
        JsonObject standard = find("standards", "standardId", arg(p, "standardId"));
        if (school == null || standard == null || !str(standard, "schoolId").equals(str(school, "schoolId"))
                || find("years", "yearId", arg(p, "yearId")) == null) {
            return refuse("No fee for this school, standard and year");
        }
        JsonObject fee = obj("schoolFeeBean", obj("amount", sum(standard.getAsJsonObject("feeHeads")), "standardId", standard.get("standardId")),
                "feeProspectBean", obj("allTotalFee", sum(school.getAsJsonObject("prospectFeeHeads"))),
                "schoolMappingBean", obj("company_fee", school.get("companyFee"), "schoolId", school.get("schoolId")));
        return ok("responseData", fee);
    }

    private static int sum(JsonObject heads) {
        int total = 0;
        for (Map.Entry<String, JsonElement> head : heads.entrySet()) {
            total += head.getValue().getAsInt();
        }
        return total;
    }

    private JsonObject createOrder(Map<String, String> p) {
        JsonObject school = find("schools", "schoolId", arg(p, "schoolId"));
        if (school == null) {
            return refuse("School not found");
        }
        double company = number(arg(p, "companyFee")), prospect = number(arg(p, "prospectFee")), total = number(arg(p, "totalFee"));
        if (total <= 0 || Math.abs(company + prospect - total) > 0.005 || Math.abs(company - number(str(school, "companyFee"))) > 0.005
                || Math.abs(prospect - sum(school.getAsJsonObject("prospectFeeHeads"))) > 0.005) {
            return refuse("The fee does not match the school's fee");
        }
        JsonObject order = obj("orderId", "order_" + randomText(14), "currency", "INR", "amount", String.format(Locale.ROOT, "%.2f", total),
                "schoolId", school.get("schoolId"), "status", "created");
        orders.put(str(order, "orderId"), order);
        record("order", p, "8075/saveTempForProspectFee");
        return ok("responseData", order.deepCopy());
    }

    private JsonObject recordPayment(Map<String, String> p) {
        JsonObject order = orders.get(arg(p, "orderId"));
        if (order == null || !"created".equals(str(order, "status")) || !"Success".equalsIgnoreCase(arg(p, "status"))
                || arg(p, "transactionId").isEmpty() || Math.abs(number(arg(p, "totalAmount")) - number(str(order, "amount"))) > 0.005) {
            return refuse("Payment not accepted");
        }
        order.addProperty("status", "paid");
        order.addProperty("transactionId", arg(p, "transactionId"));
        record("payment", p, "8075/savePaidFeesForProspectFee");
        return ok("responseData", obj("orderId", order.get("orderId"), "status", "paid"));
    }

    // ---- registrations

    private JsonObject saveStudentRegistration(Map<String, String> p) {
        JsonObject school = find("schools", "schoolId", arg(p, "schoolId"));
        JsonObject standard = find("standards", "standardId", arg(p, "standardId"));
        JsonObject division = find("divisions", "divisionId", arg(p, "divisionId"));
        if (school == null || standard == null || !str(standard, "schoolId").equals(str(school, "schoolId"))
                || (division != null && !str(division, "standardId").equals(str(standard, "standardId")))) {
            return refuse("Choose the school, standard and division again");
        }
        if (arg(p, "fName").isEmpty() || arg(p, "lName").isEmpty() || !arg(p, "userName").matches("[0-9]{10}")) {
            return refuse("Name and a 10 digit mobile number are needed");
        }
        int studentId = maxId("students", "studentId") + 1;
        String registrationNo = arg(p, "registrationNo").isEmpty() ? str(school, "schoolAlias") + "-" + studentId : arg(p, "registrationNo");
        JsonObject student = obj("studentId", studentId, "renewId", maxId("students", "renewId") + 1, "schoolId", school.get("schoolId"),
                "registrationNo", registrationNo, "initialName", arg(p, "initials"), "firstName", arg(p, "fName"),
                "middleName", arg(p, "mName"), "lastName", arg(p, "lName"), "gender", arg(p, "gender"),
                "standardId", standard.get("standardId"), "divisionId", division == null ? "" : str(division, "divisionId"),
                "rollNo", arg(p, "rollNo").matches("[0-9]+") ? Integer.parseInt(arg(p, "rollNo")) : 0,
                "medium", school.get("language"), "fatherName", "", "motherName", "");
        data.getAsJsonArray("students").add(student);
        JsonArray roles = newRoles("Father", "Mother", "Student");
        unrouted.put("studentId/" + studentId, roles);
        record("registration", p, "8075/saveNewRegistration");
        return ok("responseData", obj("studentId", studentId, "renewId", student.get("renewId"), "registrationNo", registrationNo,
                "appUserRoleList", roleCodes(roles)));
    }

    private JsonObject saveStaffRegistration(Map<String, String> p) {
        JsonObject school = find("schools", "schoolId", arg(p, "schoolid"));
        if (school == null) {
            return refuse("School not found");
        }
        if (arg(p, "firstname").isEmpty() || arg(p, "lastname").isEmpty() || !arg(p, "userName").matches("[0-9]{10}")) {
            return refuse("Name and a 10 digit mobile number are needed");
        }
        // ROLE_NONTEACHINGSTAFF names non-teaching staff; anything else registers a teacher.
        String role = "ROLE_NONTEACHINGSTAFF".equals(arg(p, "staffRole")) ? "Non teaching staff" : "Teacher";
        int staffId = maxId("staff", "staffId") + 1;
        JsonObject staff = obj("staffId", staffId, "schoolId", school.get("schoolId"), "registrationNo", str(school, "schoolAlias") + "-S" + staffId,
                "initialName", arg(p, "initialname"), "firstName", arg(p, "firstname"), "middleName", arg(p, "secondname"),
                "lastName", arg(p, "lastname"), "gender", arg(p, "gender"), "designation", role, "department", "",
                "appAttendance", 0, "deviceId", "");
        data.getAsJsonArray("staff").add(staff);
        JsonArray roles = newRoles(role);
        unrouted.put("staffId/" + staffId, roles);
        record("staffRegistration", p, "8075/saveStaffNewRegistration");
        return ok("responseData", obj("staffId", staffId, "appUserRoleList", roleCodes(roles)));
    }

    private JsonArray newRoles(String... names) {
        JsonArray roles = new JsonArray();
        for (String name : names) {
            lastUserId = Math.max(lastUserId, maxId("users", "userId")) + 1;
            roles.add(obj("appUserRoleId", lastUserId, "roleName", name));
        }
        return roles;
    }

    /**
     * The registration replies name each role by its code ("Non teaching staff" -> ROLE_NONTEACHINGSTAFF), with no
     * spaces: the app joins these names into the routing URL as they are. The role rows keep the names.
     */
    private static JsonArray roleCodes(JsonArray roles) {
        JsonArray codes = roles.deepCopy();
        for (JsonElement e : codes) {
            e.getAsJsonObject().addProperty("roleName", "ROLE_" + str(e.getAsJsonObject(), "roleName").replace(" ", "").toUpperCase(Locale.ROOT));
        }
        return codes;
    }

    /** Gives the registered number the roles its registration was issued (saveNewAdmission, saveNewStaffDetailsInRouting). */
    private JsonObject route(Map<String, String> p, String idKey, String kind) {
        JsonArray roles = unrouted.get(idKey + "/" + arg(p, "studentId"));
        if (roles == null || !arg(p, "userName").matches("[0-9]{10}")) {
            return refuse("No registration waiting for this id");
        }
        unrouted.remove(idKey + "/" + arg(p, "studentId"));
        addUsers(arg(p, "userName"), idKey, Integer.parseInt(arg(p, "studentId")), roles);
        record(kind, p, "8079/" + ("admission".equals(kind) ? "saveNewAdmission" : "saveNewStaffDetailsInRouting"));
        return ok("responseData", new JsonPrimitive("Saved"));
    }

    private void addUsers(String mobile, String idKey, int id, JsonArray roles) {
        for (JsonElement e : roles) {
            JsonObject user = obj("userId", e.getAsJsonObject().get("appUserRoleId"), "mobile", mobile, "roleName", e.getAsJsonObject().get("roleName"));
            user.addProperty(idKey, id);
            data.getAsJsonArray("users").add(user);
        }
    }

    // ---- notifications and attendance

    private JsonObject notifications(Map<String, String> p) {
        if (find("schools", "schoolId", arg(p, "schoolId")) == null) {
            return refuse("School not found");
        }
        JsonObject sections = obj("todaysList", new JsonArray(), "yesterDaysList", new JsonArray(), "earlierDaysList", new JsonArray());
        List<JsonObject> list = notificationsFor(arg(p, "schoolId"), arg(p, "role"));
        list.sort((a, b) -> a.get("daysAgo").getAsInt() != b.get("daysAgo").getAsInt()
                ? a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt() : str(b, "time").compareTo(str(a, "time")));
        int pageSize = 20, offset = arg(p, "offset").matches("[0-9]+") ? Integer.parseInt(arg(p, "offset")) : 0;
        Calendar now = Calendar.getInstance();
        String nowTime = new SimpleDateFormat("HH:mm", Locale.ROOT).format(now.getTime());
        for (JsonObject n : list.subList(Math.min(list.size(), offset * pageSize), Math.min(list.size(), (offset + 1) * pageSize))) {
            int daysAgo = n.get("daysAgo").getAsInt();
            Calendar day = (Calendar) now.clone();
            day.add(Calendar.DAY_OF_MONTH, -daysAgo);
            JsonObject item = n.deepCopy();
            item.addProperty("notificationDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
            // a notification of today is never later than now
            item.addProperty("notificationTime", daysAgo == 0 && str(n, "time").compareTo(nowTime) > 0 ? nowTime : str(n, "time"));
            item.addProperty("dateDiffrenceValue", daysAgo);
            sections.getAsJsonArray(daysAgo == 0 ? "todaysList" : daysAgo == 1 ? "yesterDaysList" : "earlierDaysList").add(item);
        }
        return ok("responseList", array(sections));
    }

    private List<JsonObject> notificationsFor(String schoolId, String audience) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            if (schoolId.equals(str(e.getAsJsonObject(), "schoolId")) && audience.equalsIgnoreCase(str(e.getAsJsonObject(), "audience"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String audience(String role) {
        return role.equals("Father") || role.equals("Mother") || role.equals("Student") ? "Parent" : "Teacher";
    }

    private JsonObject markAttendance(Map<String, String> p) {
        JsonObject staff = find("staff", "staffId", arg(p, "staffId"));
        if (staff == null || !str(staff, "schoolId").equals(arg(p, "schoolId")) || staff.get("appAttendance").getAsInt() == 0) {
            return refuse("Attendance from the app is not enabled for this staff member");
        }
        if (!arg(p, "attendedDate").matches("\\d{4}-\\d{2}-\\d{2}") || !arg(p, "time").matches("\\d{2}:\\d{2}(:\\d{2})?")) {
            return refuse("Date or time not understood");
        }
        return recorded("attendance", p, "8081/markStaffAttendance", "Attendance marked");
    }

    // ---- data helpers

    private JsonArray usersOf(String mobile) {
        return select("users", "mobile", mobile);
    }

    private JsonObject person(JsonObject user) {
        return user.has("studentId") ? find("students", "studentId", str(user, "studentId")) : find("staff", "staffId", str(user, "staffId"));
    }

    private JsonObject currentYear() {
        for (JsonElement e : data.getAsJsonArray("years")) {
            if (e.getAsJsonObject().has("current") && e.getAsJsonObject().get("current").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return data.getAsJsonArray("years").get(0).getAsJsonObject();
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray rows = select(table, key, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The rows of a table whose key has that value (all rows when key is null), as given in the data. */
    private JsonArray select(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private int maxId(String table, String key) {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().has(key)) {
                max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
            }
        }
        return max;
    }

    private String randomText(int length) {
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append("0123456789abcdef".charAt(random.nextInt(16)));
        }
        return text.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String arg(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** An object from key, value pairs; a value is a JsonElement, a String, a Number or a Boolean (null: left out). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v == null) {
                continue;
            }
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }
}
