/*
 * Turns Android layout resource ids and view tags into the matching binding objects for this app's
 * layouts, and maps tags back to layout ids. A request first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns the R.layout id into a small internal code from 1 to 27.
 * The switch on that code then checks the root view's tag against the expected tag string before
 * building the matching binding class. If the tag is missing or wrong, the method throws.
 * getLayoutId does the reverse lookup from tag string to layout id. All lookup tables are static
 * and are filled by static initializers before any method reads them.
 */
package de.solnovik.easystart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.databinding.ActivityHomeBindingImpl;
import de.solnovik.easystart.databinding.ActivityLoginBindingImpl;
import de.solnovik.easystart.databinding.ActivityMainBindingImpl;
import de.solnovik.easystart.databinding.ActivityResetPasswordBindingImpl;
import de.solnovik.easystart.databinding.ActivitySplashscreenBindingImpl;
import de.solnovik.easystart.databinding.ActivityTimerEditBindingImpl;
import de.solnovik.easystart.databinding.ActivityWebviewBindingImpl;
import de.solnovik.easystart.databinding.ActivityWelcomeBindingImpl;
import de.solnovik.easystart.databinding.BehaviourNoToolbarBindingImpl;
import de.solnovik.easystart.databinding.ButtonActionBindingImpl;
import de.solnovik.easystart.databinding.ButtonSolnovikBindingImpl;
import de.solnovik.easystart.databinding.ButtonInstantModeBindingImpl;
import de.solnovik.easystart.databinding.ErrorMessageViewBindingImpl;
import de.solnovik.easystart.databinding.ExpirationOverlayFooterBindingImpl;
import de.solnovik.easystart.databinding.FragmentInstantModeBindingH400dpImpl;
import de.solnovik.easystart.databinding.FragmentInstantModeBindingImpl;
import de.solnovik.easystart.databinding.FragmentRatingDialogBindingImpl;
import de.solnovik.easystart.databinding.FragmentSettingsModeBindingImpl;
import de.solnovik.easystart.databinding.FragmentTimerModeBindingImpl;
import de.solnovik.easystart.databinding.FullErrorOverlayBindingImpl;
import de.solnovik.easystart.databinding.HeaterTabHeaderBindingImpl;
import de.solnovik.easystart.databinding.HeaterTabsBindingImpl;
import de.solnovik.easystart.databinding.HomeEmptyViewBindingImpl;
import de.solnovik.easystart.databinding.ItemCallDropdownBindingImpl;
import de.solnovik.easystart.databinding.ItemTimerBindingImpl;
import de.solnovik.easystart.databinding.ItemTimerEditBindingImpl;
import de.solnovik.easystart.databinding.SimpleErrorOverlayBindingImpl;
import de.solnovik.easystart.databinding.SwitchFrameViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own; every method reads only the static tables, so any number
 * of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 is kept
   * to mean "layout not handled by this mapper".
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 5;

  private static final int LAYOUT_ACTIVITYTIMEREDIT = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_ACTIVITYWELCOME = 8;

  private static final int LAYOUT_BEHAVIOURNOTOOLBAR = 9;

  private static final int LAYOUT_BUTTONACTION = 10;

  private static final int LAYOUT_BUTTONSOLNOVIK = 11;

  private static final int LAYOUT_BUTTONINSTANTMODE = 12;

  private static final int LAYOUT_ERRORMESSAGEVIEW = 13;

  private static final int LAYOUT_EXPIRATIONOVERLAYFOOTER = 14;

  private static final int LAYOUT_FRAGMENTINSTANTMODE = 15;

  private static final int LAYOUT_FRAGMENTRATINGDIALOG = 16;

  private static final int LAYOUT_FRAGMENTSETTINGSMODE = 17;

  private static final int LAYOUT_FRAGMENTTIMERMODE = 18;

  private static final int LAYOUT_FULLERROROVERLAY = 19;

  private static final int LAYOUT_HEATERTABHEADER = 20;

  private static final int LAYOUT_HEATERTABS = 21;

  private static final int LAYOUT_HOMEEMPTYVIEW = 22;

  private static final int LAYOUT_ITEMCALLDROPDOWN = 23;

  private static final int LAYOUT_ITEMTIMER = 24;

  private static final int LAYOUT_ITEMTIMEREDIT = 25;

  private static final int LAYOUT_SIMPLEERROROVERLAY = 26;

  private static final int LAYOUT_SWITCHFRAMEVIEW = 27;

  /**
   * Keys are R.layout resource ids and values are the internal codes 1 to 27, one entry per
   * layout, which matches the initial capacity of 27.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once, when the class is initialized, so the table is complete before either
    // getDataBinder overload can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_edit, LAYOUT_ACTIVITYTIMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.behaviour_no_toolbar, LAYOUT_BEHAVIOURNOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_action, LAYOUT_BUTTONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_solnovik, LAYOUT_BUTTONSOLNOVIK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_instant_mode, LAYOUT_BUTTONINSTANTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_message_view, LAYOUT_ERRORMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expiration_overlay_footer, LAYOUT_EXPIRATIONOVERLAYFOOTER);
    // Only one entry exists for fragment_instant_mode even though it has two layout variants; the
    // view tag, not the layout id, tells the variants apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instant_mode, LAYOUT_FRAGMENTINSTANTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_dialog, LAYOUT_FRAGMENTRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_mode, LAYOUT_FRAGMENTSETTINGSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_mode, LAYOUT_FRAGMENTTIMERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_error_overlay, LAYOUT_FULLERROROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heater_tab_header, LAYOUT_HEATERTABHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heater_tabs, LAYOUT_HEATERTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_empty_view, LAYOUT_HOMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_dropdown, LAYOUT_ITEMCALLDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer_edit, LAYOUT_ITEMTIMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_error_overlay, LAYOUT_SIMPLEERROROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_frame_view, LAYOUT_SWITCHFRAMEVIEW);
  }

  /**
   * For a known layout, returns a new binding built on the single root view. For an unknown layout
   * it returns null, and if the tag is missing or does not match it throws. Example: layoutId
   * R.layout.item_timer gives code 24, the tag must equal "layout/item_timer_0", and the result is
   * an ItemTimerBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, which skips the whole block and ends in the null
    // return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only, and it decides both whether the layout is
      // accepted and, for fragment_instant_mode, which variant class is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is treated as an error rather than answered with null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // The literal is on the left because the tag is an Object: a tag that is not a String
          // never equals it, so it reaches the exception instead of throwing a ClassCastException.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEREDIT: {
          if ("layout/activity_timer_edit_0".equals(tag)) {
            return new ActivityTimerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BEHAVIOURNOTOOLBAR: {
          if ("layout/behaviour_no_toolbar_0".equals(tag)) {
            return new BehaviourNoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for behaviour_no_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONACTION: {
          if ("layout/button_action_0".equals(tag)) {
            return new ButtonActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_action is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONSOLNOVIK: {
          if ("layout/button_solnovik_0".equals(tag)) {
            // For button_solnovik, button_instant_mode and error_message_view the constructor
            // takes a View array, so the single view is wrapped in a one-element array; the View[]
            // overload builds the same classes from the caller's array.
            return new ButtonSolnovikBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for button_solnovik is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONINSTANTMODE: {
          if ("layout/button_instant_mode_0".equals(tag)) {
            return new ButtonInstantModeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for button_instant_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORMESSAGEVIEW: {
          if ("layout/error_message_view_0".equals(tag)) {
            return new ErrorMessageViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for error_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPIRATIONOVERLAYFOOTER: {
          if ("layout/expiration_overlay_footer_0".equals(tag)) {
            return new ExpirationOverlayFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expiration_overlay_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTANTMODE: {
          // The plain layout tag builds the default binding class for fragment_instant_mode.
          if ("layout/fragment_instant_mode_0".equals(tag)) {
            return new FragmentInstantModeBindingImpl(component, view);
          }
          // The "layout-h400dp" prefix comes from the resource qualifier for screens at least
          // 400dp tall, so that layout variant gets its own binding class under the same layout
          // id.
          if ("layout-h400dp/fragment_instant_mode_0".equals(tag)) {
            return new FragmentInstantModeBindingH400dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instant_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGDIALOG: {
          if ("layout/fragment_rating_dialog_0".equals(tag)) {
            return new FragmentRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSMODE: {
          if ("layout/fragment_settings_mode_0".equals(tag)) {
            return new FragmentSettingsModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMERMODE: {
          if ("layout/fragment_timer_mode_0".equals(tag)) {
            return new FragmentTimerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timer_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLERROROVERLAY: {
          if ("layout/full_error_overlay_0".equals(tag)) {
            return new FullErrorOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_error_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_HEATERTABHEADER: {
          if ("layout/heater_tab_header_0".equals(tag)) {
            return new HeaterTabHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heater_tab_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HEATERTABS: {
          if ("layout/heater_tabs_0".equals(tag)) {
            return new HeaterTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heater_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEEMPTYVIEW: {
          if ("layout/home_empty_view_0".equals(tag)) {
            return new HomeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLDROPDOWN: {
          if ("layout/item_call_dropdown_0".equals(tag)) {
            return new ItemCallDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMER: {
          if ("layout/item_timer_0".equals(tag)) {
            return new ItemTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEREDIT: {
          if ("layout/item_timer_edit_0".equals(tag)) {
            return new ItemTimerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timer_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEERROROVERLAY: {
          if ("layout/simple_error_overlay_0".equals(tag)) {
            return new SimpleErrorOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_error_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHFRAMEVIEW: {
          if ("layout/switch_frame_view_0".equals(tag)) {
            return new SwitchFrameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_frame_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, letting the caller treat
    // the layout as one this mapper does not bind.
    return null;
  }

  /**
   * Handles layouts whose binding is built from several root views. A null or empty array returns
   * null before any lookup. Only button_solnovik, button_instant_mode and error_message_view are
   * matched; any other layout, including ones the single-view overload knows, falls through to
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a handled layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONSOLNOVIK: {
          if ("layout/button_solnovik_0".equals(tag)) {
            return new ButtonSolnovikBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for button_solnovik is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONINSTANTMODE: {
          if ("layout/button_instant_mode_0".equals(tag)) {
            return new ButtonInstantModeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for button_instant_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORMESSAGEVIEW: {
          if ("layout/error_message_view_0".equals(tag)) {
            return new ErrorMessageViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for error_message_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layout ids and for known layouts that have no case in this switch.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string to its R.layout id. A null or
   * unknown tag gives 0. Example: both "layout/fragment_instant_mode_0" and
   * "layout-h400dp/fragment_instant_mode_0" return R.layout.fragment_instant_mode.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id it does not hold, so only id 0 gives a name ("_all")
   * and every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a fresh instance of the base adapters mapper from the
   * data binding library as the only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. Its one entry matches
   * BR._all, which is 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout ids for getLayoutId. It holds 28 entries: one for each of the 27
   * layouts, plus a second tag for the h400dp variant of fragment_instant_mode.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key uses the form "<resource folder>/<layout name>_0", the same strings getDataBinder
      // compares tags against.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      sKeys.put("layout/activity_timer_edit_0", R.layout.activity_timer_edit);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/behaviour_no_toolbar_0", R.layout.behaviour_no_toolbar);
      sKeys.put("layout/button_action_0", R.layout.button_action);
      sKeys.put("layout/button_solnovik_0", R.layout.button_solnovik);
      sKeys.put("layout/button_instant_mode_0", R.layout.button_instant_mode);
      sKeys.put("layout/error_message_view_0", R.layout.error_message_view);
      sKeys.put("layout/expiration_overlay_footer_0", R.layout.expiration_overlay_footer);
      sKeys.put("layout/fragment_instant_mode_0", R.layout.fragment_instant_mode);
      // This second key points to the same layout id as the plain fragment_instant_mode tag, so
      // the mapping is many-to-one and cannot be reversed uniquely.
      sKeys.put("layout-h400dp/fragment_instant_mode_0", R.layout.fragment_instant_mode);
      sKeys.put("layout/fragment_rating_dialog_0", R.layout.fragment_rating_dialog);
      sKeys.put("layout/fragment_settings_mode_0", R.layout.fragment_settings_mode);
      sKeys.put("layout/fragment_timer_mode_0", R.layout.fragment_timer_mode);
      sKeys.put("layout/full_error_overlay_0", R.layout.full_error_overlay);
      sKeys.put("layout/heater_tab_header_0", R.layout.heater_tab_header);
      sKeys.put("layout/heater_tabs_0", R.layout.heater_tabs);
      sKeys.put("layout/home_empty_view_0", R.layout.home_empty_view);
      sKeys.put("layout/item_call_dropdown_0", R.layout.item_call_dropdown);
      sKeys.put("layout/item_timer_0", R.layout.item_timer);
      sKeys.put("layout/item_timer_edit_0", R.layout.item_timer_edit);
      sKeys.put("layout/simple_error_overlay_0", R.layout.simple_error_overlay);
      sKeys.put("layout/switch_frame_view_0", R.layout.switch_frame_view);
    }
  }
}
