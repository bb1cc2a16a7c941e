// Stand-in for the app's backend, written for this project: the in-memory store and the work of every endpoint.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Everything the stand-in backend knows, loaded from the seed and kept in memory. Each endpoint
 * method answers one endpoint, computed from the store. Results travel in a numeric "code": 1 done,
 * -1/-2/-3 refused, -4 no valid bearer. A non-2xx answer is thrown as {@link HttpError}.
 */
final class Store {

    static final String PARTNER = "ROLE_PARTNER";
    static final String CLIENT = "ROLE_CLIENT";
    static final ZoneId ZONE = ZoneId.of("Europe/Paris");
    static final DateTimeFormatter DB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter PAID_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final List<String> DAYS = List.of("1.1", "1.2", "2.1", "2.2", "3.1", "3.2", "4.1", "4.2", "5.1", "5.2", "6.1", "6.2", "7.1", "7.2");

    static final class User {
        int id;
        String email = "", password, fname = "", lname = "", phone = "", city = "", role = CLIENT, qrCode, platformType, platformId;
    }

    static final class Bar {
        int id, stat = 1;
        Integer owner;
        String name = "", description = "", address = "", city = "", geoLat = "", geoLng = "", mediaUrl = "";
        LocalDateTime created = now();
        final Set<Integer> equipments = new LinkedHashSet<>();
        final Map<String, Time> times = new LinkedHashMap<>();
    }

    static final class Time {
        int id, closed;
        String day, from, to;
        LocalDateTime created, updated;
    }

    static final class Equipment {
        int id;
        String name, description, image;
    }

    /** One of a bar's 8 image/video slots or 3 product slots; the id is the rBarMedia_id. */
    static final class Media {
        int id, bar, order;
        String kind, name, mimetype, url;
        Path file;
        boolean deleted;
    }

    static final class Comment {
        int id, user, bar;
        String content;
        LocalDateTime date;
    }

    static final class Subscription {
        int type;
        String customerId, subscriptionId, stat;
        boolean paid;
        Instant date;
    }

    static final class Faq {
        int id, order;
        String title, description;
        LocalDateTime created;
    }

    record Key(int user, int bar) {}
    record Command(int id, int client, int bar, int partner, LocalDateTime date) {}
    record Request(int id, Integer user, String barName, String address, String email, String phone, String city, LocalDateTime date) {}
    record Message(int id, Integer user, String email, String subject, String message, LocalDateTime date) {}
    record Payment(int user, String paymentId, LocalDateTime date) {}
    record Reset(int user, String token, LocalDateTime date) {}
    record Upload(String filename, String contentType, byte[] data) {}

    /** A non-2xx answer: HTTP status plus JSON body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        HttpError(int status, JsonObject body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Bar> bars = new LinkedHashMap<>();
    final Map<Integer, Equipment> equipments = new LinkedHashMap<>();
    final Map<Integer, Media> medias = new LinkedHashMap<>();
    final Set<Key> favorites = new LinkedHashSet<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Key, Double> notes = new LinkedHashMap<>();
    final Map<Integer, Subscription> subscriptions = new HashMap<>();
    final Map<Integer, Faq> faq = new LinkedHashMap<>();
    final List<Command> commands = new ArrayList<>();
    final List<Request> requests = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Reset> resets = new ArrayList<>();
    int timeSeq;

    /** Uploaded files go under mediaRoot/public/. */
    private final Path mediaRoot;
    private final SecureRandom random = new SecureRandom();

    Store(Path mediaRoot) {
        this.mediaRoot = mediaRoot;
    }

    // ------------------------------------------------------------------ accounts

    User bearer(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    JsonObject login(JsonObject body) {
        User u = userByEmail(text(body, "username"));
        if (u == null || u.password == null || !u.password.equals(str(body, "password"))) {
            throw new HttpError(401, message(-1, "Adresse e-mail ou mot de passe incorrect."));
        }
        return session(u);
    }

    JsonObject platformLogin(JsonObject body) {
        String type = text(body, "platform_type"), id = text(body, "platform_id");
        if (type.isEmpty() || id.isEmpty()) throw new HttpError(400, code(-1));
        User u = users.values().stream().filter(x -> type.equals(x.platformType) && id.equals(x.platformId)).findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            u.platformType = type;
            u.platformId = id;
            u.fname = text(body, "fname");
            u.lname = text(body, "lname");
        }
        return session(u);
    }

