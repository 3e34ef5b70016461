package com.ef.chat.input;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ef.chat.R;
import com.ef.chat.databinding.ViewChatinputDarkBinding;
import com.ef.chat.emoji.widget.EmoticonsEditText;
import com.ef.chat.listener.OnMenuClickListener;
import com.ef.chat.listener.VoiceDictateSendListener;
import com.ef.chat.record.voice.VoiceView;
import com.ef.chat.view.voicedictate.VoiceDictatePopManager;
import com.ef.util.IMPathUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The input bar of a chat: the text field with its send button, and below it one panel at a time
 * (voice, emoji, pictures, shake, more menu). Typed text goes to the OnMenuClickListener, which
 * sends it; an "@" typed in the field asks the OnMentionInputListener for a member to mention.
 */
public class ChatInputView extends LinearLayout {

    /** Told when the user types "@" so that a member to mention can be picked. */
    public interface OnMentionInputListener {
        void onMentionCharacterInput();
    }

    /** getMenuState(): a panel or the keyboard is open; the back key closes it first. */
    public static final int MENU_OPEN = 0;
    public static final int MENU_CLOSED = 1;

    private static final int REQUEST_TAKE_PICTURE = 18;

    private final ViewChatinputDarkBinding binding;
    private Fragment fragment;
    private OnMenuClickListener menuClickListener;
    private OnMentionInputListener mentionInputListener;
    private VoiceDictateSendListener voiceDictateSendListener;
    private VoiceDictatePopManager voiceDictatePopManager;
    private boolean enableWatcher = true;
    private boolean menuClickable = true;
    private File takePictureFile;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewChatinputDarkBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnChatSend.setOnClickListener(v -> sendText());
        binding.auroraEtChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (enableWatcher && mentionInputListener != null && count == 1
                        && s.charAt(start) == '@') {
                    mentionInputListener.onMentionCharacterInput();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.auroraEtChatInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showPanel(null);
            }
        });
        View menu = binding.auroraLlMenuitemContainer.getRoot();
        bindMenuButton(menu, R.id.aurora_menuitem_ib_voice, binding.voiceVoiew);
        bindMenuButton(menu, R.id.aurora_menuitem_ib_emoji, binding.auroraRlEmojiContainer);
        bindMenuButton(menu, R.id.aurora_menuitem_ib_photo, binding.auroraViewSelectphoto1);
        bindMenuButton(menu, R.id.aurora_menuitem_ib_shake, binding.auroraRlShakeContainer);
        bindMenuButton(menu, R.id.aurora_menuitem_ib_more, binding.menuMoreView);
        ImageButton camera = menu.findViewById(R.id.aurora_menuitem_ib_camera);
        camera.setOnClickListener(v -> {
            if (menuClickable) {
                takePicture();
            }
        });
        binding.auroraRlEmojiContainer.setOnEmojiClickListener(emoji ->
                binding.auroraEtChatInput.getText().insert(
                        Math.max(0, binding.auroraEtChatInput.getSelectionStart()), emoji));
        // the strip clears its list once this returns, before the pictures are sent in the background: a copy goes
        binding.auroraViewSelectphoto1.setOnPicSendListener((files, isRawPic) -> {
            if (menuClickListener != null) {
                menuClickListener.onSendFiles(new ArrayList<>(files), isRawPic);
            }
        });
        binding.auroraRlShakeContainer.setShakeOnclickListener(type -> {
            if (menuClickListener != null) {
                menuClickListener.onSendShakeAnim(type);
            }
        });
        binding.menuMoreView.setOnMenuMoreItemClickListener(menuBean -> {
            if (menuClickListener != null) {
                menuClickListener.clickMoreMenuItem(menuBean);
            }
        });
        binding.auroraMenuitemIvVoicedictate.setOnClickListener(v -> {
            if (voiceDictatePopManager == null) {
                voiceDictatePopManager = new VoiceDictatePopManager(getContext());
                voiceDictatePopManager.setVoiceDictateSendListener(voiceDictateSendListener);
            }
            voiceDictatePopManager.showTopPopWindow(v, 0, "", true);
        });
        showPanel(null);
    }

    private void bindMenuButton(View menu, int buttonId, View panel) {
        menu.findViewById(buttonId).setOnClickListener(v -> {
            if (!menuClickable) {
                return;
            }
            if (panel.getVisibility() == VISIBLE) {
                showPanel(null);
            } else {
                KeyboardUtils.hideSoftInput(binding.auroraEtChatInput);
                if (panel == binding.auroraRlEmojiContainer && menuClickListener != null) {
                    menuClickListener.switchToEmojiMode();
                } else if (panel == binding.auroraViewSelectphoto1 && menuClickListener != null) {
                    menuClickListener.switchToGalleryMode();
                    binding.auroraViewSelectphoto1.refreshPickView();
                }
                showPanel(panel);
            }
        });
    }

    /** Shows one panel of the menu container, or none. */
    private void showPanel(View panel) {
        View[] panels = {binding.voiceVoiew, binding.auroraRlEmojiContainer,
                binding.auroraViewSelectphoto1, binding.auroraRlShakeContainer, binding.menuMoreView,
                binding.auroraFlCameraContainer.getRoot()};
        for (View p : panels) {
            p.setVisibility(p == panel ? VISIBLE : GONE);
        }
        binding.auroraFlMenuContainer.setVisibility(panel == null ? GONE : VISIBLE);
    }

    private void sendText() {
        Editable text = binding.auroraEtChatInput.getText();
        if (menuClickListener != null && text != null
                && menuClickListener.onSendTextMessage(new SpannableStringBuilder(text))) {
            binding.auroraEtChatInput.setText("");
        }
    }

    /** Opens the camera; the picture is written to getTakePictureFile(). */
    private void takePicture() {
        takePictureFile = new File(IMPathUtils.getChatImageDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(takePictureFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
        }
    }

    public void SetFragment(Fragment fragment) {
        this.fragment = fragment;
        binding.auroraViewSelectphoto1.setFragment(fragment);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setMyRecordVoiceListener(VoiceView.MyRecordVoiceListener listener) {
        binding.voiceVoiew.setMyRecordVoiceListener(listener);
    }

    public void setVoiceDictateSendListener(VoiceDictateSendListener voiceDictateSendListener) {
        this.voiceDictateSendListener = voiceDictateSendListener;
        if (voiceDictatePopManager != null) {
            voiceDictatePopManager.setVoiceDictateSendListener(voiceDictateSendListener);
        }
    }

    public void setOnMentionInputListener(OnMentionInputListener mentionInputListener) {
        this.mentionInputListener = mentionInputListener;
    }

    /** Loads the "more" menu for this chat; permission limits it ("" or "all": everything). */
    public void setChatUserInfo(int chatUserId, byte chatType, String permission) {
        binding.menuMoreView.setMenuUserInfo(chatUserId, chatType, permission == null ? "" : permission);
    }

    /**
     * Blocks or frees the input. banned shows the ban notice instead of the field; personal says
     * that the user alone is banned rather than the whole group.
     */
    public void setBanSpeak(boolean banned, boolean personal) {
        binding.llSpeakInputLayout.setVisibility(banned ? GONE : VISIBLE);
        binding.llBanspeakInputLayout.setVisibility(banned ? VISIBLE : GONE);
        if (banned) {
            showPanel(null);
            binding.tvBanText.setText(personal ? R.string.chat_you_are_ban_speak : R.string.chat_group_ban_speak);
        }
    }

    public EmoticonsEditText getInputView() {
        return binding.auroraEtChatInput;
    }

    public EmoticonsEditText getmChatInputEditText() {
        return binding.auroraEtChatInput;
    }

    /** While false, setting text in the field does not start a mention. */
    public void setEnableWatcher(boolean enableWatcher) {
        this.enableWatcher = enableWatcher;
    }

    public void setMenuClickbale(boolean menuClickable) {
        this.menuClickable = menuClickable;
    }

    public int getMenuState() {
        boolean open = binding.auroraFlMenuContainer.getVisibility() == VISIBLE
                || (fragment != null && fragment.getActivity() != null
                && KeyboardUtils.isSoftInputVisible(fragment.getActivity()));
        return open ? MENU_OPEN : MENU_CLOSED;
    }

    public File getTakePictureFile() {
        return takePictureFile;
    }

    public void hideKeyBoardAndMenuContainer() {
        KeyboardUtils.hideSoftInput(binding.auroraEtChatInput);
        showPanel(null);
    }

    public void onBackPressed() {
        hideKeyBoardAndMenuContainer();
    }

    public void release() {
        if (voiceDictatePopManager != null) {
            voiceDictatePopManager.disMissPop();
        }
        fragment = null;
    }
}
