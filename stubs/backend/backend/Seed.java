// Stand-in for the app's backend, written for this project: loads the seed file (stubs/backend/seed.json) into the store.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Reads users, equipment, bars (with hours, equipment and media), favorites, comments, notes and
 * FAQ from the seed. There is no way to seed a subscription or a payment.
 */
final class Seed {

    private Seed() {
    }

    static void load(Path file, Store store) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : list(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            Store.User u = new Store.User();
            u.id = Store.integer(o, "id");
            u.email = Store.text(o, "email").toLowerCase();
            u.password = Store.str(o, "password");
            u.fname = Store.text(o, "fname");
            u.lname = Store.text(o, "lname");
            u.phone = Store.text(o, "phone");
            u.city = Store.text(o, "city");
            u.role = Store.text(o, "role").equals(Store.PARTNER) ? Store.PARTNER : Store.CLIENT;
            u.qrCode = Store.text(o, "qr_code");
            u.platformType = Store.str(o, "platform_type");
            u.platformId = Store.str(o, "platform_id");
            store.users.put(u.id, u);
        }
        for (JsonElement e : list(seed, "equipements")) {
            JsonObject o = e.getAsJsonObject();
            Store.Equipment q = new Store.Equipment();
            q.id = Store.integer(o, "id");
            q.name = Store.text(o, "name");
            q.description = Store.text(o, "description");
            q.image = Store.text(o, "image");
            store.equipments.put(q.id, q);
        }
        for (JsonElement e : list(seed, "bars")) {
            JsonObject o = e.getAsJsonObject();
            Store.Bar b = new Store.Bar();
            b.id = Store.integer(o, "id");
            b.owner = Store.integer(o, "owner");
            b.name = Store.text(o, "name");
            b.description = Store.text(o, "description");
            b.address = Store.text(o, "address");
            b.city = Store.text(o, "city");
            b.geoLat = Store.text(o, "geo_lat");
            b.geoLng = Store.text(o, "geo_lng");
            b.mediaUrl = Store.text(o, "media_url");
            b.created = date(o, "created");
            b.equipments.addAll(Store.integers(o, "equipements"));
            JsonObject hours = o.getAsJsonObject("hours");
            for (String day : Store.DAYS) {
                boolean shut = hours.getAsJsonArray("closed").contains(new JsonPrimitive(day));
                String[] range = Store.text(hours, day.endsWith(".1") ? "morning" : "evening").split("-");
                store.setTime(b, day, shut, shut ? "Fermé" : range[0].trim(), shut ? "Fermé" : range[1].trim());
                b.times.get(day).created = b.times.get(day).updated = b.created;
            }
            store.bars.put(b.id, b);
        }
        // images and videos first, then products, so product ids come after the gallery's
        for (String kind : List.of("medias", "products")) {
            for (JsonElement e : list(seed, "bars")) {
                JsonObject bar = e.getAsJsonObject();
                for (JsonElement x : list(bar, kind)) {
                    JsonObject o = x.getAsJsonObject();
                    Store.Media m = new Store.Media();
                    m.id = Store.nextId(store.medias);
                    m.bar = Store.integer(bar, "id");
                    m.order = Store.integer(o, "order");
                    m.url = Store.text(o, "url");
                    m.name = m.url.substring(m.url.lastIndexOf('/') + 1);
                    m.kind = kind.equals("products") ? "product" : m.url.endsWith(".mp4") ? "video" : "image";
                    m.mimetype = m.url.endsWith(".mp4") ? "video/mp4" : m.url.endsWith(".png") ? "image/png" : "image/jpeg";
                    store.medias.put(m.id, m);
                }
            }
        }
        for (JsonElement e : list(seed, "favorites")) {
            store.favorites.add(new Store.Key(Store.integer(e.getAsJsonObject(), "user"), Store.integer(e.getAsJsonObject(), "bar")));
        }
        for (JsonElement e : list(seed, "notes")) {
            JsonObject o = e.getAsJsonObject();
            store.notes.put(new Store.Key(Store.integer(o, "user"), Store.integer(o, "bar")), Store.number(o, "note", 0));
        }
        for (JsonElement e : list(seed, "comments")) {
            JsonObject o = e.getAsJsonObject();
            Store.Comment c = new Store.Comment();
            c.id = Store.nextId(store.comments);
            c.user = Store.integer(o, "user");
            c.bar = Store.integer(o, "bar");
            c.content = Store.text(o, "content");
            c.date = date(o, "date");
            store.comments.put(c.id, c);
        }
        for (JsonElement e : list(seed, "faq")) {
            JsonObject o = e.getAsJsonObject();
            Store.Faq f = new Store.Faq();
            f.id = Store.integer(o, "id");
            f.order = Store.integer(o, "order");
            f.title = Store.text(o, "title");
            f.description = Store.text(o, "description");
            f.created = date(o, "created");
            store.faq.put(f.id, f);
        }
    }

    private static Iterable<JsonElement> list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : List.of();
    }

    private static LocalDateTime date(JsonObject o, String key) {
        return o.has(key) ? LocalDateTime.parse(Store.text(o, key), Store.DB) : Store.now();
    }
}
