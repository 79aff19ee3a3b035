/*
 * Maps this app's layout resources to the binding classes built for them, and maps root-view tags
 * back to layout ids. getDataBinder turns an R.layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP and insists the root view carries a tag. It then picks createBinding
 * or createSecondaryBinding by (id - 1) / 50, and the chosen method constructs the binding only if
 * the tag is exactly the string expected for that layout. getLayoutId runs the reverse path
 * through InnerLayoutIdLookup, and convertBrIdToString names BR ids. All tables are static, filled
 * once during class initialization and only read afterwards, so adding a layout needs a constant,
 * a lookup entry, a case and a tag key.
 */
package com.lansavan.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.databinding.AccountSettingsBinding;
import com.lansavan.app.databinding.CategoryRowBindingImpl;
import com.lansavan.app.databinding.ContainerRecyclerBinding;
import com.lansavan.app.databinding.ContentItemBinding;
import com.lansavan.app.databinding.DownloadChildBinding;
import com.lansavan.app.databinding.NewDownloadBindingImpl;
import com.lansavan.app.databinding.SelectedItemPosterBindingImpl;
import com.lansavan.app.databinding.DownloadsFragmentBinding;
import com.lansavan.app.databinding.EmailOtpBinding;
import com.lansavan.app.databinding.EpisodeDownloadBinding;
import com.lansavan.app.databinding.EpisodeItemBindingImpl;
import com.lansavan.app.databinding.FaqItemBinding;
import com.lansavan.app.databinding.HomeCategoryBindingImpl;
import com.lansavan.app.databinding.HomeContentItemBinding;
import com.lansavan.app.databinding.HomeRowBinding;
import com.lansavan.app.databinding.HomeSliderBindingImpl;
import com.lansavan.app.databinding.HomeScreenFragmentBinding;
import com.lansavan.app.databinding.HomeScreenNewBinding;
import com.lansavan.app.databinding.ImagePosterBinding;
import com.lansavan.app.databinding.LanguageItemBinding;
import com.lansavan.app.databinding.LanguageSelectionBindingImpl;
import com.lansavan.app.databinding.LanguageWiseMoviesBinding;
import com.lansavan.app.databinding.LoginActivityBinding;
import com.lansavan.app.databinding.LoginScreenBinding;
import com.lansavan.app.databinding.MediaCardBinding;
import com.lansavan.app.databinding.MediaContentItemBinding;
import com.lansavan.app.databinding.MoreScreenFragmentBinding;
import com.lansavan.app.databinding.PaymentDetailsBindingImpl;
import com.lansavan.app.databinding.PinLockBindingImpl;
import com.lansavan.app.databinding.PosterActivityBindingImpl;
import com.lansavan.app.databinding.PosterListBinding;
import com.lansavan.app.databinding.PosterSectionBinding;
import com.lansavan.app.databinding.RatedContentBinding;
import com.lansavan.app.databinding.RatedContentCardBinding;
import com.lansavan.app.databinding.RatedMediaItemBinding;
import com.lansavan.app.databinding.ReferralScreenBinding;
import com.lansavan.app.databinding.RegistrationFragmentBindingImpl;
import com.lansavan.app.databinding.SearchFragmentBinding;
import com.lansavan.app.databinding.SliderItemBinding;
import com.lansavan.app.databinding.SliderImageBinding;
import com.lansavan.app.databinding.StripPaymentBinding;
import com.lansavan.app.databinding.SubscriptionScreenBinding;
import com.lansavan.app.databinding.TextLabelContainerBinding;
import com.lansavan.app.databinding.ToolbarRecyclerBindingImpl;
import com.lansavan.app.databinding.TrailerItemBinding;
import com.lansavan.app.databinding.TransactionDetailsBinding;
import com.lansavan.app.databinding.UpcomingMoviesPlayerBinding;
import com.lansavan.app.databinding.VideoDialogBindingImpl;
import com.lansavan.app.databinding.UpcomingVideoPlayerBinding;
import com.lansavan.app.databinding.PlayerActivityBindingImpl;
import com.lansavan.app.databinding.ViewMoreScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 51. Zero is never used, because SparseIntArray.get returns 0
   * for a key it does not hold, and the getDataBinder overloads rely on that to tell unknown layouts apart.
   */
  private static final int LAYOUT_ACTIVITYAPPLANGUAGESELECTION = 1;

  /**
   * Both INTERNAL_LAYOUT_ID_LOOKUP and the switch cases refer to these constants by name, so a
   * value only has to be unique and positive; a repeated value in one switch would not compile,
   * and the value also decides, through (id - 1) / 50, which create method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYAPPLOCK = 2;

  private static final int LAYOUT_ACTIVITYAPPSETTINGNEW = 3;

  private static final int LAYOUT_ACTIVITYDOWNLOADCHILD = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDNEW = 5;

  private static final int LAYOUT_ACTIVITYHOMESCREENNEW = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGEWISEMOVIES = 7;

  private static final int LAYOUT_ACTIVITYLOGINORREGISTRATIONNEW = 8;

  private static final int LAYOUT_ACTIVITYMORELIKEVIDEOSCATAGORY = 9;

  /**
   * Worked route: getDataBinder with R.layout.activity_player finds 10 in the lookup table, (10 -
   * 1) / 50 is 0, so createBinding's case for this constant checks the tag
   * "layout/activity_player_0".
   */
  private static final int LAYOUT_ACTIVITYPLAYER = 10;

  private static final int LAYOUT_ACTIVITYPOSTER = 11;

  private static final int LAYOUT_ACTIVITYPREMIUM = 12;

  private static final int LAYOUT_ACTIVITYREFERAND = 13;

  private static final int LAYOUT_ACTIVITYREFERANDEARNFAQ = 14;

  private static final int LAYOUT_ACTIVITYREFERANDEARNINSTRUCTION = 15;

  private static final int LAYOUT_ACTIVITYSTRIPRECURRINGPAYMENT = 16;

  private static final int LAYOUT_ACTIVITYUPCOMINGNATIVEVIDEOPLAYER = 17;

  private static final int LAYOUT_CUSTOMHOMESCREENSLIDER = 18;

  private static final int LAYOUT_CUSTOMHOMESCREENSLIDERFULLSCREEN = 19;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 20;

  private static final int LAYOUT_FRAGMENTHOMENEW = 21;

  private static final int LAYOUT_FRAGMENTLOGINSCREENFRAGMENTNEW = 22;

  private static final int LAYOUT_FRAGMENTMORENEW = 23;

  private static final int LAYOUT_FRAGMENTREGISTRATIONFRAGMENTNEW = 24;

  private static final int LAYOUT_FRAGMENTSEARCHNEW = 25;

  private static final int LAYOUT_FRAGMENTSUBSCRIBENEW = 26;

  private static final int LAYOUT_LAYOUTFORCASHBACKTRANSACTION = 27;

  private static final int LAYOUT_LAYOUTFORDOWNLOADEPISODEADAPTER = 28;

  private static final int LAYOUT_LAYOUTFORREFERFAQ = 29;

  private static final int LAYOUT_LAYOUTFORREFERTRANSACTION = 30;

  private static final int LAYOUT_LAYOUTFORTITLEWITHMORELIKETHISPOSTERSCREEN = 31;

  private static final int LAYOUT_LAYOUTFORTITLEWITHSEASONOREXTRASPOSTERSCREEN = 32;

  private static final int LAYOUT_LAYOUTFORTRAILEROREXTRASPOSTERSCREEN = 33;

  private static final int LAYOUT_LAYOUTTITLEWITHEPISODESLINEARLAYOUT = 34;

  private static final int LAYOUT_NEWDOWNLOAD = 35;

  private static final int LAYOUT_ROWCONTINUEWATCHINGRECVIEWLAYOUT = 36;

  private static final int LAYOUT_ROWCUSTOMLAYOUTNEWRECYCLEVIEW = 37;

  private static final int LAYOUT_ROWLANGUAGEWISEMEDIARECVIEW = 38;

  private static final int LAYOUT_ROWLAYOUTFORHOMESCREENCATAGORIES = 39;

  private static final int LAYOUT_ROWLAYOUTFORHOMESCREENLANGUAGECATAGORIES = 40;

  private static final int LAYOUT_ROWLAYOUTFORHOMESCREENPOPULARCATAGORIES = 41;

  private static final int LAYOUT_ROWLAYOUTFORSEARCHRECVIEWADAPTER = 42;

  private static final int LAYOUT_ROWLAYOUTFORSELECTEDITEMPOSTERCONTAINER = 43;

  private static final int LAYOUT_ROWLAYOUTFORSINGLELANGUAGELAYOUT = 44;

  private static final int LAYOUT_ROWMORELIKETHISRECVIEWLAYOUT = 45;

  private static final int LAYOUT_ROWOTHERRECVIEWLAYOUT = 46;

  private static final int LAYOUT_ROWPOPULARONKOOKURECVIEWLAYOUT = 47;

  private static final int LAYOUT_ROWSEASONRECVIEWLAYOUT = 48;

  private static final int LAYOUT_ROWTRAILERTHISRECVIEWLAYOUT = 49;

  /**
   * The highest id that the bucket formula keeps in createBinding: (50 - 1) / 50 is 0, while 51
   * already gives 1.
   */
  private static final int LAYOUT_ROWUPCOMINGMOVIEADAPTERLAYOUT = 50;

  /**
   * This is the only id in the second bucket, since (51 - 1) / 50 == 1, so it lives in
   * createSecondaryBinding rather than createBinding. A new layout numbered 52 would also belong
   * there. One numbered 101 or more would give bucket 2, which getDataBinder has no case for, so it would
   * return null.
   */
  private static final int LAYOUT_ROWWATCHWITHOWNLANGUAGERECVIEWLAYOUT = 51;

  /**
   * Initial capacity 51 equals the number of put calls below; the array grows if entries are added
   * beyond that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Keys are the app's R.layout resource ids and values are the local constants above. A layout
    // missing from this table is treated as unknown by the getDataBinder overloads, which return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_language_selection, LAYOUT_ACTIVITYAPPLANGUAGESELECTION);
    // The order of these puts has no effect on lookups, since SparseIntArray keeps its keys
    // sorted, and a later put with the same key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_lock, LAYOUT_ACTIVITYAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setting_new, LAYOUT_ACTIVITYAPPSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_child, LAYOUT_ACTIVITYDOWNLOADCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_new, LAYOUT_ACTIVITYFORGOTPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_screen_new, LAYOUT_ACTIVITYHOMESCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_wise_movies, LAYOUT_ACTIVITYLANGUAGEWISEMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_or_registration_new, LAYOUT_ACTIVITYLOGINORREGISTRATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_like_videos_catagory, LAYOUT_ACTIVITYMORELIKEVIDEOSCATAGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster, LAYOUT_ACTIVITYPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and, LAYOUT_ACTIVITYREFERAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_faq, LAYOUT_ACTIVITYREFERANDEARNFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_instruction, LAYOUT_ACTIVITYREFERANDEARNINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strip_recurring_payment, LAYOUT_ACTIVITYSTRIPRECURRINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upcoming_native_video_player, LAYOUT_ACTIVITYUPCOMINGNATIVEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_homescreen_slider, LAYOUT_CUSTOMHOMESCREENSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_homescreen_slider_full_screen, LAYOUT_CUSTOMHOMESCREENSLIDERFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_screen_fragment_new, LAYOUT_FRAGMENTLOGINSCREENFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_new, LAYOUT_FRAGMENTMORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_fragment_new, LAYOUT_FRAGMENTREGISTRATIONFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_new, LAYOUT_FRAGMENTSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_new, LAYOUT_FRAGMENTSUBSCRIBENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_cashback_transaction, LAYOUT_LAYOUTFORCASHBACKTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_download_episode_adapter, LAYOUT_LAYOUTFORDOWNLOADEPISODEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_refer_faq, LAYOUT_LAYOUTFORREFERFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_refer_transaction, LAYOUT_LAYOUTFORREFERTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_title_with_more_like_this_poster_screen, LAYOUT_LAYOUTFORTITLEWITHMORELIKETHISPOSTERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_title_with_season_or_extras_poster_screen, LAYOUT_LAYOUTFORTITLEWITHSEASONOREXTRASPOSTERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_trailer_or_extras_poster_screen, LAYOUT_LAYOUTFORTRAILEROREXTRASPOSTERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_with_episodes_linear_layout, LAYOUT_LAYOUTTITLEWITHEPISODESLINEARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_download, LAYOUT_NEWDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_continue_watching_recview_layout, LAYOUT_ROWCONTINUEWATCHINGRECVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_layout_new_recycle_view, LAYOUT_ROWCUSTOMLAYOUTNEWRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_language_wise_media_rec_view, LAYOUT_ROWLANGUAGEWISEMEDIARECVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_for_home_screen_catagories, LAYOUT_ROWLAYOUTFORHOMESCREENCATAGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_for_home_screen_language_catagories, LAYOUT_ROWLAYOUTFORHOMESCREENLANGUAGECATAGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_for_home_screen_popular_catagories, LAYOUT_ROWLAYOUTFORHOMESCREENPOPULARCATAGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_for_search_rec_view_adapter, LAYOUT_ROWLAYOUTFORSEARCHRECVIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_for_selected_item_poster_container, LAYOUT_ROWLAYOUTFORSELECTEDITEMPOSTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_for_single_language_layout, LAYOUT_ROWLAYOUTFORSINGLELANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_morelike_this_rec_view_layout, LAYOUT_ROWMORELIKETHISRECVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_other_recview_layout, LAYOUT_ROWOTHERRECVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_popular_on_lansavan_recview_layout, LAYOUT_ROWPOPULARONKOOKURECVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_season_rec_view_layout, LAYOUT_ROWSEASONRECVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trailer_this_rec_view_layout, LAYOUT_ROWTRAILERTHISRECVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_upcoming_movie_adapter_layout, LAYOUT_ROWUPCOMINGMOVIEADAPTERLAYOUT);
    // The only put whose value lands in bucket 1; without it createSecondaryBinding could not be
    // reached, and any layout absent from this table makes getDataBinder return null even if a
    // case exists for its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_watch_with_own_language_recview_layout, LAYOUT_ROWWATCHWITHOWNLANGUAGERECVIEWLAYOUT);
  }

  /**
   * Returns a new list on every call holding two further mappers: the androidx base-adapters
   * mapper and the mapper from the appinvoke package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.appinvoke.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP and throws RuntimeException when
   * a mapped layout's root view has no tag. Otherwise it hands the local id and tag to the create
   * method for its bucket, which either builds the binding or throws IllegalArgumentException for
   * a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key and no constant is 0, so > 0 below means the
    // layout is one of the 51 mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts; for an unmapped id the method returns null
      // without touching the view.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout with an untagged root is treated as an error, not as unknown; the
        // missing tag gives RuntimeException here, while a tag that is present but wrong gets
        // IllegalArgumentException from the create methods.
        throw new RuntimeException("view must have a tag");
      }
      // Buckets of 50: local id 12 gives (12 - 1) / 50 = 0 and goes to createBinding, while id 51
      // gives 50 / 50 = 1 and goes to createSecondaryBinding.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondaryBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layouts, and for any bucket other than 0 or 1, which ids 1 to 51 cannot
    // produce.
    return null;
  }

  /**
   * Multi-root counterpart of the single-view overload. It looks the layout up and checks the tag
   * of the first view only, but never constructs a binding, so a call either throws or returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard comes first because views[0] below would throw for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unmapped layouts skip the tag check entirely and fall through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view getDataBinder, a registered layout whose first root view has no tag throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Each case accepts exactly one tag, layout/<layout name>_0, the same string InnerLayoutIdLookup
   * uses as its key, and builds that layout's binding from the component and the root view. Any
   * other tag throws IllegalArgumentException naming the layout and the received tag. The literal
   * is the receiver of equals, so a tag that is not a String is compared without a cast and simply
   * fails.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in return or throw, so none falls through to the next label even though
    // there are no break statements.
    switch(localizedLayoutId) {
      // Binding classes are chosen per case and do not follow the layout names, and no two cases
      // construct the same class, so the concrete type a caller gets back has to be read from the
      // case for its layout.
      case  LAYOUT_ACTIVITYAPPLANGUAGESELECTION: {
        if("layout/activity_app_language_selection_0".equals(tag)) {
          return new LanguageSelectionBindingImpl(bindingComponent, view);
        }
        // Example: a view tagged "layout/activity_app_lock_0" that is bound against this layout
        // fails here, and the message shows that received tag, because id 1 accepts only its own
        // string.
        throw new IllegalArgumentException("The tag for activity_app_language_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLOCK: {
        if("layout/activity_app_lock_0".equals(tag)) {
          return new PinLockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
      }
      // activity_app_setting_new is paired with AccountSettingsBinding, so a caller binding this
      // layout must cast the result to that class.
      case  LAYOUT_ACTIVITYAPPSETTINGNEW: {
        if("layout/activity_app_setting_new_0".equals(tag)) {
          return new AccountSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_setting_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADCHILD: {
        if("layout/activity_download_child_0".equals(tag)) {
          return new DownloadChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_child is invalid. Received: " + tag);
      }
      // activity_forgot_password_new is paired with EmailOtpBinding; the tag check still uses the
      // layout name, not the class name.
      case  LAYOUT_ACTIVITYFORGOTPASSWORDNEW: {
        if("layout/activity_forgot_password_new_0".equals(tag)) {
          return new EmailOtpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_new is invalid. Received: " + tag);
      }
      // activity_home_screen_new and fragment_home_new, ids 6 and 21, are separate layouts with
      // separate bindings, HomeScreenNewBinding and HomeScreenFragmentBinding.
      case  LAYOUT_ACTIVITYHOMESCREENNEW: {
        if("layout/activity_home_screen_new_0".equals(tag)) {
          return new HomeScreenNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_screen_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGEWISEMOVIES: {
        if("layout/activity_language_wise_movies_0".equals(tag)) {
          return new LanguageWiseMoviesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_wise_movies is invalid. Received: " + tag);
      }
      // activity_login_or_registration_new builds LoginActivityBinding, while the login and
      // registration fragment layouts, ids 22 and 24, build LoginScreenBinding and
      // RegistrationFragmentBindingImpl.
      case  LAYOUT_ACTIVITYLOGINORREGISTRATIONNEW: {
        if("layout/activity_login_or_registration_new_0".equals(tag)) {
          return new LoginActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_or_registration_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORELIKEVIDEOSCATAGORY: {
        if("layout/activity_more_like_videos_catagory_0".equals(tag)) {
          return new ViewMoreScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_like_videos_catagory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if("layout/activity_player_0".equals(tag)) {
          return new PlayerActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTER: {
        if("layout/activity_poster_0".equals(tag)) {
          return new PosterActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster is invalid. Received: " + tag);
      }
      // Note that activity_premium is paired with HomeSliderBindingImpl, not with any class named
      // after the premium layout.
      case  LAYOUT_ACTIVITYPREMIUM: {
        if("layout/activity_premium_0".equals(tag)) {
          return new HomeSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERAND: {
        if("layout/activity_refer_and_0".equals(tag)) {
          return new ReferralScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refer_and is invalid. Received: " + tag);
      }
      // activity_refer_and_earn_faq and activity_refer_and_earn_instruction, ids 14 and 15, pair
      // with ToolbarRecyclerBindingImpl and VideoDialogBindingImpl respectively; their tags differ
      // only after "refer_and_earn_", and because equals compares whole strings the two are kept
      // apart.
      case  LAYOUT_ACTIVITYREFERANDEARNFAQ: {
        if("layout/activity_refer_and_earn_faq_0".equals(tag)) {
          return new ToolbarRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refer_and_earn_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERANDEARNINSTRUCTION: {
        if("layout/activity_refer_and_earn_instruction_0".equals(tag)) {
          return new VideoDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refer_and_earn_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRIPRECURRINGPAYMENT: {
        if("layout/activity_strip_recurring_payment_0".equals(tag)) {
          return new StripPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_strip_recurring_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPCOMINGNATIVEVIDEOPLAYER: {
        if("layout/activity_upcoming_native_video_player_0".equals(tag)) {
          return new UpcomingVideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upcoming_native_video_player is invalid. Received: " + tag);
      }
      // custom_homescreen_slider and custom_homescreen_slider_full_screen, ids 18 and 19, build
      // SliderItemBinding and SliderImageBinding; the shorter tag cannot match the longer layout,
      // because "_0" follows directly after each full name.
      case  LAYOUT_CUSTOMHOMESCREENSLIDER: {
        if("layout/custom_homescreen_slider_0".equals(tag)) {
          return new SliderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_homescreen_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMHOMESCREENSLIDERFULLSCREEN: {
        if("layout/custom_homescreen_slider_full_screen_0".equals(tag)) {
          return new SliderImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_homescreen_slider_full_screen is invalid. Received: " + tag);
      }
      // Ids 20 to 26 cover the fragment_ layouts; like every case, each one constructs a new
      // binding object per call, so two calls for the same view produce two separate instances.
      case  LAYOUT_FRAGMENTDOWNLOADS: {
        if("layout/fragment_downloads_0".equals(tag)) {
          return new DownloadsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if("layout/fragment_home_new_0".equals(tag)) {
          return new HomeScreenFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSCREENFRAGMENTNEW: {
        if("layout/fragment_login_screen_fragment_new_0".equals(tag)) {
          return new LoginScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_screen_fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORENEW: {
        if("layout/fragment_more_new_0".equals(tag)) {
          return new MoreScreenFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONFRAGMENTNEW: {
        if("layout/fragment_registration_fragment_new_0".equals(tag)) {
          return new RegistrationFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHNEW: {
        if("layout/fragment_search_new_0".equals(tag)) {
          return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBENEW: {
        if("layout/fragment_subscribe_new_0".equals(tag)) {
          return new SubscriptionScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_new is invalid. Received: " + tag);
      }
      // layout_for_cashback_transaction is paired with PaymentDetailsBindingImpl, and
      // layout_for_refer_transaction, id 30, with TransactionDetailsBinding; the two transaction
      // layouts do not share a binding class.
      case  LAYOUT_LAYOUTFORCASHBACKTRANSACTION: {
        if("layout/layout_for_cashback_transaction_0".equals(tag)) {
          return new PaymentDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_cashback_transaction is invalid. Received: " + tag);
      }
      // layout_for_download_episode_adapter, id 28, and row_season_rec_view_layout, id 48, pair
      // with EpisodeDownloadBinding and EpisodeItemBindingImpl respectively.
      case  LAYOUT_LAYOUTFORDOWNLOADEPISODEADAPTER: {
        if("layout/layout_for_download_episode_adapter_0".equals(tag)) {
          return new EpisodeDownloadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_download_episode_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORREFERFAQ: {
        if("layout/layout_for_refer_faq_0".equals(tag)) {
          return new FaqItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_refer_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORREFERTRANSACTION: {
        if("layout/layout_for_refer_transaction_0".equals(tag)) {
          return new TransactionDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_refer_transaction is invalid. Received: " + tag);
      }
      // Ids 31 to 33 serve three poster-screen layouts with PosterListBinding,
      // PosterSectionBinding and ContainerRecyclerBinding; a view from one of them passed with
      // another one's layout id reaches the other's case and throws on the tag.
      case  LAYOUT_LAYOUTFORTITLEWITHMORELIKETHISPOSTERSCREEN: {
        if("layout/layout_for_title_with_more_like_this_poster_screen_0".equals(tag)) {
          return new PosterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_title_with_more_like_this_poster_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORTITLEWITHSEASONOREXTRASPOSTERSCREEN: {
        if("layout/layout_for_title_with_season_or_extras_poster_screen_0".equals(tag)) {
          return new PosterSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_title_with_season_or_extras_poster_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORTRAILEROREXTRASPOSTERSCREEN: {
        if("layout/layout_for_trailer_or_extras_poster_screen_0".equals(tag)) {
          return new ContainerRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_trailer_or_extras_poster_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEWITHEPISODESLINEARLAYOUT: {
        if("layout/layout_title_with_episodes_linear_layout_0".equals(tag)) {
          return new TextLabelContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_with_episodes_linear_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWDOWNLOAD: {
        if("layout/new_download_0".equals(tag)) {
          return new NewDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_download is invalid. Received: " + tag);
      }
      // Ids 36 to 51 are the row_ layouts; only the last of them,
      // row_watch_with_own_language_recview_layout, is outside this switch.
      case  LAYOUT_ROWCONTINUEWATCHINGRECVIEWLAYOUT: {
        if("layout/row_continue_watching_recview_layout_0".equals(tag)) {
          return new HomeContentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_continue_watching_recview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUSTOMLAYOUTNEWRECYCLEVIEW: {
        if("layout/row_custom_layout_new_recycle_view_0".equals(tag)) {
          return new RatedContentCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_custom_layout_new_recycle_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLANGUAGEWISEMEDIARECVIEW: {
        if("layout/row_language_wise_media_rec_view_0".equals(tag)) {
          return new MediaCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_language_wise_media_rec_view is invalid. Received: " + tag);
      }
      // The three home-screen category rows, ids 39 to 41, build CategoryRowBindingImpl,
      // HomeCategoryBindingImpl and HomeRowBinding; their order in this switch does not affect
      // dispatch, which depends only on the constant values.
      case  LAYOUT_ROWLAYOUTFORHOMESCREENCATAGORIES: {
        if("layout/row_layout_for_home_screen_catagories_0".equals(tag)) {
          return new CategoryRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_for_home_screen_catagories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFORHOMESCREENLANGUAGECATAGORIES: {
        if("layout/row_layout_for_home_screen_language_catagories_0".equals(tag)) {
          return new HomeCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_for_home_screen_language_catagories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFORHOMESCREENPOPULARCATAGORIES: {
        if("layout/row_layout_for_home_screen_popular_catagories_0".equals(tag)) {
          return new HomeRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_for_home_screen_popular_catagories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFORSEARCHRECVIEWADAPTER: {
        if("layout/row_layout_for_search_rec_view_adapter_0".equals(tag)) {
          return new RatedContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_for_search_rec_view_adapter is invalid. Received: " + tag);
      }
      // Note that row_layout_for_selected_item_poster_container is paired with
      // SelectedItemPosterBindingImpl.
      case  LAYOUT_ROWLAYOUTFORSELECTEDITEMPOSTERCONTAINER: {
        if("layout/row_layout_for_selected_item_poster_container_0".equals(tag)) {
          return new SelectedItemPosterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_for_selected_item_poster_container is invalid. Received: " + tag);
      }
      // row_layout_for_single_language_layout builds LanguageItemBinding, which is a different
      // class from LanguageSelectionBindingImpl, built for activity_app_language_selection at id
      // 1.
      case  LAYOUT_ROWLAYOUTFORSINGLELANGUAGELAYOUT: {
        if("layout/row_layout_for_single_language_layout_0".equals(tag)) {
          return new LanguageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_for_single_language_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMORELIKETHISRECVIEWLAYOUT: {
        if("layout/row_morelike_this_rec_view_layout_0".equals(tag)) {
          return new ContentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_morelike_this_rec_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWOTHERRECVIEWLAYOUT: {
        if("layout/row_other_recview_layout_0".equals(tag)) {
          return new MediaContentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_other_recview_layout is invalid. Received: " + tag);
      }
      // The case for local id 47, whose constant name differs from its layout name; the tag it
      // checks is the one InnerLayoutIdLookup stores for row_popular_on_lansavan_recview_layout.
      case  LAYOUT_ROWPOPULARONKOOKURECVIEWLAYOUT: {
        if("layout/row_popular_on_lansavan_recview_layout_0".equals(tag)) {
          return new RatedMediaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_popular_on_lansavan_recview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEASONRECVIEWLAYOUT: {
        if("layout/row_season_rec_view_layout_0".equals(tag)) {
          return new EpisodeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_season_rec_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRAILERTHISRECVIEWLAYOUT: {
        if("layout/row_trailer_this_rec_view_layout_0".equals(tag)) {
          return new TrailerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_trailer_this_rec_view_layout is invalid. Received: " + tag);
      }
      // UpcomingMoviesPlayerBinding is built for the upcoming-movie row, while
      // activity_upcoming_native_video_player, id 17, uses UpcomingVideoPlayerBinding; the two are
      // separate classes.
      case  LAYOUT_ROWUPCOMINGMOVIEADAPTERLAYOUT: {
        if("layout/row_upcoming_movie_adapter_layout_0".equals(tag)) {
          return new UpcomingMoviesPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_upcoming_movie_adapter_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case above. With cases covering every id from 1 to 50, getDataBinder never
    // gets here.
    return null;
  }

  /**
   * Same contract as createBinding, for the bucket holding ids 51 to 100: the exact tag builds the
   * binding and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding createSecondaryBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ROWWATCHWITHOWNLANGUAGERECVIEWLAYOUT: {
        // row_watch_with_own_language_recview_layout is paired with ImagePosterBinding, the single
        // binding this method can return.
        if("layout/row_watch_with_own_language_recview_layout_0".equals(tag)) {
          return new ImagePosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_watch_with_own_language_recview_layout is invalid. Received: " + tag);
      }
    }
    // Reached for ids 52 to 100, none of which has a case, so such a layout would bind to null
    // rather than throw.
    return null;
  }

  /**
   * Converts a root tag such as "layout/activity_player_0" to R.layout.activity_player; a null or
   * unknown tag gives 0, a value no resource id takes.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag returns 0 without reading the table or loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's initialization, so its
    // 51 puts run on the first non-null call rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing avoids a NullPointerException for tags that are not in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id. The table has one entry, BR._all mapped to "_all", and
   * SparseArray.get returns null for every other id, so callers receive null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder, so its table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the keys of INTERNAL_LAYOUT_ID_LOOKUP. Round trip:
   * getLayoutId("layout/fragment_home_new_0") returns R.layout.fragment_home_new,
   * INTERNAL_LAYOUT_ID_LOOKUP turns that into 21, and createBinding's case for 21 accepts the same
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 is an initial capacity hint, not a limit; the HashMap grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Keys must equal, character for character, the tag literals in the create methods; a key
      // that differs only in spelling would make getLayoutId return 0 for a tag those methods
      // accept.
      sKeys.put("layout/activity_app_language_selection_0", R.layout.activity_app_language_selection);
      sKeys.put("layout/activity_app_lock_0", R.layout.activity_app_lock);
      sKeys.put("layout/activity_app_setting_new_0", R.layout.activity_app_setting_new);
      sKeys.put("layout/activity_download_child_0", R.layout.activity_download_child);
      sKeys.put("layout/activity_forgot_password_new_0", R.layout.activity_forgot_password_new);
      sKeys.put("layout/activity_home_screen_new_0", R.layout.activity_home_screen_new);
      sKeys.put("layout/activity_language_wise_movies_0", R.layout.activity_language_wise_movies);
      sKeys.put("layout/activity_login_or_registration_new_0", R.layout.activity_login_or_registration_new);
      sKeys.put("layout/activity_more_like_videos_catagory_0", R.layout.activity_more_like_videos_catagory);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_poster_0", R.layout.activity_poster);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_refer_and_0", R.layout.activity_refer_and);
      sKeys.put("layout/activity_refer_and_earn_faq_0", R.layout.activity_refer_and_earn_faq);
      sKeys.put("layout/activity_refer_and_earn_instruction_0", R.layout.activity_refer_and_earn_instruction);
      sKeys.put("layout/activity_strip_recurring_payment_0", R.layout.activity_strip_recurring_payment);
      sKeys.put("layout/activity_upcoming_native_video_player_0", R.layout.activity_upcoming_native_video_player);
      sKeys.put("layout/custom_homescreen_slider_0", R.layout.custom_homescreen_slider);
      sKeys.put("layout/custom_homescreen_slider_full_screen_0", R.layout.custom_homescreen_slider_full_screen);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_login_screen_fragment_new_0", R.layout.fragment_login_screen_fragment_new);
      sKeys.put("layout/fragment_more_new_0", R.layout.fragment_more_new);
      sKeys.put("layout/fragment_registration_fragment_new_0", R.layout.fragment_registration_fragment_new);
      sKeys.put("layout/fragment_search_new_0", R.layout.fragment_search_new);
      sKeys.put("layout/fragment_subscribe_new_0", R.layout.fragment_subscribe_new);
      sKeys.put("layout/layout_for_cashback_transaction_0", R.layout.layout_for_cashback_transaction);
      sKeys.put("layout/layout_for_download_episode_adapter_0", R.layout.layout_for_download_episode_adapter);
      sKeys.put("layout/layout_for_refer_faq_0", R.layout.layout_for_refer_faq);
      sKeys.put("layout/layout_for_refer_transaction_0", R.layout.layout_for_refer_transaction);
      sKeys.put("layout/layout_for_title_with_more_like_this_poster_screen_0", R.layout.layout_for_title_with_more_like_this_poster_screen);
      sKeys.put("layout/layout_for_title_with_season_or_extras_poster_screen_0", R.layout.layout_for_title_with_season_or_extras_poster_screen);
      sKeys.put("layout/layout_for_trailer_or_extras_poster_screen_0", R.layout.layout_for_trailer_or_extras_poster_screen);
      sKeys.put("layout/layout_title_with_episodes_linear_layout_0", R.layout.layout_title_with_episodes_linear_layout);
      sKeys.put("layout/new_download_0", R.layout.new_download);
      sKeys.put("layout/row_continue_watching_recview_layout_0", R.layout.row_continue_watching_recview_layout);
      sKeys.put("layout/row_custom_layout_new_recycle_view_0", R.layout.row_custom_layout_new_recycle_view);
      sKeys.put("layout/row_language_wise_media_rec_view_0", R.layout.row_language_wise_media_rec_view);
      sKeys.put("layout/row_layout_for_home_screen_catagories_0", R.layout.row_layout_for_home_screen_catagories);
      sKeys.put("layout/row_layout_for_home_screen_language_catagories_0", R.layout.row_layout_for_home_screen_language_catagories);
      sKeys.put("layout/row_layout_for_home_screen_popular_catagories_0", R.layout.row_layout_for_home_screen_popular_catagories);
      sKeys.put("layout/row_layout_for_search_rec_view_adapter_0", R.layout.row_layout_for_search_rec_view_adapter);
      sKeys.put("layout/row_layout_for_selected_item_poster_container_0", R.layout.row_layout_for_selected_item_poster_container);
      sKeys.put("layout/row_layout_for_single_language_layout_0", R.layout.row_layout_for_single_language_layout);
      sKeys.put("layout/row_morelike_this_rec_view_layout_0", R.layout.row_morelike_this_rec_view_layout);
      sKeys.put("layout/row_other_recview_layout_0", R.layout.row_other_recview_layout);
      sKeys.put("layout/row_popular_on_lansavan_recview_layout_0", R.layout.row_popular_on_lansavan_recview_layout);
      sKeys.put("layout/row_season_rec_view_layout_0", R.layout.row_season_rec_view_layout);
      sKeys.put("layout/row_trailer_this_rec_view_layout_0", R.layout.row_trailer_this_rec_view_layout);
      sKeys.put("layout/row_upcoming_movie_adapter_layout_0", R.layout.row_upcoming_movie_adapter_layout);
      // The last of the 51 entries, and the one tag whose layout is handled by
      // createSecondaryBinding.
      sKeys.put("layout/row_watch_with_own_language_recview_layout_0", R.layout.row_watch_with_own_language_recview_layout);
    }
  }
}
