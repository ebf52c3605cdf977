/*
 * Resets or changes a password by SMS code, with the title extra choosing the mode. init maps the
 * title to type "1", "2" or "3". For any mode but "1" it hides the phone field, and the stored
 * user number is used instead. getCode checks the number, asks for a code, and starts a 60-second
 * countdown on tvCode only on success. setEditPwd checks the number, the code and both passwords,
 * then sends them with the type and closes on success. Both methods choose the phone number by the
 * same type rule, so they must stay in step.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.finaly.UserInfo;
import com.peltanix.jyg.mouse.utils.TelUtils;
import com.peltanix.jyg.mouse.utils.TimerUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

public class ForgetActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editPwdAgain)
    EditText editPwdAgain;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Set in init. type always ends up as "1", "2" or "3", so the equals calls below never see
     * null once init has run.
     */
    private String title,type;

    @Override
    protected void init() {
        // Missing extras or a missing title give an empty title, which falls through to type "3".
        title = getIntent().getExtras() != null ? getIntent().getExtras().getString("title","")  : "";
        // A title equal to the first string gives "1", where the phone is typed by hand. The
        // second string gives "2", and anything else, including "", gives "3".
        type = "找回密碼".equals(title) ?  "1" : "修改密碼".equals(title) ? "2" : "3";
        if(!type.equals("1")){
            editTel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        tvCode.setOnClickListener(view -> getCode());
        btnSubmit.setOnClickListener(view->setEditPwd());
    }
    private CountDownTimer timer;
    private void getCode() {
        String tel;
        // Mode "1" reads the typed number; the other modes use the logged-in user's stored number,
        // because the phone field is hidden for them.
        if(type.equals("1")){
            tel = editTel.getText().toString();
        }else{
            tel = UserInfo.getInstence().getTelNumber();
        }
        if (!TelUtils.isPhoneNumb(tel)) {
            toastShort("請輸入正確的手機號碼!!");
            return;
        }
        ApiUtils.getCode(tel, "1", new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves tvCode clickable for another try.
                tvCode.setClickable(false);
                // 60000 ms in steps of 1000 ms gives about 60 ticks. onFinish restores the label,
                // the colour and clickability.
                timer = TimerUtils.countDown(1000 * 60, 1000, new TimerUtils.CountDownTimerListener() {
                    @Override
                    public void onTick(long secondsUntilFinished) {
                        tvCode.setText(String.valueOf(secondsUntilFinished) + "秒");
                        tvCode.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray6C));
                    }
                    @Override
                    public void onFinish() {
                        tvCode.setClickable(true);
                        tvCode.setTextColor(ContextCompat.getColor(mContext,R.color.colorYellow));
                        tvCode.setText("獲取驗證碼");
                    }
                });
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void setEditPwd() {
        String tel;
        if(type.equals("1")){
            tel = editTel.getText().toString();
        }else{
            tel = UserInfo.getInstence().getTelNumber();
        }
        if (!TelUtils.isPhoneNumb(tel)) {
            toastShort("請輸入正確的手機號!");
            return;
        }
        String code = editCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            toastShort("驗證碼不能為空!");
            return;
        }
        String pwd  = editPwd.getText().toString();
        String pwdAgain  = editPwdAgain.getText().toString();
        if(TextUtils.isEmpty(pwd)){
            toastShort("密碼不能為空!");
            return;
        }
        // pwd is already known to be non-empty, so two empty fields cannot pass this check.
        if(!TextUtils.equals(pwd,pwdAgain)){
            toastShort("兩次密碼不壹致!");
            return;
        }
        // The last argument is true for every mode except "1", which is exactly when the stored
        // number is used.
        ApiUtils.editPwd(type,tel,code,pwd,!type.equals("1"), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                toastShort("修改成功");
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }
}
