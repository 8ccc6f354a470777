/*
 * Shows the introduction images of one product in a vertical list. On activity creation it reads
 * productId from the arguments, builds the list and posts request 25 with that id.
 * onRequestSuccess parses the reply and hands the product's introduce images to the adapter.
 * onDestroyView cancels this fragment's pending requests before unbinding its views.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.adapter.IntroduceImgAdapter;
import com.quararo.administrator.gysharedwater.bean.CommodityDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class CommodityDetailFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private IntroduceImgAdapter adapter;
    private long productId;

    @Override
    public void onRequestSuccess(int requestId, String json) {
        super.onRequestSuccess(requestId, json);
        switch (requestId) {
            case 25:    //商品详情
                RespCommodityDetail bean = GsonHelper.getInstance().fromJson(json, RespCommodityDetail.class);
                if (bean != null) {
                    CommodityDetailBean detailBean = bean.getProduct();
                    if (detailBean != null) {
                        // The images are replaced only when both the response and its product
                        // parse as non-null; otherwise the list keeps its current content.
                        adapter.setImages(detailBean.getIntroduce());
                    }
                }
                // This runs whether or not parsing yields a product, so the progress indicator is
                // cleared for every successful reply.
                dismissProgress();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new IntroduceImgAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the arguments or the key are missing, productId stays 0 and the request is still
            // sent with that value.
            productId = bundle.getLong("productId", 0);
        }

        final String url = ApiPaths.getPath(25);
        JSONObject params = RequestParams.productIdParams(productId);
        RequestManager.getInstance(getContext()).postJson(this, 25, url, params, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbinding, because a reply handled afterwards would call
        // into the adapter of a fragment whose views are gone.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

}
