/*
 * Turns an inflated root view plus a layout resource id into the matching binding object for 26
 * layouts. It also answers the reverse queries a merged data binding mapper makes: a root tag to a
 * layout id, and a variable id to its name. getDataBinder first narrows the arbitrary R.layout id
 * to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before building the binding. A view tagged for a different layout is rejected instead of being
 * bound. The two nested holder classes build their tables only when getLayoutId or
 * convertBrIdToString first touches them. collectDependencies hands over the library mappers, so
 * their layouts and variables are looked up there and not in this class's tables.
 */
package com.syvino.questionnaire;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.databinding.ActivityAboutBindingImpl;
import com.syvino.questionnaire.databinding.ActivityDidProjectBindingImpl;
import com.syvino.questionnaire.databinding.ActivityFeedbackBindingImpl;
import com.syvino.questionnaire.databinding.ActivityFileListBindingImpl;
import com.syvino.questionnaire.databinding.ActivityFinishProjectBindingImpl;
import com.syvino.questionnaire.databinding.ActivityLoginBindingImpl;
import com.syvino.questionnaire.databinding.ActivityMainBindingImpl;
import com.syvino.questionnaire.databinding.ActivityModifyUserInfoBindingImpl;
import com.syvino.questionnaire.databinding.ActivityModityPswBindingImpl;
import com.syvino.questionnaire.databinding.ActivityNameAuthBindingImpl;
import com.syvino.questionnaire.databinding.ActivityQuestionBindingImpl;
import com.syvino.questionnaire.databinding.ActivityRegisterBindingImpl;
import com.syvino.questionnaire.databinding.ActivityTodoProjectBindingImpl;
import com.syvino.questionnaire.databinding.ActivityWebviewBindingImpl;
import com.syvino.questionnaire.databinding.FragmentProjectBindingImpl;
import com.syvino.questionnaire.databinding.FragmentQuestionBindingImpl;
import com.syvino.questionnaire.databinding.FragmentUploadBindingImpl;
import com.syvino.questionnaire.databinding.FragmentUserBindingImpl;
import com.syvino.questionnaire.databinding.ItemDidProjectBindingImpl;
import com.syvino.questionnaire.databinding.ItemFinishProjectBindingImpl;
import com.syvino.questionnaire.databinding.ItemProjectBindingImpl;
import com.syvino.questionnaire.databinding.ItemProjectFileBindingImpl;
import com.syvino.questionnaire.databinding.ItemTodoProjectBindingImpl;
import com.syvino.questionnaire.databinding.ItemUploadFileBindingImpl;
import com.syvino.questionnaire.databinding.ItemWaitUploadBindingImpl;
import com.syvino.questionnaire.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Written by hand the way the data binding compiler writes the module mapper: layout id -> local
 * constant -> the *BindingImpl whose root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run densely from 1 to 26 so they can serve as switch cases. Zero is left unused
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * "not a layout of this module". Adding a layout needs four matching changes: a new unique
   * positive constant here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, an entry in InnerLayoutIdLookup
   * and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDIDPROJECT = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYFILELIST = 4;

  private static final int LAYOUT_ACTIVITYFINISHPROJECT = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 8;

  private static final int LAYOUT_ACTIVITYMODITYPSW = 9;

  private static final int LAYOUT_ACTIVITYNAMEAUTH = 10;

  private static final int LAYOUT_ACTIVITYQUESTION = 11;

  private static final int LAYOUT_ACTIVITYREGISTER = 12;

  private static final int LAYOUT_ACTIVITYTODOPROJECT = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_FRAGMENTPROJECT = 15;

  private static final int LAYOUT_FRAGMENTQUESTION = 16;

  private static final int LAYOUT_FRAGMENTUPLOAD = 17;

  private static final int LAYOUT_FRAGMENTUSER = 18;

  private static final int LAYOUT_ITEMDIDPROJECT = 19;

  private static final int LAYOUT_ITEMFINISHPROJECT = 20;

  private static final int LAYOUT_ITEMPROJECT = 21;

  private static final int LAYOUT_ITEMPROJECTFILE = 22;

  private static final int LAYOUT_ITEMTODOPROJECT = 23;

  private static final int LAYOUT_ITEMUPLOADFILE = 24;

  private static final int LAYOUT_ITEMWAITUPLOAD = 25;

  /**
   * The last constant. Its value, 26, equals the number of layouts and the initial capacity given
   * to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 26;

  /**
   * Keys are generated R.layout integers, which are neither small nor contiguous, so they cannot
   * be switched on directly. The values are the constants above. The capacity of 26 matches the
   * entries put in the static block, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once, during class initialisation, before any getDataBinder call can run. An R.layout
    // id left out of this block makes getDataBinder return null for that layout, even though a
    // case for its constant exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_did_project, LAYOUT_ACTIVITYDIDPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_finish_project, LAYOUT_ACTIVITYFINISHPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_modify_user_info, LAYOUT_ACTIVITYMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_modity_psw, LAYOUT_ACTIVITYMODITYPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_name_auth, LAYOUT_ACTIVITYNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_todo_project, LAYOUT_ACTIVITYTODOPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.fragment_project, LAYOUT_FRAGMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_did_project, LAYOUT_ITEMDIDPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_finish_project, LAYOUT_ITEMFINISHPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_project, LAYOUT_ITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_project_file, LAYOUT_ITEMPROJECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_todo_project, LAYOUT_ITEMTODOPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_upload_file, LAYOUT_ITEMUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.item_wait_upload, LAYOUT_ITEMWAITUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvino.questionnaire.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Returns null, without reading the tag, for a layout id this module does not list, so the
   * caller can try another mapper. For a listed id it either returns a new binding or throws. It
   * throws a RuntimeException when the root has no tag, or an IllegalArgumentException naming the
   * layout and the received tag when the tag differs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: an id missing from the table gives 0, skips the whole block and reaches
    // return null. R.layout.activity_login gives 6, which selects the LAYOUT_ACTIVITYLOGIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read and null-checked once, ahead of the switch, so a missing tag fails with
      // the same message for every one of the 26 layouts.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals against the Object tag. A tag that is not a String,
      // or a String with another suffix such as "layout/activity_about_1", fails the test and
      // reaches the throw that echoes what was received. The switch has no default, so a local id
      // outside 1 to 26 falls out of it and returns null without an exception.
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIDPROJECT: {
          if ("layout/activity_did_project_0".equals(tag)) {
            return new ActivityDidProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_did_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELIST: {
          if ("layout/activity_file_list_0".equals(tag)) {
            return new ActivityFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHPROJECT: {
          if ("layout/activity_finish_project_0".equals(tag)) {
            return new ActivityFinishProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_project is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYMODIFYUSERINFO: {
          if ("layout/activity_modify_user_info_0".equals(tag)) {
            return new ActivityModifyUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODITYPSW: {
          if ("layout/activity_modity_psw_0".equals(tag)) {
            return new ActivityModityPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modity_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAMEAUTH: {
          if ("layout/activity_name_auth_0".equals(tag)) {
            return new ActivityNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOPROJECT: {
          if ("layout/activity_todo_project_0".equals(tag)) {
            return new ActivityTodoProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECT: {
          if ("layout/fragment_project_0".equals(tag)) {
            return new FragmentProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOAD: {
          if ("layout/fragment_upload_0".equals(tag)) {
            return new FragmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIDPROJECT: {
          if ("layout/item_did_project_0".equals(tag)) {
            return new ItemDidProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_did_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINISHPROJECT: {
          if ("layout/item_finish_project_0".equals(tag)) {
            return new ItemFinishProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finish_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECT: {
          if ("layout/item_project_0".equals(tag)) {
            return new ItemProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTFILE: {
          if ("layout/item_project_file_0".equals(tag)) {
            return new ItemProjectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODOPROJECT: {
          if ("layout/item_todo_project_0".equals(tag)) {
            return new ItemTodoProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADFILE: {
          if ("layout/item_upload_file_0".equals(tag)) {
            return new ItemUploadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAITUPLOAD: {
          if ("layout/item_wait_upload_0".equals(tag)) {
            return new ItemWaitUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wait_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to INTERNAL_LAYOUT_ID_LOOKUP or its local id
    // matches no case. Returning null, rather than throwing, lets the caller look elsewhere.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout. Only the first view's
   * tag is examined, and the method has no branch that builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which is what keeps views[0] below
    // from going out of range.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only a missing tag is reported. With nothing to match against, a tagged first view of a
      // known layout also ends in null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this app has a <merge> root.
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a root tag such as "layout/fragment_user_0" maps to
   * R.layout.fragment_user. It returns 0 for a null tag and for any tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check above returns early, so a null tag never causes InnerLayoutIdLookup to be
    // initialised. The first non-null call here is what builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. Unboxing that null straight to int would throw
    // NullPointerException, so it is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id back to its name: 0 gives "_all", 1 gives "toolbarViewModel" and 2 gives
   * "viewModel". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding three new mapper instances on every call; the capacity of 3 matches
   * the three adds. Layouts and variables that belong to those libraries are resolved by their own
   * mappers, not by the tables in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the constants in BR, and the keys must stay equal to BR's values. A variable added to
   * BR needs an entry here with the same id, or convertBrIdToString returns null for it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Keyed by the exact tag strings that getDataBinder compares against. Both places must change
   * together: a tag resolved here but spelled differently in the switch would resolve to a layout
   * id and then be rejected when binding.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Holds 26 entries, one per layout, listed in the same order as INTERNAL_LAYOUT_ID_LOOKUP.
      // Order has no effect on HashMap lookups.
      sKeys.put("layout/activity_about_0", com.syvino.questionnaire.R.layout.activity_about);
      sKeys.put("layout/activity_did_project_0", com.syvino.questionnaire.R.layout.activity_did_project);
      sKeys.put("layout/activity_feedback_0", com.syvino.questionnaire.R.layout.activity_feedback);
      sKeys.put("layout/activity_file_list_0", com.syvino.questionnaire.R.layout.activity_file_list);
      sKeys.put("layout/activity_finish_project_0", com.syvino.questionnaire.R.layout.activity_finish_project);
      sKeys.put("layout/activity_login_0", com.syvino.questionnaire.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.syvino.questionnaire.R.layout.activity_main);
      sKeys.put("layout/activity_modify_user_info_0", com.syvino.questionnaire.R.layout.activity_modify_user_info);
      sKeys.put("layout/activity_modity_psw_0", com.syvino.questionnaire.R.layout.activity_modity_psw);
      sKeys.put("layout/activity_name_auth_0", com.syvino.questionnaire.R.layout.activity_name_auth);
      sKeys.put("layout/activity_question_0", com.syvino.questionnaire.R.layout.activity_question);
      sKeys.put("layout/activity_register_0", com.syvino.questionnaire.R.layout.activity_register);
      sKeys.put("layout/activity_todo_project_0", com.syvino.questionnaire.R.layout.activity_todo_project);
      sKeys.put("layout/activity_webview_0", com.syvino.questionnaire.R.layout.activity_webview);
      sKeys.put("layout/fragment_project_0", com.syvino.questionnaire.R.layout.fragment_project);
      sKeys.put("layout/fragment_question_0", com.syvino.questionnaire.R.layout.fragment_question);
      sKeys.put("layout/fragment_upload_0", com.syvino.questionnaire.R.layout.fragment_upload);
      sKeys.put("layout/fragment_user_0", com.syvino.questionnaire.R.layout.fragment_user);
      sKeys.put("layout/item_did_project_0", com.syvino.questionnaire.R.layout.item_did_project);
      sKeys.put("layout/item_finish_project_0", com.syvino.questionnaire.R.layout.item_finish_project);
      sKeys.put("layout/item_project_0", com.syvino.questionnaire.R.layout.item_project);
      sKeys.put("layout/item_project_file_0", com.syvino.questionnaire.R.layout.item_project_file);
      sKeys.put("layout/item_todo_project_0", com.syvino.questionnaire.R.layout.item_todo_project);
      sKeys.put("layout/item_upload_file_0", com.syvino.questionnaire.R.layout.item_upload_file);
      sKeys.put("layout/item_wait_upload_0", com.syvino.questionnaire.R.layout.item_wait_upload);
      sKeys.put("layout/layout_toolbar_0", com.syvino.questionnaire.R.layout.layout_toolbar);
    }
  }
}
