// Stand-in for the app's backend, written for this project: reads each request and dispatches it on its path.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

/**
 * Every endpoint is a POST with a JSON body (or multipart for media uploads). The path is matched
 * trimmed and without its leading slash; the user comes from "Authorization: Bearer token".
 */
final class Handler implements HttpHandler {

    private static final Pattern BEARER = Pattern.compile("(?i)^\\s*Bearer\\s+(\\S+)\\s*$");

    private final Store store;

    Handler(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            String path = exchange.getRequestURI().getPath().trim();
            while (path.startsWith("/")) path = path.substring(1).trim();
            if (!exchange.getRequestMethod().equals("POST")) throw new Store.HttpError(405, Store.code(-1));
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            JsonObject body = new JsonObject();
            Store.Upload upload = null;
            MediaType type = MediaType.parse(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
            if (type != null && type.type().equals("multipart")) {
                upload = readParts(bytes, type, body);
            } else if (!new String(bytes, StandardCharsets.UTF_8).isBlank()) {
                body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Matcher bearer = BEARER.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            synchronized (store) {
                reply = dispatch(path, body, upload, store.bearer(bearer.matches() ? bearer.group(1) : null));
            }
        } catch (Store.HttpError e) {
            status = e.status;
            reply = e.body;
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException | ArithmeticException
                 | UnsupportedOperationException | IOException e) {
            status = 400;
            reply = Store.code(-1);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Store.code(-1);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        exchange.close();
    }

    private JsonElement dispatch(String path, JsonObject body, Store.Upload upload, Store.User me) {
        return switch (path) {
            case "api/auth/login", "auth/api-login" -> store.login(body);
            case "auth/platform-login" -> store.platformLogin(body);
            case "api/register" -> store.register(body);
            case "api/reset-password" -> store.resetPassword(body);
            case "api/change-password" -> store.changePassword(me, body);
            case "api/user_profile" -> store.profile(me);
            case "api/update_profile" -> store.updateProfile(me, body);
            case "api/delete_user" -> store.deleteUser(me);
            case "api/user_get_qrCode" -> store.userQrCode(me);
            case "api/partnership_request_free" -> store.partnershipFree(body);
            case "api/partnership_request" -> store.partnership(me, body);
            case "api/contact" -> store.contact(me, body);
            case "api/get_questions" -> store.questions();
            case "api/get_bars_by_favorite_count" -> store.barsByFavoriteCount(me, body);
            case "api/get_bars" -> store.bars(me, body);
            case "api/search_bars" -> store.searchBars(me, body);
            case "api/search_bars_city" -> store.searchBarsCity(me, body);
            case "api/search_bars_equipments" -> store.searchBarsEquipments(me, body);
            case "api/bar_list_distance" -> store.barsByDistance(me, body);
            case "api/client_favoris" -> store.clientFavorites(me);
            case "api/add_bar_to_favori" -> store.favorite(me, body, true);
            case "api/delete_bar_from_favori" -> store.favorite(me, body, false);
            case "api/equipements" -> store.equipmentCatalogue();
            case "api/get_bar_equipments" -> store.barEquipments(body);
            case "api/get_bar_info" -> store.barInfo(me, body);
            case "api/get_bar_products" -> store.barProducts(body);
            case "api/add_comment" -> store.addComment(me, body);
            case "api/get_bar_comments" -> store.barComments(me, body);
            case "api/add_note" -> store.addNote(me, body);
            case "api/update_bar_info" -> store.updateBarInfo(me, body);
            case "api/update_bar_times" -> store.updateBarTimes(me, body);
            case "api/add_bar_equipments" -> store.setBarEquipments(me, body);
            case "api/add_bar_medias" -> store.addMedia(me, body, upload, false);
            case "api/add_bar_products" -> store.addMedia(me, body, upload, true);
            case "api/delete_bar_media" -> store.deleteMedia(me, body, false);
            case "api/delete_bar_product" -> store.deleteMedia(me, body, true);
            case "api/add_command" -> store.addCommand(me, body);
            case "api/subscription_details" -> store.subscriptionDetails(me);
            case "api/create_subscription" -> store.createSubscription(me, body);
            case "api/update_subscription" -> store.updateSubscription(me, body);
            case "api/cancel_subscription" -> store.cancelSubscription(me);
            case "api/add_payment" -> store.addPayment(me, body);
            default -> throw new Store.HttpError(404, Store.code(-1));
        };
    }

    /** Puts the text parts into fields and returns the file part, if any. */
    private static Store.Upload readParts(byte[] bytes, MediaType type, JsonObject fields) throws IOException {
        String boundary = type.parameter("boundary");
        if (boundary == null) throw new IllegalArgumentException("no boundary");
        Store.Upload upload = null;
        try (MultipartReader reader = new MultipartReader(new Buffer().write(bytes), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String name = parameter(disposition, "name"), filename = parameter(disposition, "filename");
                if (filename != null) {
                    upload = new Store.Upload(URLDecoder.decode(filename, StandardCharsets.UTF_8),
                            part.headers().get("Content-Type"), part.body().readByteArray());
                } else if (name != null) {
                    fields.addProperty(name, part.body().readUtf8());
                }
            }
        }
        return upload;
    }

    private static String parameter(String disposition, String key) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }
}
