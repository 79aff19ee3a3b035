/*
 * Lists upcoming movies page by page from the server, marks the ones the user saved as reminders,
 * and opens a teaser player for a tapped row. onCreateView binds the views, shows the progress bar
 * and calls setupRecyclerView. That method clears the list, requests page 0, and attaches the
 * adapter plus an endless-scroll listener that requests later pages and moves a ready-to-play flag
 * to the row scrolled to. Reminders are a JSON array of movies in one preference: toggling a row
 * rewrites it and subscribes or unsubscribes a push topic named by the movie id, and
 * loadRemindedMovies re-marks rows after each page. The adapter, both request callbacks and the
 * scroll listener share the movies list.
 */
package com.lansavan.app.nui.upcomingMoviesScreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.plugins.CustomProgressBar;
import com.lansavan.app.nui.upcomingMoviesScreen.adapters.UpcomingMoviesAdapter;
import com.lansavan.app.nui.upcomingMoviesScreen.newScreen.EndlessRecyclerOnScrollListener;
import com.lansavan.app.nui.upcomingMoviesScreen.pojos.UpcomingMoviesPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UpcomingMoviesFragment extends Fragment {
    @BindView(R.id.rec_view_upcoming_movies)
    RecyclerView rec_view_upcoming_movies;
    @BindView(R.id.progressBar)
    CustomProgressBar progressBar;
    @BindView(R.id.incNothingtoShow)
    View incNothingtoShow;

    @BindView(R.id.tvToolbarTitleUpcoming)
    TextView tvToolbarTitleUpcoming;

    /**
     * The same list instance is given to the adapter, so rows change through in-place edits
     * followed by notify calls; each page's results are appended.
     */
    ArrayList<UpcomingMoviesPojo> movies = new ArrayList<UpcomingMoviesPojo>();
    /**
     * Assigned in setupRecyclerView right after fetchMovies(0) is queued; Volley delivers the
     * response later on the main thread, by which time this is set.
     */
    UpcomingMoviesAdapter adapter;

    private void doNothing() {

    }

    /**
     * Re-marks every loaded movie from the stored reminders. When the stored array parses to null,
     * the flags are left as they are. isReminded re-reads and re-parses the preference for each
     * movie, so the cost grows with list size times reminder count.
     */
    private void loadRemindedMovies() {

        TypeToken<ArrayList<UpcomingMoviesPojo>> typeToken = new TypeToken<ArrayList<UpcomingMoviesPojo>>() {

        };

        String jsonArrayList = AppUtils.getPreference("reminded_movies_array_list", "", getActivity());
        ArrayList<UpcomingMoviesPojo> remindedMovies = new Gson().fromJson(jsonArrayList, typeToken.getType());


        if (remindedMovies != null) {
            for (UpcomingMoviesPojo pojo : movies) {
                if (isReminded(pojo)) {
                    pojo.setBookmarked(true);
                } else {
                    pojo.setBookmarked(false);
                }
            }

            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Resolves the stream for one movie by id and opens UpcomingNativeVideoPlayerActivity with the
     * URL, the playback position and the title. Parse errors are only printed, and a failed
     * request shows a short message.
     */
    private void fetchMediaUrl(UpcomingMoviesPojo movie, int currentPosition) {

        // The movie id fills the placeholder in the streaming URL template.
        String url = String.format(ApiUrls.upcomingStreamingUrl, movie.getId());

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {

                    Log.e("Response", response);
                    try {
                        org.json.JSONObject responseJson = new org.json.JSONObject(response);
                        // Uses the response's "streamingUrl" field and opens the VideoView-based
                        // player, not the ExoPlayer activity; a missing field throws
                        // JSONException, which is only printed.
                        Intent intent = new Intent(getContext(), UpcomingNativeVideoPlayerActivity.class);
                        intent.putExtra("upcomingMediaUrl", responseJson.getString("streamingUrl"));
                        intent.putExtra("currentPosition", currentPosition);
                        intent.putExtra("title", movie.title);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, error -> {
            // The message is shown only while the fragment is still attached; the error details
            // themselves are not used.
            if (getContext() != null)
                Toast.makeText(getContext(), "Unable to play the teaser", Toast.LENGTH_SHORT).show();
            if (error != null) {
                if (error.networkResponse != null) {

                } else {

                }
            }

        }) {

            // An authorization header is added only when a token with an access token is stored;
            // otherwise the request goes out without one.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(getActivity()) != null && OAuthUtils.getToken(getActivity()).getAccessToken() != null)
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {

                return new HashMap<>();
            }
        };

        // Queued under the "GET_MEDIA_URL" tag, which is what cancelling by tag would match.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest, "GET_MEDIA_URL");
    }

    /**
     * Returns the index of the first movie whose id matches case-insensitively, or -1 if none
     * does; e.g. ids ["a12", "B7"] with "b7" gives 1.
     */
    private int indexOfMovie(ArrayList<UpcomingMoviesPojo> movies, String movieId) {

        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i).getId().equalsIgnoreCase(movieId))
                return i;
        }

        return -1;

    }

    /**
     * Requests one page and appends its "content" array, then refreshes the rows and reminder
     * marks. The progress bar is hidden on both success and failure. The empty-state view appears
     * only when nothing at all has loaded, so a failed later page keeps the rows already shown.
     */
    private void fetchMovies(int page) {

        String url = String.format(ApiUrls.upcomingMediaUrl, page);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {

                    Log.e("Response", response);
                    try {
                        progressBar.setVisibility(View.GONE);
                        org.json.JSONObject responseJson = new org.json.JSONObject(response);
                        // A body without a "content" array throws, landing in the catch below.
                        UpcomingMoviesPojo[] moviesInResponse = new Gson().fromJson(responseJson.getJSONArray("content").toString(), UpcomingMoviesPojo[].class);
                        movies.addAll(Arrays.asList(moviesInResponse));
                        // Only the first page readies row 0; later pages leave the row in view as
                        // the one that plays.
                        if (page == 0 && !movies.isEmpty())
                            movies.get(0).setReadyToPlay(true);
                        adapter.notifyDataSetChanged();

                        loadRemindedMovies();

                        // Checked after addAll, so it fires only when no page so far has produced
                        // any rows.
                        if (movies.size() == 0)
                            incNothingtoShow.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (movies.size() == 0)
                            incNothingtoShow.setVisibility(View.VISIBLE);
                    }
                }, error -> {
            progressBar.setVisibility(View.GONE);

            if (movies.size() == 0)
                incNothingtoShow.setVisibility(View.VISIBLE);
        }) {
            @Override
            protected Map<String, String> getParams() {

                return new HashMap<>();
            }
        };

        AppUtils.applyRetryPolicy(stringRequest);
        // Queued under the "GET_OTP" tag with the shared retry policy.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest, "GET_OTP");
    }

    /**
     * The list is cleared before page 0 is requested so results from an earlier view are not kept.
     */
    private void setupRecyclerView() {

        movies.clear();
        fetchMovies(0);

        // A span count of 1 makes a single-column list; the same manager is given to the scroll
        // listener so it can read positions.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

        adapter = new UpcomingMoviesAdapter(movies, new UpcomingMoviesAdapter.ItemActionListener() {
            @Override
            public void onTeaserClick(UpcomingMoviesPojo movie, int currentPosition) {
                // The teaser is requested only when the movie has a non-empty teaser URL, but
                // fetchMediaUrl resolves the stream by id and does not use that URL.
                if (movie.getTeaserUrl() != null && movie.getTeaserUrl().length() > 0)
                    fetchMediaUrl(movie, currentPosition);
            }

            // isChecked true appends the movie to the stored reminders, saves them, flags the row
            // and subscribes to its topic. False removes the stored entry with the same id, saves,
            // unflags the row and unsubscribes. Any exception is only printed.
            @Override
            public void onItemClick(UpcomingMoviesPojo movie, boolean isChecked) {
                try {
                    TypeToken<ArrayList<UpcomingMoviesPojo>> typeToken = new TypeToken<ArrayList<UpcomingMoviesPojo>>() {
                    };

                    String jsonArrayList = AppUtils.getPreference("reminded_movies_array_list", "", getActivity());
                    ArrayList<UpcomingMoviesPojo> bookmarkedMovies = new Gson().fromJson(jsonArrayList, typeToken.getType());

                    if (isChecked) {
                        if (bookmarkedMovies == null)
                            bookmarkedMovies = new ArrayList<>();

                        bookmarkedMovies.add(movie);
                        jsonArrayList = new Gson().toJson(bookmarkedMovies);
                        AppUtils.savePreference("reminded_movies_array_list", jsonArrayList, getContext());
                        Toast.makeText(getContext(), "Added to reminder", Toast.LENGTH_SHORT).show();

                        // The row is found through UpcomingMoviesPojo's equals, not by id.
                        int pos = movies.indexOf(movie);
                        movies.get(pos).setBookmarked(true);

                        adapter.notifyDataSetChanged();

                        // Appending "" turns the id into the topic name string.
                        FirebaseMessaging.getInstance().subscribeToTopic(movie.getId() + "");
                    } else {
                        if (bookmarkedMovies != null) {
                            int removedInd = indexOfMovie(bookmarkedMovies, movie.getId());
                            bookmarkedMovies.remove(removedInd);
                            jsonArrayList = new Gson().toJson(bookmarkedMovies);
                            AppUtils.savePreference("reminded_movies_array_list", jsonArrayList, getContext());


                            int pos = movies.indexOf(movie);
                            movies.get(pos).setBookmarked(false);
                            adapter.notifyDataSetChanged();
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(movie.getId() + "");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                try {

                    // current_page comes from the endless-scroll listener and is passed straight
                    // into the page URL.
                    fetchMovies(current_page);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollPositionChanged(int position, int lastPosition) {

                // Moves the ready-to-play flag from the previous row to the new one; e.g. going
                // from row 2 to row 3 sets row 3, clears row 2 and rebinds both. A negative
                // lastPosition or an unchanged position clears nothing.
                movies.get(position).setReadyToPlay(true);
                if (lastPosition >= 0 && position != lastPosition)
                    movies.get(lastPosition).setReadyToPlay(false);

                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(lastPosition);

                Log.e("STATRTF", lastPosition + " .. " + position);

            }
        };

        // The layout manager must be set before the list can lay out the adapter's rows.
        rec_view_upcoming_movies.setLayoutManager(layoutManager);
        rec_view_upcoming_movies.setAdapter(adapter);
        rec_view_upcoming_movies.addOnScrollListener(scrollListener);
    }


    /**
     * Re-reads the stored reminders and matches ids case-insensitively; it is reached only after
     * loadRemindedMovies has seen a non-null stored list.
     */
    private boolean isReminded(UpcomingMoviesPojo movie) {
        TypeToken<ArrayList<UpcomingMoviesPojo>> typeToken = new TypeToken<ArrayList<UpcomingMoviesPojo>>() {

        };

        String jsonArrayList = AppUtils.getPreference("reminded_movies_array_list", "", getActivity());
        ArrayList<UpcomingMoviesPojo> bookmarkedMovies = new Gson().fromJson(jsonArrayList, typeToken.getType());

        for (UpcomingMoviesPojo pojo : bookmarkedMovies) {
            if (movie.getId().equalsIgnoreCase(pojo.getId()))
                return true;
        }

        return false;

    }

    public UpcomingMoviesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upcoming_movies, container, false);
        // Binds the annotated fields to this inflated view; everything below uses them.
        ButterKnife.bind(this, view);

        doNothing();

        AppUtils.showNoConnectionDialog(getContext());

        // Stays visible until the first page's response or error hides it.
        progressBar.setVisibility(View.VISIBLE);
        setupRecyclerView();

        return view;

    }

}
