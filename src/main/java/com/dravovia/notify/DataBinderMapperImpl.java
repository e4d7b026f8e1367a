/*
 * Maps a layout id and an inflated root view to the matching data binding class, so the data
 * binding library can build a binding object for the layouts of this package. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The switch in
 * getDataBinder picks the binding class by that constant, and the root view's tag must equal the
 * exact tag string for that layout before the binding is constructed. getLayoutId runs the other
 * way, from a tag string back to the layout id, through the lazily built InnerLayoutIdLookup map,
 * and convertBrIdToString names the two binding variable ids. All tables are static, filled once
 * in static initializers and only read afterwards, so a new layout must be added in step to the
 * constant list, both lookup tables and the switch.
 */
package com.dravovia.notify;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.databinding.ActivityChatBindingImpl;
import com.dravovia.notify.databinding.ActivityHomeBindingImpl;
import com.dravovia.notify.databinding.ActivityUserBindingImpl;
import com.dravovia.notify.databinding.ActivityZoneBindingImpl;
import com.dravovia.notify.databinding.AssignNewAdminFragmentBindingImpl;
import com.dravovia.notify.databinding.ChangeGroupNameFragmentBindingImpl;
import com.dravovia.notify.databinding.ConnectServerBindingImpl;
import com.dravovia.notify.databinding.CoworkersFragmentBindingImpl;
import com.dravovia.notify.databinding.DialogAlertReasonBindingImpl;
import com.dravovia.notify.databinding.DialogAutoplayBindingImpl;
import com.dravovia.notify.databinding.DialogCanBindingImpl;
import com.dravovia.notify.databinding.DialogChoosenameBindingImpl;
import com.dravovia.notify.databinding.DialogDeviceBindingImpl;
import com.dravovia.notify.databinding.DialogFourcelogoutBindingImpl;
import com.dravovia.notify.databinding.DialogHandsetApprovedBindingImpl;
import com.dravovia.notify.databinding.DialogHandsetRegBindingImpl;
import com.dravovia.notify.databinding.DialogIgtAlertBindingImpl;
import com.dravovia.notify.databinding.DialogLgperBindingImpl;
import com.dravovia.notify.databinding.DialogNewAlertBindingImpl;
import com.dravovia.notify.databinding.DialogPincodeBindingImpl;
import com.dravovia.notify.databinding.DialogSingleActionBindingImpl;
import com.dravovia.notify.databinding.DialogSwitchserverBindingImpl;
import com.dravovia.notify.databinding.DialogZoneBindingImpl;
import com.dravovia.notify.databinding.FragmentLocationWebviewBindingImpl;
import com.dravovia.notify.databinding.FragmentPCCLoginBindingImpl;
import com.dravovia.notify.databinding.FragmentPrivacyPolicyBindingImpl;
import com.dravovia.notify.databinding.HomeFragmentBindingImpl;
import com.dravovia.notify.databinding.HomeMsgItemBindingImpl;
import com.dravovia.notify.databinding.HomeSearchDoctorItemBindingImpl;
import com.dravovia.notify.databinding.InviteMemberFragmentBindingImpl;
import com.dravovia.notify.databinding.InviteMemberItemBindingImpl;
import com.dravovia.notify.databinding.LayoutAboutBindingImpl;
import com.dravovia.notify.databinding.LayoutChoosenameadapterBindingImpl;
import com.dravovia.notify.databinding.LayoutChosenameBindingImpl;
import com.dravovia.notify.databinding.LayoutGroupmemberBindingImpl;
import com.dravovia.notify.databinding.LayoutGroupmemberadapterBindingImpl;
import com.dravovia.notify.databinding.LayoutGroupsettingBindingImpl;
import com.dravovia.notify.databinding.LayoutImportBindingImpl;
import com.dravovia.notify.databinding.LayoutLoginBindingImpl;
import com.dravovia.notify.databinding.LayoutMessageBindingImpl;
import com.dravovia.notify.databinding.LayoutMyBindingImpl;
import com.dravovia.notify.databinding.LayoutNewPasswordBindingImpl;
import com.dravovia.notify.databinding.LayoutZoneBindingImpl;
import com.dravovia.notify.databinding.LayoutZoneadapterBindingImpl;
import com.dravovia.notify.databinding.MemberDetailBottomDialogBindingImpl;
import com.dravovia.notify.databinding.POCLoginFragmentBindingImpl;
import com.dravovia.notify.databinding.PatientDocDetailBindingImpl;
import com.dravovia.notify.databinding.PdfDetailFragmentBindingImpl;
import com.dravovia.notify.databinding.PinCodeBindingImpl;
import com.dravovia.notify.databinding.RegisterHandsetBindingImpl;
import com.dravovia.notify.databinding.RemoveMemberFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings and layout ids. A
 * layout it does not know yields null from getDataBinder and 0 from getLayoutId; those are the
 * miss values a caller sees, and the mappers from collectDependencies are kept separately.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and rise by one. 0 stays unused because SparseIntArray.get
   * returns 0 for a key it does not hold, so 0 must keep meaning "not a layout of this mapper". A
   * new layout needs the next unused positive number, a put in INTERNAL_LAYOUT_ID_LOOKUP and a
   * matching case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYUSER = 3;

  private static final int LAYOUT_ACTIVITYZONE = 4;

  private static final int LAYOUT_ASSIGNNEWADMINFRAGMENT = 5;

  private static final int LAYOUT_CHANGEGROUPNAMEFRAGMENT = 6;

  private static final int LAYOUT_CONNECTSERVER = 7;

  private static final int LAYOUT_COWORKERSFRAGMENT = 8;

  private static final int LAYOUT_DIALOGALERTREASON = 9;

  private static final int LAYOUT_DIALOGAUTOPLAY = 10;

  private static final int LAYOUT_DIALOGCAN = 11;

  private static final int LAYOUT_DIALOGCHOOSENAME = 12;

  private static final int LAYOUT_DIALOGDEVICE = 13;

  private static final int LAYOUT_DIALOGFOURCELOGOUT = 14;

  private static final int LAYOUT_DIALOGHANDSETAPPROVED = 15;

  private static final int LAYOUT_DIALOGHANDSETREG = 16;

  private static final int LAYOUT_DIALOGIGTALERT = 17;

  private static final int LAYOUT_DIALOGLGPER = 18;

  private static final int LAYOUT_DIALOGNEWALERT = 19;

  private static final int LAYOUT_DIALOGPINCODE = 20;

  private static final int LAYOUT_DIALOGSINGLEACTION = 21;

  private static final int LAYOUT_DIALOGSWITCHSERVER = 22;

  private static final int LAYOUT_DIALOGZONE = 23;

  private static final int LAYOUT_FRAGMENTLOCATIONWEBVIEW = 24;

  private static final int LAYOUT_FRAGMENTPCCLOGIN = 25;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 26;

  private static final int LAYOUT_HOMEFRAGMENT = 27;

  private static final int LAYOUT_HOMEMSGITEM = 28;

  private static final int LAYOUT_HOMESEARCHDOCTORITEM = 29;

  private static final int LAYOUT_INVITEMEMBERFRAGMENT = 30;

  private static final int LAYOUT_INVITEMEMBERITEM = 31;

  private static final int LAYOUT_LAYOUTABOUT = 32;

  private static final int LAYOUT_LAYOUTCHOOSENAMEADAPTER = 33;

  private static final int LAYOUT_LAYOUTCHOSENAME = 34;

  private static final int LAYOUT_LAYOUTGROUPMEMBER = 35;

  private static final int LAYOUT_LAYOUTGROUPMEMBERADAPTER = 36;

  private static final int LAYOUT_LAYOUTGROUPSETTING = 37;

  private static final int LAYOUT_LAYOUTIMPORT = 38;

  private static final int LAYOUT_LAYOUTLOGIN = 39;

  private static final int LAYOUT_LAYOUTMESSAGE = 40;

  private static final int LAYOUT_LAYOUTMY = 41;

  private static final int LAYOUT_LAYOUTNEWPASSWORD = 42;

  private static final int LAYOUT_LAYOUTZONE = 43;

  private static final int LAYOUT_LAYOUTZONEADAPTER = 44;

  private static final int LAYOUT_MEMBERDETAILBOTTOMDIALOG = 45;

  private static final int LAYOUT_POCLOGINFRAGMENT = 46;

  private static final int LAYOUT_PATIENTDOCDETAIL = 47;

  private static final int LAYOUT_PDFDETAILFRAGMENT = 48;

  private static final int LAYOUT_PINCODE = 49;

  private static final int LAYOUT_REGISTERHANDSET = 50;

  private static final int LAYOUT_REMOVEMEMBERFRAGMENT = 51;

  /**
   * Translates the layoutId argument into one of the local constants above, using a binary search
   * over sorted keys. The constructor capacity only sizes the initial storage, and the array grows
   * if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Runs once, when the class is initialized, and the table is never changed afterwards. Each
    // layout id is paired with exactly one local constant; putting the same layout id twice would
    // keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.activity_zone, LAYOUT_ACTIVITYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.assign_new_admin_fragment, LAYOUT_ASSIGNNEWADMINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.change_group_name_fragment, LAYOUT_CHANGEGROUPNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.connect_server, LAYOUT_CONNECTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.coworkers_fragment, LAYOUT_COWORKERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_alert_reason, LAYOUT_DIALOGALERTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_autoplay, LAYOUT_DIALOGAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_can, LAYOUT_DIALOGCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_choosename, LAYOUT_DIALOGCHOOSENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_device, LAYOUT_DIALOGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_fourcelogout, LAYOUT_DIALOGFOURCELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_handset_approved, LAYOUT_DIALOGHANDSETAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_handset_reg, LAYOUT_DIALOGHANDSETREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_igt_alert, LAYOUT_DIALOGIGTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_lgper, LAYOUT_DIALOGLGPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_new_alert, LAYOUT_DIALOGNEWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_pincode, LAYOUT_DIALOGPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_single_action, LAYOUT_DIALOGSINGLEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_switchserver, LAYOUT_DIALOGSWITCHSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.dialog_zone, LAYOUT_DIALOGZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.fragment_location_webview, LAYOUT_FRAGMENTLOCATIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.fragment_p_c_c_login, LAYOUT_FRAGMENTPCCLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.home_msg_item, LAYOUT_HOMEMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.home_search_doctor_item, LAYOUT_HOMESEARCHDOCTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.invite_member_fragment, LAYOUT_INVITEMEMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.invite_member_item, LAYOUT_INVITEMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_about, LAYOUT_LAYOUTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_choosenameadapter, LAYOUT_LAYOUTCHOOSENAMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_chosename, LAYOUT_LAYOUTCHOSENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_groupmember, LAYOUT_LAYOUTGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_groupmemberadapter, LAYOUT_LAYOUTGROUPMEMBERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_groupsetting, LAYOUT_LAYOUTGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_import, LAYOUT_LAYOUTIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_message, LAYOUT_LAYOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_my, LAYOUT_LAYOUTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_new_password, LAYOUT_LAYOUTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_zone, LAYOUT_LAYOUTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.layout_zoneadapter, LAYOUT_LAYOUTZONEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.member_detail_bottom_dialog, LAYOUT_MEMBERDETAILBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.p_o_c_login_fragment, LAYOUT_POCLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.patient_doc_detail, LAYOUT_PATIENTDOCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.pdf_detail_fragment, LAYOUT_PDFDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.pin_code, LAYOUT_PINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.register_handset, LAYOUT_REGISTERHANDSET);
    // This is the last entry. If a layout is added here without a case in the switch below,
    // getDataBinder finds a positive constant, matches no case, and falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravovia.notify.R.layout.remove_member_fragment, LAYOUT_REMOVEMEMBERFRAGMENT);
  }

  /**
   * Builds the binding for a single-root layout. It looks up the local constant, requires a tag on
   * the root view, then checks that the tag is the exact string for that layout before calling the
   * matching constructor with the component and view as given.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown layoutId, for example a layout served by another
    // package's mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this branch. A view from an unknown layout therefore reaches
    // return null below even when it has no tag, instead of throwing.
    if(localizedLayoutId > 0) {
      // getTag returns whatever object was stored on the root view; the checks below require it to
      // be one exact string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails loudly, so a known layout is never reported as
      // a miss by returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value in INTERNAL_LAYOUT_ID_LOOKUP is one of the
      // constants listed in the cases, so a positive constant reaches a case as long as the two
      // lists stay in step.
      switch(localizedLayoutId) {
        // Worked path: the activity_chat layout id maps to 1, so this case runs. A root tag of
        // "layout/activity_chat_0" builds ActivityChatBindingImpl, while any other tag, including
        // one naming a different layout, falls to the throw below.
        case  LAYOUT_ACTIVITYCHAT: {
          // The string literal is the receiver of equals. A tag that is not a String, such as an
          // Integer, simply fails the comparison and leads to the IllegalArgumentException, never
          // a ClassCastException.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually found through its
          // toString, which shows when a view was inflated from a different layout than the id
          // says.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        // Mismatch example: the activity_home layout id with a root tagged
        // "layout/activity_chat_0" resolves to constant 2 here, fails the equals check, and throws
        // with "Received: layout/activity_chat_0".
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZONE: {
          if ("layout/activity_zone_0".equals(tag)) {
            return new ActivityZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSIGNNEWADMINFRAGMENT: {
          if ("layout/assign_new_admin_fragment_0".equals(tag)) {
            return new AssignNewAdminFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assign_new_admin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEGROUPNAMEFRAGMENT: {
          if ("layout/change_group_name_fragment_0".equals(tag)) {
            return new ChangeGroupNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_group_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTSERVER: {
          if ("layout/connect_server_0".equals(tag)) {
            return new ConnectServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_server is invalid. Received: " + tag);
        }
        case  LAYOUT_COWORKERSFRAGMENT: {
          if ("layout/coworkers_fragment_0".equals(tag)) {
            return new CoworkersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coworkers_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTREASON: {
          if ("layout/dialog_alert_reason_0".equals(tag)) {
            return new DialogAlertReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOPLAY: {
          if ("layout/dialog_autoplay_0".equals(tag)) {
            return new DialogAutoplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_autoplay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAN: {
          if ("layout/dialog_can_0".equals(tag)) {
            return new DialogCanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_can is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSENAME: {
          if ("layout/dialog_choosename_0".equals(tag)) {
            return new DialogChoosenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choosename is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICE: {
          if ("layout/dialog_device_0".equals(tag)) {
            return new DialogDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOURCELOGOUT: {
          if ("layout/dialog_fourcelogout_0".equals(tag)) {
            return new DialogFourcelogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fourcelogout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHANDSETAPPROVED: {
          if ("layout/dialog_handset_approved_0".equals(tag)) {
            return new DialogHandsetApprovedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_handset_approved is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHANDSETREG: {
          if ("layout/dialog_handset_reg_0".equals(tag)) {
            return new DialogHandsetRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_handset_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIGTALERT: {
          if ("layout/dialog_igt_alert_0".equals(tag)) {
            return new DialogIgtAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_igt_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLGPER: {
          if ("layout/dialog_lgper_0".equals(tag)) {
            return new DialogLgperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lgper is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWALERT: {
          if ("layout/dialog_new_alert_0".equals(tag)) {
            return new DialogNewAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPINCODE: {
          if ("layout/dialog_pincode_0".equals(tag)) {
            return new DialogPincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLEACTION: {
          if ("layout/dialog_single_action_0".equals(tag)) {
            return new DialogSingleActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHSERVER: {
          if ("layout/dialog_switchserver_0".equals(tag)) {
            return new DialogSwitchserverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switchserver is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZONE: {
          if ("layout/dialog_zone_0".equals(tag)) {
            return new DialogZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONWEBVIEW: {
          if ("layout/fragment_location_webview_0".equals(tag)) {
            return new FragmentLocationWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_webview is invalid. Received: " + tag);
        }
        // The tag keeps underscores between the letters, fragment_p_c_c_login, while the constant
        // and class names drop them. The comparison is exact, so the tag must be written in this
        // underscored form.
        case  LAYOUT_FRAGMENTPCCLOGIN: {
          if ("layout/fragment_p_c_c_login_0".equals(tag)) {
            return new FragmentPCCLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_c_c_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMSGITEM: {
          if ("layout/home_msg_item_0".equals(tag)) {
            return new HomeMsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_msg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHDOCTORITEM: {
          if ("layout/home_search_doctor_item_0".equals(tag)) {
            return new HomeSearchDoctorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_doctor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEMEMBERFRAGMENT: {
          if ("layout/invite_member_fragment_0".equals(tag)) {
            return new InviteMemberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_member_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEMEMBERITEM: {
          if ("layout/invite_member_item_0".equals(tag)) {
            return new InviteMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTABOUT: {
          if ("layout/layout_about_0".equals(tag)) {
            return new LayoutAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSENAMEADAPTER: {
          if ("layout/layout_choosenameadapter_0".equals(tag)) {
            return new LayoutChoosenameadapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choosenameadapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOSENAME: {
          if ("layout/layout_chosename_0".equals(tag)) {
            return new LayoutChosenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chosename is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPMEMBER: {
          if ("layout/layout_groupmember_0".equals(tag)) {
            return new LayoutGroupmemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_groupmember is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPMEMBERADAPTER: {
          if ("layout/layout_groupmemberadapter_0".equals(tag)) {
            return new LayoutGroupmemberadapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_groupmemberadapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPSETTING: {
          if ("layout/layout_groupsetting_0".equals(tag)) {
            return new LayoutGroupsettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_groupsetting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMPORT: {
          if ("layout/layout_import_0".equals(tag)) {
            return new LayoutImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_import is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGIN: {
          if ("layout/layout_login_0".equals(tag)) {
            return new LayoutLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGE: {
          if ("layout/layout_message_0".equals(tag)) {
            return new LayoutMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMY: {
          if ("layout/layout_my_0".equals(tag)) {
            return new LayoutMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWPASSWORD: {
          if ("layout/layout_new_password_0".equals(tag)) {
            return new LayoutNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZONE: {
          if ("layout/layout_zone_0".equals(tag)) {
            return new LayoutZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZONEADAPTER: {
          if ("layout/layout_zoneadapter_0".equals(tag)) {
            return new LayoutZoneadapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zoneadapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERDETAILBOTTOMDIALOG: {
          if ("layout/member_detail_bottom_dialog_0".equals(tag)) {
            return new MemberDetailBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_detail_bottom_dialog is invalid. Received: " + tag);
        }
        // As with fragment_p_c_c_login, the tag uses the underscored p_o_c spelling, and only that
        // exact string matches.
        case  LAYOUT_POCLOGINFRAGMENT: {
          if ("layout/p_o_c_login_fragment_0".equals(tag)) {
            return new POCLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_o_c_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTDOCDETAIL: {
          if ("layout/patient_doc_detail_0".equals(tag)) {
            return new PatientDocDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_doc_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFDETAILFRAGMENT: {
          if ("layout/pdf_detail_fragment_0".equals(tag)) {
            return new PdfDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_detail_fragment is invalid. Received: " + tag);
        }
        // pin_code and dialog_pincode are separate layouts with separate constants, tags and
        // binding classes. Their tags differ, so neither view can be bound through the other's
        // case.
        case  LAYOUT_PINCODE: {
          if ("layout/pin_code_0".equals(tag)) {
            return new PinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERHANDSET: {
          if ("layout/register_handset_0".equals(tag)) {
            return new RegisterHandsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_handset is invalid. Received: " + tag);
        }
        // This is the last case. Every case either returns a new binding or throws, so control
        // leaves the switch only for a constant that has no case at all.
        case  LAYOUT_REMOVEMEMBERFRAGMENT: {
          if ("layout/remove_member_fragment_0".equals(tag)) {
            return new RemoveMemberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_member_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, and for a positive constant
    // that has no case; both give the caller the same null.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. It constructs no binding and returns
   * null for these inputs, throwing a RuntimeException when a known layout's first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method; 0 again means the layout is not one of
    // this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive constant marks a known layout, and only then is a tag required.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts alike end here with null once the tag check passes.
    return null;
  }

  /**
   * Does a reverse lookup from a root view's tag string to its layout id, returning 0 for a null
   * or unrecognised tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the map is touched, which also keeps InnerLayoutIdLookup from being
    // loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so its static block builds the whole
    // map at that point, once, under the JVM's class-initialisation lock. Later calls only read
    // it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key becomes 0
    // first. For example, "layout/pin_code_0" yields the pin_code layout id, while
    // "layout/pin_code_1" or a bare "pin_code" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name. Ids outside the table give null, since
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 1 gives "viewModel", 0 gives "_all", and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. A new list of fresh instances is built on every
   * call, so the caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the number of adds below; one more add would simply grow the
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first. Each following entry is another package's own
    // DataBinderMapperImpl, so a layout or tag unknown here is not resolved by this class but may
    // be by one of them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrira.chat.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own nested class, so the table is created only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * A SparseArray keyed by variable id. Capacity 2 fits the two entries below, and the array
     * would grow if more were added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Each id maps to exactly one name; putting an existing id again would replace its name
      // rather than add an entry.
      sKeys.put(0, "_all");
      // Id 1 is the highest key, so every id above 1, and every negative id, converts to null.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps tags to layout ids. It sits in a nested class so the HashMap and its string keys are
   * built only the first time getLayoutId receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity argument is a sizing hint, not a limit; the map grows as entries pass its load
     * factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Keys are exactly the tag strings the switch in getDataBinder compares against, so each key
      // here and the literal in its case must be spelled identically. A mismatch would make
      // getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_chat_0", com.dravovia.notify.R.layout.activity_chat);
      sKeys.put("layout/activity_home_0", com.dravovia.notify.R.layout.activity_home);
      sKeys.put("layout/activity_user_0", com.dravovia.notify.R.layout.activity_user);
      sKeys.put("layout/activity_zone_0", com.dravovia.notify.R.layout.activity_zone);
      sKeys.put("layout/assign_new_admin_fragment_0", com.dravovia.notify.R.layout.assign_new_admin_fragment);
      sKeys.put("layout/change_group_name_fragment_0", com.dravovia.notify.R.layout.change_group_name_fragment);
      sKeys.put("layout/connect_server_0", com.dravovia.notify.R.layout.connect_server);
      sKeys.put("layout/coworkers_fragment_0", com.dravovia.notify.R.layout.coworkers_fragment);
      sKeys.put("layout/dialog_alert_reason_0", com.dravovia.notify.R.layout.dialog_alert_reason);
      sKeys.put("layout/dialog_autoplay_0", com.dravovia.notify.R.layout.dialog_autoplay);
      sKeys.put("layout/dialog_can_0", com.dravovia.notify.R.layout.dialog_can);
      sKeys.put("layout/dialog_choosename_0", com.dravovia.notify.R.layout.dialog_choosename);
      sKeys.put("layout/dialog_device_0", com.dravovia.notify.R.layout.dialog_device);
      sKeys.put("layout/dialog_fourcelogout_0", com.dravovia.notify.R.layout.dialog_fourcelogout);
      sKeys.put("layout/dialog_handset_approved_0", com.dravovia.notify.R.layout.dialog_handset_approved);
      sKeys.put("layout/dialog_handset_reg_0", com.dravovia.notify.R.layout.dialog_handset_reg);
      sKeys.put("layout/dialog_igt_alert_0", com.dravovia.notify.R.layout.dialog_igt_alert);
      sKeys.put("layout/dialog_lgper_0", com.dravovia.notify.R.layout.dialog_lgper);
      sKeys.put("layout/dialog_new_alert_0", com.dravovia.notify.R.layout.dialog_new_alert);
      sKeys.put("layout/dialog_pincode_0", com.dravovia.notify.R.layout.dialog_pincode);
      sKeys.put("layout/dialog_single_action_0", com.dravovia.notify.R.layout.dialog_single_action);
      sKeys.put("layout/dialog_switchserver_0", com.dravovia.notify.R.layout.dialog_switchserver);
      sKeys.put("layout/dialog_zone_0", com.dravovia.notify.R.layout.dialog_zone);
      sKeys.put("layout/fragment_location_webview_0", com.dravovia.notify.R.layout.fragment_location_webview);
      sKeys.put("layout/fragment_p_c_c_login_0", com.dravovia.notify.R.layout.fragment_p_c_c_login);
      sKeys.put("layout/fragment_privacy_policy_0", com.dravovia.notify.R.layout.fragment_privacy_policy);
      sKeys.put("layout/home_fragment_0", com.dravovia.notify.R.layout.home_fragment);
      sKeys.put("layout/home_msg_item_0", com.dravovia.notify.R.layout.home_msg_item);
      sKeys.put("layout/home_search_doctor_item_0", com.dravovia.notify.R.layout.home_search_doctor_item);
      sKeys.put("layout/invite_member_fragment_0", com.dravovia.notify.R.layout.invite_member_fragment);
      sKeys.put("layout/invite_member_item_0", com.dravovia.notify.R.layout.invite_member_item);
      sKeys.put("layout/layout_about_0", com.dravovia.notify.R.layout.layout_about);
      sKeys.put("layout/layout_choosenameadapter_0", com.dravovia.notify.R.layout.layout_choosenameadapter);
      sKeys.put("layout/layout_chosename_0", com.dravovia.notify.R.layout.layout_chosename);
      sKeys.put("layout/layout_groupmember_0", com.dravovia.notify.R.layout.layout_groupmember);
      sKeys.put("layout/layout_groupmemberadapter_0", com.dravovia.notify.R.layout.layout_groupmemberadapter);
      sKeys.put("layout/layout_groupsetting_0", com.dravovia.notify.R.layout.layout_groupsetting);
      sKeys.put("layout/layout_import_0", com.dravovia.notify.R.layout.layout_import);
      sKeys.put("layout/layout_login_0", com.dravovia.notify.R.layout.layout_login);
      sKeys.put("layout/layout_message_0", com.dravovia.notify.R.layout.layout_message);
      sKeys.put("layout/layout_my_0", com.dravovia.notify.R.layout.layout_my);
      sKeys.put("layout/layout_new_password_0", com.dravovia.notify.R.layout.layout_new_password);
      sKeys.put("layout/layout_zone_0", com.dravovia.notify.R.layout.layout_zone);
      sKeys.put("layout/layout_zoneadapter_0", com.dravovia.notify.R.layout.layout_zoneadapter);
      sKeys.put("layout/member_detail_bottom_dialog_0", com.dravovia.notify.R.layout.member_detail_bottom_dialog);
      sKeys.put("layout/p_o_c_login_fragment_0", com.dravovia.notify.R.layout.p_o_c_login_fragment);
      sKeys.put("layout/patient_doc_detail_0", com.dravovia.notify.R.layout.patient_doc_detail);
      sKeys.put("layout/pdf_detail_fragment_0", com.dravovia.notify.R.layout.pdf_detail_fragment);
      sKeys.put("layout/pin_code_0", com.dravovia.notify.R.layout.pin_code);
      sKeys.put("layout/register_handset_0", com.dravovia.notify.R.layout.register_handset);
      // This is the last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP also needs its tag
      // here, or getLayoutId returns 0 for that tag.
      sKeys.put("layout/remove_member_fragment_0", com.dravovia.notify.R.layout.remove_member_fragment);
    }
  }
}
