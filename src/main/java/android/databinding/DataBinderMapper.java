/*
 * Maps the app's generated layout resources to their binding classes for the data-binding runtime.
 * getLayoutId turns a root view tag of the form "layout/<name>_0" into a layout resource id, which
 * is the kind of id getDataBinder switches on. getDataBinder then pairs that id with the inflated
 * view and calls the matching binding class's static bind method. Both lookups fall back to a
 * sentinel for anything not listed (0 from getLayoutId, null from getDataBinder), so callers have
 * to check for it. convertBrIdToString maps the small integer ids declared in BR back to their
 * field names through a private string table.
 */
package android.databinding;

import android.view.View;

import app.reward.bonus.com.myapplication.databinding.ActivityBalanceBinding;
import app.reward.bonus.com.myapplication.databinding.ActivityImpressionBinding;
import app.reward.bonus.com.myapplication.databinding.ActivityLoginBinding;
import app.reward.bonus.com.myapplication.databinding.ActivityMainBinding;
import app.reward.bonus.com.myapplication.databinding.ActivityRedeemBinding;
import app.reward.bonus.com.myapplication.databinding.ActivityTimerBinding;
import app.reward.bonus.com.myapplication.databinding.AdapterNotificationBinding;
import app.reward.bonus.com.myapplication.databinding.FragmentHomeBinding;
import app.reward.bonus.com.myapplication.databinding.FragmentInviteBinding;
import app.reward.bonus.com.myapplication.databinding.FragmentNotificationBinding;
import app.reward.bonus.com.myapplication.databinding.FragmentWalletBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the already-inflated view and the optional component to the binding class
   * generated for that layout. A layout id not in the list, including the 0 that getLayoutId
   * returns for an unknown tag, falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  com.bonus.reward.app.R.layout.activity_balance:
        return ActivityBalanceBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.activity_impression:
        return ActivityImpressionBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.activity_redeem:
        return ActivityRedeemBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.activity_timer:
        return ActivityTimerBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.adapter_notification:
        return AdapterNotificationBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.fragment_invite:
        return FragmentInviteBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.fragment_notification:
        return FragmentNotificationBinding.bind(view, bindingComponent);
      case  com.bonus.reward.app.R.layout.fragment_wallet:
        return FragmentWalletBinding.bind(view, bindingComponent);
    }
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Returns the layout resource id for a view tag, or 0 when the tag is null or unknown. The
   * switch on String.hashCode only narrows the candidates, and each case then checks the exact
   * string with equals. Because of that, a different tag that happens to share a hash still ends
   * at 0. For example, "layout/activity_main_0" reaches its hash case, equals succeeds and
   * activity_main's id is returned. "layout/activity_main_1" either misses every case or fails
   * equals, and gives 0.
   */
  int getLayoutId(String tag) {
    // A null tag would throw in hashCode, so it is answered with 0 before hashing.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -1905963548: {
        if(tag.equals("layout/fragment_invite_0")) {
          return  com.bonus.reward.app.R.layout.fragment_invite;
        }
        break;
      }
      case -1893486389: {
        if(tag.equals("layout/activity_timer_0")) {
          return  com.bonus.reward.app.R.layout.activity_timer;
        }
        break;
      }
      case -1802862650: {
        if(tag.equals("layout/fragment_notification_0")) {
          return  com.bonus.reward.app.R.layout.fragment_notification;
        }
        break;
      }
      case -1567238696: {
        if(tag.equals("layout/activity_redeem_0")) {
          return  com.bonus.reward.app.R.layout.activity_redeem;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return  com.bonus.reward.app.R.layout.fragment_home;
        }
        break;
      }
      case -717846139: {
        if(tag.equals("layout/activity_impression_0")) {
          return  com.bonus.reward.app.R.layout.activity_impression;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return  com.bonus.reward.app.R.layout.activity_login;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  com.bonus.reward.app.R.layout.activity_main;
        }
        break;
      }
      case 1310466385: {
        if(tag.equals("layout/adapter_notification_0")) {
          return  com.bonus.reward.app.R.layout.adapter_notification;
        }
        break;
      }
      case 1832000866: {
        if(tag.equals("layout/activity_balance_0")) {
          return  com.bonus.reward.app.R.layout.activity_balance;
        }
        break;
      }
      case 2081945300: {
        if(tag.equals("layout/fragment_wallet_0")) {
          return  com.bonus.reward.app.R.layout.fragment_wallet;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * This is a bounds-checked lookup into the name table. With the two entries shown, 0 gives
   * "_all" and 1 gives "notification", while -1 or 2 give null instead of an index exception.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  /**
   * The index of each name must equal the value of the constant with the same name in BR, so the
   * two lists have to change together.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"
      ,"notification"};
  }
}
