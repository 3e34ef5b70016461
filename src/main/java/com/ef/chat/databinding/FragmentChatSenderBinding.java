/*
 * Holds typed references to the views of the fragment_chat_sender layout, so callers read fields
 * instead of calling findViewById. Both inflate overloads build the layout and pass its root to
 * bind, which looks up each child id in a fixed order and hands all results to the private
 * constructor. A binding is built only when every view is present; the first id that finds nothing
 * ends bind with a NullPointerException naming that id. The root LinearLayout is stored twice, as
 * rootView and as barBottom, so both fields refer to one view.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.chat.view.ChatEditText;

public final class FragmentChatSenderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout object here and to barBottom.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout and stores it here, so
   * changing barBottom changes the whole inflated layout.
   */
  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final LinearLayout btnPressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  @NonNull
  public final ImageView btnVoiceCall;

  @NonNull
  public final LinearLayout containerVoiceCall;

  /**
   * dot1 to dot5 are declared as plain View, so callers get only View methods from them without a
   * cast.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final RelativeLayout edittextLayout;

  @NonNull
  public final ChatEditText etSendmessage;

  @NonNull
  public final LinearLayout fragmentSendmore;

  @NonNull
  public final ImageView ivEmoticonsChecked;

  @NonNull
  public final ImageView ivEmoticonsNormal;

  @NonNull
  public final ImageView ivOfficialAccountKeyboard;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llFaceContainer;

  /**
   * menuPoint1 to menuPoint4 are likewise plain View references, each found under its own id,
   * separate from the dots.
   */
  @NonNull
  public final View menuPoint1;

  @NonNull
  public final View menuPoint2;

  @NonNull
  public final View menuPoint3;

  @NonNull
  public final View menuPoint4;

  /**
   * One of two ViewPager fields; bind finds this one under R.id.menuadater and the other, vPager,
   * under R.id.vPager.
   */
  @NonNull
  public final ViewPager menuadater;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final ViewPager vPager;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind never passing null.
   */
  private FragmentChatSenderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barBottom,
      @NonNull Button btnMore, @NonNull LinearLayout btnPressToSpeak, @NonNull Button btnSend,
      @NonNull Button btnSetModeKeyboard, @NonNull Button btnSetModeVoice,
      @NonNull ImageView btnVoiceCall, @NonNull LinearLayout containerVoiceCall, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull View dot4, @NonNull View dot5,
      @NonNull RelativeLayout edittextLayout, @NonNull ChatEditText etSendmessage,
      @NonNull LinearLayout fragmentSendmore, @NonNull ImageView ivEmoticonsChecked,
      @NonNull ImageView ivEmoticonsNormal, @NonNull ImageView ivOfficialAccountKeyboard,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llFaceContainer,
      @NonNull View menuPoint1, @NonNull View menuPoint2, @NonNull View menuPoint3,
      @NonNull View menuPoint4, @NonNull ViewPager menuadater, @NonNull LinearLayout more,
      @NonNull LinearLayout rlBottom, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.barBottom = barBottom;
    this.btnMore = btnMore;
    this.btnPressToSpeak = btnPressToSpeak;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.btnVoiceCall = btnVoiceCall;
    this.containerVoiceCall = containerVoiceCall;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.edittextLayout = edittextLayout;
    this.etSendmessage = etSendmessage;
    this.fragmentSendmore = fragmentSendmore;
    this.ivEmoticonsChecked = ivEmoticonsChecked;
    this.ivEmoticonsNormal = ivEmoticonsNormal;
    this.ivOfficialAccountKeyboard = ivOfficialAccountKeyboard;
    this.llBtnContainer = llBtnContainer;
    this.llFaceContainer = llFaceContainer;
    this.menuPoint1 = menuPoint1;
    this.menuPoint2 = menuPoint2;
    this.menuPoint3 = menuPoint3;
    this.menuPoint4 = menuPoint4;
    this.menuadater = menuadater;
    this.more = more;
    this.rlBottom = rlBottom;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the view that inflate created or that bind was given, which is the same object as
    // barBottom.
    return rootView;
  }

  @NonNull
  public static FragmentChatSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place the returned root in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false, so the returned view is the layout's own root, which bind needs, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_chat_sender, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSenderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Locals declared inside this block go out of scope when it ends, so the error code after it
    // can use only id, which still holds the lookup that failed.
    missingId: {
      // The cast throws ClassCastException when the root is not a LinearLayout; because the root
      // itself is used here, no null check is needed.
      LinearLayout barBottom = (LinearLayout) rootView;

      id = R.id.btn_more;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of breaking to the
      // error below.
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view in the tree carries this id; lookups run in field order and
      // stop at the first null, so only that one id is reported.
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      LinearLayout btnPressToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnPressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      Button btnSetModeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      Button btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_call;
      ImageView btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
        break missingId;
      }

      id = R.id.container_voice_call;
      LinearLayout containerVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (containerVoiceCall == null) {
        break missingId;
      }

      id = R.id.dot_1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot_5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      RelativeLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      // Typed as the custom ChatEditText, so the layout must declare that class or a subclass
      // under et_sendmessage; a plain EditText there fails the implicit cast.
      ChatEditText etSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.fragment_sendmore;
      LinearLayout fragmentSendmore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendmore == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_checked;
      ImageView ivEmoticonsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonsChecked == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_normal;
      ImageView ivEmoticonsNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonsNormal == null) {
        break missingId;
      }

      id = R.id.iv_official_account_keyboard;
      ImageView ivOfficialAccountKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAccountKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_face_container;
      LinearLayout llFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFaceContainer == null) {
        break missingId;
      }

      id = R.id.menu_point_1;
      View menuPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint1 == null) {
        break missingId;
      }

      id = R.id.menu_point_2;
      View menuPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint2 == null) {
        break missingId;
      }

      id = R.id.menu_point_3;
      View menuPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint3 == null) {
        break missingId;
      }

      id = R.id.menu_point_4;
      View menuPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint4 == null) {
        break missingId;
      }

      id = R.id.menuadater;
      ViewPager menuadater = ViewBindings.findChildViewById(rootView, id);
      if (menuadater == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.vPager;
      // Found the same way as menuadater; the two pagers differ only by id, so a layout that
      // swapped the ids would swap the pagers without any error.
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // Reached only after all 28 lookups found a view; the root is cast again for rootView,
      // matching the earlier cast for barBottom.
      return new FragmentChatSenderBinding((LinearLayout) rootView, barBottom, btnMore,
          btnPressToSpeak, btnSend, btnSetModeKeyboard, btnSetModeVoice, btnVoiceCall,
          containerVoiceCall, dot1, dot2, dot3, dot4, dot5, edittextLayout, etSendmessage,
          fragmentSendmore, ivEmoticonsChecked, ivEmoticonsNormal, ivOfficialAccountKeyboard,
          llBtnContainer, llFaceContainer, menuPoint1, menuPoint2, menuPoint3, menuPoint4,
          menuadater, more, rlBottom, vPager);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; for
    // example, if btn_press_to_speak is absent, btnMore passes, the next check breaks with id set
    // to R.id.btn_press_to_speak, and the message ends with id/btn_press_to_speak.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