    JsonObject register(JsonObject body) {
        String email = text(body, "email").toLowerCase(Locale.ROOT), password = str(body, "password");
        if (email.isEmpty() || password == null || password.isEmpty()) return code(-2);
        if (userByEmail(email) != null) return code(-1);
        User u = newUser();
        u.email = email;
        u.password = password;
        u.fname = text(body, "fname");
        u.lname = text(body, "lname");
        u.phone = text(body, "tel");
        u.city = text(body, "city");
        return ok(profileJson(u));
    }

    JsonObject resetPassword(JsonObject body) {
        User u = userByEmail(text(body, "email"));
        if (u == null) return code(-1);
        resets.add(new Reset(u.id, randomHex(16), now()));
        return message(1, "Un e-mail de réinitialisation vous a été envoyé.");
    }

    JsonObject changePassword(User me, JsonObject body) {
        if (me == null) return code(-4);
        String password = str(body, "new_password");
        if (password == null || password.isEmpty()) return code(-1);
        me.password = password;
        return message(1, "Votre mot de passe a bien été modifié.");
    }

    JsonObject profile(User me) {
        if (me == null) return code(-4);
        JsonObject o = code(1);
        profileJson(me).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    JsonObject updateProfile(User me, JsonObject body) {
        if (me == null) return code(-4);
        if (!text(body, "fname").isEmpty()) me.fname = text(body, "fname");
        if (!text(body, "lname").isEmpty()) me.lname = text(body, "lname");
        if (!text(body, "phone").isEmpty()) me.phone = text(body, "phone");
        if (!text(body, "city").isEmpty()) me.city = text(body, "city");
        return ok(profileJson(me));
    }

    JsonObject deleteUser(User me) {
        if (me == null) return code(-4);
        users.remove(me.id);
        tokens.values().removeIf(id -> id == me.id);
        favorites.removeIf(k -> k.user() == me.id);
        notes.keySet().removeIf(k -> k.user() == me.id);
        comments.values().removeIf(c -> c.user == me.id);
        subscriptions.remove(me.id);
        bars.values().stream().filter(b -> Objects.equals(b.owner, me.id)).forEach(b -> b.owner = null);
        return code(1);
    }

    JsonObject userQrCode(User me) {
        if (me == null) return code(-4);
        JsonObject o = code(1);
        o.addProperty("qrCode", me.qrCode);
        return o;
    }

    // ------------------------------------------------------------------ requests, contact, FAQ

    JsonObject partnershipFree(JsonObject body) {
        String barName = text(body, "bar_name"), address = text(body, "address"), email = text(body, "email"),
                phone = text(body, "phone"), city = text(body, "city");
        if (barName.isEmpty() || address.isEmpty() || email.isEmpty() || phone.isEmpty() || city.isEmpty()) {
            return message(-1, "Tous les champs sont obligatoires.");
        }
        if (requests.stream().anyMatch(r -> r.user() == null && r.email().equalsIgnoreCase(email))) {
            return message(-1, "Une demande de partenariat a déjà été envoyée avec cette adresse e-mail.");
        }
        requests.add(new Request(requests.size() + 1, null, barName, address, email, phone, city, now()));
        return message(1, "Votre demande de partenariat a bien été enregistrée.");
    }

    JsonObject partnership(User me, JsonObject body) {
        if (me == null) return code(-4);
        String email = text(body, "email").isEmpty() ? me.email : text(body, "email");
        requests.add(new Request(requests.size() + 1, me.id, text(body, "name"), text(body, "address"), email,
                text(body, "phone"), text(body, "city"), now()));
        return message(1, "Votre demande de partenariat a bien été enregistrée.");
    }

    JsonObject contact(User me, JsonObject body) {
        String email = text(body, "email"), subject = text(body, "subject"), text = text(body, "message");
        if (email.isEmpty() || subject.isEmpty() || text.isEmpty()) return code(-1);
        messages.add(new Message(messages.size() + 1, me == null ? null : me.id, email, subject, text, now()));
        return message(1, "Votre message a bien été envoyé. Nous vous répondrons au plus vite.");
    }

    JsonArray questions() {
        JsonArray a = new JsonArray();
        faq.values().stream().sorted(Comparator.comparingInt((Faq f) -> f.order)).forEach(f -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("title", f.title);
            o.addProperty("description", f.description);
            o.addProperty("order", f.order);
            o.addProperty("created", DB.format(f.created));
            o.addProperty("deleted", 0);
            a.add(o);
        });
        return a;
    }

