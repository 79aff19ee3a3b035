// Stand-in for the app's backend (stubs/server): the data file (data/catalog.json) and the files
// beside it, and the shapes the app parses titles into (MediaContent, MediaContentPojo/Content,
// Season, Episode, Video, MultiLanguage, Subtitle). The ids the server derives are listed in the
// data file's "_about".
package com.lansavan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    /** One playable file: a movie, an episode or a trailer. */
    record Video(JsonObject title, String videoId, String episodeId, String seasonId, int season, int episode,
                 String name, String key, double minutes, boolean trailer) {
    }

    final Path dir;
    final JsonObject root;
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();

    Catalog(Path dir) throws IOException {
        this.dir = dir;
        this.root = JsonParser.parseString(Files.readString(dir.resolve("catalog.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("titles")) titles.put(Json.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    JsonArray section(String name) {
        return Json.list(root, name);
    }

    JsonObject title(String id) {
        return id == null ? null : titles.get(id);
    }

    List<JsonObject> titles() {
        return new ArrayList<>(titles.values());
    }

    List<JsonObject> titles(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) if (titles.containsKey(id.getAsString())) list.add(titles.get(id.getAsString()));
        return list;
    }

    static JsonObject byId(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (value != null && value.equalsIgnoreCase(Json.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** A category by its id or by its title in any language. */
    JsonObject category(String idOrTitle) {
        for (JsonElement e : section("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "id").equalsIgnoreCase(idOrTitle)) return c;
            for (Map.Entry<String, JsonElement> t : c.getAsJsonObject("title").entrySet()) {
                if (t.getValue().getAsString().equalsIgnoreCase(idOrTitle)) return c;
            }
        }
        return null;
    }

    String categoryTitle(JsonObject category, String language) {
        JsonObject t = category.getAsJsonObject("title");
        return Json.str(t, language, Json.str(t, "en"));
    }

    /** The language code for a code or a language name ("hi", "Hindi"), or null. */
    String languageCode(String codeOrName) {
        if (codeOrName == null) return null;
        for (JsonElement e : section("languages")) {
            JsonObject l = e.getAsJsonObject();
            if (codeOrName.equalsIgnoreCase(Json.str(l, "code")) || codeOrName.equalsIgnoreCase(Json.str(l, "name"))) return Json.str(l, "code");
        }
        return null;
    }

    String languageName(String code) {
        JsonObject l = byId(section("languages"), "code", code);
        return l == null ? code : Json.str(l, "name");
    }

    // ---- titles and their videos ----

    static boolean series(JsonObject t) {
        return t.has("seasons");
    }

    static boolean premium(JsonObject t) {
        return Json.bool(t, "premium", false);
    }

    static boolean free(JsonObject t) {
        return "FREE".equals(Json.str(t, "access"));
    }

    static String id(JsonObject t) {
        return Json.str(t, "id");
    }

    List<String> languages(JsonObject t) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : Json.list(t, "languages")) list.add(e.getAsString());
        return list;
    }

    /** The movie's own video, or every episode of a series in season order. */
    List<Video> videos(JsonObject t) {
        List<Video> list = new ArrayList<>();
        String id = id(t);
        if (!series(t)) {
            list.add(new Video(t, "v-" + id, null, null, 0, 0, Json.str(t, "title"), id, Json.num(t, "duration", 90), false));
            return list;
        }
        for (JsonElement s : t.getAsJsonArray("seasons")) {
            int season = Json.num(s.getAsJsonObject(), "number", 1);
            JsonArray names = Json.list(s.getAsJsonObject(), "episodes");
            for (int e = 1; e <= names.size(); e++) {
                String key = id + "-s" + season + "-e" + e;
                list.add(new Video(t, "v-" + key, key, id + "-s" + season, season, e, names.get(e - 1).getAsString(), key,
                        Json.num(t, "episodeDuration", 24), false));
            }
        }
        return list;
    }

    Video trailer(JsonObject t) {
        return Json.bool(t, "trailer", true)
                ? new Video(t, "tr-" + id(t), null, null, 0, 0, Json.str(t, "title") + " (Trailer)", id(t) + "-trailer", 2, true) : null;
    }

    /** A video of the title by video id or episode id; "" or "null" means a movie's own video. */
    Video video(JsonObject t, String videoOrEpisodeId) {
        List<Video> videos = videos(t);
        if (videoOrEpisodeId == null || videoOrEpisodeId.isEmpty() || videoOrEpisodeId.equals("null")) {
            return series(t) ? null : videos.get(0);
        }
        for (Video v : videos) if (videoOrEpisodeId.equals(v.videoId) || videoOrEpisodeId.equals(v.episodeId)) return v;
        return null;
    }

    /** The stream name for a language: the key for the title's first language, key-lang for others. */
    String streamName(Video v, String language) {
        List<String> langs = languages(v.title);
        return v.trailer || language == null || langs.isEmpty() || language.equals(langs.get(0)) ? v.key : v.key + "-" + language;
    }

    /** The language whose stream this is, or null when the name belongs to no language of the video. */
    String streamLanguage(Video v, String streamName) {
        List<String> langs = languages(v.title);
        if (v.trailer) return streamName.equals(v.key) ? (langs.isEmpty() ? "en" : langs.get(0)) : null;
        for (String l : langs) if (streamName(v, l).equals(streamName)) return l;
        return null;
    }

    static String streamUrl(String streamName) {
        return "https://" + LansavanServer.CDN + "/vod/smil:" + streamName + ".smil/playlist.m3u8";
    }

    static String slug(String text) {
        return text.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    // ---- shapes ----

    /** A list item: MediaContentPojo / view-more and search Content / PremiumContent. */
    JsonObject summary(JsonObject t) {
        String id = id(t);
        return Json.obj("id", id, "title", Json.str(t, "title"),
                "portraitPosterId", "img-" + id + "-p", "landscapePosterId", "img-" + id + "-l", "trailerPosterId", "img-" + id + "-l",
                "singleFile", !series(t), "censorRating", Json.str(t, "censorRating"),
                "isARated", Json.bool(t, "aRated", false), "ratedText", Json.str(t, "ratedText", ""),
                "duration", series(t) ? 0 : Json.num(t, "duration", 0),
                "titleYearSlug", slug(Json.str(t, "title")) + "-" + Json.str(t, "year"),
                "mediaContentType", Json.obj("id", slug(Json.str(t, "type")), "title", Json.str(t, "type")),
                "mediaStatistics", Json.obj("viewCount", Json.num(t, "views", 0)));
    }

    private JsonObject videoJson(Video v) {
        JsonObject t = v.title;
        JsonArray langs = new JsonArray();
        for (String l : languages(t)) {
            langs.add(Json.obj("languageName", languageName(l), "languageCode", l, "mediaFileUrl", streamUrl(streamName(v, l))));
        }
        return Json.obj("videoId", v.videoId, "title", v.name, "description", Json.str(t, "description"),
                "cast", Json.str(t, "cast"), "director", Json.str(t, "director"), "censorRating", Json.str(t, "censorRating"),
                "durationMinutes", v.minutes, "portraitPosterId", "img-" + id(t) + "-p", "landscapePosterId", "img-" + id(t) + "-l",
                "mediaFileUrl", streamUrl(streamName(v, null)), "multiLanguage", langs, "subtitles", subtitles(t));
    }

    private JsonArray subtitles(JsonObject t) {
        JsonArray subs = new JsonArray();
        for (JsonElement l : Json.list(t, "subtitles")) {
            subs.add(Json.obj("languageLabel", languageName(l.getAsString()), "sourceLanguage", l.getAsString(), "subtitleFileId", "sub-" + l.getAsString()));
        }
        return subs;
    }

    /** The whole title, as getMediaById answers it (MediaContent). */
    JsonObject mediaContent(JsonObject t) {
        JsonObject m = summary(t);
        String created = Json.str(t, "year") + "-01-01 10:00";
        Video trailer = trailer(t);
        JsonArray genres = new JsonArray();
        for (JsonElement g : Json.list(t, "genres")) genres.add(Json.obj("id", slug(g.getAsString()), "title", g.getAsString()));
        m.addProperty("description", Json.str(t, "description"));
        m.addProperty("cast", Json.str(t, "cast"));
        m.addProperty("director", Json.str(t, "director"));
        m.addProperty("production", "Lansavan Originals");
        m.addProperty("releaseDate", Json.str(t, "year") + "-01-01");
        m.addProperty("createdAt", created);
        m.addProperty("modifiedAt", created);
        m.addProperty("recordStatus", "ACTIVE");
        m.addProperty("deleted", false);
        m.addProperty("upcoming", false);
        m.addProperty("freelyAvailable", free(t));
        m.addProperty("OnlySubscribedUsers", !free(t));
        m.addProperty("authenticationNeeded", true);
        m.add("genres", genres);
        m.add("mediaOwnership", Json.obj("id", premium(t) ? "lansavan-premium" : "lansavan", "title", premium(t) ? "Premium" : "Standard"));
        m.add("trailerFileUrl", Json.tree(trailer == null ? null : streamUrl(trailer.key)));
        if (!series(t)) {
            JsonObject video = videoJson(videos(t).get(0));
            m.addProperty("durationMinutes", Json.num(t, "duration", 0));
            m.add("mediaFileUrl", video.get("mediaFileUrl"));
            m.add("multiLanguage", video.get("multiLanguage"));
            m.add("subtitles", video.get("subtitles"));
            return m;
        }
        JsonArray seasons = new JsonArray();
        JsonObject season = null;
        for (Video v : videos(t)) {
            if (season == null || !v.seasonId.equals(Json.str(season, "seasonId"))) {
                season = Json.obj("seasonId", v.seasonId, "seasonNumber", v.season, "title", "Season " + v.season, "episodeList", new JsonArray());
                seasons.add(season);
            }
            season.getAsJsonArray("episodeList").add(Json.obj("episodeId", v.episodeId, "episodeNumber", v.episode, "createdAt", created, "video", videoJson(v)));
        }
        m.add("seasons", seasons);
        return m;
    }

    /** A Spring-style page of items: {content, number, size, totalElements, totalPages, first, last, ...}. */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return Json.obj("content", Json.arr(all.subList(from, to)), "number", page, "size", size,
                "totalElements", all.size(), "totalPages", pages, "numberOfElements", to - from,
                "first", page == 0, "last", page >= pages - 1, "empty", to == from);
    }

    static int pageParam(String value) {
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A file of data/files by id (any extension), or null. */
    Path file(String id) {
        if (id == null || !id.matches("[A-Za-z0-9._-]+")) return null;
        for (String ext : new String[]{"png", "vtt", "jpg", "mp4"}) {
            Path p = dir.resolve("files").resolve(id + "." + ext);
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    byte[] media(String name) throws IOException {
        return Files.readAllBytes(dir.resolve("media").resolve(name));
    }

    static String contentType(String fileName) {
        if (fileName.endsWith(".png")) return "image/png";
        if (fileName.endsWith(".jpg")) return "image/jpeg";
        if (fileName.endsWith(".vtt")) return "text/vtt; charset=utf-8";
        if (fileName.endsWith(".mp4")) return "video/mp4";
        if (fileName.endsWith(".ts")) return "video/mp2t";
        return "application/octet-stream";
    }
}
