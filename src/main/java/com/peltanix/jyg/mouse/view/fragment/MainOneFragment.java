/*
 * Shows a home screen with a banner image and a two-column grid of items whose button changes with
 * each item's state. It also shows a notice dialog when the view is set up. Pull-to-refresh calls
 * getBanner and getCatList; getCatList replaces the adapter's data and ends the refresh.
 * getCatList is also called when a row countdown ends, after an adoption succeeds, and from
 * refresh(). Tapping a state "0" button sends goYuyue and, on success, marks that row "1" in
 * place. Tapping a state "3" button sends lingyang behind a loading dialog, then shows a result
 * dialog. Row countdown timers live in countDownTimerMap: binding writes it and onDestroy cancels
 * and clears it.
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicFragment;
import com.peltanix.jyg.mouse.bean.BannerBean;
import com.peltanix.jyg.mouse.bean.CatListBean;
import com.peltanix.jyg.mouse.bean.NoticeBean;
import com.peltanix.jyg.mouse.bean.SystemDetailsBean;
import com.peltanix.jyg.mouse.utils.DensityUtil;
import com.peltanix.jyg.mouse.utils.TimerUtils;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.dialogfragment.BaseDialog;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;
import com.peltanix.jyg.mouse.view.activity.SystemMsgDetailsActivity;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnRefreshListener so the refresh layout calls onRefresh on this fragment directly.
 */
