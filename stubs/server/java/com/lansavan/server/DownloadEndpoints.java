// Stand-in for the app's backend (stubs/server): the download link of a title's video in one
// language, and the CDN serving the file behind it (a small media file).
package com.lansavan.server;

import com.google.gson.JsonObject;

final class DownloadEndpoints {
    private DownloadEndpoints() {
    }

    static void register(Router r, Catalog cat, State st) {
        // mediaId, videoId (the video's id; empty for a movie, which has one video) and
        // languageCode (one of the title's language codes). Free titles download for any account,
        // others need an ACTIVE subscription.
        r.get(LansavanServer.API, "/rst/api/v2/downloads/consumer/download/media", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject t = cat.title(c.q("mediaId"));
            String videoId = c.q("videoId") == null ? "" : c.q("videoId");
            Catalog.Video v = null;
            if (t != null) {
                for (Catalog.Video x : cat.videos(t)) {
                    if (videoId.isEmpty() ? !Catalog.series(t) : videoId.equals(x.videoId())) v = x;
                }
            }
            if (v == null) {
                c.error(404, 404, "Media not found");
                return;
            }
            if (!Catalog.free(t) && !State.active(u)) {
                c.error(403, 130, "An active subscription is required to download this title");
                return;
            }
            String lang = c.q("languageCode");
            if (lang == null || !cat.languages(t).contains(lang)) {
                c.error(400, 400, "This title has no language " + lang);
                return;
            }
            String file = cat.streamName(v, lang) + ".mp4";
            c.ok(Json.obj("fileURL", "https://" + LansavanServer.CDN + "/downloads/" + st.grant(file) + "/" + file,
                    "mediaId", Catalog.id(t), "videoId", v.videoId(), "episodeId", v.episodeId(), "languageCode", lang,
                    "fileSizeBytes", cat.media("clip.mp4").length));
        });

        r.get(LansavanServer.CDN, "/downloads/{grant}/{file}", c -> {
            if (!st.granted(c.path.get("grant"), c.path.get("file"))) c.error(403, 403, "Download link expired or invalid");
            else c.send(200, "video/mp4", cat.media("clip.mp4"));
        });
    }
}
