/*
 * Screen that lists the media for one language, named by the launching Intent's "language" extra.
 * onCreate binds the layout, and setupRecyclerView both starts a Volley GET for that language and
 * attaches an adapter over mediaList. When the response arrives it is parsed with Gson and
 * appended to that list, and the adapter is told to redraw. Tapping a poster logs a Firebase
 * SELECT_CONTENT event and opens PosterActivity with the item's id.
 */
package com.lansavan.app.nui.languageWiseMovies;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.databinding.BaseLanguageWiseMoviesBinding;
import com.lansavan.app.nui.commonPojos.media.MediaContent;
import com.lansavan.app.nui.languageWiseMovies.adapters.LanguageWiseMoviesAdapter;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LanguageWiseMoviesActivity extends AppCompatActivity {
    private BaseLanguageWiseMoviesBinding binding;
    private LanguageWiseMoviesAdapter adapter;
    /**
     * The adapter holds this same instance, so the list must be changed in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<MediaContent> mediaList = new ArrayList<>();
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_wise_movies);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setupRecyclerView();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void fetchMediaByLanguage(int pg) {
        // A missing "language" extra makes toUpperCase throw here, before any request is built;
        // the same string is substituted into the URL format.
        String language = getIntent().getStringExtra("language");
        binding.toolbarTitle.setText(language.toUpperCase());

        String url = String.format(ApiUrls.languageMediaUrl, language);

        // Volley calls both listeners on the main thread, so the list and the adapter are touched
        // only from the UI thread.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<MediaContent>>() {
                    }.getType();
                    // Gson returns null for an empty body and addAll then throws. That case, like
                    // malformed JSON, lands in the catch and leaves the list unchanged.
                    final ArrayList<MediaContent> contentList = gson.fromJson(response, listType);
                    // Appends rather than replaces, so each completed fetch adds to whatever is
                    // already shown.
                    mediaList.addAll(contentList);
                    adapter.notifyDataSetChanged();
                    Log.e("ee", "ee");


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERROR", error.toString());

            }

        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // The superclass result is dropped, so the error listener receives the error
                // exactly as Volley produced it.
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_MEDIA_BY_CATAGORY");

    }

    private void setupRecyclerView() {

        // The fetch starts before the adapter exists. This works because the response is delivered
        // asynchronously, after this method has assigned adapter.
        fetchMediaByLanguage(0);
        adapter = new LanguageWiseMoviesAdapter(mediaList);
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener(new LanguageWiseMoviesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( MediaContent mediaContent) {
                // logSelectContent catches its own exceptions, so a missing "catagoryName" extra
                // only loses the analytics event, and the poster screen still opens.
                logSelectContent(mediaContent.getId(), mediaContent.getTitle(), getIntent().getStringExtra("catagoryName"));
                Intent intent = new Intent(LanguageWiseMoviesActivity.this, PosterActivity.class);
                intent.putExtra("mediaContentID", mediaContent.getId());
                startActivity(intent);
                // Called straight after startActivity so that it applies to this transition.
                overridePendingTransition(R.anim.fade_in, R.anim.move_left);
            }
        });
    }

    private void logSelectContent(String itemId, String itemName, String contentType) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.toUpperCase());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