public class MainOneFragment extends BasicFragment implements OnRefreshListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One countdown timer per row view, keyed by its view holder, so a rebind or onDestroy can
     * cancel the running one.
     */
    private Map<BaseViewHolder, CountDownTimer> countDownTimerMap;
    /**
     * Holds the grid's rows; getCatList replaces them all at once, while goYuyue edits one item in
     * place.
     */
    BaseQuickAdapter<CatListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Non-null only while the adoption loading dialog is up; showLyDialog checks it so a second
     * dialog is not stacked, and hideLyDialog sets it back to null.
     */
    private BaseDialog gifDialog;//领养弹窗

    public static MainOneFragment newInstance() {
        return new MainOneFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_one;
    }

    @Override
    public void initView() {
        // Must exist before initAdapter and autoRefresh, because binding an item reads this map
        // and binding a state "2" item writes it.
        countDownTimerMap = new HashMap<>();
        initAdapter();
        // Load-more stays off because getCatList replaces the whole list instead of appending
        // pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Runs after setOnRefreshListener so that the triggered refresh reaches onRefresh, which
        // does the first banner and list load.
        refreshLayout.autoRefresh();

        notice();
    }

    private void initAdapter() {
        // The first lambda fills one row and sets its button by state, the item click handler does
        // nothing, and the decoration spaces the two columns.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_mainone,
                new GridLayoutManager(mContext, 2),
                (helper, item) -> {
                    GlideUtils.setBackgroud(helper.getView(R.id.ivPhoto), item.getCwpic());
                    helper.setText(R.id.tvMiaoName, item.getNickname());
                    helper.setText(R.id.tvMiaoDengji, "等級：" + item.getRankname());
                    helper.setText(R.id.tvMiaoJz, item.getJiazhi());
                    helper.setText(R.id.tvMiaoTime, item.getLytime());
                    helper.setText(R.id.tvYuyue, item.getYyjqwf());
                    helper.setText(R.id.tvMiaoHy, item.getZnhy());
                    helper.setText(R.id.tvMiaoAbi, item.getWiabi());
                    helper.setText(R.id.tvMiaoB, item.getCatb());
                    // The same button view is reused across states. Each branch sets what it
                    // needs; the default branch changes only the enabled flag, keeping text,
                    // background and click listener from the view's previous bind.
                    Button view = helper.getView(R.id.btn);
                    // A row view bound again, to this or another item, in any state, would
                    // otherwise leave its old timer writing to the button.
                    CountDownTimer timer = countDownTimerMap.get(helper);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // A null state becomes "", which falls to default, like any unknown state.
                    String state = item.getCwstate() == null ? "" : item.getCwstate();
                    switch (state) {
                        case "0"://预约
                            // Clickable is turned off on tap so further taps are ignored until the
                            // row is bound again. The position is read at tap time, not bind time,
                            // because rows may have moved since.
                            view.setOnClickListener(v -> {
                                view.setClickable(false);
                                goYuyue(item.getId(), helper.getAdapterPosition());
                            });
                            view.setText("預約");
                            view.setEnabled(true);
                            view.setBackgroundResource(R.drawable.shape_circle_solid_yellow_oval);
                            break;
                        case "1"://待领养
                            view.setText("待領養");
                            view.setEnabled(false);
                            view.setBackgroundResource(R.drawable.shape_circle_solid_yellow_oval);
                            break;
                        case "2"://倒计时
                            view.setEnabled(false);
                            view.setBackgroundResource(R.drawable.shape_circle_solid_yellow_oval);
                            // Counts down from getDjstime seconds, turned into milliseconds and
                            // ticking every 1000 ms; e.g. 90 gives a 90000 ms timer. The timer is
                            // stored under this holder so the next bind or onDestroy can cancel
                            // it.
                            timer = TimerUtils.countDown(item.getDjstime() * 1000L, 1000, new TimerUtils.CountDownTimerListener() {
                                @Override
                                public void onTick(long secondsUntilFinished) {
                                    String text = "倒計時 " + secondsUntilFinished + "'S";
                                    SpannableString spannableString = new SpannableString(text);
                                    // For "倒計時 45'S" (8 chars), the orange span runs from 3 to 6,
                                    // covering the space and "45" but not "'S"; the bold span
                                    // covers the whole text.
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorOrangeFb))
                                            , 3, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD)
                                            , 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    view.setText(spannableString);
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends the whole list is fetched again, so
                                    // rows are rebound with their new states.
                                    getCatList();
                                }
                            });
                            countDownTimerMap.put(helper, timer);
                            break;
                        case "3"://领养
                            view.setText("領養");
                            // Disabled on tap so this bind sends one adoption request. After
                            // success getCatList rebinds the row; after failure it stays disabled
                            // until the row is bound again.
                            view.setOnClickListener(v -> {
                                view.setEnabled(false);
                                lingyang(item.getId());
                            });
                            view.setEnabled(true);
                            view.setBackgroundResource(R.drawable.shape_circle_solid_yellow_oval);
                            break;
                        case "4"://繁殖中按钮
                            view.setText("繁殖中");
                            view.setEnabled(false);
                            view.setBackgroundResource(R.drawable.shape_circle_solid_gray89_oval);
                            break;
                        default://未知状态，不可点击
                            view.setEnabled(false);
                            break;
                    }
                },
                (adapter, view, position) -> {
                },
                new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int position) {
                        ColorDecoration decoration = new ColorDecoration(R.color.colorLucency);
                        // In the 2-span grid, even positions are the left column and odd ones the
                        // right. Outer edges get 16 dp and the inner gap totals 8 + 8 = 16 dp,
                        // matching the outer margins; 16 dp below spaces the rows.
                        if (position % 2 == 0) {
                            decoration.left = DensityUtil.dip2px(mContext, 16f);
                            decoration.right = DensityUtil.dip2px(mContext, 8f);
                        } else {
                            decoration.left = DensityUtil.dip2px(mContext, 8f);
                            decoration.right = DensityUtil.dip2px(mContext, 16f);
                        }
                        decoration.bottom = DensityUtil.dip2px(mContext, 16f);
                        return decoration;
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBanner();
        getCatList();
    }

    //请求banner
    private void getBanner() {
        ApiUtils.getBanner(new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String json, String data) {
                // Parses the full json argument rather than data; the bean's data is handed to
                // Glide as the banner image source.
                BannerBean bean = new Gson().fromJson(json, BannerBean.class);
                GlideUtils.setBackgroud(ivBanner, bean.getData());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //请求列表
    final void getCatList() {
        ApiUtils.getCatList(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                CatListBean bean = new Gson().fromJson(json, CatListBean.class);
                // setNewData replaces every row, so each visible row is bound again, and the bind
                // cancels its old timer and starts a new one only for state "2".
                adapter.setNewData(bean.getData());
            }

            @Override
            public void onFinish() {
                // refreshLayout is set to null by the view binding's unbind, so a reply that
                // arrives after that skips finishRefresh.
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    //点击预约
    private void goYuyue(int id,int i) {
        // id is the item's id and i its adapter position at tap time. Both are checked again on
        // success because the list may have changed while the request ran.
        ApiUtils.goYuyue(id, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                DialogUtils.showDialog(getChildFragmentManager(), R.layout.dialog_toast, true, (holder, dialog) -> {
                    TextView view = holder.getView(R.id.tvShow);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow));
                    view.setText("預約成功");
                    // The toast dismisses itself 2000 ms after being shown.
                    new Handler().postDelayed(dialog::dismiss, 2000);
                });
                //把i改为“待领养"状态
                CatListBean.DataBean bean = i >= 0 && i < adapter.getData().size() ? adapter.getData().get(i) : null;
                if(bean != null && bean.getId() == id){//位置上的仍是该项时只刷新该项，否则重新请求列表
                    bean.setCwstate("1");
                    // Rebinds only this row, whose state "1" branch shows the disabled "待領養"
                    // button.
                    adapter.notifyItemChanged(i);
                } else {
                    getCatList();
                }

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    //点击领养
    private void lingyang(int id) {
        // onStart shows the loading dialog and onFinish hides it after either outcome. Success
        // refetches the list and shows the success dialog; onError shows the failure dialog.
        ApiUtils.lingyang(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLyDialog();
            }

            @Override
            public void onSuccess(String json, String data) {
                //领养成功
                getCatList();
                lySucessOrFailsDialog(true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //领养失败
                lySucessOrFailsDialog(false);
            }

            @Override
            public void onFinish() {
                hideLyDialog();
            }
        });
    }

    //领养弹窗
    private void showLyDialog() {
        if (gifDialog == null) {
            gifDialog = DialogUtils.showDialog(getChildFragmentManager(), R.layout.dialog_lingyangzhong,
                    0.0f, false, (holder, dialog) -> {
                        GlideUtils.setBackgroud(holder.getView(R.id.ivGif), R.drawable.icon_loading);
                    });
        }
    }

    private void hideLyDialog() {
        if (gifDialog != null) {
            gifDialog.dismiss();
        }
        // Reset even when already null, so the next showLyDialog always builds a fresh dialog.
        gifDialog = null;
    }

    //领养结果弹窗
    private void lySucessOrFailsDialog(boolean isSucess) {
        DialogUtils.showDialog(getChildFragmentManager(), R.layout.dialog_lysucessorfails, true, (holder, dialog) -> {
            // The result dialog picks its icon from isSucess and dismisses itself after 2000 ms.
            GlideUtils.setBackgroud(holder.getView(R.id.ivPhoto), isSucess ? R.mipmap.icon_sucess : R.mipmap.icon_fails);
            new Handler().postDelayed(dialog::dismiss, 2000);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels timers that would otherwise keep ticking and call getCatList after the fragment
        // is gone. The map is then set to null, so no row bind may run after onDestroy.
        for (CountDownTimer timer : countDownTimerMap.values()) {
            if (timer != null)
                timer.cancel();
        }
        countDownTimerMap = null;
    }

    @Override
    public void refresh() {
        // Reloads only the list; the banner is left as it was.
        getCatList();
    }

    //首页显示有一个“公告”
    private void notice() {
        ApiUtils.notice(new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String json, String data) {
                NoticeBean bean = new Gson().fromJson(json, NoticeBean.class);
                // Only code 0 shows the notice; any other code shows nothing.
                if (bean.getCode() == 0) {
                    //显示
                    DialogUtils.showDialog(getChildFragmentManager(), R.layout.dialog_notice,
                            DensityUtil.dip2px(mContext, 16f), (holder, dialog1) -> {
                                holder.setText(R.id.tvTitle, bean.getData().getTitle());
                                holder.setText(R.id.tvContent, bean.getData().getMiaoshu());
                                holder.setText(R.id.tvTime, bean.getData().getAddtime());
                                // Both buttons dismiss the dialog and request the message detail.
                                // Close passes false, so the reply opens nothing; confirm passes
                                // true to open the detail screen.
                                holder.getView(R.id.ivClose).setOnClickListener(view -> {
                                    dialog1.dismiss();
                                    systemMsgDetails(bean.getData().getId(), false);
                                });
                                holder.getView(R.id.btnComfig).setOnClickListener(view -> {
                                    dialog1.dismiss();
                                    systemMsgDetails(bean.getData().getId(), true);
                                });
                            });
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //查看消息详情
    final void systemMsgDetails(int id, boolean isIntent) {
        // With isIntent false the request is still sent and loading is still shown and hidden, but
        // the reply is not parsed.
        ApiUtils.systemMsgDetails(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                if (isIntent) {
                    SystemDetailsBean bean = new Gson().fromJson(json, SystemDetailsBean.class);
                    Bundle bundle = new Bundle();
                    // Content, title and time go to SystemMsgDetailsActivity under the keys "xml",
                    // "title" and "time".
                    bundle.putSerializable("xml", bean.getData().getContent());
                    bundle.putSerializable("title", bean.getData().getTitle());
                    bundle.putSerializable("time", bean.getData().getAddtime());
                    startActivity(SystemMsgDetailsActivity.class, bundle);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

}