    // ------------------------------------------------------------------ bar lists and searches

    JsonObject barsByFavoriteCount(User me, JsonObject body) {
        JsonObject data = new JsonObject();
        data.add("favorites", barList(bars.values().stream().filter(b -> favoriteCount(b.id) > 0)
                .sorted(Comparator.comparingLong((Bar b) -> favoriteCount(b.id)).reversed().thenComparing(newestFirst()))
                .limit(integer(body, "limit_favori", 20)).collect(Collectors.toList()), me));
        data.add("new_bars", barList(bars.values().stream().sorted(newestFirst())
                .limit(integer(body, "limit_bar", 40)).collect(Collectors.toList()), me));
        return ok(data);
    }

    JsonObject bars(User me, JsonObject body) {
        Comparator<Bar> order = switch (text(body, "order_field")) {
            case "name" -> Comparator.comparing((Bar b) -> b.name.toLowerCase(Locale.FRENCH));
            case "id" -> Comparator.comparingInt((Bar b) -> b.id);
            default -> Comparator.comparing((Bar b) -> b.created);
        };
        if (text(body, "order_orientation").equalsIgnoreCase("DESC")) order = order.reversed();
        return ok(barList(page(bars.values().stream().sorted(order).collect(Collectors.toList()), body), me));
    }

    JsonObject searchBars(User me, JsonObject body) {
        String q = text(body, "to_search").toLowerCase(Locale.FRENCH);
        return ok(barList(page(find(b -> b.name.toLowerCase(Locale.FRENCH).contains(q)
                || b.city.toLowerCase(Locale.FRENCH).contains(q) || b.address.toLowerCase(Locale.FRENCH).contains(q)), body), me));
    }

    JsonObject searchBarsCity(User me, JsonObject body) {
        String city = text(body, "city");
        double min = number(body, "note_min", 0), max = number(body, "note_max", 5);
        List<Bar> found = find(b -> (city.isEmpty() || b.city.equalsIgnoreCase(city)) && note(b.id) >= min && note(b.id) <= max);
        int limit = integer(body, "limit", 0);
        return ok(barList(limit > 0 && found.size() > limit ? found.subList(0, limit) : found, me));
    }

    JsonObject searchBarsEquipments(User me, JsonObject body) {
        List<Integer> wanted = integers(body, "equipment_ids");
        return ok(barList(page(find(b -> b.equipments.containsAll(wanted)), body), me));
    }

