package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.IMChatViewModel;
import com.norrira.chat.data.module.chat.chatkit.IMMessageInput;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesList;
import com.norrira.chat.data.module.chat.chatkit.IMVoiceInputView;
import com.norrira.chat.util.IMInputContainer;

/**
 * Base for the chat screen binding. It exposes the views the activity drives directly: the input
 * container, the message input, the voice recording panel and the message list.
 */
public abstract class ChatLayoutBinding extends ViewDataBinding {

    @NonNull
    public final IMInputContainer inputContainer;

    @NonNull
    public final IMMessageInput messageInput;

    @NonNull
    public final IMVoiceInputView voiceInputView;

    @NonNull
    public final IMMessagesList messagesList;

    @Bindable
    protected IMChatViewModel mB;

    protected ChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IMInputContainer inputContainer
        , IMMessageInput messageInput
        , IMMessagesList messagesList
        , IMVoiceInputView voiceInputView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContainer = inputContainer;
        this.messageInput = messageInput;
        this.messagesList = messagesList;
        this.voiceInputView = voiceInputView;
    }
}
