/*
 * Runs a paged text search and shows the results in a grid; tapping a result opens PosterActivity
 * with that item's id. Each request reads the current text of searchEditText, URL-encodes it as
 * UTF-8, fills it and the page number into ApiUrls.searchUrl, and sends a GET under the tag
 * "Search_request". Replies are parsed with Gson and appended to the contents list, which the
 * adapter shows by reference. The page field holds the last page requested: page 0 is loaded when
 * the view is created and after every edit, and the endless scroll listener raises it by one for
 * each further page.
 */
package com.lansavan.app.nui.searchScreenNew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.recyclerviewUtils.EndlessScrollListener;
import com.lansavan.app.databinding.SearchScreenBinding;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.searchScreenNew.adapters.SearchResultAdapter;
import com.lansavan.app.nui.searchScreenNew.pojos.Content;
import com.lansavan.app.nui.searchScreenNew.pojos.SearchDataPojo;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends Fragment {

    SearchScreenBinding binding;
    /**
     * Shared with the adapter by reference; any change here only reaches the screen after a notify
     * call on the adapter.
     */
    List<Content> contents = new ArrayList<>();
    SearchResultAdapter adapter;
    /**
     * Status code of the last failed request, written in parseNetworkError.
     */
    private int lastStatusCode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.fragment_search_new,container,false);
        binding.setFragment(this);

        AppUtils.showNoConnectionDialog(getContext());

        binding.scrollIcon.setVisibility(View.INVISIBLE);

        // Must run before the first load and before any edit, since both the reply handler and
        // afterTextChanged call adapter.notifyDataSetChanged.
        setupRecyclerView();

        binding.emptyView.setVisibility(View.GONE);
        // The progress bar shows until the first reply or error; nothing here shows it again for
        // later pages or new searches.
        binding.progressBar.setVisibility(View.VISIBLE);

        // loadSearchPage declares a checked exception because URLEncoder.encode can throw one; the
        // catch only logs it.
        try {
                contents.clear();
                page = 0;
                loadSearchPage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.searchEditText.getText().toString().length() == 0){
                    binding.scrollIcon.setVisibility(View.INVISIBLE);
                }else {
                    binding.scrollIcon.setVisibility(View.VISIBLE);
                }

                // Every edit starts a fresh search. Replies still pending for the old text are
                // dropped, the list is cleared and page 0 is requested with the new text.
                VolleySingleton.getInstance(getContext()).cancelPendingRequests("Search_request");
                contents.clear();
                // Notified at once, so the grid empties even before the new reply arrives.
                adapter.notifyDataSetChanged();

                try {
                    page = 0;
                    loadSearchPage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return binding.getRoot();
    }

    public void resetSearch(){
        // setText fires afterTextChanged, which clears the list and requests page 0.
        binding.searchEditText.setText("");
    }

    /**
     * Page index of the latest request. The loadSearchPage parameter of the same name hides this
     * field, so the callbacks reach it through SearchFragment.this.page.
     */
    private int page = 0;

    private void loadSearchPage(int page) throws Exception {
        // The text is read when the request is built, so each page uses whatever the box holds at
        // that moment.
        String searchText = binding.searchEditText.getText().toString();

        // Example: the text "red car" and page 2 become "red+car" and "2", passed to String.format
        // as its first and second arguments.
        String url = String.format(ApiUrls.searchUrl, URLEncoder.encode(searchText,"UTF-8"),page+"");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Any reply hides both the spinner and the empty view; the empty view returns
                    // below only if the whole list is still empty.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.GONE);
                    SearchDataPojo searchDataPojo =  new Gson().fromJson(response.toString(), SearchDataPojo.class);
                    // Results are appended, not replaced, because page 0 is only requested right
                    // after contents is cleared; a reply for page 3 adds to pages 0 through 2. If
                    // getContent returns null, addAll throws and the catch below only logs it.
                    contents.addAll(searchDataPojo.getContent());

                    // Checks the whole list, so an empty later page never brings back the empty
                    // view once earlier results exist.
                    if (contents.size() == 0){
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged, the progress bar is hidden and the list stays as it was.
                // A failed next page rolls the counter back so the next onLoadMore asks again.
                Log.e("ERROR",error.toString());
                binding.progressBar.setVisibility(View.GONE);
                if (contents.size() == 0){
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                // Example: onLoadMore raised the field to 3 and page 3 fails; the field is still
                // 3, so it drops to 2 and the next onLoadMore asks for 3 again. If a new search
                // has already reset the field to 0, it is left alone.
                if (page > 0 && SearchFragment.this.page == page){
                    SearchFragment.this.page = page - 1;
                }
            }
        }){
            // Remembers the HTTP status of the failed request, 400 when there was no response.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    // networkResponse is null on timeouts and lost connections, so the resulting
                    // NullPointerException ends up in the catch.
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    lastStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }
            // Returns an empty map, so the request adds no headers of its own.
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();

                return params;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        // The tag lets afterTextChanged cancel all pending search requests in one call.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest,"Search_request");
    }

    private void setupRecyclerView() {

        adapter = new SearchResultAdapter(contents, new SearchResultAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(Content content) {
                Intent intent = new Intent(getActivity(), PosterActivity.class);
                // Only the item's id is passed, under the key mediaContentID.
                intent.putExtra("mediaContentID",content.getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in,R.anim.move_left);
            }
        });

        // The cast requires the RecyclerView's layout manager to be a GridLayoutManager; any other
        // type throws a ClassCastException here.
        EndlessScrollListener scrollListener = new EndlessScrollListener((GridLayoutManager)binding.recyclerView.getLayoutManager()) {
            // Loads the next page when the list is scrolled to its end.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored. The fragment's counter drives
                // paging, so resets to 0 on new text and rollbacks after errors stay in effect.
                SearchFragment.this.page = SearchFragment.this.page+1;

                try {
                    loadSearchPage(SearchFragment.this.page);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        binding.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }
}
