/*
 * Runs a customer-service chat screen: paged history comes from an HTTP API into a RecyclerView
 * through ChatAdapter, and incoming messages arrive through the ChatManager listener callbacks.
 * Text is posted straight to the send endpoint, while images and voice recordings are first
 * uploaded as multipart files, and the returned server path replaces the local one before that
 * same send call. Each outgoing ChatMessage enters the list at status 0 and moves to 1 or -1 when
 * its requests finish. Sending and loading need UserManager to hold a session and a custom user
 * with a service entry, so actions log in through CrmLoginHelper first when needed.
 */
package com.quavivia.yingstock.business.customer.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.raltarel.emchat.ChatManager;
import com.raltarel.emchat.listener.ChatMessageListener;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.CustomerChatActivity;
import com.quavivia.yingstock.business.customer.adapters.ChatAdapter;
import com.quavivia.yingstock.business.customer.views.FaceStoreView;
import com.quavivia.yingstock.business.customer.views.RecordDialog;
import com.quavivia.yingstock.business.customer.views.VoiceButton;
import com.quavivia.yingstock.business.customer.vo.ChatMessage;
import com.quavivia.yingstock.business.customer.vo.EMTextMessageVo;
import com.quavivia.yingstock.business.customer.vo.EMTextVo;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.base.BaseFragment;
import com.quavivia.yingstock.common.image.selector.ImageSelectorActivity;
import com.quavivia.yingstock.common.image.selector.SelectorConfig;
import com.quavivia.yingstock.common.utils.CrmLoginHelper;
import com.quavivia.yingstock.common.utils.FaceUtils;
import com.quavivia.yingstock.common.utils.FileUtils;
import com.quavivia.yingstock.common.utils.VoiceRecorder;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.CustomerServiceChat;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.dialog.DialogUtils;
import com.libs.core.common.utils.ImageUtils;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.permission.PermissionsCallback;
import com.libs.core.common.utils.CameraUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.StorageUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebPreviewActivity;
import com.libs.core.web.WebVo;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Acts as its own pull-to-refresh listener, which loads the older page, and as a chat listener,
 * registered with ChatManager in initEvents and removed in onDestroyView. It is also a permission
 * callback whose result method is empty, because each permission request here passes its own grant
 * listener to getLoader().
 */
public class CustomerChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChatMessageListener, PermissionsCallback {

    private static final int PAGE_SIZE = 10;

    /**
     * Category codes stored in ChatMessage.category. The "1", "2" and "3" literals compared
     * elsewhere in this class, in long-press, receive and history handling, are the same values as
     * TYPE_TEXT, TYPE_IMAGE and TYPE_VOICE.
     */
    public static final String TYPE_TEXT = "1";
    public static final String TYPE_IMAGE = "2";
    public static final String TYPE_VOICE = "3";
    public static final String TYPE_FOUR = "4";
    public static final String TYPE_FIVE = "5";
    private static final String TAG = "CustomerChatFragment";
    private ViewGroup inputLayout;
    private ViewGroup sendLayout;
    private ViewGroup textLayout;
    private ViewGroup expandLayout;
    private ViewGroup expandFunLayout;
    private ViewGroup expandFaceLayout;
    private ImageView recordBtn;
    private ImageView expandBtn;
    private Button sendBtn;
    private ImageView faceBtn;
    private EditText inputText;
    private VoiceButton voiceButton;
    private ViewGroup photoLayout;
    private ViewGroup cameraLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView chatList;
    private ChatAdapter chatAdapter;

    private View chatTempLayout;
    private FaceStoreView faceStoreView;

    private VoiceRecorder voiceRecorder;
    private RecordDialog recordDialog;
    /**
     * Single loading dialog shared by both showLoading overloads and dismissLoading. It stays null
     * until the first showLoading call creates it.
     */
    private Dialog loadingDialog2;
    /**
     * The voice message whose icon was last bound for playback. onItemClick uses it to stop the
     * earlier animation and restore that icon before another voice message starts.
     */
    private ChatMessage playingMessage;
    private UserManager userManager;
    private boolean autoScroll = true;
    /**
     * Set once a history page reaches an id at or below the server's boundary id. After that,
     * onRefresh stops asking for older pages and only ends the refresh spinner. Nothing in this
     * class sets it back to false.
     */
    private boolean historyEnd = false;

    /**
     * Target file for the camera capture. openCamera chooses it and onActivityResult reads it
     * back, so it must still hold the same value when the camera returns.
     */
    private String cameraImagePath;
    /**
     * First ad from the last loaded list; onAdTipsClick reads its extra data to route the tap.
     */
    private AdBean adBean;
    public NBSTraceUnit _nbs_trace;
    private TextView adTipsView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The UserManager singleton is cached here, and every send, load and login check in this
        // class reads it.
        userManager = UserManager.getInstance();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.quavivia.yingstock.business.customer.fragment.CustomerChatFragment", container);
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_customer_chat, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.quavivia.yingstock.business.customer.fragment.CustomerChatFragment");
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound first, then initData sets up listeners and creates the adapter, then
        // initEvents starts loading. initEvents and loadHistory use chatAdapter, which only exists
        // after initData, so this order must hold.
        initView(getView());
        initData(savedInstanceState);
        initEvents(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the current time in CustomerServiceChat as the last message id each time the
        // fragment stops.
        CustomerServiceChat.getInstance().setLastMessageId(System.currentTimeMillis());
    }

    @Override
    protected void initView(View view) {
        inputLayout = view.findViewById(R.id.customer_input_layout);
        sendLayout = view.findViewById(R.id.customer_input_send_layout);
        textLayout = view.findViewById(R.id.customer_input_text_layout);
        expandLayout = view.findViewById(R.id.customer_input_expand_layout);
        expandFunLayout = view.findViewById(R.id.customer_input_expand_fun_layout);
        expandFaceLayout = view.findViewById(R.id.customer_input_expand_face_layout);

        recordBtn = view.findViewById(R.id.customer_input_record_btn);
        expandBtn = view.findViewById(R.id.customer_input_expand_btn);
        sendBtn = view.findViewById(R.id.customer_input_send_btn);
        faceBtn = view.findViewById(R.id.customer_input_face_btn);
        inputText = view.findViewById(R.id.customer_input_text);
        voiceButton = view.findViewById(R.id.customer_input_voice);
        photoLayout = view.findViewById(R.id.customer_input_expand_photo);
        cameraLayout = view.findViewById(R.id.customer_input_expand_camera);
        chatTempLayout = view.findViewById(R.id.customer_chat_temp_layout);
        refreshLayout = view.findViewById(R.id.customer_chat_refreshlistview);
        // Spinner colours only; the refresh gesture itself calls this fragment's onRefresh, which
        // loads older history.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
        chatList = view.findViewById(R.id.customer_chat_listview);
        faceStoreView = view.findViewById(R.id.customer_input_faceStoreView);
        adTipsView = view.findViewById(R.id.tv_ad_tips);
        // The banner's listener is attached here, but its text and visibility are set later by
        // showAd once ads arrive.
        adTipsView.setOnClickListener(this::onAdTipsClick);
    }

