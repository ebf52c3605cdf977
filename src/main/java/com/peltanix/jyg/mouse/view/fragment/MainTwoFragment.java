/*
 * Builds an account screen with a header of balances and a membership level, two record links with
 * counts, and a three-column grid of six menu entries. initView builds the grid, then starts a
 * pull-to-refresh cycle whose onRefresh, like refresh(), calls getInfo. getInfo parses the server
 * response, stores it in UserInfo and writes it into the bound views, and its onFinish ends the
 * refresh animation. Taps reach onViewClicked through the view binding, or reach the grid's click
 * lambda, and open other screens; the realNameQuery entry first asks the server for a status to
 * choose which screen to open.
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicFragment;
import com.peltanix.jyg.mouse.bean.InfoBean;
import com.peltanix.jyg.mouse.finaly.UserInfo;
import com.peltanix.jyg.mouse.utils.DensityUtil;
import com.peltanix.jyg.mouse.utils.ImageUtil;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;
import com.peltanix.jyg.mouse.view.activity.AdoptedRecordActivity;
import com.peltanix.jyg.mouse.view.activity.AssetActivity;
import com.peltanix.jyg.mouse.view.activity.BankCardActivity;
import com.peltanix.jyg.mouse.view.activity.InviteFriendActivity;
import com.peltanix.jyg.mouse.view.activity.MyTeamActivity;
import com.peltanix.jyg.mouse.view.activity.RealNameActivity;
import com.peltanix.jyg.mouse.view.activity.RealNameSucessActivity;
import com.peltanix.jyg.mouse.view.activity.SafeActivity;
import com.peltanix.jyg.mouse.view.activity.SettingActivity;
import com.peltanix.jyg.mouse.view.activity.SubscribeActivity;
import com.peltanix.jyg.mouse.view.activity.SystemMsgActivity;
import com.peltanix.jyg.mouse.view.activity.TransferRecordActivity;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the SmartRefreshLayout calls back into onRefresh; load-more is
 * turned off, so a refresh is the only gesture it handles.
 */
public class MainTwoFragment extends BasicFragment implements OnRefreshListener {

    /**
     * MainTwoFragment_ViewBinding fills these view fields when the layout is bound and resets them
     * to null in its unbind, so code that can run after the view is gone must check them for null,
     * as getInfo's onFinish does.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvZs)
    TextView tvZs;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvAbi)
    TextView tvAbi;
    @BindView(R.id.tvBbi)
    TextView tvBbi;
    @BindView(R.id.tvWf)
    TextView tvWf;
    @BindView(R.id.tvSy)
    TextView tvSy;
    @BindView(R.id.tvZzc)
    TextView tvZzc;
    @BindView(R.id.tvTg)
    TextView tvTg;
    @BindView(R.id.tvAdopted)
    TextView tvAdopted;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;
    @BindView(R.id.linoutAbi)
    LinearLayout linoutAbi;
    @BindView(R.id.linoutBbi)
    LinearLayout linoutBbi;
    @BindView(R.id.linoutWf)
    LinearLayout linoutWf;
    @BindView(R.id.linoutZzc)
    LinearLayout linoutZzc;
    @BindView(R.id.linoutTg)
    LinearLayout linoutTg;
    @BindView(R.id.linoutSy)
    LinearLayout linoutSy;

    /**
     * Set once by initAdapter and holds the six ItemBean rows built from itemContents and
     * itemPics.
     */
    private BaseQuickAdapter<ItemBean, BaseViewHolder> adapter;