    JsonObject barsByDistance(User me, JsonObject body) {
        double lat = number(body, "geo_lat", Double.NaN), lng = number(body, "geo_lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return code(-1);
        double limit = number(body, "distance_limit", Double.MAX_VALUE);
        int count = integer(body, "number_limit", Integer.MAX_VALUE);
        Map<Bar, Long> distances = new LinkedHashMap<>();
        for (Bar b : bars.values()) {
            try {
                distances.put(b, Math.round(haversine(lat, lng, Double.parseDouble(b.geoLat), Double.parseDouble(b.geoLng))));
            } catch (NumberFormatException noPlace) {
                // a bar without coordinates is nowhere near
            }
        }
        JsonArray a = new JsonArray();
        distances.entrySet().stream().filter(e -> e.getValue() <= limit).sorted(Map.Entry.comparingByValue()).limit(count)
                .forEach(e -> {
                    JsonObject o = barJson(e.getKey(), me);
                    o.addProperty("distance", e.getValue());
                    a.add(o);
                });
        return ok(a);
    }

    JsonObject clientFavorites(User me) {
        if (me == null) return code(-4);
        return ok(barList(favorites.stream().filter(k -> k.user() == me.id && bars.containsKey(k.bar()))
                .map(k -> bars.get(k.bar())).collect(Collectors.toList()), me));
    }

    JsonObject favorite(User me, JsonObject body, boolean add) {
        if (me == null) return code(-4);
        Bar b = bars.get(integer(body, "bar_id"));
        if (b == null) return code(-1);
        Key k = new Key(me.id, b.id);
        return code((add ? favorites.add(k) : favorites.remove(k)) ? 1 : -1);
    }

    // ------------------------------------------------------------------ one bar

    JsonObject equipmentCatalogue() {
        return ok(equipmentList(equipments.keySet()));
    }

    JsonObject barEquipments(JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        return b == null ? code(-1) : ok(equipmentList(b.equipments));
    }

    JsonObject barInfo(User me, JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        if (b == null) return code(-1);
        JsonObject data = new JsonObject();
        data.addProperty("is_favorite", me != null && favorites.contains(new Key(me.id, b.id)));
        JsonObject infos = barJson(b, me);
        Comment mine = me == null ? null : comments.values().stream().filter(c -> c.user == me.id && c.bar == b.id).findFirst().orElse(null);
        infos.add("user_comment", mine == null ? JsonNull.INSTANCE : new JsonPrimitive(mine.content));
        data.add("infos", infos);
        JsonObject media = new JsonObject();
        for (String kind : List.of("image", "video", "product")) {
            JsonArray a = new JsonArray();
            medias.values().stream().filter(m -> m.bar == b.id && m.kind.equals(kind) && !m.deleted)
                    .sorted(Comparator.comparingInt(m -> m.order)).forEach(m -> a.add(mediaJson(m)));
            media.add(kind + "s", a);
        }
        data.add("medias", media);
        JsonArray times = new JsonArray();
        b.times.values().forEach(t -> times.add(timeJson(b, t)));
        data.add("horaires", times);
        data.add("equipements", equipmentList(b.equipments));
        JsonArray list = new JsonArray();
        barComments(b).forEach(c -> list.add(commentJson(c, me)));
        data.add("comments", list);
        return ok(data);
    }

    JsonArray barProducts(JsonObject body) {
        Integer barId = integer(body, "bar_id");
        JsonArray a = new JsonArray();
        medias.values().stream().filter(m -> barId != null && m.bar == barId && m.kind.equals("product"))
                .sorted(Comparator.comparingInt(m -> m.order)).forEach(m -> {
                    JsonObject file = new JsonObject();
                    file.addProperty("id", m.id);
                    file.addProperty("path", "public/" + m.url);
                    file.addProperty("mimetype", m.mimetype);
                    file.addProperty("name", m.name);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.id);
                    o.addProperty("order", m.order);
                    o.addProperty("deleted", m.deleted ? 1 : 0);
                    o.add("media2", file);
                    a.add(o);
                });
        return a;
    }

    JsonObject addComment(User me, JsonObject body) {
        if (me == null) return code(-4);
        Bar b = bars.get(integer(body, "bar_id"));
        String content = text(body, "content");
        if (b == null || content.isEmpty()) return code(-1);
        if (comments.values().stream().anyMatch(c -> c.user == me.id && c.bar == b.id)) return code(-2);
        Comment c = new Comment();
        c.id = nextId(comments);
        c.user = me.id;
        c.bar = b.id;
        c.content = content;
        c.date = now();
        comments.put(c.id, c);
        return ok(commentJson(c, me));
    }

    JsonObject barComments(User me, JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        if (b == null) return code(-1);
        JsonArray list = new JsonArray();
        page(barComments(b), body).forEach(c -> list.add(commentJson(c, me)));
        JsonObject data = new JsonObject();
        data.add("comments", list);
        data.addProperty("comment_count", String.valueOf(barComments(b).size()));
        data.addProperty("favorite_count", String.valueOf(favoriteCount(b.id)));
        return ok(data);
    }

    JsonObject addNote(User me, JsonObject body) {
        if (me == null) return code(-4);
        Bar b = bars.get(integer(body, "bar_id"));
        double note = number(body, "note", Double.NaN);
        if (b == null || !(note >= 0 && note <= 5)) return code(-1);
        notes.put(new Key(me.id, b.id), note);
        return code(1);
    }

