/*
 * Resolves Android data-binding layout ids and view tags to binding classes for this module's chat
 * screens and list items. A layout resource id is first mapped to a dense internal index through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag and constructs the
 * matching binding. getLayoutId and convertBrIdToString run the reverse direction through two
 * lazily built tables: tag string to layout id, and variable id to variable name. The four mapping
 * tables, the switch and BR must be edited together whenever a layout or binding variable is added
 * or renamed.
 */
package com.norrira.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.binding.ChatCreateBinding;
import com.norrira.chat.binding.ChatCreateItemBinding;
import com.norrira.chat.binding.ChatCreateMemberBinding;
import com.norrira.chat.binding.ChatLayoutBindingImpl;
import com.norrira.chat.binding.ConfirmDialogBindingImpl;
import com.norrira.chat.binding.CoworkersListBindingImpl;
import com.norrira.chat.binding.EcallItemBinding;
import com.norrira.chat.binding.GroupAddOrRemoveBindingImpl;
import com.norrira.chat.binding.GroupAssignBindingImpl;
import com.norrira.chat.binding.GroupAvatarBinding;
import com.norrira.chat.binding.GroupChangeNameBinding;
import com.norrira.chat.binding.GroupItemBinding2;
import com.norrira.chat.binding.GroupItemBindingImpl;
import com.norrira.chat.binding.GroupMemberListBinding;
import com.norrira.chat.binding.GroupSettingBindingImpl;
import com.norrira.chat.binding.ImageMessageBindingImpl;
import com.norrira.chat.binding.MessageItemBinding;
import com.norrira.chat.binding.MessageItemBindingImpl;
import com.norrira.chat.binding.MessageListBinding2;
import com.norrira.chat.binding.MessageListBindingImpl;
import com.norrira.chat.binding.NewGroupBindingImpl;
import com.norrira.chat.binding.VoiceMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once, so one instance or many behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run densely from 1 to 22; 0 is left unused because a missing key in the
   * lookup below also yields 0.
   */
  private static final int LAYOUT_IMACTIVITYCHAT = 1;

  private static final int LAYOUT_IMACTIVITYMESSAGELIST = 2;

  private static final int LAYOUT_IMCOWORKERITEMLOGIN = 3;

  private static final int LAYOUT_IMDIALOGMESSAGE = 4;

  private static final int LAYOUT_IMFRAGMENTCOWORKERS = 5;

  private static final int LAYOUT_IMFRAGMENTGROUPADDREMOVE = 6;

  private static final int LAYOUT_IMFRAGMENTGROUPASSIGN = 7;

  private static final int LAYOUT_IMFRAGMENTGROUPCHANGENAME = 8;

  private static final int LAYOUT_IMFRAGMENTGROUPMEMBER = 9;

  private static final int LAYOUT_IMFRAGMENTGROUPSETTING = 10;

  private static final int LAYOUT_IMFRAGMENTMESSAGELIST = 11;

  private static final int LAYOUT_IMFRAGMENTNEWGROUP = 12;

  private static final int LAYOUT_IMFRAGMENTNEWMESSAGE = 13;

  private static final int LAYOUT_IMGROUPADDREMOVEITEM = 14;

  private static final int LAYOUT_IMGROUPASSIGNITEM = 15;

  private static final int LAYOUT_IMGROUPMEMBERITEM = 16;

  private static final int LAYOUT_IMITEMOUTCOMINGIMAGEMESSAGE = 17;

  private static final int LAYOUT_IMITEMOUTCOMINGVOICEMESSAGE = 18;

  private static final int LAYOUT_IMMESSAGEITEM = 19;

  private static final int LAYOUT_IMMESSAGEITEMLOGIN = 20;

  private static final int LAYOUT_IMNEWGROUPITEM = 21;

  private static final int LAYOUT_IMNEWMESSAGEITEM = 22;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so any layout id not put here reads as "not
   * handled by this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout needs four matching entries: a constant above, a put here, a case in the switch,
    // and its tag in InnerLayoutIdLookup. Missing any one makes that layout return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_activity_chat, LAYOUT_IMACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_activity_message_list, LAYOUT_IMACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_coworker_item_log_in, LAYOUT_IMCOWORKERITEMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_dialog_message, LAYOUT_IMDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_coworkers, LAYOUT_IMFRAGMENTCOWORKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_group_add_remove, LAYOUT_IMFRAGMENTGROUPADDREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_group_assign, LAYOUT_IMFRAGMENTGROUPASSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_group_changename, LAYOUT_IMFRAGMENTGROUPCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_group_member, LAYOUT_IMFRAGMENTGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_group_setting, LAYOUT_IMFRAGMENTGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_message_list, LAYOUT_IMFRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_new_group, LAYOUT_IMFRAGMENTNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_new_message, LAYOUT_IMFRAGMENTNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_group_add_remove_item, LAYOUT_IMGROUPADDREMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_group_assign_item, LAYOUT_IMGROUPASSIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_group_member_item, LAYOUT_IMGROUPMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_item_outcoming_image_message, LAYOUT_IMITEMOUTCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_item_outcoming_voice_message, LAYOUT_IMITEMOUTCOMINGVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_message_item, LAYOUT_IMMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_message_item_log_in, LAYOUT_IMMESSAGEITEMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_new_group_item, LAYOUT_IMNEWGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_new_message_item, LAYOUT_IMNEWMESSAGEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.im_dialog_message gives 4 and leads to the ConfirmDialogBindingImpl
    // case. An id from another module gives 0 and falls straight through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a null tag fails with RuntimeException for every
      // known layout, whatever the case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0". Any other value, such as a
      // tag belonging to another layout, throws IllegalArgumentException with the received tag in
      // its message.
      switch(localizedLayoutId) {
        case  LAYOUT_IMACTIVITYCHAT: {
          // A view inflated from im_activity_chat and tagged "layout/im_activity_chat_0" becomes a
          // new ChatLayoutBindingImpl built from the given component and that view.
          if ("layout/im_activity_chat_0".equals(tag)) {
            return new ChatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYMESSAGELIST: {
          if ("layout/im_activity_message_list_0".equals(tag)) {
            return new MessageListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCOWORKERITEMLOGIN: {
          if ("layout/im_coworker_item_log_in_0".equals(tag)) {
            // Binding class names do not follow layout names here; only this switch fixes each
            // pairing, as with im_coworker_item_log_in and EcallItemBinding. Swapping a class
            // means editing its case.
            return new EcallItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_coworker_item_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_IMDIALOGMESSAGE: {
          if ("layout/im_dialog_message_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTCOWORKERS: {
          if ("layout/im_fragment_coworkers_0".equals(tag)) {
            return new CoworkersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_coworkers is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTGROUPADDREMOVE: {
          if ("layout/im_fragment_group_add_remove_0".equals(tag)) {
            return new GroupAddOrRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_group_add_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTGROUPASSIGN: {
          if ("layout/im_fragment_group_assign_0".equals(tag)) {
            return new GroupAssignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_group_assign is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTGROUPCHANGENAME: {
          if ("layout/im_fragment_group_changename_0".equals(tag)) {
            return new GroupChangeNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_group_changename is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTGROUPMEMBER: {
          if ("layout/im_fragment_group_member_0".equals(tag)) {
            return new GroupMemberListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTGROUPSETTING: {
          if ("layout/im_fragment_group_setting_0".equals(tag)) {
            return new GroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_group_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTMESSAGELIST: {
          if ("layout/im_fragment_message_list_0".equals(tag)) {
            return new MessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTNEWGROUP: {
          if ("layout/im_fragment_new_group_0".equals(tag)) {
            return new NewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_new_group is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTNEWMESSAGE: {
          if ("layout/im_fragment_new_message_0".equals(tag)) {
            return new ChatCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPADDREMOVEITEM: {
          if ("layout/im_group_add_remove_item_0".equals(tag)) {
            return new GroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_add_remove_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPASSIGNITEM: {
          if ("layout/im_group_assign_item_0".equals(tag)) {
            return new GroupItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_assign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPMEMBERITEM: {
          if ("layout/im_group_member_item_0".equals(tag)) {
            return new GroupAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMOUTCOMINGIMAGEMESSAGE: {
          if ("layout/im_item_outcoming_image_message_0".equals(tag)) {
            return new ImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_outcoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMOUTCOMINGVOICEMESSAGE: {
          if ("layout/im_item_outcoming_voice_message_0".equals(tag)) {
            return new VoiceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_outcoming_voice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMESSAGEITEM: {
          if ("layout/im_message_item_0".equals(tag)) {
            // im_message_item is paired with MessageItemBindingImpl, while im_message_item_log_in
            // below is paired with the separate MessageItemBinding class. The two must not be
            // swapped.
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMESSAGEITEMLOGIN: {
          if ("layout/im_message_item_log_in_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_message_item_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_IMNEWGROUPITEM: {
          if ("layout/im_new_group_item_0".equals(tag)) {
            return new ChatCreateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_new_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMNEWMESSAGEITEM: {
          if ("layout/im_new_message_item_0".equals(tag)) {
            return new ChatCreateMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_new_message_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the internal index is 0, meaning the layout id is absent from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guard so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag for a known layout throws
      // RuntimeException, and every path that does not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its HashMap is built only on first use here, not
    // when the mapper itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a missing entry, which would throw NullPointerException;
    // unknown tags map to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, 1 or 2 gives null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table, built on first access. Keys 0, 1 and 2 must stay equal to BR._all,
   * BR.viewModel and BR.b.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "b");
    }
  }

  /**
   * Holds the tag-to-layout table, the inverse of the tags tested in the switch. Both must list
   * the same 22 layouts with the same tag strings.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/im_activity_chat_0", R.layout.im_activity_chat);
      sKeys.put("layout/im_activity_message_list_0", R.layout.im_activity_message_list);
      sKeys.put("layout/im_coworker_item_log_in_0", R.layout.im_coworker_item_log_in);
      sKeys.put("layout/im_dialog_message_0", R.layout.im_dialog_message);
      sKeys.put("layout/im_fragment_coworkers_0", R.layout.im_fragment_coworkers);
      sKeys.put("layout/im_fragment_group_add_remove_0", R.layout.im_fragment_group_add_remove);
      sKeys.put("layout/im_fragment_group_assign_0", R.layout.im_fragment_group_assign);
      sKeys.put("layout/im_fragment_group_changename_0", R.layout.im_fragment_group_changename);
      sKeys.put("layout/im_fragment_group_member_0", R.layout.im_fragment_group_member);
      sKeys.put("layout/im_fragment_group_setting_0", R.layout.im_fragment_group_setting);
      sKeys.put("layout/im_fragment_message_list_0", R.layout.im_fragment_message_list);
      sKeys.put("layout/im_fragment_new_group_0", R.layout.im_fragment_new_group);
      sKeys.put("layout/im_fragment_new_message_0", R.layout.im_fragment_new_message);
      sKeys.put("layout/im_group_add_remove_item_0", R.layout.im_group_add_remove_item);
      sKeys.put("layout/im_group_assign_item_0", R.layout.im_group_assign_item);
      sKeys.put("layout/im_group_member_item_0", R.layout.im_group_member_item);
      sKeys.put("layout/im_item_outcoming_image_message_0", R.layout.im_item_outcoming_image_message);
      sKeys.put("layout/im_item_outcoming_voice_message_0", R.layout.im_item_outcoming_voice_message);
      sKeys.put("layout/im_message_item_0", R.layout.im_message_item);
      sKeys.put("layout/im_message_item_log_in_0", R.layout.im_message_item_log_in);
      sKeys.put("layout/im_new_group_item_0", R.layout.im_new_group_item);
      sKeys.put("layout/im_new_message_item_0", R.layout.im_new_message_item);
    }
  }
}
