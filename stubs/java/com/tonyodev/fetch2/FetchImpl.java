// Stand-in for Fetch2's com.tonyodev.fetch2.fetch.FetchImpl (fetch2 3.x): the working queue behind
// Fetch. Downloads of one namespace are shared by every instance made for it (in memory, for the
// life of the process); each is fetched over HTTP(S) into its file on a pool of background threads
// no larger than the configured concurrent limit.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import okhttp3.Response;

class FetchImpl implements Fetch {

    private static final Map<String, Namespace> NAMESPACES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Namespace namespace;
    private final FetchConfiguration configuration;
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean closed = false;

    FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
        synchronized (NAMESPACES) {
            Namespace ns = NAMESPACES.get(configuration.getNamespace());
            if (ns == null) {
                ns = new Namespace(configuration.getNamespace());
                NAMESPACES.put(configuration.getNamespace(), ns);
            }
            this.namespace = ns;
        }
        namespace.attach(this);
    }

    /** The newest open instance of a namespace, or null when none is open. */
    static Fetch getLiveInstance(String namespaceName) {
        synchronized (NAMESPACES) {
            Namespace ns = NAMESPACES.get(namespaceName);
            if (ns == null) return null;
            synchronized (ns) {
                return ns.instances.isEmpty() ? null : ns.instances.get(ns.instances.size() - 1);
            }
        }
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        checkOpen();
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public Fetch enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func) {
        checkOpen();
        final List<Request> copy = new ArrayList<>(requests);
        namespace.operations.execute(() -> {
            List<Pair<Request, Error>> results = new ArrayList<>();
            List<DownloadInfo> toStart = new ArrayList<>();
            for (Request request : copy) {
                DownloadInfo info;
                DownloadInfo existing;
                // Fetch's default enqueue action (UPDATE_ACCORDINGLY): a request for a file that
                // already has a download replaces it (its extras too; a running transfer of the old
                // one stops), and one whose file is already complete is completed at once.
                synchronized (namespace) {
                    existing = namespace.downloads.get(request.getId());
                    info = new DownloadInfo(request, namespace.name);
                    namespace.downloads.put(request.getId(), info);
                }
                if (existing != null && existing.getStatus() == Status.COMPLETED && new File(request.getFile()).exists()) {
                    info.setDownloaded(existing.getDownloaded());
                    info.setTotal(existing.getTotal());
                    info.setStatus(Status.COMPLETED);
                    namespace.dispatch(info, Event.COMPLETED, null);
                    results.add(new Pair<>(request, Error.NONE));
                    continue;
                }
                info.setStatus(Status.ADDED);
                namespace.dispatch(info, Event.ADDED, null);
                info.setStatus(Status.QUEUED);
                namespace.dispatch(info, Event.QUEUED, null);
                toStart.add(info);
                results.add(new Pair<>(request, Error.NONE));
            }
            // Higher priorities start first; within one priority, the order of the list.
            Collections.sort(toStart, (a, b) -> Integer.compare(b.getPriority().getValue(), a.getPriority().getValue()));
            for (DownloadInfo info : toStart) {
                namespace.start(info);
            }
            post(() -> {
                if (func != null) func.call(results);
            });
        });
        return this;
    }

    @Override
    public Fetch getDownloadsWithStatus(Status status, Func<List<? extends Download>> func) {
        checkOpen();
        namespace.operations.execute(() -> {
            List<Download> found = new ArrayList<>();
            synchronized (namespace) {
                for (DownloadInfo info : namespace.downloads.values()) {
                    if (info.getStatus() == status) found.add(info);
                }
            }
            post(() -> func.call(found));
        });
        return this;
    }

    @Override
    public Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<? extends Download>> func) {
        checkOpen();
        final List<Status> wanted = new ArrayList<>(statuses);
        namespace.operations.execute(() -> {
            List<Download> found = new ArrayList<>();
            synchronized (namespace) {
                for (DownloadInfo info : namespace.downloads.values()) {
                    if (info.getGroup() == groupId && wanted.contains(info.getStatus())) found.add(info);
                }
            }
            post(() -> func.call(found));
        });
        return this;
    }

    @Override
    public Fetch getContentLengthForRequest(Request request, boolean fromServer, Func<Long> func, Func<Error> func2) {
        checkOpen();
        namespace.operations.execute(() -> {
            if (!fromServer) {
                DownloadInfo info;
                synchronized (namespace) {
                    info = namespace.downloads.get(request.getId());
                }
                if (info != null && info.getTotal() > 0) {
                    long total = info.getTotal();
                    post(() -> func.call(total));
                    return;
                }
            }
            try {
                long length = namespace.contentLength(request);
                if (length >= 0) {
                    post(() -> func.call(length));
                } else {
                    post(() -> { if (func2 != null) func2.call(Error.EMPTY_RESPONSE_FROM_SERVER); });
                }
            } catch (HttpStatusException e) {
                post(() -> { if (func2 != null) func2.call(e.error); });
            } catch (IOException e) {
                Error error = errorFor(e);
                post(() -> { if (func2 != null) func2.call(error); });
            }
        });
        return this;
    }

    @Override
    public Fetch retry(int id) {
        checkOpen();
        namespace.operations.execute(() -> {
            DownloadInfo info;
            synchronized (namespace) {
                info = namespace.downloads.get(id);
            }
            if (info != null && (info.getStatus() == Status.FAILED || info.getStatus() == Status.CANCELLED)) {
                info.setError(Error.NONE);
                info.setDownloaded(0L);
                info.setStatus(Status.QUEUED);
                namespace.dispatch(info, Event.QUEUED, null);
                namespace.start(info);
            }
        });
        return this;
    }

    @Override
    public Fetch resumeGroup(int id) {
        checkOpen();
        namespace.operations.execute(() -> {
            for (DownloadInfo info : namespace.inGroup(id)) {
                if (info.getStatus() == Status.PAUSED) {
                    info.setStatus(Status.QUEUED);
                    namespace.dispatch(info, Event.RESUMED, null);
                    namespace.start(info);
                }
            }
        });
        return this;
    }

    @Override
    public Fetch cancelGroup(int id) {
        checkOpen();
        namespace.operations.execute(() -> {
            for (DownloadInfo info : namespace.inGroup(id)) {
                Status status = info.getStatus();
                if (status == Status.ADDED || status == Status.QUEUED || status == Status.DOWNLOADING || status == Status.PAUSED) {
                    info.setStatus(Status.CANCELLED);
                    namespace.dispatch(info, Event.CANCELLED, null);
                }
            }
        });
        return this;
    }

    @Override
    public Fetch remove(int id) {
        checkOpen();
        namespace.operations.execute(() -> {
            DownloadInfo info;
            synchronized (namespace) {
                info = namespace.downloads.remove(id);
            }
            if (info != null) {
                info.setStatus(Status.REMOVED);
                namespace.dispatch(info, Event.REMOVED, null);
            }
        });
        return this;
    }

    @Override
    public Fetch removeGroup(int id) {
        checkOpen();
        namespace.operations.execute(() -> {
            for (DownloadInfo info : namespace.inGroup(id)) {
                synchronized (namespace) {
                    namespace.downloads.remove(info.getId());
                }
                info.setStatus(Status.REMOVED);
                namespace.dispatch(info, Event.REMOVED, null);
            }
        });
        return this;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        listeners.clear();
        namespace.detach(this);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Fetch instance for namespace " + namespace.name + " was closed");
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private static Error errorFor(IOException e) {
        if (e instanceof SocketTimeoutException) return Error.CONNECTION_TIMED_OUT;
        if (e instanceof UnknownHostException) return Error.UNKNOWN_HOST;
        if (e instanceof FileNotFoundException) return Error.FILE_NOT_CREATED;
        return Error.UNKNOWN_IO_ERROR;
    }

    private enum Event { ADDED, QUEUED, PROGRESS, COMPLETED, ERROR, RESUMED, CANCELLED, REMOVED }

    private static final class HttpStatusException extends IOException {
        final Error error;

        HttpStatusException(int code) {
            super("HTTP " + code);
            this.error = code == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
        }
    }

    /** The downloads and threads of one namespace, shared by its instances. */
    private static final class Namespace {
        final String name;
        final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
        final List<FetchImpl> instances = new ArrayList<>();
        final ExecutorService operations = Executors.newSingleThreadExecutor();
        ExecutorService workers;
        FetchConfiguration configuration;

        Namespace(String name) {
            this.name = name;
        }

        synchronized void attach(FetchImpl instance) {
            instances.add(instance);
            configuration = instance.configuration;
            if (workers == null) {
                workers = Executors.newFixedThreadPool(configuration.getConcurrentLimit());
                // Downloads left queued by a closed namespace start again.
                for (DownloadInfo info : downloads.values()) {
                    if (info.getStatus() == Status.QUEUED) start(info);
                }
            }
        }

        synchronized void detach(FetchImpl instance) {
            instances.remove(instance);
            if (instances.isEmpty() && workers != null) {
                workers.shutdownNow();
                workers = null;
                for (DownloadInfo info : downloads.values()) {
                    if (info.getStatus() == Status.DOWNLOADING) info.setStatus(Status.QUEUED);
                }
            }
        }

        synchronized List<DownloadInfo> inGroup(int groupId) {
            List<DownloadInfo> found = new ArrayList<>();
            for (DownloadInfo info : downloads.values()) {
                if (info.getGroup() == groupId) found.add(info);
            }
            return found;
        }

        synchronized void start(DownloadInfo info) {
            if (workers != null) workers.execute(() -> download(info));
        }

        private boolean stillWanted(DownloadInfo info) {
            synchronized (this) {
                return downloads.get(info.getId()) == info && info.getStatus() == Status.DOWNLOADING
                        && workers != null && !Thread.currentThread().isInterrupted();
            }
        }

        private void download(DownloadInfo info) {
            synchronized (this) {
                if (info.getStatus() != Status.QUEUED || downloads.get(info.getId()) != info) return;
                info.setStatus(Status.DOWNLOADING);
            }
            Request request = info.getRequest();
            Connection connection = null;
            try {
                connection = open(request, "GET");
                if (connection.code < 200 || connection.code > 299) {
                    throw new HttpStatusException(connection.code);
                }
                info.setTotal(connection.length);
                File file = new File(request.getFile());
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                long interval = Math.max(configuration.getProgressReportingIntervalMillis(), 1L);
                long startedAt = System.currentTimeMillis();
                long lastReport = 0L;
                try (InputStream in = connection.body; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    long done = 0L;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (!stillWanted(info)) return;
                        out.write(buffer, 0, read);
                        done += read;
                        info.setDownloaded(done);
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= interval) {
                            lastReport = now;
                            long elapsed = Math.max(now - startedAt, 1L);
                            long speed = done * 1000L / elapsed;
                            info.setDownloadedBytesPerSecond(speed);
                            info.setEtaInMilliSeconds(info.getTotal() > 0 && speed > 0 ? (info.getTotal() - done) * 1000L / speed : -1L);
                            dispatch(info, Event.PROGRESS, null);
                        }
                    }
                    if (info.getTotal() <= 0) info.setTotal(done);
                }
                synchronized (this) {
                    if (downloads.get(info.getId()) != info || info.getStatus() != Status.DOWNLOADING) return;
                    info.setEtaInMilliSeconds(0L);
                    info.setStatus(Status.COMPLETED);
                }
                dispatch(info, Event.COMPLETED, null);
            } catch (IOException e) {
                synchronized (this) {
                    if (downloads.get(info.getId()) != info || info.getStatus() != Status.DOWNLOADING) return;
                    info.setError(e instanceof HttpStatusException ? ((HttpStatusException) e).error : errorFor(e));
                    info.setStatus(Status.FAILED);
                }
                Log.d("Fetch", "download " + info.getId() + " failed: " + e);
                dispatch(info, Event.ERROR, e);
            } finally {
                if (connection != null) connection.close();
            }
        }

        long contentLength(Request request) throws IOException {
            Connection connection = open(request, "HEAD");
            try {
                if (connection.code < 200 || connection.code > 299) throw new HttpStatusException(connection.code);
                return connection.length;
            } finally {
                connection.close();
            }
        }

        private Connection open(Request request, String method) throws IOException {
            Downloader downloader = configuration.getHttpDownloader();
            if (downloader instanceof OkHttpDownloader) {
                OkHttpClient client = ((OkHttpDownloader) downloader).getClient();
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                builder.method(method, null);
                Response response = client.newCall(builder.build()).execute();
                long length = response.body() != null ? response.body().contentLength() : -1L;
                if ("HEAD".equals(method)) {
                    String header = response.header("Content-Length");
                    length = header != null ? Long.parseLong(header) : -1L;
                }
                InputStream body = response.body() != null ? response.body().byteStream() : null;
                return new Connection(response.code(), length, body, response::close);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            InputStream body = code >= 200 && code <= 299 && !"HEAD".equals(method) ? connection.getInputStream() : null;
            return new Connection(code, connection.getContentLengthLong(), body, connection::disconnect);
        }

        /** Tells every open instance's listeners, and the notification manager, on the main thread. */
        void dispatch(DownloadInfo info, Event event, Throwable throwable) {
            final List<FetchImpl> targets;
            final FetchNotificationManager notificationManager;
            synchronized (this) {
                targets = new ArrayList<>(instances);
                notificationManager = configuration != null ? configuration.getFetchNotificationManager() : null;
            }
            final long eta = info.getEtaInMilliSeconds();
            final long speed = info.getDownloadedBytesPerSecond();
            MAIN.post(() -> {
                if (notificationManager != null) {
                    notificationManager.postDownloadUpdate(info, eta, speed);
                }
                for (FetchImpl target : targets) {
                    for (FetchListener listener : target.listeners) {
                        switch (event) {
                            case ADDED: listener.onAdded(info); break;
                            case QUEUED: listener.onQueued(info, false); break;
                            case PROGRESS: listener.onProgress(info, eta, speed); break;
                            case COMPLETED: listener.onCompleted(info); break;
                            case ERROR: listener.onError(info, info.getError(), throwable); break;
                            case RESUMED: listener.onResumed(info); break;
                            case CANCELLED: listener.onCancelled(info); break;
                            case REMOVED: listener.onRemoved(info); break;
                        }
                    }
                }
            });
        }
    }

    private static final class Connection {
        final int code;
        final long length;
        final InputStream body;
        final Runnable closer;

        Connection(int code, long length, InputStream body, Runnable closer) {
            this.code = code;
            this.length = length;
            this.body = body;
            this.closer = closer;
        }

        void close() {
            try {
                closer.run();
            } catch (RuntimeException ignored) {
                // already closed
            }
        }
    }
}
