/*
 * Lists system messages and activity notices in a paged pull-to-refresh list, and opens a detail
 * screen when a row is tapped. Pages come from ApiUtils.systemMsgList, using the type from the
 * fragment arguments, and Gson parses them into SystemMsgBean rows. setUserVisibleHint and
 * initView each check the other's flag, so autoRefresh fires once, and only after the views exist
 * and the page is visible. Tapping a row fetches that message's details by id while a loading
 * indicator shows. The content, title and time are then passed in a Bundle to
 * SystemMsgDetailsActivity.
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicFragment;
import com.peltanix.jyg.mouse.bean.SystemDetailsBean;
import com.peltanix.jyg.mouse.bean.SystemMsgBean;
import com.peltanix.jyg.mouse.utils.DensityUtil;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;
import com.peltanix.jyg.mouse.view.activity.SystemMsgDetailsActivity;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;

public class SystemMsgFragment extends BasicFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<SystemMsgBean.DataBean, BaseViewHolder> adapter;
    private boolean isLoadOver = false;
    private boolean isVisiable = false;
    private boolean isInitView = false;
    private int page;
    private int type;

    public static SystemMsgFragment newInstance() {
        return new SystemMsgFragment();
    }

    /**
     * Lets the caller supply the "type" argument; the no-argument variant leaves type at 0.
     */
    public static SystemMsgFragment newInstance(Bundle bundle) {
        SystemMsgFragment fragment = new SystemMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The type is sent as stored, with no offset, and defaults to 0 when there are no
        // arguments.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        if (!isLoadOver) {
            // Handles the fragment becoming visible after initView; isInitView keeps refreshLayout
            // from being used before the views are bound.
            if (isInitView && isVisibleToUser) {
                refreshLayout.autoRefresh();
                isLoadOver = true;
            }
        }
    }


    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Handles the visibility hint arriving before initView, so the first load starts as soon
        // as the views exist.
        if (isVisiable) {
            if (!isLoadOver) {
                refreshLayout.autoRefresh();
                isLoadOver = true;
            }
        }
        isInitView = true;
    }

    private void initAdapter() {
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_system_msg, new LinearLayoutManager(mContext),
                (holder, item) -> {
                    holder.setText(R.id.tvTime, item.getAddtime());
                    holder.setText(R.id.tvContent, item.getMiaoshu());
                    // A msgtype of "0" hides the avatar and labels the row as a system message.
                    // "1" shows the avatar, loads fmpic into it and labels the row as an activity
                    // notice. Any other value sets neither, so the avatar visibility, image and
                    // label stay as the recycled view last had them.
                    if ("0".equals(item.getMsgtype())) {
                        holder.getView(R.id.ivAvatar).setVisibility(View.GONE);
                        holder.setText(R.id.tvMsgType, "系統消息");
                    } else if ("1".equals(item.getMsgtype())) {
                        holder.getView(R.id.ivAvatar).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tvMsgType, "活動通知");
                        GlideUtils.setBackgroud(holder.getView(R.id.ivAvatar), item.getFmpic());
                    }
                }, (adapter, view, position) -> {
                    // this.adapter names the field, because the lambda parameter called adapter
                    // hides it. The position indexes the adapter's current data list to find the
                    // message id.
                    systemMsgDetails(this.adapter.getData().get(position).getId());
                }, new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int position) {
                        // Every row, including the first, gets a 16dp top gap converted to pixels
                        // for the screen density and filled with colorGrayF2.
                        ColorDecoration decoration = new ColorDecoration(R.color.colorGrayF2);
                        decoration.top = DensityUtil.dip2px(mContext, 16.0F);
                        return decoration;
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onError steps it back on failure so the
        // same page is asked for again.
        page++;
        getSystemMsgList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getSystemMsgList();
    }

    private void getSystemMsgList() {
        ApiUtils.systemMsgList(page, type, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                SystemMsgBean bean = new Gson().fromJson(json, SystemMsgBean.class);
                // Page 1 replaces the rows, as after a pull-to-refresh; any higher page appends to
                // the end.
                if (1 == page)
                    adapter.setNewData(bean.getData());
                else
                    adapter.addData(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = response.body() == null ? "" : response.body();
                // Only an error body of "2" on the first page clears the list. Other failures keep
                // the rows already on screen.
                if (!TextUtils.isEmpty(code) && "2".equals(code)) {
                    if (page == 1) {
                        adapter.setNewData(new ArrayList<>());

                    }
                }
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                // Both indicators are finished here so that neither stays spinning, whichever
                // gesture started the request and whatever its result.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The id comes from the tapped row's data, and only a successful response opens the detail
     * screen.
     */
    private void systemMsgDetails(int id) {
        ApiUtils.systemMsgDetails(id, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // showLoading here is paired with hideLoading in onFinish, so the indicator is
                // cleared whether the request succeeds or fails.
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                SystemDetailsBean bean = new Gson().fromJson(json, SystemDetailsBean.class);
                Bundle bundle = new Bundle();
                // The detail activity receives the message body under the key "xml", with title
                // and time under their own keys.
                bundle.putSerializable("xml", bean.getData().getContent());
                bundle.putSerializable("title", bean.getData().getTitle());
                bundle.putSerializable("time", bean.getData().getAddtime());
                startActivity(SystemMsgDetailsActivity.class, bundle);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_adopted_record;
    }
}
