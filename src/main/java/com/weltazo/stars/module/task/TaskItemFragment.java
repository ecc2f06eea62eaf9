/*
 * List of tasks for one gift tab. newInstance stores the tab id under "type", and initUI sets up
 * the list and loads tasks from activity/info for that type. Tapping a task's button claims it
 * through activity/get, but only when its status is 3. On success the list is fetched again and a
 * TaskSuccessDialog shows that task's rewards. mData is the instance TaskItemAdapter holds and is
 * refilled in place after each fetch.
 */
package com.weltazo.stars.module.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.TaskItemBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.dialog.TaskSuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskItemFragment extends BaseFragment {


    @BindView(R.id.rv_giftItem)
    RecyclerView rvGiftItem;

    private List<TaskItemBean> mData;
    private TaskItemAdapter taskItemAdapter;


    /**
     * The tab id stored under "type" is what _getList later sends as the type parameter.
     */
    public static TaskItemFragment newInstance(String tabId) {
        final Bundle args = new Bundle();
        args.putString("type", tabId);
        final TaskItemFragment fragment = new TaskItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_item;
    }

    @Override
    public void initUI(View parentView, @Nullable Bundle savedInstanceState) {
        mData = new ArrayList<>();
        // The adapter gets this same list, so the clear/addAll in _getList plus notify refreshes
        // the rows.
        taskItemAdapter = new TaskItemAdapter(mData);
        rvGiftItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGiftItem.setAdapter(taskItemAdapter);


        /**
         * 礼物领取
         */
        taskItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only status 3 tasks are claimed; any other status makes the tap do nothing.
                int status = mData.get(position).getStatus();
                if (status == 3) {
                    _getAct(mData.get(position));
                }
            }
        });
        _getList();

    }

    private void _getAct(final TaskItemBean taskItemBean){
        // The task id is sent as the "id" parameter.
        String id = taskItemBean.getId();
        GetRequest<ApiResponse<Object>> request = OkGo.<ApiResponse<Object>>get("https://api.example/activity/get")
                .tag(this);
        request.params("id", id);
        request.execute(new JsonCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(Response<ApiResponse<Object>> response) {
                //领取成功重新获取列表
                _getList();

                TaskSuccessDialog taskSuccessDialog = new TaskSuccessDialog(getActivity());
                // taskItemBean was captured before the reload, so its rewards are still at hand
                // even after _getList clears mData.
                taskSuccessDialog.setRewards(taskItemBean.getRewards());
                taskSuccessDialog.show();
            }

            @Override
            public void onError(Response<ApiResponse<Object>> response) {
                super.onError(response);
                // On failure the list is left as it was and no dialog opens.
                handleError(response.getException());
            }
        });


    }

    private void _getList() {
        // Without arguments, as when the fragment is not made through newInstance, nothing is
        // fetched.
        if (getArguments() != null) {
            // If arguments lack "type", tasks are requested for "0".
            String tabId = getArguments().getString("type", "0");
            GetRequest<ApiResponse<List<TaskItemBean>>> request = OkGo.<ApiResponse<List<TaskItemBean>>>get("https://api.example/activity/info")
                    .tag(this);
            request.params("type", tabId);
            request.execute(new JsonCallback<ApiResponse<List<TaskItemBean>>>() {
                @Override
                public void onSuccess(Response<ApiResponse<List<TaskItemBean>>> response) {
                    // A null body or data keeps the current rows; an empty list clears them all.
                    if (response.body() != null && response.body().data != null ) {
                        mData.clear();
                        mData.addAll(response.body().data);
                        taskItemAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<ApiResponse<List<TaskItemBean>>> response) {
                    super.onError(response);
                    handleError(response.getException());
                }
            });

        }

    }

}
