// Stand-in for the app's backend (stubs/server): home (slider, rows, continue watching), title
// page and playback access, view more, premium, language, search, upcoming, app version,
// location, images and files, and the CDN's streams and teasers.
package com.lansavan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ContentEndpoints {
    private static final String V1 = "/rst/api/v1", V2 = "/rst/api/v2";
    private static final int PAGE = 10;
    /** The renditions of every stream: width, height, bandwidth. */
    private static final int[][] RENDITIONS = {{426, 240, 400000}, {854, 480, 1200000}, {1280, 720, 2500000}, {1920, 1080, 5000000}};

    private ContentEndpoints() {
    }

    static void register(Router r, Catalog cat, State st) {
        String api = LansavanServer.API;

        r.get(api, V2 + "/media/fetchAllMediaSlider", c -> {
            JsonArray slides = new JsonArray();
            for (JsonElement e : cat.section("sliders")) {
                JsonObject s = e.getAsJsonObject(), t = cat.title(Json.str(s, "mediaId"));
                JsonObject item = t == null ? new JsonObject() : cat.summary(t);
                boolean aRated = t != null && Json.bool(t, "aRated", false);
                slides.add(Json.obj("id", Json.str(s, "id"), "mediaId", Json.str(s, "mediaId"),
                        "title", Json.str(s, "title", Json.str(item, "title")), "description", Json.str(s, "description"),
                        "portraitPosterId", Json.str(s, "portraitPosterId", Json.str(item, "portraitPosterId")),
                        "landscapePosterId", Json.str(s, "landscapePosterId", Json.str(item, "landscapePosterId")),
                        "sliderType", Json.str(s, "sliderType"), "sliderURL", Json.str(s, "sliderURL"),
                        "aRated", aRated, "isARated", aRated, "ratedText", t == null ? "" : Json.str(t, "ratedText", "")));
            }
            c.ok(slides);
        });

        // Rows for the app's language: popular titles, then each category with the titles in that
        // language first. A token is optional; a stale one is refused so the app clears it.
        r.get(api, V2 + "/media/getHomeScreenMediaContentPopularAndUICategory", c -> {
            if (!st.tokenUsable(c)) return;
            String lang = cat.languageCode(c.q("languageCode"));
            lang = lang == null ? "en" : lang;
            JsonArray rows = new JsonArray();
            for (JsonElement e : cat.section("categories")) {
                JsonObject category = e.getAsJsonObject();
                List<JsonObject> first = new ArrayList<>(), rest = new ArrayList<>();
                for (JsonObject t : cat.titles(Json.list(category, "items"))) (cat.languages(t).contains(lang) ? first : rest).add(cat.summary(t));
                first.addAll(rest);
                rows.add(Json.obj("id", Json.str(category, "id"), "mediaContentTitle", cat.categoryTitle(category, lang), "mediaContentList", Json.arr(first)));
            }
            State.User user = st.userByToken(c.bearer());
            c.ok(Json.obj("popularMediaContent", summaries(cat, cat.titles(cat.section("popular"))), "mediaContentByCategory", rows,
                    "continueWatchingMediaContent", user == null ? null : continueWatching(cat, st, user)));
        });

        r.get(api, V2 + "/media/fetchMediaContentContinueWatching", c -> {
            if (!st.tokenUsable(c)) return;
            c.ok(continueWatching(cat, st, st.userByToken(c.bearer())));
        });

        r.get(api, V1 + "/consumer/getLocationDetails", c -> c.ok(st.location()));
        r.get(LansavanServer.STATUS, "/prod/app-version.json", c -> c.ok(st.appVersion));
        r.get(api, V1 + "/ads/fetchVastProperties", c -> c.ok(Json.obj("vastServerEnabled", false, "defaultZoneId", "", "vastBaseURL", "")));

        r.get(api, V1 + "/media/getMediaById/{id}", c -> {
            JsonObject t = cat.title(c.path.get("id"));
            if (t == null) c.error(404, 404, "Media not found");
            else c.ok(cat.mediaContent(t));
        });

        r.get(api, V1 + "/consumer/media/token/isAllowed", c -> isAllowed(c, cat, st));

        // Watch progress (the title page sends one every 30 s while playing).
        r.post(api, "/evnts/api/v1/appevents/addNewAppEvent", c -> {
            JsonObject e = c.json();
            State.User u = st.users.get(Json.str(e, "ui", ""));
            JsonObject t = cat.title(Json.str(e, "mi"));
            if (u != null && t != null && !Json.bool(e, "it", false) && "PLAY".equalsIgnoreCase(Json.str(e, "et"))) {
                Catalog.Video v = cat.video(t, Json.str(e, "vi"));
                State.Progress p = new State.Progress();
                p.userId = u.id;
                p.titleId = Catalog.id(t);
                p.videoId = v == null ? null : v.videoId();
                p.language = Json.str(e, "la");
                p.seconds = Json.num(e, "st", 0);
                p.at = st.now();
                p.seq = st.nextSeq();
                st.progress.add(p);
            }
            c.ok(Json.obj("status", "success"));
        });

        // "More like this": the titles of one content type (Movie, Web Series, Short Film).
        r.get(api, V1 + "/media/v2/fetchMediaContentByCategoryTitle", c -> {
            String type = c.q("title");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : cat.titles()) if (Json.str(t, "type").equalsIgnoreCase(type)) list.add(t);
            if (list.isEmpty() && cat.category(type) != null) list = cat.titles(Json.list(cat.category(type), "items"));
            c.ok(Json.obj("content", summaries(cat, list)));
        });

        r.get(api, V1 + "/media/v2/getAllPopularMediaContent", c ->
                c.ok(Catalog.page(summaryList(cat, cat.titles(cat.section("popular"))), Catalog.pageParam(c.q("page")), PAGE)));

        r.get(api, V2 + "/media/fetchMediaContentByUiCategoryTitle", c -> {
            JsonObject category = cat.category(c.q("title") == null ? "" : c.q("title"));
            List<JsonObject> list = category == null ? List.of() : cat.titles(Json.list(category, "items"));
            c.ok(Catalog.page(summaryList(cat, list), Catalog.pageParam(c.q("page")), PAGE));
        });

        r.get(api, V2 + "/media/fetchPremiumMedia", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : cat.titles()) if (Catalog.premium(t)) list.add(t);
            c.ok(summaries(cat, list));
        });

        r.get(api, V2 + "/media/fetchByLanguage", c -> {
            String lang = cat.languageCode(c.q("language"));
            JsonArray list = new JsonArray();
            for (JsonObject t : cat.titles()) if (cat.languages(t).contains(lang)) list.add(cat.mediaContent(t));
            c.ok(list);
        });

        r.get(api, V1 + "/media/v2/client/search", c -> {
            String text = c.q("titleText") == null ? "" : c.q("titleText").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : cat.titles()) if (Json.str(t, "title").toLowerCase().contains(text)) found.add(cat.summary(t));
            c.ok(Catalog.page(found, Catalog.pageParam(c.q("page")), PAGE));
        });

        r.get(api, V2 + "/media/upcomingMedia/fetchAllActive/page", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : cat.section("upcoming")) {
                JsonObject u = e.getAsJsonObject();
                String id = Json.str(u, "id");
                list.add(Json.obj("id", id, "title", Json.str(u, "title"), "subTitle", Json.str(u, "subTitle"), "subTitle2", Json.str(u, "subTitle2"),
                        "description", Json.str(u, "description"), "releaseDate", Json.str(u, "releaseDate"), "ratedText", Json.str(u, "ratedText", ""),
                        "landscapePosterId", "img-" + id + "-l", "portraitPosterId", "img-" + id + "-l",
                        "teaserUrl", Json.bool(u, "teaser", true) ? teaserUrl(id) : null, "bookmarked", false, "readyToPlay", false));
            }
            c.ok(Catalog.page(list, Catalog.pageParam(c.q("page")), PAGE));
        });

        r.get(api, V1 + "/consumer/upcomingMediaStreamingUrl", c -> {
            JsonObject u = Catalog.byId(cat.section("upcoming"), "id", c.q("upcomingMediaId"));
            if (u == null || !Json.bool(u, "teaser", true)) c.error(404, 404, "No teaser for this title");
            else c.ok(Json.obj("streamingUrl", teaserUrl(Json.str(u, "id"))));
        });

        // Images, subtitles and uploaded files, on the images host and under the API's files path.
        Router.Handler file = c -> {
            String id = c.path.get("id");
            byte[] uploaded = st.uploads.get(id);
            if (uploaded != null) {
                c.send(200, uploaded.length > 3 && uploaded[1] == 'P' && uploaded[2] == 'N' ? "image/png" : "image/jpeg", uploaded);
                return;
            }
            Path p = cat.file(id);
            if (p == null) c.error(404, 404, "File not found");
            else c.send(200, Catalog.contentType(p.getFileName().toString()), Files.readAllBytes(p));
        };
        r.get(LansavanServer.IMAGES, V1 + "/files/download/{id}", file);
        r.get(api, V1 + "/files/download/{id}", file);

        // CDN: HLS streams need the grant isTokenAllowed gave (query "grant" or the signed cookie).
        // playlist.m3u8 is the master playlist with one rendition per quality; each rendition's
        // chunklist runs as long as the video (the same small segment repeated).
        r.get(LansavanServer.CDN, "/vod/{smil}/{file}", c -> {
            String smil = c.path.get("smil"), name = c.path.get("file");
            String stream = smil.startsWith("smil:") && smil.endsWith(".smil") ? smil.substring(5, smil.length() - 5) : "";
            String g = "?grant=" + grant(c);
            if (!st.granted(grant(c), stream)) {
                c.error(403, 403, "Not allowed to watch this stream");
            } else if (name.equals("playlist.m3u8")) {
                StringBuilder master = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
                for (int[] q : RENDITIONS) {
                    master.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(q[2]).append(",RESOLUTION=").append(q[0]).append('x').append(q[1])
                            .append(",CODECS=\"avc1.42c01e,mp4a.40.2\"\nchunklist_").append(q[1]).append("p.m3u8").append(g).append('\n');
                }
                c.text(200, "application/vnd.apple.mpegurl", master.toString());
            } else if (name.matches("chunklist_\\d+p\\.m3u8")) {
                c.text(200, "application/vnd.apple.mpegurl", playlist(g, (int) Math.ceil(minutes(cat, stream) * 6)));
            } else if (name.matches("segment\\d+\\.ts")) {
                c.send(200, "video/mp2t", cat.media("segment.ts"));
            } else {
                c.error(404, 404, "Not found");
            }
        });
        r.get(LansavanServer.CDN, "/teasers/{file}", c -> {
            String id = c.path.get("file").replaceFirst("\\.mp4$", "");
            if (Catalog.byId(cat.section("upcoming"), "id", id) == null) c.error(404, 404, "Not found");
            else c.send(200, "video/mp4", cat.media("clip.mp4"));
        });
        r.get(LansavanServer.CDN, "/ref_promo_new/playlist.m3u8", c -> c.text(200, "application/vnd.apple.mpegurl", playlist("", 1)));
        r.get(LansavanServer.CDN, "/ref_promo_new/segment0.ts", c -> c.send(200, "video/mp2t", cat.media("segment.ts")));

        r.get(LansavanServer.WEB, "/offers", c -> c.text(200, "text/html; charset=utf-8",
                "<!-- Stand-in for the app's backend --><html><body><h2>Festive Offer</h2><p>Three months for the price of two.</p></body></html>"));
    }

    /**
     * May this caller play this stream? Trailers and free titles: yes. Other titles need a live
     * token whose user has an ACTIVE subscription. The app reads message, countryBlocked and
     * alreadyWatched as booleans and plays fileURL when message is true.
     */
    private static void isAllowed(Call c, Catalog cat, State st) {
        JsonObject t = cat.title(c.q("mediaContentId"));
        if (t == null) {
            c.error(404, 404, "Media not found");
            return;
        }
        boolean trailer = c.q("videoId") == null;
        Catalog.Video v = trailer ? cat.trailer(t) : cat.video(t, c.q("videoId"));
        String stream = c.q("streamUrl") == null ? "" : c.q("streamUrl");
        if (v == null || cat.streamLanguage(v, stream) == null) {
            c.error(400, 400, "The stream does not belong to this title");
            return;
        }
        String token = c.bearer() != null ? c.bearer() : "null".equals(c.q("token")) ? null : c.q("token");
        State.User user = st.userByToken(token);
        String country = Json.str(st.location(), "countryCode");
        boolean blocked = Json.contains(Json.list(t, "blockedCountries"), country);
        boolean allowed = !blocked && (trailer || Catalog.free(t) || State.active(user));
        boolean watchedBefore = false;
        for (State.Progress p : st.progress) watchedBefore |= user != null && p.userId.equals(user.id) && p.titleId.equals(Catalog.id(t));
        JsonObject answer = Json.obj("message", allowed, "countryBlocked", blocked, "alreadyWatched", !allowed && !blocked && watchedBefore,
                "reason", allowed ? "ALLOWED" : blocked ? "COUNTRY_BLOCKED" : user == null ? "LOGIN_REQUIRED" : "SUBSCRIPTION_REQUIRED");
        if (allowed) {
            String g = st.grant(stream);
            answer.addProperty("fileURL", Catalog.streamUrl(stream) + "?grant=" + g);
            answer.addProperty("cookiePolicy", Base64.getEncoder().encodeToString(("{\"stream\":\"" + stream + "\"}").getBytes(StandardCharsets.UTF_8)));
            answer.addProperty("cookieSignature", g);
            answer.addProperty("cookieKeyPairId", "LSV-STANDIN");
        }
        c.ok(answer);
    }

    /** The user's titles in progress, newest first (one per title); "watch next" picks otherwise. */
    static JsonObject continueWatching(Catalog cat, State st, State.User user) {
        JsonArray watched = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (int i = st.progress.size() - 1; user != null && i >= 0; i--) {
            State.Progress p = st.progress.get(i);
            JsonObject t = cat.title(p.titleId);
            if (!p.userId.equals(user.id) || !seen.add(p.titleId)) continue;
            Catalog.Video v = cat.video(t, p.videoId);
            JsonObject item = cat.summary(t);
            long total = v == null ? 0 : (long) (v.minutes() * 60);
            if (v != null && v.episodeId() != null) {
                item.addProperty("seasonId", v.seasonId());
                item.addProperty("episodeId", v.episodeId());
                item.addProperty("seasonNumber", v.season());
                item.addProperty("episodeNumber", v.episode());
                item.addProperty("episodeTitle", v.name());
            }
            watched.add(Json.obj("mediaContentSummary", item, "startDate", p.at, "watchProgressInfo", Json.obj(
                    "videoId", p.videoId, "watchedSeconds", p.seconds, "durationSeconds", total, "language", p.language,
                    "progressPercent", total == 0 ? 0 : Math.min(100, p.seconds * 100 / total))));
        }
        if (watched.size() > 0) return Json.obj("isWatchedList", true, "watchedList", watched);
        JsonArray next = new JsonArray();
        for (JsonObject t : cat.titles(cat.section("popular"))) {
            if (next.size() < 6) next.add(Json.obj("mediaContentSummary", cat.summary(t), "startDate", null, "watchProgressInfo", null));
        }
        return Json.obj("isWatchedList", false, "watchedList", next);
    }

    private static JsonArray summaries(Catalog cat, List<JsonObject> titles) {
        return Json.arr(summaryList(cat, titles));
    }

    private static List<JsonObject> summaryList(Catalog cat, List<JsonObject> titles) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : titles) list.add(cat.summary(t));
        return list;
    }

    static String teaserUrl(String upcomingId) {
        return "https://" + LansavanServer.CDN + "/teasers/" + upcomingId + ".mp4";
    }

    private static String grant(Call c) {
        if (c.q("grant") != null) return c.q("grant");
        String cookie = c.header("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            if (part.trim().startsWith("CloudFront-Signature=")) return part.trim().substring("CloudFront-Signature=".length());
        }
        return null;
    }

    /** An on-demand media playlist of this many 10-second segments (the query follows each). */
    private static String playlist(String query, int segments) {
        StringBuilder p = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < Math.max(1, segments); i++) p.append("#EXTINF:10.0,\nsegment").append(i).append(".ts").append(query).append('\n');
        return p.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The length in minutes of the video (movie, episode or trailer) whose stream this is. */
    private static double minutes(Catalog cat, String stream) {
        for (JsonObject t : cat.titles()) {
            List<Catalog.Video> videos = cat.videos(t);
            if (cat.trailer(t) != null) videos.add(cat.trailer(t));
            for (Catalog.Video v : videos) if (cat.streamLanguage(v, stream) != null) return v.minutes();
        }
        return 1;
    }
}