    public static MainTwoFragment newInstance() {
        return new MainTwoFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_two;
    }

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh starts a refresh straight away, which calls onRefresh and so getInfo,
        // filling the header on first show without the user pulling.
        refreshLayout.autoRefresh();
    }

    /**
     * Parallel arrays: entry i of itemContents is the label and entry i of itemPics is the
     * drawable resource for grid position i, and the click switch in initAdapter relies on the
     * same order. Both are set when the fragment is constructed, before initView runs.
     */
    private String[] itemContents = new String[]{"安全中心","實名認證","我的銀行卡","我的團隊","邀請好友","系統消息"};
    private int[] itemPics = new int[]{R.mipmap.icon_maintwo_safe,R.mipmap.icon_maintwo_smrz,R.mipmap.icon_maintwo_yhk,
            R.mipmap.icon_maintwo_team,R.mipmap.icon_maintwo_yqhy,R.mipmap.icon_maintwo_msg};
    private void initAdapter() {
        List<ItemBean> list =new ArrayList<>();
        // The loop runs to itemContents.length, so itemPics must be at least as long or the lookup
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < itemContents.length; i++) {
            list.add(new ItemBean(itemContents[i],itemPics[i]));
        }
        // Three columns, so the six items fill two full rows.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_maintwo_bottom, new GridLayoutManager(mContext, 3)
                , list, (helper, item) -> {
                    TextView tvItem = helper.getView(R.id.tvItem);
                    tvItem.setText(item.getName());
                    // The icon goes in the top slot, above the label.
                    tvItem.setCompoundDrawablesRelative(null, ImageUtil.getDrawable(item.getPic()), null, null);
                }, (adapter, view, position) -> {
                    // position is the adapter index and follows the itemContents order. Positions
                    // 0, 2, 3, 4 and 5 open their screens directly, 1 runs realNameQuery to choose
                    // a screen from the server's status, and any other position does nothing.
                    switch (position) {
                        case 0:
                            startActivity(SafeActivity.class);
                            break;
                        case 1:
                            realNameQuery();
                            break;
                        case 2:
                            startActivity(BankCardActivity.class);
                            break;
                        case 3:
                            startActivity(MyTeamActivity.class);
                            break;
                        case 4:
                            startActivity(InviteFriendActivity.class);
                            break;
                        case 5:
                            startActivity(SystemMsgActivity.class);
                            break;
                        default:
                            break;
                    }
                }, new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int position) {
                        // A new decoration for each position, in R.color.colorApp, starts with no
                        // offsets, and the two checks below add 1dp sides that show as grid lines.
                        ColorDecoration colorDecoration = new ColorDecoration(R.color.colorApp);
                        // Columns 1 and 2 get a 1dp left line, so lines fall between cells and not
                        // on the grid's left edge. For example, position 4 gives 4 % 3 = 1 and
                        // gets a line, while position 3 gives 0 and does not.
                        if (position % 3 != 0) {
                            colorDecoration.left = DensityUtil.dip2px(mContext, 1);
                        }
                        // Only the first row, positions 0 to 2, gets a 1dp bottom line, which
                        // separates it from the second row; the second row has none.
                        if (0 == position || 1 == position || 2 == position) {
                            colorDecoration.bottom = DensityUtil.dip2px(mContext, 1);
                        }
                        return colorDecoration;
                    }
                });
    }

    /**
     * Row model for the grid: a label and a drawable resource id. It is an inner class, so each
     * instance also holds a reference to the fragment.
     */
    class ItemBean{
        String name;
        int pic;

        public ItemBean(String name, int pic) {
            this.name = name;
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }
    }

    /**
     * MainTwoFragment_ViewBinding gives each listed view a debounced click listener that calls
     * this method with the tapped view.
     */
    @OnClick({R.id.tvAdopted, R.id.tvTransfer, R.id.tvSubscribe,R.id.linoutAbi,R.id.linoutBbi,R.id.linoutWf,R.id.linoutSy,
            R.id.ivSetting,R.id.linoutTg,R.id.linoutZzc})

    public void onViewClicked(View view) {
        // A bundle is created on every click, but only the asset tiles fill it, putting in a
        // "title" string that is passed with the AssetActivity launch.
        Bundle bundle =new Bundle();
        switch (view.getId()) {
            case R.id.tvAdopted:
                startActivity(AdoptedRecordActivity.class);
                break;
            case R.id.tvTransfer:
                startActivity(TransferRecordActivity.class);
                break;
            case R.id.tvSubscribe:
                startActivity(SubscribeActivity.class);
                break;
            case R.id.ivSetting:
                startActivity(SettingActivity.class);
                break;
            // The five asset cases below open the same AssetActivity and differ only in the
            // "title" value they pass.
            case R.id.linoutAbi:
                bundle.putString("title","WIA幣");
                startActivity(AssetActivity.class,bundle);
                break;
            case R.id.linoutBbi:
                bundle.putString("title","CAT幣");
                startActivity(AssetActivity.class,bundle);
                break;
            case R.id.linoutWf:
                bundle.putString("title","微分");
                startActivity(AssetActivity.class,bundle);
                break;
            case R.id.linoutTg:
                bundle.putString("title","推廣收益");
                startActivity(AssetActivity.class,bundle);
                break;
            case R.id.linoutSy:
                bundle.putString("title","累計收益");
                startActivity(AssetActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getInfo();
    }

    private void getInfo(){
        ApiUtils.getInfo(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The whole json response, not the data argument, is parsed into InfoBean, and the
                // bean is also kept in UserInfo through setUserInfoBean.
                InfoBean infoBean =new Gson().fromJson(json, InfoBean.class);
                UserInfo.getInstence().setUserInfoBean(infoBean);
                tvNickName.setText(infoBean.getData().getUsername());
                tvID.setText("ID/手机："+infoBean.getData().getPhone());
                // Balances are shown through String.valueOf, with no formatting.
                tvAbi.setText(String.valueOf(infoBean.getData().getWia()));
                tvBbi.setText(String.valueOf(infoBean.getData().getCat()));
                tvWf.setText(String.valueOf(infoBean.getData().getWf()));
                tvSy.setText(String.valueOf(infoBean.getData().getLjsy()));
                tvZzc.setText(String.valueOf(infoBean.getData().getZzc()));
                tvTg.setText(String.valueOf(infoBean.getData().getTgsy()));
                // sftype is a string code from "0" to "5" that picks the membership icon, drawn at
                // the start of tvZs, and its label; any other value leaves tvZs as it was.
                switch (infoBean.getData().getSftype()) {
                    case "0":
                       tvZs.setCompoundDrawablesRelative(ImageUtil.getDrawable(R.mipmap.icon_pt),null,null,null);
                       tvZs.setText("普通用戶");
                        break;
                    case "1":
                        tvZs.setCompoundDrawablesRelative(ImageUtil.getDrawable(R.mipmap.icon_ds),null,null,null);
                        tvZs.setText("推廣大使");
                        break;
                    case "2":
                        tvZs.setCompoundDrawablesRelative(ImageUtil.getDrawable(R.mipmap.icon_fws),null,null,null);
                        tvZs.setText("服務商");
                        break;
                    case "3":
                        tvZs.setCompoundDrawablesRelative(ImageUtil.getDrawable(R.mipmap.icon_pthhr),null,null,null);
                        tvZs.setText("普通合夥人");
                        break;
                    case "4":
                        tvZs.setCompoundDrawablesRelative(ImageUtil.getDrawable(R.mipmap.icon_zshhr),null,null,null);
                        tvZs.setText("鉆石合夥人");
                        break;
                    case "5":
                        tvZs.setCompoundDrawablesRelative(ImageUtil.getDrawable(R.mipmap.icon_hghhr),null,null,null);
                        tvZs.setText("皇冠合夥人");
                        break;
                    default:break;
                }
                // Each record label is a fixed four-character text followed by the count in
                // parentheses.
                String ys = "領養記錄(" + infoBean.getData().getCountlyjl() + ")";
                String zz = "轉讓記錄(" + infoBean.getData().getCountzrjl() + ")";
                SpannableString ss = new SpannableString(ys);
                // The yellow span runs from index 4 to the end, coloring the parentheses and the
                // count. For example, a count of 3 gives "領養記錄(3)" of length 7, so indices 4 to 7
                // cover "(3)".
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorYellow)), 4, ys.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan bss = new StyleSpan(Typeface.NORMAL);
                // The first four characters, the label, get a normal-style span; the transfer text
                // below is styled the same way.
                ss.setSpan(bss, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString ms = new SpannableString(zz);
                ms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorYellow)), 4, zz.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ms.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAdopted.setText(ss);
                tvTransfer.setText(ms);
            }

            @Override
            public void onFinish() {
                // refreshLayout is null once the binding has been unbound, so a response that
                // finishes after the view is gone skips finishRefresh instead of throwing.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void realNameQuery(){
        ApiUtils.realNameQuery(new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String status) {
                // Status "0" opens RealNameActivity. Any other status opens RealNameSucessActivity
                // with a "text" extra: "審核中" for "1", and "認證成功" for any other value, including
                // null.
                if ("0".equals(status)){
                    startActivity(RealNameActivity.class);
                }else {
                    Bundle bundle =new Bundle();
                    bundle.putString("text","1".equals(status) ? "審核中" : "認證成功");
                    startActivity(RealNameSucessActivity.class,bundle);
                }
            }
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public void refresh() {
        getInfo();
    }
}