    // ------------------------------------------------------------------ partner edits

    JsonObject updateBarInfo(User me, JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        int refused = refused(me, b);
        if (refused != 0) return code(refused);
        String lat = text(body, "geoLat"), lng = text(body, "geoLng");
        try {
            if (!lat.isEmpty()) Double.parseDouble(lat);
            if (!lng.isEmpty()) Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return code(-1);
        }
        if (!text(body, "name").isEmpty()) b.name = text(body, "name");
        if (str(body, "description") != null) b.description = text(body, "description");
        if (!text(body, "city").isEmpty()) b.city = text(body, "city");
        if (!text(body, "address").isEmpty()) b.address = text(body, "address");
        if (!lat.isEmpty()) b.geoLat = lat;
        if (!lng.isEmpty()) b.geoLng = lng;
        return ok(barJson(b, me));
    }

    JsonObject updateBarTimes(User me, JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        int refused = refused(me, b);
        if (refused != 0) return code(refused);
        JsonElement times = body.get("times");
        if (times == null || !times.isJsonArray()) return code(-1);
        for (JsonElement e : times.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String day = text(row, "time_day");
            if (!DAYS.contains(day)) return code(-1);
            setTime(b, day, integer(row, "time_closed", 0) == 1, text(row, "time_from"), text(row, "time_to"));
        }
        return code(1);
    }

    JsonObject setBarEquipments(User me, JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        int refused = refused(me, b);
        if (refused != 0) return code(refused);
        List<Integer> ids = integers(body, "equipements");
        if (!equipments.keySet().containsAll(ids)) return code(-1);
        b.equipments.clear();
        b.equipments.addAll(ids);
        return code(1);
    }

