// Stand-in for the app's backend (stubs/server): the download link of a title's video in one
// language, and the CDN serving the file behind it (a small media file).
package com.lansavan.server;

import com.google.gson.JsonObject;

final class DownloadEndpoints {
    private DownloadEndpoints() {
    }

    static void register(Router r, Catalog cat, State st) {
        // mediaId, videoId (a video id, an episode id, or empty/"null" for a movie) and
        // languageCode (a code or a language name; unknown falls back to the title's first).
        // Free titles download for any account, others need an ACTIVE subscription.
        r.get(LansavanServer.API, "/rst/api/v2/downloads/consumer/download/media", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject t = cat.title(c.q("mediaId"));
            Catalog.Video v = t == null ? null : cat.video(t, c.q("videoId"));
            if (v == null) {
                c.error(404, 404, "Media not found");
                return;
            }
            if (!Catalog.free(t) && !State.active(u)) {
                c.error(403, 130, "An active subscription is required to download this title");
                return;
            }
            String lang = cat.languageCode(c.q("languageCode"));
            if (lang == null || !cat.languages(t).contains(lang)) lang = cat.languages(t).get(0);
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
