/*
 * Shows the current user's invite details. initView sets up the toolbar and starts one request
 * through ApiUtils.inviteRriend. Its callback shows a loading indicator when the request starts.
 * On success it parses the response into InviteFriendBean and fills in the nickname, the phone and
 * the QR-code image. It hides the indicator when the request finishes.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.InviteFriendBean;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

public class InviteFriendActivity extends BasicActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        // The navigation arrow only closes this screen; no result is returned.
        toolBar.setNavigationOnClickListener(v -> finish());
        inviteFriend();
    }

    private void inviteFriend() {
        ApiUtils.inviteRriend(new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Calls super before showing the loading view so the base callback's start
                // handling still runs.
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // The whole response body is parsed, not the data argument; nickname, phone and
                // image address all come from its data object.
                InviteFriendBean bean = new Gson().fromJson(json, InviteFriendBean.class);
                tvNickName.setText(bean.getData().getUsername());
                tvTel.setText(bean.getData().getPhone());
                GlideUtils.setBackgroud(ivQrCode, bean.getData().getYqmpic());
            }

            @Override
            public void onFinish() {
                // Pairs with showLoading in onStart so the indicator does not stay on screen.
                hideLoading();
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        // Overrides the base activity's status bar colour for this screen only.
        return R.color.colorBlack30;
    }
}
