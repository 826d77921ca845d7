// Stand-in for the home server's per-user state: tab setup's save keeps each user's order of the
// article categories, which the home page answer then follows; the new-user letters read are kept
// and shown in the training progress.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * /api/homePage/postcategory keeps the comma-separated {@code category_ids} sent for {@code uid}
 * (one guest for an empty uid). /api/homePage/index answers its data file, with the categories of
 * "categorylist_1218" put in the asking uid's saved order; categories the order does not name
 * follow in the file's order. Without a saved order the data file answers as it is.
 * /api/training/step marks letter {@code step} (from 1) of the progress read (status 1) for the
 * user ("ukey"; needed) and unlocks the next (3, locked, becomes 2, unread); /api/training/index
 * answers its data file with the user's progress.
 */
final class HomePage {

    static final String SAVE = "/api/homePage/postcategory";
    static final String INDEX = "/api/homePage/index";
    static final String CATEGORIES = "categorylist_1218";
    static final String ORDER = "home-category-order:";
    static final String STEP = "/api/training/step";
    static final String TRAINING = "/api/training/index";
    static final String READ = "training-read:";

    private HomePage() {
    }

    static void register(ApiServer server) {
        server.route(SAVE, request -> {
            String ids = request.param("category_ids");
            if (ids.isEmpty()) return ApiServer.error(1, "请选择栏目");
            List<JsonObject> order = new ArrayList<>();
            for (String id : ids.split(",")) {
                JsonObject item = new JsonObject();
                item.addProperty("category_id", id.trim());
                order.add(item);
            }
            server.store().putList(ORDER + owner(request), order);
            return ApiServer.ok(null);
        });

        server.route(INDEX, request -> {
            List<JsonObject> order = server.store().list(ORDER + owner(request));
            JsonElement data = server.data(INDEX);
            if (order == null || data == null) return null;
            JsonObject result = data.getAsJsonObject().getAsJsonObject("result");
            if (!(result.get(CATEGORIES) instanceof JsonArray)) return null;
            List<JsonElement> rest = new ArrayList<>();
            for (JsonElement category : result.getAsJsonArray(CATEGORIES)) rest.add(category);
            JsonArray sorted = new JsonArray();
            for (JsonObject item : order) {
                for (int i = 0; i < rest.size(); i++) {
                    JsonElement id = rest.get(i).getAsJsonObject().get("category_id");
                    if (id != null && id.getAsString().equals(item.get("category_id").getAsString())) {
                        sorted.add(rest.remove(i));
                        break;
                    }
                }
            }
            for (JsonElement category : rest) sorted.add(category);
            result.add(CATEGORIES, sorted);
            return data.toString();
        });

        server.route(STEP, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            int step;
            try {
                step = Integer.parseInt(request.param("step"));
            } catch (NumberFormatException e) {
                return ApiServer.error(1, "缺少 step");
            }
            List<JsonObject> read = server.store().listOrEmpty(READ + request.param("ukey"));
            JsonObject item = new JsonObject();
            item.addProperty("step", step);
            read.add(item);
            server.store().putList(READ + request.param("ukey"), read);
            return ApiServer.ok(new JsonObject());
        });

        server.route(TRAINING, request -> {
            List<JsonObject> read = server.store().list(READ + request.param("ukey"));
            JsonElement data = server.data(TRAINING);
            if (read == null || data == null) return null;
            JsonArray progress = data.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("progress");
            for (JsonObject item : read) {
                int at = item.get("step").getAsInt() - 1;
                if (at < 0 || at >= progress.size()) continue;
                progress.get(at).getAsJsonObject().addProperty("status", 1);
                if (at + 1 < progress.size() && progress.get(at + 1).getAsJsonObject().get("status").getAsInt() == 3) {
                    progress.get(at + 1).getAsJsonObject().addProperty("status", 2);
                }
            }
            return data.toString();
        });
    }

    private static String owner(ApiServer.Request request) {
        String uid = request.param("uid");
        return uid.isEmpty() ? "guest" : uid;
    }
}
