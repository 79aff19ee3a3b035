/*
 * Shows a grid of content for the category named in the "catagoryName" intent extra, loading it
 * page by page from the API. onCreate builds the binding, analytics and list, then fetches page 0;
 * the endless scroll listener raises the activity's page counter and fetches the next page. Each
 * response is parsed with Gson, appended to contents and announced to the adapter. Tapping an item
 * logs an analytics event and opens PosterActivity with the item's id.
 */
package com.lansavan.app.nui.viewMoreScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.recyclerviewUtils.EndlessScrollListener;
import com.lansavan.app.databinding.ViewMoreBinding;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.viewMoreScreen.adapters.ContentListAdapter;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;
import com.lansavan.app.nui.viewMoreScreen.pojos.ViewMorePojo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreLikeVideosCatagoryActivity extends AppCompatActivity {

  ViewMoreBinding binding;

  /**
   * This is the list handed to ContentListAdapter in setupRecyclerView; responses append to it and
   * then notify the adapter.
   */
  List<Content> contents = new ArrayList<>();
  ContentListAdapter contentAdapter;
  private FirebaseAnalytics firebaseAnalytics;

  //This keeps track of current page
  private int page = 0;

  /**
   * Holds the status of the most recent network error, or 400 when the error carried no response;
   * it is only written here.
   */
  private int lastStatusCode;


  /**
   * Reads the extra and sets the toolbar title on every call. The extra must be present, since
   * equals is called on it.
   */
  private void fetchMediaByCategory(int currentPage) throws UnsupportedEncodingException {
    String categoryName = getIntent().getStringExtra("catagoryName");
    binding.toolbarTitle.setText(categoryName);
    String url;
    // The match is exact and case-sensitive. Other names are form-encoded, e.g. "Action & Drama"
    // becomes "Action+%26+Drama".
    if (categoryName.equals("Popular")) {
      url = String.format(ApiUrls.popularMediaUrl, currentPage + "");
    } else {
      url = String.format(ApiUrls.mediaByUiCategoryUrl, URLEncoder.encode(categoryName, "UTF-8"), currentPage);
    }

    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
      url, null, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          // Any exception while parsing or appending is caught, and that page's items are dropped.
          ViewMorePojo viewMorePojo = new Gson().fromJson(response.toString(), ViewMorePojo.class);
          contents.addAll(viewMorePojo.getContent());
          contentAdapter.notifyDataSetChanged();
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
      // Returns an empty map, so this request carries no extra headers.
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        return headers;
      }

      @Override
      protected VolleyError parseNetworkError(VolleyError response) {
        // When networkResponse is null, reading its status throws; that is caught and 400 is
        // recorded instead.
        try {
          lastStatusCode = response.networkResponse.statusCode;
        } catch (Exception e) {
          lastStatusCode = 400;
        }
        super.parseNetworkError(response);
        return response;
      }
    };
    AppUtils.applyRetryPolicy(jsonObjectRequest);
    VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_MEDIA_BY_CATAGORY");
  }

  /**
   * The recycler view's layout manager must already be a GridLayoutManager, because it is cast for
   * the scroll listener.
   */
  private void setupRecyclerView() {
    contentAdapter = new ContentListAdapter(contents);
    EndlessScrollListener endlessScrollListener = new EndlessScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
      // The activity's page field is raised and used here; the page number passed in by the
      // listener is ignored.
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        //Increase the current page number
        MoreLikeVideosCatagoryActivity.this.page++;
        try {
          //Fetching new data
          fetchMediaByCategory(MoreLikeVideosCatagoryActivity.this.page);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    binding.setAdapter(contentAdapter);
    // Analytics is logged before the poster screen is started, with the category name as the
    // content type.
    contentAdapter.setOnItemClickListener(new ContentListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(Content content) {
        logSelectContent(content.getId(), content.getTitle(), getIntent().getStringExtra("catagoryName"));
        Intent intent = new Intent(MoreLikeVideosCatagoryActivity.this, PosterActivity.class);
        intent.putExtra("mediaContentID", content.getId());
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.move_left);
      }
    });
    binding.recyclerView.addOnScrollListener(endlessScrollListener);
  }

  /**
   * The content type is upper-cased; a null value throws there, and the exception is caught so the
   * event is skipped.
   */
  private void logSelectContent(String contentId, String contentName, String contentType) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
      bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentName);
      bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.toUpperCase());
      firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_more_like_videos_catagory);
    ButterKnife.bind(this);
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // Analytics is set up first because the item click handler uses it, and the adapter exists
    // before the first request so its response has a list to fill.
    setupRecyclerView();
    try {
      //Clearing prev data
      contents.clear();
      //Resetting page
      page = 0;
      //Fetching movies by category
      fetchMediaByCategory(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The back button ends this screen.
   */
  @OnClick(R.id.imgBackbtn)
  protected void setImgBackbtn() {
    finish();
  }
}