    private void onAdTipsClick(View view) {
        // Routes only when an ad with extra data has been loaded. The goto page value is turned
        // into a string by concatenation, and the whole extra object is passed along as JSON. The
        // click is tracked even when nothing is routed.
        if (adBean != null && adBean.getExtra() != null) {
            JumpRouter.jumpByCode(activity, adBean.getExtra().getGoto_page() + "",
                    JsonUtils.toJson(adBean.getExtra()), adBean.getJump_need_login());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Toggles between typing and the hold-to-talk button. Switching to voice waits for
                // the record-audio permission and changes nothing if it is denied; switching back
                // to text needs no permission. Either way the list scrolls to its last item, with
                // the position clamped to 0 when the list is empty.
                if (textLayout.getVisibility() == View.VISIBLE) {
                    getLoader().requestPermissions(PermissionRequester.recordAudioPermissions, new PermissionRequester.PermissionGrantListener() {
                        @Override
                        public void onGranted() {
                            textLayout.setVisibility(View.GONE);
                            voiceButton.setVisibility(View.VISIBLE);
                            recordBtn.setImageResource(R.drawable.ic_keyboard);
                            // Entering voice mode also closes any open emoji or function panel and
                            // hides the keyboard.
                            collapseExpandPanels();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                } else {
                    textLayout.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.GONE);
                    recordBtn.setImageResource(R.drawable.ic_record);
                }
                chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Recording follows the press gesture. Pressing enables long press. The long press opens
        // the countdown dialog and starts PCM capture. Moving up switches the hint text. Releasing
        // closes the dialog and stops capture, passing the button's flag on to stopPcmRecording.
        // The outcome then arrives in the recorder listener below.
        voiceButton.setOnPressListener(new VoiceButton.OnPressListener() {
            @Override
            public void onPressDown() {
                userManager.updateTimestamp(); // 更新时间戳
                voiceButton.setEnableLongPressed(true);
            }

            @Override
            public void onLongPress() {
                // The dialog is kept in recordDialog so that the recorder callbacks can drive its
                // countdown and dismiss it.
                recordDialog = RecordDialog.creatDialog(getActivity());
                voiceRecorder.startPcmRecording();
            }

            @Override
            public void onMoveUp() {
                if (recordDialog != null) {
                    recordDialog.cancelText();
                }
                voiceButton.setText(R.string.recoder_actionup_cancel);
            }

            @Override
            public void onPressUp(boolean flag) {
                Logger.debug("onPressUp");
                if (recordDialog != null) {
                    recordDialog.dismiss();
                }
                // Stops only a recording that is still running, so a release after the recorder
                // has already ended does not stop it a second time.
                if (voiceRecorder.isRecording()) {
                    voiceRecorder.stopPcmRecording(flag);
                }
            }
        });

        //语音消息录音管理类
        voiceRecorder = VoiceRecorder.getInstance(getActivity());
        // Recordings are written under the app's private "audio" file path. The recorder is
        // assigned here, after the press listener above refers to it, which works because that
        // listener only touches it once a press happens.
        voiceRecorder.setRecordDir(activity.getFileStreamPath("audio").getAbsolutePath());
        voiceRecorder.setListener(new VoiceRecorder.RecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordError(String errMsg) {
                Logger.error(TAG, errMsg);
                // Recorder callbacks can arrive after the fragment has left its activity, so each
                // returns early on a null getActivity() before touching dialogs or views.
                if (getActivity() == null) {
                    return;
                }
                if (recordDialog != null) {
                    recordDialog.stopCountDown();
                }
                // The error toast appears only once the recorder reports that it is no longer
                // recording.
                if(!voiceRecorder.isRecording()){
                    showRecordToast(errMsg);
                }

            }

            @Override
            public void onRecordProgress(int i) {
                if (getActivity() == null) {
                    return;
                }
                if (recordDialog != null) {
                    // Progress values are passed unchanged to the dialog's countdown.
                    recordDialog.startCountDown(i);
                }
            }

            @Override
            public void onRecordFinish(boolean isSuccess, final String path, final int length) {
                if (getActivity() == null) {
                    return;
                }
                if (recordDialog != null) {
                    recordDialog.dismiss();
                    recordDialog.stopCountDown();
                }
                Logger.debug("onStopRecorder " + isSuccess + " length=" + length);
                // A successful recording is sent as a voice message carrying its length, and a
                // failed one has its file deleted. When the user is not logged in, the send waits
                // for CrmLoginHelper.login. It then happens only if the host is still a
                // CustomerChatActivity, whose title is refreshed first.
                if (isSuccess) {
                    if (!userManager.isLoggedIn()) {
                        CrmLoginHelper.login(new CrmLoginHelper.LoginCallback() {
                            @Override
                            public void onSuccess(CustomUserVo userVo) {
                                if (getActivity() != null && getActivity() instanceof CustomerChatActivity) {
                                    ((CustomerChatActivity) getActivity()).refreshTitle();
                                    sendMessage(buildMessage(TYPE_VOICE, path, length), false, false);
                                }
                            }

                            @Override
                            public void onFailure(String errMsg) {

                            }
                        });
                    } else {
                        sendMessage(buildMessage(TYPE_VOICE, path, length), false, false);
                    }

                } else {
                    FileUtils.deleteRecursively(path);
                }
            }

            @Override
            public void onRecordStop() {

            }
        });


        expandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Logger.error("mExpandBtn Click");
                // Toggles the function panel that holds the photo and camera entries. Opening it
                // hides the emoji panel and keyboard and drops focus from the text field. Closing
                // it gives focus back to the field, whose focus listener then hides the panels. If
                // voice mode is on, the input returns to text mode as well.
                if (expandFunLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                    expandFunLayout.setVisibility(View.GONE);
                    inputText.requestFocus();
                } else {
                    expandLayout.setVisibility(View.VISIBLE);
                    expandFunLayout.setVisibility(View.VISIBLE);
                    expandFaceLayout.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(activity);
                    inputText.clearFocus();
                    Logger.debug("mExpandBtn GONE");
                }
                if (voiceButton.getVisibility() == View.VISIBLE) {
                    textLayout.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.GONE);
                    recordBtn.setImageResource(R.drawable.ic_record);
                }
                chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The field is cleared before sending, so the text is captured in textContent first and
        // the login callback sends that copy. An empty field shows a toast instead.
        // Whitespace-only text passes this check but is rejected inside sendMessage.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                userManager.updateTimestamp(); // 更新时间戳
                final String textContent = inputText.getText().toString();
                if (!TextUtils.isEmpty(textContent)) {
                    inputText.setText(null);
                    if(userManager.isLoggedIn()){
                        sendMessage(buildMessage(TYPE_TEXT, textContent, -1), false, false);
                    } else {
                        CrmLoginHelper.login(new CrmLoginHelper.LoginCallback() {
                            @Override
                            public void onSuccess(CustomUserVo userVo) {
                                if (getActivity() != null && getActivity() instanceof CustomerChatActivity) {
                                    ((CustomerChatActivity) getActivity()).refreshTitle();
                                    sendMessage(buildMessage(TYPE_TEXT, textContent, -1), false, false);
                                }
                            }

                            @Override
                            public void onFailure(String errMsg) {

                            }
                        });
                    }
                } else {
                    showToast("不能发送空消息!");
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN refreshes the timestamp; returning false lets the EditText
                // handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userManager.updateTimestamp(); // 更新时间戳
                }
                return false;
            }
        });
        faceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Works like the expand button but for the emoji panel. Both panels live inside
                // expandLayout, and opening one hides the other.
                if (expandFaceLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                    expandFaceLayout.setVisibility(View.GONE);
                    inputText.requestFocus();
                } else {
                    KeyboardUtils.hideSoftInput(activity);
                    expandLayout.setVisibility(View.VISIBLE);
                    expandFaceLayout.setVisibility(View.VISIBLE);
                    expandFunLayout.setVisibility(View.GONE);
                    inputText.clearFocus();
                }
                chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button replaces the expand button whenever the field holds any text,
                // including emoji tokens appended from the face panel.
                if (editable.length() > 0) {
                    sendBtn.setVisibility(View.VISIBLE);
                    expandBtn.setVisibility(View.GONE);
                } else {
                    sendBtn.setVisibility(View.GONE);
                    expandBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                Logger.error("onFocusChange " + isFocus);
                // Focusing the text field closes whichever panel is open, so the keyboard and a
                // panel never show together. Gaining focus also scrolls to the newest message.
                if (isFocus && expandLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                    expandFaceLayout.setVisibility(View.GONE);
                    expandFunLayout.setVisibility(View.GONE);
                }
                if (isFocus) {
                    chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                }
            }
        });
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Album access asks only for external-storage write permission, and a denial does
                // nothing.
                getLoader().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequester.PermissionGrantListener() {
                    @Override
                    public void onGranted() {
                        openAlbum();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                getLoader().requestPermissions(PermissionRequester.cameraPermissions, new PermissionRequester.PermissionGrantListener() {
                    @Override
                    public void onGranted() {
                        openCamera();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        chatList.setSelected(true);
        chatTempLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.debug("mChatLayout setOnTouchListener ");
                // Touching the area around the list closes the panels and keyboard. Returning
                // false passes the touch on, so the list still scrolls.
                if (expandLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                    expandFaceLayout.setVisibility(View.GONE);
                    expandFunLayout.setVisibility(View.GONE);
                }
                KeyboardUtils.hideSoftInput(activity);
                return false;
            }
        });
        faceStoreView.setOnFaceStoreListener(new FaceStoreView.OnFaceStoreListener() {
            @Override
            public void onSelect(SpannableString spannableString) {
                // Selected emoji arrive as spannable text and are appended at the end of the
                // field, not at the cursor.
                inputText.append(spannableString);
            }

            @Override
            public void onDelete() {
                // Deletes backwards from the cursor. If the character before it is "]", the whole
                // bracketed token back to the nearest preceding "[" is removed, so "hi[smile]"
                // with the cursor at the end becomes "hi". Otherwise one character is removed.
                // Nothing is deleted when the cursor is at 0.
                int index = inputText.getSelectionStart();
                String content = inputText.getText().toString();
                if (index > 0) {
                    if ("]".equals(content.substring(index - 1, index))) {
                        int subIndex = content.lastIndexOf("[", index - 1);
                        inputText.getText().delete(subIndex, index);
                    } else {
                        inputText.getText().delete(index - 1, index);
                    }
                }
            }
        });
        // This click listener does nothing besides the tracking calls.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The adapter is created here, so initEvents and every later load depend on initData
        // having run first. The vertical LinearLayoutManager lays items out top to bottom in list
        // order.
        chatAdapter = new ChatAdapter(getActivity());
        chatList.setAdapter(chatAdapter);
        chatList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        chatAdapter.setListener(new ChatAdapter.ChatItemListener() {
            @Override
            public void onLinkClick(View view, String link) {
                // Links open in WebActivity with a JS bridge, passed as the "web_vo" extra.
                WebVo mWebVo = new WebVo(link, new JSAppBridgeImpl(), true);
                Intent intent = new Intent(CustomerChatFragment.this.getActivity(), WebActivity.class);
                intent.putExtra("web_vo", mWebVo);
                CustomerChatFragment.this.startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position, View view) {
                final ChatMessage item = chatAdapter.getMessages().get(position);
                // Only text messages (category "1") offer the copy dialog on long press; image and
                // voice long presses do nothing.
                if("2".equals(item.getCategory()))
                {

                } else if("3".equals(item.getCategory())){

                } else if("1".equals(item.getCategory())){
                    showCopyDialog(item.getContent());
                }
            }

            @Override
            public void onItemClick(int position, View view) {
                // Guards against a negative adapter position before indexing the message list.
                if (position < 0) {
                    Log.e(TAG, "position can't <0!!!");
                    return;
                }
                final ChatMessage item = chatAdapter.getMessages().get(position);
                if (TYPE_IMAGE.equals(item.getCategory())) {
                    int index = 0;
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < chatAdapter.getMessages().size(); i++) {
                        ChatMessage chatMessage = chatAdapter.getMessages().get(i);
                        if (TYPE_IMAGE.equals(chatMessage.getCategory())) {
                            if (chatMessage.getContent().contains("http")) {
                                images.add(chatMessage.getContent());
                            } else {
                                images.add("file://" + chatMessage.getContent());
                            }
                            if (chatMessage.equals(item)) {
                                index = images.size() - 1;
                                Logger.debug(TAG, "toDisplayImage index=" + index);
                            }
                        }
                    }
                    showImagePreview(images, index);
                } else if (TYPE_VOICE.equals(item.getCategory())) {
                    // Before playing, the earlier voice message has its animation stopped and its
                    // static icon restored, chosen by that message's own from value. The tapped
                    // message then becomes playingMessage, with the tapped view as its ImageView.
                    if (playingMessage != null && playingMessage.getImageView() != null) {
                        ImageView iv = playingMessage.getImageView();
                        if (iv.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) iv.getDrawable()).stop();
                        }
                        final ImageView imageView = (ImageView) view;
                        iv.setImageResource("1".equals(playingMessage.getFrom()) ? R.drawable.sound_img : R.drawable.sound_img_left);
                        playingMessage = item;
                        playingMessage.setImageView(imageView);
                    } else {
                        playingMessage = item;
                        playingMessage.setImageView((ImageView) view);
                    }
                    chatAdapter.notifyDataSetChanged();
                    // The play animation starts only when the recorder reports that playback has
                    // begun, and the static icon returns at the end. A from value of "1", which
                    // buildMessage sets on this fragment's own messages, selects the right-side
                    // drawables.
                    voiceRecorder.play(item.getContent(), new VoiceRecorder.PlayListener() {
                        @Override
                        public void onPlayStart() {
                            final AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(
                                    "1".equals(item.getFrom()) ? R.drawable.play_anim_right : R.drawable.play_anim_left);
                            ((ImageView) view).setImageDrawable(animationDrawable);
                            animationDrawable.start();
                        }

                        @Override
                        public void onPlayEnd() {
                            if (((ImageView) view).getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) ((ImageView) view).getDrawable()).stop();
                            }
                            ((ImageView) view).setImageResource("1".equals(item.getFrom()) ? R.drawable.sound_img : R.drawable.sound_img_left);
                        }
                    });
                }
            }

            @Override
            public void onResendClick(int pos, View view) {
                // A resend reuses the item already in the list, so sendMessage is told not to add
                // it again and only runs the upload and send steps on it.
                final ChatMessage resendItem = chatAdapter.getMessages().get(pos);
                sendMessage(resendItem, false, true);
            }

            @Override
            public void onVideoClick(String url) {
                // Video and file items are handed to whatever app handles ACTION_VIEW for the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onFileClick(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

    }


    /**
     * The single option sits at index 0, so which == 0 is the copy action. The dialog closes on
     * any choice or on an outside tap.
     */
    private void showCopyDialog(final String content) {
        Logger.debug(  "showCopyDialog");
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setItems(new String[]{"复制"},
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                            cmb.setText(content);
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }

                });

        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows the error text in a custom centred toast layout, and does nothing when the fragment is
     * detached.
     */
    public void showRecordToast(String errMsg) {
        if (getActivity() == null) {
            return;
        }
        View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.customer_recoder_toast, null);
        TextView tv_msg = (TextView) toastRoot.findViewById(R.id.textview_toast_msg);
        tv_msg.setText(errMsg);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        // Fills the emoji panel from FaceUtils before any history or login work starts.
        faceStoreView.setFaceStore(FaceUtils.getFaceStore());

        // A logged-in user gets the first page at once. The login below runs either way and, on
        // success, loads the first page again. Because beginId "0" clears the adapter before
        // adding, the second load replaces the first instead of doubling it.
        if(userManager.isLoggedIn()) {
            showLoading();
            loadHistory("0");
        }
        Logger.debug("CustomerChatFragment", "IM isLoggedIn = " + ChatManager.getInstance().isLoggedIn() + ",   IM isConnected = " + EMClient.getInstance().isConnected());
        CrmLoginHelper.login(new CrmLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(CustomUserVo userVo) {
                if (getActivity() != null && getActivity() instanceof CustomerChatActivity) {
                    ((CustomerChatActivity) getActivity()).refreshTitle();
                    showLoading();
                    loadHistory("0");
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // A failed login only shows a toast, and the list stays as it is.
                showToast("客服初始化失败请重试!");
            }
        });
        /**注册一个监听连接状态的listener**/
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The connection listener and this chat listener are both removed again in onDestroyView.
        ChatManager.getInstance().addChatListener(this);
        // Ad loading runs apart from login and history.
        loadAds();
    }

    /**
     * 接收消息监听器
     */
    @Override
    public void onMessagesReceived(final List<EMMessage> messages) {
        // Each message is handled in its own UI-thread task. Only TXT messages are used: their
        // body is JSON parsed into EMTextMessageVo, and the fields of its result build a
        // ChatMessage at status 1. A message is dropped when parsing gives null or no result, or
        // when the list already contains an equal message according to ChatMessage.equals.
        Logger.debug("CustomerChatFragment", "消息已接收-onMessageReceived：" + messages.size());
        for (final EMMessage message : messages) {
            Logger.debug("CustomerChatFragment", "onMessageReceived id : " + message.getMsgId());
            Logger.debug("CustomerChatFragment", "message : " + message.toString());
            // Messages that arrive while the fragment is detached are skipped, not queued.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatManager.getInstance().markAllConversationsAsRead();

                        switch (message.getType()) {
                            case TXT:
                                EMTextMessageBody emTextMessageBody = (EMTextMessageBody) message.getBody();
                                String s = emTextMessageBody.getMessage();
                                Logger.debug("CustomerChatFragment", "emTextMessageBody = " + s);
                                EMTextMessageVo vo = JsonUtils.fromJson(s, EMTextMessageVo.class);
                                if (vo != null && vo.getResult() != null) {
                                    EMTextVo form = vo.getResult();
                                    ChatMessage chatMessage = new ChatMessage();
                                    chatMessage.setId(message.getMsgId());
                                    chatMessage.setService_uid(form.getService_uid());
                                    chatMessage.setFrom(form.getFrom());
                                    chatMessage.setCategory(form.getCategory());
                                    chatMessage.setContent(form.getContent());
                                    chatMessage.setCreate_time(form.getCreate_time());
                                    chatMessage.setHead_portrait(form.getHead_portrait());
                                    chatMessage.setNickname(form.getNickname());
                                    // Voice time is copied only when the payload has one; a voice
                                    // message can also get it from the audio download below.
                                    if (!TextUtils.isEmpty(form.getVoice_time())) {
                                        chatMessage.setVoice_time(form.getVoice_time());
                                    }
                                    chatMessage.setStatus(1);

                                    if(TextUtils.equals("1", chatMessage.getCategory())){
                                        chatMessage.setSpannable(FaceUtils.toSpannable(getActivity(), chatMessage.content));
                                    }

                                    if(TextUtils.equals("3", chatMessage.getCategory())){
                                        // Voice content is downloaded in the background. On
                                        // success the measured play time replaces voice_time and
                                        // the adapter redraws; a failed download changes nothing.
                                        voiceRecorder.downloadAudio(chatMessage.getContent(), new VoiceRecorder.DownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(int playTime) {
                                                chatMessage.setVoice_time(String.valueOf(playTime));
                                                chatAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onDownloadFailed() {

                                            }
                                        });
                                    }
                                    if (!chatAdapter.getMessages().contains(chatMessage)) {
                                        chatAdapter.addMessage(chatMessage);
                                        chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                                    } else {
                                        Logger.debug("CustomerChatFragment", "onReceive repetition=" + chatMessage.getId());
                                    }
                                }
                                break;
                            // Every message type other than TXT falls through without effect.
                            case IMAGE:
                                break;
                            case VOICE:
                                break;
                            case LOCATION:
                                break;
                            case VIDEO:
                                break;
                            case FILE:
                                break;
                            default:
                                break;
                        }

                    }
                });
            }

        }

    }

    /**
     * 接收透传消息
     */
    @Override
    public void onCmdMessagesReceived(final List<EMMessage> messages) {
        // Command messages are only logged; each body is cast to EMCmdMessageBody to read its
        // action.
        Logger.debug("CustomerChatFragment", "消息已接收-onCmdMessageReceived：" + messages.size());
        for (final EMMessage message : messages) {
            Logger.debug("CustomerChatFragment", "receive command message");
            Logger.debug("CustomerChatFragment", String.format("Command：action:%s,message:%s", ((EMCmdMessageBody) message.getBody()).action(), message.toString()));
        }
    }

    /**
     * 收起扩展布局
     */
    public void collapseExpandPanels() {
        // Hides the container and both panels together, but only when the container is showing.
        // The keyboard is hidden in every case.
        if (expandLayout.getVisibility() == View.VISIBLE) {
            expandLayout.setVisibility(View.GONE);
            expandFaceLayout.setVisibility(View.GONE);
            expandFunLayout.setVisibility(View.GONE);
        }
        KeyboardUtils.hideSoftInput(activity);
    }


    // 连接状态监听器
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        // Connection changes are only logged; they change no UI state.
        @Override
        public void onConnected() {
            Logger.debug("CustomerChatFragment", "环信通道连接成功");
        }

        @Override
        public void onDisconnected(int errorCode) {
            Logger.debug("CustomerChatFragment", "环信通道连接失败");
        }
    };

    private void openCamera() {
        // The photo file is named by the current time in milliseconds under the app's image
        // directory. The same request code is checked in onActivityResult to pick up this capture.
        cameraImagePath = StorageUtils.getImageDir(activity) + File.separator + System.currentTimeMillis() + ".jpg";
        CameraUtils.takePhoto(activity, new File(cameraImagePath), 39169);
    }

    private void openAlbum() {
        // Opens the multi-select album. Results come back with
        // ImageSelectorActivity.RESULT_MULTIPLE instead of RESULT_OK, so onActivityResult checks
        // that code for this request.
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        SelectorConfig selectorConfig = new SelectorConfig(true, 9);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, selectorConfig);
        startActivityForResult(intent, 39172);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("onActivityResult " + data);
        // Camera results are accepted on RESULT_OK and album results on RESULT_MULTIPLE. Any other
        // result, such as a cancelled camera, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 39169) {
                // 使用返回相机返回的图片路径
                Logger.info(this, "拍照图片路径：" + cameraImagePath);
                // The captured file is processed by ImageUtils.handleCameraImage, and the path it
                // returns is sent with deleteSource true, so that file is removed once the upload
                // succeeds. Album picks are sent with false, and their files stay.
                final String path = ImageUtils.handleCameraImage(activity, cameraImagePath, true);
                if (!userManager.isLoggedIn()) {
                    CrmLoginHelper.login(new CrmLoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess(CustomUserVo userVo) {
                            if (getActivity() != null && getActivity() instanceof CustomerChatActivity) {
                                ((CustomerChatActivity) getActivity()).refreshTitle();
                                sendMessage(buildMessage(TYPE_IMAGE, path, -1), true, false);
                            }
                        }

                        @Override
                        public void onFailure(String errMsg) {
                        }
                    });
                } else {
                    sendMessage(buildMessage(TYPE_IMAGE, path, -1), true, false);
                }
            }
        }else if(resultCode == ImageSelectorActivity.RESULT_MULTIPLE) {
            if(requestCode == 39172){
                if(data == null){
                    return;
                }
                // 获取选中相册的图片
                final ArrayList<String> paths = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_MULTIPLE);
                Logger.info(this, "选择的相册图片："+paths.size());
                if (!userManager.isLoggedIn()) {
                    CrmLoginHelper.login(new CrmLoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess(CustomUserVo userVo) {
                            if (getActivity() != null && getActivity() instanceof CustomerChatActivity) {
                                ((CustomerChatActivity) getActivity()).refreshTitle();
                                for (String path : paths) {
                                    sendMessage(buildMessage(TYPE_IMAGE, path.replace("file://",""), -1), false, false);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errMsg) {

                        }
                    });
                } else {
                    for (String path : paths) {
                        sendMessage(buildMessage(TYPE_IMAGE, path.replace("file://",""), -1), false, false);
                    }
                }
            }
        }
    }


    private void showImagePreview(ArrayList<String> chatImages, int index) {
        // Passes all URLs, plus the current one, as extras to WebPreviewActivity. The index must
        // lie within the list. onItemClick meets this because the tapped image is itself added to
        // the list.
        String[] allImageUrls = new String[chatImages.size()];
        Intent intent = new Intent();
        intent.putExtra("all_image_urls", chatImages.toArray(allImageUrls));
        intent.putExtra("curr_image_url", chatImages.get(index));
        intent.setClass(activity, WebPreviewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds an outgoing message at status 0, marked local, with from "1" and device "1". It reads
     * the custom user's service uid, so that service must already be loaded. The head portrait
     * falls back to a fixed default image when not logged in, and the nickname falls back to an
     * empty string when there is no user info.
     */
    private ChatMessage buildMessage(String category, String src, int duration) {
        Logger.debug("content=" + src+",length="+src.length()+","+src.trim().length());
        ChatMessage curRequest = new ChatMessage();
        curRequest.setService_uid(userManager.getCustomUser().getCustom_service().getUid());
        curRequest.setFrom("1");
        curRequest.setCategory(category);
        curRequest.setContent(src);
        curRequest.setCreate_time(TimeUtils.currentTime());
        curRequest.setHead_portrait(userManager.isLoggedIn()?userManager.getCustomUser().getHead_portrait():"http://images.example/user_info/default_head.jpg");
        curRequest.setNickname(userManager.getUserInfo() != null ? userManager.getUserInfo().getNickName() : "");
        curRequest.setStatus(0);
        curRequest.setLocal(true);
        curRequest.setDevice("1");

        // Text is masked for long digit runs before the emoji span is built, so both the span and
        // the sent content hold the masked text.
        if(TYPE_TEXT.equals(category)){
            curRequest.setContent(maskPhoneNumbers(curRequest.getContent()));
            curRequest.setSpannable(FaceUtils.toSpannable(getContext(), curRequest.content));
        } else if (TYPE_IMAGE.equals(category) && !src.startsWith("http")) {
            // 图片宽高
            BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image size into outWidth and outHeight, without
            // loading pixels. Remote http images skip this step and keep no size.
            bitmapFactoryOptions.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(src, bitmapFactoryOptions);
            int decodeWidth = bitmapFactoryOptions.outWidth;
            int decodeHeight = bitmapFactoryOptions.outHeight;

            curRequest.setWidth(decodeWidth);
            curRequest.setHeight(decodeHeight);
        }else if(TYPE_VOICE.equals(category)){
            // The voice duration is stored as text; the text and image paths pass -1 here, which
            // only this branch would read.
            curRequest.setVoice_time(""+duration);
        }
        return curRequest;
    }

    /**
     * Loads one page of history older than beginId, where "0" means the first page. The page is
     * cut at the server's boundary id, reversed, and added at the front of the list. A first page
     * also clears the list, marks conversations read, and adds a welcome message when the server
     * returns no items.
     */
    private void loadHistory(final String beginId) {
        String session_id = userManager.getSessionId();
        // Without a loaded custom service there is no uid to send, so the load stops here with a
        // toast.
        if (userManager.getCustomUser() == null || userManager.getCustomUser().getCustom_service() == null) {
            showToast("获取客服失败请重试!");
            return;
        }
        String service_uid = userManager.getCustomUser().getCustom_service().getUid();
        chatList.scrollToPosition(chatAdapter.getItemCount());
        ChatApi api = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());
        api.getChatHistory(session_id, service_uid, beginId, "10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultVo<List<ChatMessage>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Subscriptions are collected in getDisposables(), as with every other
                        // request in this class.
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(HttpResultVo<List<ChatMessage>> gsonResult) {
                        int code = gsonResult.getCode();
                        Log.d("CustomerChatFragment", "onSuccess: " + JsonUtils.toJson(gsonResult));
                        if (getActivity() != null) {
                            refreshLayout.setRefreshing(false);
                            dismissLoading();
                            // The result's message field is read as the boundary id when it is all
                            // digits. Otherwise the boundary stays at Integer.MIN_VALUE, and no
                            // message can end the page.
                            String msgId = gsonResult.getMessage();
                            int lastMsgId = Integer.MIN_VALUE;
                            if (!TextUtils.isEmpty(msgId) && TextUtils.isDigitsOnly(msgId)) {
                                lastMsgId = Integer.parseInt(msgId);
                            }
                            if (code == 1) {

                                List<ChatMessage> messages = gsonResult.getResult();
                                List<ChatMessage> filterMessages = new ArrayList<>();
                                // Items are kept until the first id at or below the boundary,
                                // which ends the page and marks history as finished. Example: ids
                                // 50, 49, 48 with boundary "48" keep 50 and 49 and set historyEnd.
                                // Message ids must parse as ints here.
                                for (int i = 0; i < messages.size(); i++) {
                                    ChatMessage message = messages.get(i);
                                    if(Integer.parseInt(message.getId()) <= lastMsgId) {
                                        historyEnd = true;
                                        break;
                                    }
                                    message.setStatus(1);
                                    if(TextUtils.equals("1", message.getCategory())){
                                        message.setSpannable(FaceUtils.toSpannable(getContext(), message.content));
                                    }
                                    message.setHead_portrait(message.getHead_portrait());
                                    // Voice items start an audio download whose callbacks do
                                    // nothing here.
                                    if(TextUtils.equals("3", message.getCategory())){
                                        voiceRecorder.downloadAudio(message.getContent(), new VoiceRecorder.DownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(int playTime) {

                                            }

                                            @Override
                                            public void onDownloadFailed() {

                                            }
                                        });
                                    }
                                    filterMessages.add(message);
                                }

                                if ("0".equals(beginId)) {
                                    ChatManager.getInstance().markAllConversationsAsRead();
                                    // The welcome message is added only when the raw server list
                                    // is empty. It gets id "0" and from "2", and onRefresh skips
                                    // id "0" when it looks for the oldest real id.
                                    if (messages.isEmpty()) {
                                        ChatMessage welcome = buildMessage(TYPE_TEXT, getString(R.string.chat_welcome), -1);
                                        welcome.setHead_portrait(null);
                                        welcome.setStatus(1);
                                        welcome.setFrom("2");
                                        welcome.setId("0");
                                        filterMessages.add(welcome);
                                    }
                                }

                                // After the reverse, the page goes in front of the list, so the
                                // example above adds 49 and then 50 ahead of the old front item.
                                // That old front item is first flagged with setPageTop(true).
                                Collections.reverse(filterMessages);
                                if("0".equals(beginId)) {
                                    chatAdapter.clearMessages();
                                }
                                if(chatAdapter.getItemCount() > 0) {
                                    chatAdapter.getMessages().get(0).setPageTop(true);
                                }
                                chatAdapter.addMessagesToFront(filterMessages);
                                // First pages scroll to the newest item. Older pages scroll to
                                // filterMessages.size(), the index where the old first item now
                                // sits.
                                if ("0".equals(beginId)) {
                                    Logger.debug("setSelection " + (chatAdapter.getItemCount() - 1));
                                    chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                                } else {
                                    Logger.debug("setSelection " + filterMessages.size());
                                    chatList.smoothScrollToPosition(Math.max(0, filterMessages.size()));
                                }
                            } else {
                                // A code other than 1 ends the spinner and shows the server
                                // message, or a network error when that message is empty. The
                                // loading dialog is closed only for the first page.
                                refreshLayout.setRefreshing(false);
                                if ("0".equals(beginId)) {
                                    dismissLoading();
                                }
                                String errMsg = gsonResult.getMessage();
                                showToast(TextUtils.isEmpty(errMsg) ? getString(R.string.network_error) : errMsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("CustomerChatFragment", "getHisroryMessage onError e:" + e);
                        if (getActivity() != null) {
                            refreshLayout.setRefreshing(false);
                            if ("0".equals(beginId)) {
                                dismissLoading();
                            }
                            showToastById(R.string.network_error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("CustomerChatFragment", "getHisroryMessage onCompleted ");
                    }
                });
    }


    /**
     * Sends one message. Text goes straight to sendMessageToCrm. Images and voice are uploaded
     * first, and on success the server path replaces content before the same call. deleteSource
     * removes the local image after its upload. reSend skips adding the item, because it is
     * already in the list.
     */
    private void sendMessage(final ChatMessage message, final boolean deleteSource, boolean reSend) {

        // Text must contain more than whitespace after trimming. The check runs on content that
        // buildMessage has already masked.
        if(TYPE_TEXT.equals(message.getCategory()) && (message.getContent() == null || TextUtils.isEmpty(message.getContent().trim()))){
            showToast("发送内容不能为空!");
            return;
        }

        // Every send needs a session id and a custom service. Without them the message is not
        // added, and a toast is shown.
        if (TextUtils.isEmpty(userManager.getSessionId())
                || userManager.getCustomUser() == null || userManager.getCustomUser().getCustom_service() == null) {
            showToast("发送失败请重试!");
            return;
        }
        String session_id = userManager.getSessionId();
        String service_uid = userManager.getCustomUser().getCustom_service().getUid();
        // The current service uid overwrites the one set at build time, so a resent item carries
        // the current service.
        message.setService_uid(service_uid);
        if(!reSend) {
            chatAdapter.addMessage(message);
            chatList.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
        }
        if (TYPE_TEXT.equals(message.getCategory())) {
            sendMessageToCrm(message);
        } else {
            message.setStatus(0);
            chatAdapter.notifyDataSetChanged();
            try {
                if (TYPE_IMAGE.equals(message.getCategory())) {
                    String src = message.getContent();
                    File file = new File(src);
                    // Images over 500 KB are re-encoded through ImageUtils, and the new path
                    // replaces content. The size check uses the file length divided by 1024 with
                    // integer division. Example: 512,000 bytes gives 500 and is sent as is;
                    // 700,000 bytes gives 683 and is compressed. An exception here leaves content
                    // unchanged, and the upload goes on with the original file.
                    if (file.exists() && file.length() / 1024 > 500) {
                        Logger.error("CustomerChatFragment", "原图片大小--->" + file.length() / 1024 + "kb");
                        Bitmap bm = ImageUtils.decodeBitmap(src);
                        String imagePath = ImageUtils.saveBitmap(getActivity(), bm);
                        if (!TextUtils.isEmpty(imagePath)) {
                            Logger.error("CustomerChatFragment", "图片压缩成功--->" + new File(imagePath).length() / 1024 + "kb");
                            message.setContent(imagePath);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The file goes in the "fname" part under its own file name, and the session, service,
            // fixed "1" and category go as separate form parts.
            File file = new File(message.getContent());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("fname", file.getName(),
                    requestBody);

            // Voice uploads go to /kf/chat/upload and images to /kf/chat/chatWithPic under the
            // base URL, and that address is passed into the upload call.
            String url = UrlConfig.getBaseUrl() + (TYPE_VOICE.equals(message.getCategory()) ? "/kf/chat/upload" : "/kf/chat/chatWithPic");
            ChatApi api = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());
            api.uploadChatFile(RequestBody.create(MediaType.parse("multipart/form-data"), session_id),
                    RequestBody.create(MediaType.parse("multipart/form-data"), service_uid),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "1"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), message.getCategory()),
                            part, url).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            getDisposables().add(d);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                JSONObject jsonObject = new JSONObject(result);
                                Logger.debug("CustomerChatFragment",  "返回结果：" +NBSJSONObjectInstrumentation.toString(jsonObject));
                                if (getActivity() != null) {
                                    int code = jsonObject.getInt("code");
                                    // On code 1 the result value is the server path. For images,
                                    // the local file is deleted only when deleteSource is set, and
                                    // this happens before content is overwritten, while the local
                                    // path is still available. For voice, renameAudio receives
                                    // both the server path and the local path. Any other code
                                    // marks the message failed, with a toast only for -1.
                                    if (code == 1) {
                                        String path = jsonObject.get("result").toString();
                                        if(TYPE_IMAGE.equals(message.getCategory())) {
                                            if (deleteSource) {
                                                FileUtils.deleteRecursively(message.getContent());
                                            }
                                        } else if (TYPE_VOICE.equals(message.getCategory())){
                                            voiceRecorder.renameAudio(path, message.getContent());
                                        }
                                        message.setContent(path);
                                        Logger.verbose("CustomerChatFragment", "item content" + message.getContent());
                                        sendMessageToCrm(message);
                                    } else {
                                        message.setStatus(-1);
                                        chatAdapter.notifyDataSetChanged();
                                        String codeStr = "" + code;
                                        if ("-1".equals(codeStr)) {
                                            String errMsg = jsonObject.get("message").toString();
                                            showToast(TextUtils.isEmpty(errMsg) ? getString(R.string.request_fail) : errMsg);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A body that is not JSON, or that lacks code or result, ends here
                                // and marks the message failed.
                                e.printStackTrace();
                                message.setStatus(-1);
                                chatAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error("CustomerChatFragment", "uploadMessage onError e:" + e);
                            message.setStatus(-1);
                            chatAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onComplete() {
                            Logger.verbose("CustomerChatFragment", "uploadMessage onCompleted");
                        }
                    });
        }

        // Each send that passes the checks closes the panel container and keyboard, even while an
        // upload is still running.
        if (expandLayout.getVisibility() == View.VISIBLE) {
            expandLayout.setVisibility(View.GONE);
        }
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Asks the server to clear the session only when the list has items, and empties the adapter
     * only after a code 1 reply. It reads the custom service uid directly, so the user and service
     * must be loaded before it is called.
     */
    public void clearHistory() {
        if (chatAdapter != null && chatAdapter.getMessages().size() > 0) {
            String session_id = userManager.getSessionId();
            String service_uid = userManager.getCustomUser().getCustom_service().getUid();
            ChatApi api = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());
            api.swipeSession(session_id, service_uid).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultVo<Object>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    getDisposables().add(d);
                }

                @Override
                public void onNext(HttpResultVo<Object> objectWebGsonResult) {
                    int code = objectWebGsonResult.getCode();
                    Logger.verbose("CustomerChatFragment", "clearHistory onSuccess objectWebGsonResult" + objectWebGsonResult + "code:" + code);
                    if (getActivity() != null) {
                        if (code == 1) {
                            chatAdapter.clearMessages();
                            chatAdapter.notifyDataSetChanged();
                        } else {
                            String errMsg = objectWebGsonResult.getMessage();
                            showToast(TextUtils.isEmpty(errMsg) ? getString(R.string.request_fail) : errMsg);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.error("CustomerChatFragment", "clearHistory onError e" + e);
                    if (getActivity() != null) {
                        showToastById(R.string.network_error);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * Posts the message content and category to the send endpoint. A message not already at status
     * 0, such as a failed text being resent, is reset to 0 and redrawn first. On code 1 the
     * server's msg_id becomes the message id, which onRefresh can later use as a paging anchor,
     * and status becomes 1. Any other code or an error sets -1.
     */
    private void sendMessageToCrm(final ChatMessage message) {
        if(getActivity() != null && message.getStatus() != 0) {
            message.setStatus(0);
            chatAdapter.notifyDataSetChanged();
        }
        ChatApi api = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());
        api.sendTextMessage(userManager.getSessionId(), userManager.getCustomUser().getCustom_service().getUid(),
                        "1", message.getContent(), message.getCategory(), "1", "2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultVo<EMTextVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(HttpResultVo<EMTextVo> result) {
                        Logger.debug("CustomerChatFragment", "消息成功发送到CRM，content = " + message.getContent());
                        int code = result.getCode();
                        // Status changes are skipped when the fragment is detached, which leaves
                        // the item at 0.
                        if (getActivity() != null) {
                            if (code == 1) {
                                message.setId(result.getResult().getMsg_id());
                                message.setStatus(1);
                                chatAdapter.notifyDataSetChanged();
                            } else {
                                message.setStatus(-1);
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.debug("CustomerChatFragment", "消息发送到CRM失败,content = " + message.getContent(), throwable);
                        if (getActivity() != null) {
                            message.setStatus(-1);
                            chatAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Masks every run of seven or more digits. It keeps the first three and last three digits and
     * puts one asterisk for each digit beyond six. Example: "call 12345678901" has an 11-digit
     * run, giving 5 asterisks and "call 123*****901"; a 7-digit run "1234567" becomes "123*567".
     * Shorter runs, and text without any such run, come back unchanged.
     */
    private String maskPhoneNumbers(String contentStr) {
        String regex = ".*\\d{7,}.*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(contentStr);
        // The whole-string match only decides whether masking is needed at all; the second pattern
        // then finds each run in turn.
        if (matcher.matches()) {
            StringBuffer sb = new StringBuffer();
            String regexPhoneNumber = "\\d{7,}";
            Pattern pattern2 = Pattern.compile(regexPhoneNumber);
            Matcher matcher2 = pattern2.matcher(contentStr);
            while (matcher2.find()) {

                String replacement = "";
                for (int i = 6; i < matcher2.group().length(); i++) {
                    replacement = replacement + "*";
                }
                matcher2.appendReplacement(sb, matcher2.group().substring(0, 3) + replacement + matcher2.group().substring(matcher2.group().length() - 3, matcher2.group().length()));
            }
            matcher2.appendTail(sb);
            return sb.toString();
        }
        return contentStr;
    }


    @Override
    public boolean isLazyLoadEnabled() {
        // Closes the panel container when it is open and returns true; otherwise returns false.
        // Only expandLayout is hidden here, and the inner panels keep their own visibility.
        if (expandLayout.getVisibility() == View.VISIBLE) {
            expandLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Reuses the dialog when it exists and is hidden. When it is null, or already showing, a new
     * dialog is created and stored in its place.
     */
    @Override
    public void showLoading(String message) {
        if (getActivity() != null) {
            if (loadingDialog2 != null && !loadingDialog2.isShowing()) {
                loadingDialog2.show();
            } else {
                loadingDialog2 = DialogUtils.showLoadingDialog(getActivity(), message);
            }
        }
    }

    /**
     * Unlike the overload above, this one leaves an already-showing dialog alone, so repeated
     * calls never create a second dialog.
     */
    public void showLoading() {
        if (getActivity() != null) {
            if (loadingDialog2 != null && !loadingDialog2.isShowing()) {
                loadingDialog2.show();
            } else if (loadingDialog2 == null) {
                loadingDialog2 = DialogUtils.showLoadingDialog(getActivity(), "");
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (getActivity() != null) {
            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
        }
    }

    /**
     * Pull-to-refresh loads the page older than the first message with a real id. It skips empty
     * ids, which belong to messages not yet given a server id, and "0", the welcome item. If no
     * item qualifies, the id stays "0" and the first page is loaded again. With an empty list, or
     * once history is finished, it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        int size = chatAdapter.getMessages().size();
        String firstMessageId = "0";
        if (size > 0 && !historyEnd) {
            for (int i = 0; i < chatAdapter.getMessages().size(); i++) {
                ChatMessage message = chatAdapter.getMessages().get(i);
                if (TextUtils.isEmpty(message.getId()) || TextUtils.equals("0", message.getId())) {
                    continue;
                }
                firstMessageId = message.getId();
                break;
            }
            loadHistory(firstMessageId);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the recorder and removes the two listeners added in initEvents before the base
        // class tears the view down.
        voiceRecorder.release();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        ChatManager.getInstance().removeChatListener(this);
        super.onDestroyView();
    }

    /**
     * The remaining ChatMessageListener callbacks are left empty; this screen reacts only to
     * received messages.
     */
    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    // 请求广告
    private void loadAds() {
        // Ads are fetched through AdCache with this fragment passed along, and the result goes to
        // showAd.
        AdCache.getInstance().fetchAds(9, this, new AdCache.AdCallback() {
            @Override
            public void onAdsLoaded(List<AdBean> adBeans) {
                showAd(adBeans);
            }
        });
    }

    // 显示广告
    private void showAd(List<AdBean> adBeans) {
        // Only the first ad is used. An empty list or a blank title hides the banner.
        if(ListUtils.isEmpty(adBeans)) {
            setAdVisible(false);
            return;
        }
        adBean = adBeans.get(0);
        if(TextUtils.isEmpty(adBean.getTitle())){
            setAdVisible(false);
        } else {
            adTipsView.setText(adBean.getTitle());
            setAdVisible(true);
        }

    }

    // 显示/隐藏 广告区域
    private void setAdVisible(boolean visible) {
        adTipsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPermissionsResult(boolean granted, String... permissions) {

    }


    @Override
    public void onPause() {
        // The NBSFragmentSession calls in these lifecycle methods report fragment session timing
        // to that library and touch no chat state.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.quavivia.yingstock.business.customer.fragment.CustomerChatFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.quavivia.yingstock.business.customer.fragment.CustomerChatFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.quavivia.yingstock.business.customer.fragment.CustomerChatFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.quavivia.yingstock.business.customer.fragment.CustomerChatFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
