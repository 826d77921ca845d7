/*
 * Lets the user edit their nickname. The field is prefilled with the current nickname. A save
 * click validates the trimmed text and sends a valid name to MinePresenter.updateNickName along
 * with the current user's id and token. On event 2, onShareEvent posts a UserEvent with code 4099
 * on RxBus and closes the activity; other events are ignored.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改昵称
 * */

public class ModifyNicknameFragment extends BaseRxFragment<MinePresenter> implements ShareConstants.ShareListener {
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.edit_text)
    ClearEditText mEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_name;
    }

    @Override
    protected void initView() {
        // The presenter must be created here before a save click calls updateNickName.
        presenter = new MinePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("修改昵称");
    }

    @Override
    protected void initListener() {
        String nickName = UserManager.getInstance().getUser().getNickName();

        // An empty stored nickname leaves the field as the layout defines it.
        if(!TextUtils.isEmpty(nickName)){
            mEditText.setText(nickName);
        }
    }

    @Override
    public void onShareEvent(int event, Object... o) {
        switch (event){
            case 2:
                // The bus event is posted before finish, so it is sent even though the screen
                // closes right after.
                RxBus.getInstance().post(new UserEvent(4099));
                activity.finish();
                break;
        }
    }

    @OnClick({com.alrevel.share.R.id.back_tv, R.id.save_btn})
    void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case com.alrevel.share.R.id.back_tv:
                activity.finish();
                break;
            case R.id.save_btn:
                if(isNicknameValid()){
                    saveNickname();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false: empty after
     * trimming, longer than 13, a character outside the allowed set, five or more digits, five or
     * more ASCII letters, or the same as the current nickname.
     */
    private boolean isNicknameValid() {
        String nickname = mEditText.getText().toString().trim();
        if(TextUtils.isEmpty(nickname)) {
            showToast("请输入昵称");
            return false;
        }

        int count = 13;
        // Length counts UTF-16 chars, so 13 Chinese characters pass and 14 fail.
        if(nickname.length() > count){
            showToast("已超出13个字符，请重新修改");
            return false;
        }

        // 只允许中文、数字、字母、-、_，数字和字母各不超过4个
        char[] chars = nickname.toCharArray();
        // Each character is tested alone against four one-character patterns: CJK ideographs
        // U+4E00 to U+9FA5, ASCII digits, ASCII letters, and hyphen or underscore.
        Pattern p_zw = Pattern.compile("[\u4E00-\u9FA5]");
        Pattern p_number = Pattern.compile("[0-9]");
        Pattern p_letter = Pattern.compile("[a-zA-Z]");
        Pattern p_symbol = Pattern.compile("[-_]");
        int number = 0;
        int letter = 0;
        for(char ch : chars){
            Matcher m_zw = p_zw.matcher(String.valueOf(ch));
            Matcher m_number = p_number.matcher(String.valueOf(ch));
            Matcher m_letter = p_letter.matcher(String.valueOf(ch));
            Matcher m_symbol = p_symbol.matcher(String.valueOf(ch));

            boolean zwFound = m_zw.matches();
            boolean numberFound = m_number.matches();
            boolean letterFound = m_letter.matches();
            boolean symbolFound = m_symbol.matches();

            // One character matching none of the four rejects the whole name; an inner space fails
            // this way, and so does an emoji, since each of its surrogate chars fails on its own.
            if(!zwFound && !numberFound && !letterFound && !symbolFound){
                showToast("使用了非法字符，请重新修改");
                return false;
            }

            if(numberFound){
                number++;
            }

            if(letterFound){
                letter++;
            }
        }

        int number_count = 5;
        // The test is >= 5, so 0 to 4 digits pass; for example ab12345 has five digits and fails.
        if (number >= number_count) {
            showToast("只能包含1-4个数字");
            return false;
        }

        int letter_count = 5;
        if (letter >= letter_count) {
            showToast("只能包含1-4个字母");
            return false;
        }

        String currentNickName = UserManager.getInstance().getUser().getNickName();
        // This runs only after every format check passes, so an unchanged name that breaks a
        // format rule gets the format message instead.
        if (nickname.equals(currentNickName)) {
            showToast("您的昵称没有修改");
            return false;
        }

        return true;
    }

    private void saveNickname(){
        UserVo userVo = UserManager.getInstance().getUser();
        // Reads the field again and trims it the same way as isNicknameValid, so the text sent is
        // the text that was validated.
        final String nickname = mEditText.getText().toString().trim();
        String userId = userVo.getId();
        String token = userVo.getToken();
        presenter.updateNickName(userId, token, nickname);
    }
}
