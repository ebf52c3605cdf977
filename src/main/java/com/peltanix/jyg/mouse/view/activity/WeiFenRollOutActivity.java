/*
 * Builds the transfer screen and sends one transfer per valid tap. getMax runs once from initView
 * and only fills the label; rollOut reads the three fields in screen order, stops at the first
 * empty one with its own toast, and only then posts. The amount goes to the server as the typed
 * text, and the shown maximum is not compared with it here.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.SucessBean;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

/**
 * 微分轉出: shows how much 微分 can be transferred at most (myindex/wfzcmax), then sends an
 * amount to another member's phone number, confirmed with the second (payment) password.
 * Closes after a successful transfer; on a refusal the screen stays open (OkGoUtils toasts the
 * server's msg).
 */
public class WeiFenRollOutActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvMax)
    TextView tvMax;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.editNumber)
    EditText editNumber;
    @BindView(R.id.editChildPwd)
    EditText editChildPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_wei_fen_roll_out;
    }

    @Override
    protected void initView() {
        tvTitle.setText("微分轉出");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        btnSubmit.setOnClickListener(view -> rollOut());
        // Called after the listeners are set, so the button already works while the maximum loads;
        // until the answer arrives, tvMax keeps its text from the layout.
        getMax();
    }

    /**
     * The answer's data is the maximum itself; "0" when the answer has none.
     */
    private void getMax() {
        ApiUtils.weifenMax(new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // For example, data "150" shows "最多可轉出：150", and a null data shows "最多可轉出：0".
                tvMax.setText("最多可轉出：" + (data == null ? "0" : data));
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void rollOut() {
        // Phone and amount are trimmed, so input made only of spaces counts as empty; the password
        // below is not trimmed, so any spaces in it are sent.
        String tel = editTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            toastShort("請輸入對方手機號！");
            return;
        }
        String number = editNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            toastShort("請輸入轉出數量！");
            return;
        }
        String childPwd = editChildPwd.getText().toString();
        if (TextUtils.isEmpty(childPwd)) {
            toastShort("請輸入二級密碼！");
            return;
        }
        // Argument order is phone, password, amount, which differs from the field order on screen.
        ApiUtils.weifenRollOut(tel, childPwd, number, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // The full answer is parsed again only to read msg; an empty or missing msg falls
                // back to "轉出成功".
                SucessBean bean = new Gson().fromJson(json, SucessBean.class);
                String msg = bean != null ? bean.getMsg() : null;
                toastShort(TextUtils.isEmpty(msg) ? "轉出成功" : msg);
                // No setResult is called, so the caller gets the default cancelled result even
                // after a successful transfer.
                finish();
            }

            @Override
            public void onFinish() {
                // Pairs with showLoading in onStart.
                hideLoading();
            }
        });
    }
}
