/*
 * Lets the user sell from one of two balances read from UserInfo: they pick the balance in a wheel
 * dialog, enter an amount and the second-level password, and the values are posted through
 * ApiUtils.sellEarnings. The field type holds the chosen balance and is shared between the dialog
 * and the submit step. During the request a loading indicator stays up from start to finish, and
 * the screen closes on success after showing the server message.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.SucessBean;
import com.peltanix.jyg.mouse.finaly.UserInfo;
import com.peltanix.jyg.mouse.utils.DateTimeUtil;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 出售
 */
public class SellActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.btnComfig)
    Button btnComfig;

    /**
     * Index of the selected balance in the dialog's list: 0 is promotion earnings and 1 is team
     * earnings. It starts at 0 to match the initial text of tv1.
     */
    private int type = 0;

    @Override
    protected void initView() {
        tvTitle.setText("出售");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> SellActivity.this.finish());
        tv1.setText("推廣收益（" + UserInfo.getInstence().getTgsy() + "）");
        tv1.setOnClickListener(view -> DialogUtils.showDialog(SellActivity.this.getSupportFragmentManager(), true,
                R.layout.dialog_sell, (holder, dialog) -> {
                    // A one-element array lets the lambda below record the pending choice, which
                    // is copied into type only when the confirm view is tapped, so scrolling and
                    // then closing leaves type unchanged.
                    final int[] selectedPosition = {type};
                    WheelView wheelView = holder.getView(R.id.wheelview);
                    wheelView.setCyclic(false);
                    List<String> list = new ArrayList<>();
                    list.add("推廣收益（" + UserInfo.getInstence().getTgsy() + "）");
                    list.add("團隊收益（" + UserInfo.getInstence().getTtsycount() + "）");
                    wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
                    // The wheel opens on the last confirmed choice, and the list is rebuilt on
                    // each opening so the balances shown reflect UserInfo at that moment.
                    wheelView.setCurrentItem(type);
                    wheelView.setOnItemSelectedListener(index -> selectedPosition[0] = index);
                    holder.getView(R.id.tvOver).setOnClickListener(view1 -> {
                        type = selectedPosition[0];
                        tv1.setText(list.get(type));
                        dialog.dismiss();
                    });
                    holder.getView(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
                }));
        btnComfig.setOnClickListener(view -> {
            queren();
        });

    }


    private void queren() {
        // Selling is refused whenever the hour from DateTimeUtil is below 11: for example, 10 is
        // rejected and 11 passes.
        if (DateTimeUtil.getHourForInt() < 11) {
            toastShort("當前非正常交易時間，請在當天上午11點之後交易!!");
            return;
        }
        String price = edit2.getText().toString();
        if (TextUtils.isEmpty(price)){
            toastShort("請輸入要出售的資產");
            return;
        }
        String childPwd = edit3.getText().toString();
        if (TextUtils.isEmpty(childPwd)){
            toastShort("請輸入二級密碼");
            return;
        }

        // The server's type is one-based, so wheel index 0 is sent as 1 and index 1 as 2. The
        // amount is sent as raw text without being parsed.
        ApiUtils.sellEarnings(type + 1, price, childPwd, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                SucessBean bean = new Gson().fromJson(json, SucessBean.class);
                toastShort(bean.getMsg());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sell;
    }


}