    JsonObject addMedia(User me, JsonObject fields, Upload upload, boolean product) {
        Bar b = bars.get(integer(fields, "bar_id"));
        int refused = refused(me, b);
        if (refused != 0) return code(refused);
        Integer order = integer(fields, "order");
        String mime = upload == null ? "" : mimeType(upload);
        boolean image = mime.startsWith("image/"), video = mime.startsWith("video/") && !product;
        if (order == null || order < 1 || order > (product ? 3 : 8) || !(image || video)) return code(-1);
        for (Media old : List.copyOf(medias.values())) {
            if (old.bar == b.id && old.order == order && old.kind.equals("product") == product) removeMedia(old);
        }
        Media m = new Media();
        m.id = nextId(medias);
        m.bar = b.id;
        m.order = order;
        m.kind = product ? "product" : image ? "image" : "video";
        m.mimetype = mime;
        m.name = upload.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        m.url = "uploads/bars/" + b.id + "/" + m.id + "-" + m.name;
        m.file = mediaRoot.resolve("public").resolve(m.url);
        try {
            Files.createDirectories(m.file.getParent());
            Files.write(m.file, upload.data());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        medias.put(m.id, m);
        JsonObject item = mediaJson(m);
        item.addProperty("path", m.file.toString());
        JsonArray a = new JsonArray();
        a.add(item);
        return ok(a);
    }

    JsonObject deleteMedia(User me, JsonObject body, boolean product) {
        if (me == null) return code(-4);
        Media m = medias.get(integer(body, "rMedia_id"));
        if (m == null || m.deleted || m.kind.equals("product") != product) return code(-1);
        int refused = refused(me, bars.get(m.bar));
        if (refused != 0) return code(refused);
        if (product) m.deleted = true;
        else removeMedia(m);
        return code(1);
    }

    // ------------------------------------------------------------------ QR commands

    JsonObject addCommand(User me, JsonObject body) {
        Bar b = bars.get(integer(body, "bar_id"));
        int refused = refused(me, b);
        if (refused != 0) return code(refused);
        String qr = text(body, "qr_code");
        User client = users.values().stream().filter(u -> u.qrCode.equals(qr)).findFirst().orElse(null);
        if (client == null) return code(-1);
        LocalDate today = LocalDate.now(ZONE);
        if (commands.stream().anyMatch(c -> c.client() == client.id && c.bar() == b.id && c.date().toLocalDate().equals(today))) {
            return code(-2);
        }
        Command c = new Command(commands.size() + 1, client.id, b.id, me.id, now());
        commands.add(c);
        JsonObject data = new JsonObject();
        data.addProperty("id", c.id());
        data.addProperty("fname", client.fname);
        data.addProperty("date", SHOWN.format(c.date()));
        return ok(data);
    }

    // ------------------------------------------------------------------ subscriptions and payments

    JsonObject subscriptionDetails(User me) {
        JsonObject o = code(me == null ? -4 : 1);
        o.add("data", subscriptionJson(me == null ? null : subscriptions.get(me.id)));
        return o;
    }

    JsonObject createSubscription(User me, JsonObject body) {
        if (me == null) return code(-4);
        Integer type = integer(body, "subscription_type");
        String token = text(body, "token_id");
        if (type == null || type < 2 || type > 4 || token.isEmpty()) throw new HttpError(400, message(-1, "Demande d'abonnement invalide."));
        Subscription s = subscriptions.get(me.id);
        if (s != null && s.paid) throw new HttpError(409, message(-1, "Vous avez déjà un abonnement en cours."));
        String email = text(body, "email").isEmpty() ? me.email : text(body, "email");
        boolean paid;
        try {
            paid = Backend.billing.charge(token, type, email);
        } catch (RuntimeException e) {
            paid = false;
        }
        if (!paid) throw new HttpError(402, message(-1, "Le paiement a été refusé."));
        s = new Subscription();
        s.customerId = "cus_" + me.id;
        s.subscriptionId = "sub_" + randomHex(8);
        s.stat = "active";
        s.type = type;
        s.paid = true;
        s.date = Instant.now();
        subscriptions.put(me.id, s);
        return ok(subscriptionJson(s));
    }

    JsonObject updateSubscription(User me, JsonObject body) {
        if (me == null) return code(-4);
        Subscription s = subscriptions.get(me.id);
        if (s == null || !s.paid) throw new HttpError(402, message(-1, "Aucun abonnement en cours."));
        Integer type = integer(body, "new_subscription_type");
        if (type == null || type < 2 || type > 4) throw new HttpError(400, message(-1, "Formule inconnue."));
        s.type = type;
        return ok(subscriptionJson(s));
    }

    JsonObject cancelSubscription(User me) {
        if (me == null) return code(-4);
        Subscription s = subscriptions.get(me.id);
        if (s == null || !s.paid) return code(-1);
        s.paid = false;
        s.stat = "canceled";
        return ok(subscriptionJson(s));
    }

    JsonObject addPayment(User me, JsonObject body) {
        if (me == null) return code(-4);
        String id = text(body, "payment_id");
        if (id.isEmpty()) throw new HttpError(400, code(-1));
        boolean paid;
        try {
            paid = Backend.billing.confirmPayment(id);
        } catch (RuntimeException e) {
            paid = false;
        }
        if (!paid) throw new HttpError(402, message(-1, "Le paiement a été refusé."));
        payments.add(new Payment(me.id, id, now()));
        JsonObject data = new JsonObject();
        data.addProperty("payment_id", id);
        return ok(data);
    }

    // ------------------------------------------------------------------ store helpers

    User newUser() {
        User u = new User();
        u.id = nextId(users);
        do {
            u.qrCode = "GLOO-" + randomHex(5).toUpperCase(Locale.ROOT);
        } while (users.values().stream().anyMatch(x -> x.qrCode.equals(u.qrCode)));
        users.put(u.id, u);
        return u;
    }

    void setTime(Bar b, String day, boolean closed, String from, String to) {
        Time t = b.times.get(day);
        if (t == null) {
            t = new Time();
            t.id = ++timeSeq;
            t.day = day;
            t.created = now();
        }
        t.closed = closed ? 1 : 0;
        t.from = from;
        t.to = to;
        t.updated = now();
        b.times.put(day, t);
        // keep the rows in "1.1" .. "7.2" order
        List<Time> rows = new ArrayList<>(b.times.values());
        rows.sort(Comparator.comparingInt(r -> DAYS.indexOf(r.day)));
        b.times.clear();
        rows.forEach(r -> b.times.put(r.day, r));
    }

    private User userByEmail(String email) {
        return email.isEmpty() ? null : users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private JsonObject session(User u) {
        String token = randomHex(24);
        tokens.put(token, u.id);
        JsonObject security = new JsonObject();
        security.addProperty("access_token", token);
        security.addProperty("token_type", "Bearer");
        JsonArray owned = new JsonArray();
        bars.values().stream().filter(b -> Objects.equals(b.owner, u.id)).forEach(b -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("name", b.name);
            owned.add(o);
        });
        JsonObject o = code(1);
        o.add("security", security);
        o.add("profile", profileJson(u));
        o.add("bars", owned);
        return o;
    }

    /** 0 when me is the partner owning b, else -4 (no valid bearer) or -3 (not that partner's bar). */
    private static int refused(User me, Bar b) {
        if (me == null) return -4;
        return b != null && PARTNER.equals(me.role) && Objects.equals(b.owner, me.id) ? 0 : -3;
    }

    private void removeMedia(Media m) {
        medias.remove(m.id);
        try {
            if (m.file != null) Files.deleteIfExists(m.file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The upload's type; the app sends "image/*" or "video/*", so the file name tells the rest. */
    private static String mimeType(Upload upload) {
        String sent = upload.contentType() == null ? "" : upload.contentType().toLowerCase(Locale.ROOT).split(";")[0].trim();
        if (!sent.isEmpty() && !sent.endsWith("/*") && !sent.equals("application/octet-stream")) return sent;
        String name = upload.filename().toLowerCase(Locale.ROOT), guessed = URLConnection.guessContentTypeFromName(name);
        String major = sent.endsWith("/*") ? sent.substring(0, sent.length() - 1) : "";
        if (guessed != null && guessed.startsWith(major)) return guessed;
        int dot = name.lastIndexOf('.');
        return major.isEmpty() ? "" : major + (dot < 0 ? "octet-stream" : name.substring(dot + 1));
    }

    private List<Bar> find(Predicate<Bar> test) {
        return bars.values().stream().filter(test).sorted(newestFirst()).collect(Collectors.toList());
    }

    private static Comparator<Bar> newestFirst() {
        return Comparator.comparing((Bar b) -> b.created).reversed().thenComparing(b -> -b.id);
    }

    private List<Comment> barComments(Bar b) {
        return comments.values().stream().filter(c -> c.bar == b.id && users.containsKey(c.user))
                .sorted(Comparator.comparing((Comment c) -> c.date).reversed()).collect(Collectors.toList());
    }

    private long favoriteCount(int bar) {
        return favorites.stream().filter(k -> k.bar() == bar).count();
    }

    private double note(int bar) {
        double avg = notes.entrySet().stream().filter(e -> e.getKey().bar() == bar).mapToDouble(Map.Entry::getValue).average().orElse(0);
        return Math.round(avg * 10) / 10.0;
    }

    private JsonArray barList(List<Bar> list, User me) {
        JsonArray a = new JsonArray();
        list.forEach(b -> a.add(barJson(b, me)));
        return a;
    }

    private JsonObject barJson(Bar b, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("name", b.name);
        o.addProperty("description", b.description);
        o.addProperty("address", b.address);
        o.addProperty("city", b.city);
        o.addProperty("geo_lat", b.geoLat);
        o.addProperty("geo_lng", b.geoLng);
        o.addProperty("media_url", medias.values().stream().filter(m -> m.bar == b.id && m.kind.equals("image"))
                .min(Comparator.comparingInt(m -> m.order)).map(m -> m.url).orElse(b.mediaUrl));
        o.addProperty("created", DB.format(b.created));
        o.addProperty("favorite_count", String.valueOf(favoriteCount(b.id)));
        o.addProperty("count", String.valueOf(favoriteCount(b.id)));
        o.addProperty("comment_count", String.valueOf(barComments(b).size()));
        o.addProperty("note", note(b.id));
        o.addProperty("user_note", me == null ? 0.0 : notes.getOrDefault(new Key(me.id, b.id), 0.0));
        o.addProperty("is_favorite", me != null && favorites.contains(new Key(me.id, b.id)));
        o.addProperty("stat", b.stat);
        return o;
    }

    private JsonObject profileJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("fname", u.fname);
        o.addProperty("lname", u.lname);
        o.addProperty("usermail", u.email);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("tel", u.phone);
        o.addProperty("city", u.city);
        o.addProperty("role", u.role);
        o.addProperty("qr_code", u.qrCode);
        return o;
    }

    private JsonArray equipmentList(Set<Integer> ids) {
        JsonArray a = new JsonArray();
        ids.stream().map(equipments::get).filter(Objects::nonNull).forEach(e -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("name", e.name);
            o.addProperty("description", e.description);
            o.addProperty("image", e.image);
            o.addProperty("image_url", e.image);
            a.add(o);
        });
        return a;
    }

    private static JsonObject mediaJson(Media m) {
        JsonObject o = new JsonObject();
        o.addProperty("media_id", m.id);
        o.addProperty("rBarMedia_id", m.id);
        o.addProperty("media_url", m.url);
        o.addProperty("name", m.name);
        o.addProperty("order", m.order);
        o.addProperty("mimetype", m.mimetype);
        return o;
    }

    private static JsonObject timeJson(Bar b, Time t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("bar", b.id);
        o.addProperty("timeDay", t.day);
        o.addProperty("timeFrom", t.from);
        o.addProperty("timeTo", t.to);
        o.addProperty("timeClosed", t.closed);
        o.addProperty("created", DB.format(t.created));
        o.addProperty("updated", DB.format(t.updated));
        o.addProperty("deleted", 0);
        return o;
    }

    private JsonObject commentJson(Comment c, User me) {
        User author = users.get(c.user);
        Double note = notes.get(new Key(c.user, c.bar));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("bar_id", c.bar);
        o.addProperty("content", c.content);
        o.addProperty("date", SHOWN.format(c.date));
        o.addProperty("is_for_me", me != null && me.id == c.user);
        o.addProperty("note", note == null ? "" : note.toString());
        o.addProperty("user_note", note == null ? "" : note.toString());
        o.addProperty("media_url", "");
        o.addProperty("user_id", String.valueOf(c.user));
        o.addProperty("user_fname", author.fname);
        o.addProperty("user_lname", author.lname);
        return o;
    }

    private static JsonObject subscriptionJson(Subscription s) {
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", s == null ? "" : s.customerId);
        o.addProperty("subscription_date", s == null ? "" : PAID_AT.format(s.date));
        o.addProperty("subscription_id", s == null ? "" : s.subscriptionId);
        o.addProperty("subscription_stat", s == null ? "none" : s.stat);
        o.addProperty("subscription_type", s == null ? 0 : s.type);
        o.addProperty("paid", s != null && s.paid);
        return o;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZONE).withNano(0);
    }

    static int nextId(Map<Integer, ?> table) {
        return table.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    static <T> List<T> page(List<T> all, JsonObject body) {
        int perPage = integer(body, "per_page", 0), page = Math.max(1, integer(body, "page", 1));
        if (perPage <= 0) return all;
        int from = (int) Math.min(all.size(), (long) (page - 1) * perPage);
        return all.subList(from, Math.min(all.size(), from + perPage));
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = code(1);
        o.add("data", data);
        return o;
    }

    static JsonObject message(int code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        JsonObject o = code(code);
        o.add("data", data);
        return o;
    }

    static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String text(JsonObject body, String key) {
        String s = str(body, key);
        return s == null ? "" : s.trim();
    }

    static Integer integer(JsonObject body, String key) {
        String s = text(body, key);
        return s.isEmpty() ? null : new BigDecimal(s).intValueExact();
    }

    static int integer(JsonObject body, String key, int otherwise) {
        Integer i = integer(body, key);
        return i == null ? otherwise : i;
    }

    static double number(JsonObject body, String key, double otherwise) {
        String s = text(body, key);
        return s.isEmpty() ? otherwise : Double.parseDouble(s);
    }

    static List<Integer> integers(JsonObject body, String key) {
        List<Integer> list = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> list.add(new BigDecimal(x.getAsString().trim()).intValueExact()));
        return list;
    }
}
