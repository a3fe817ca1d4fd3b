/*
 * Applies one page of the homepage post list to the activity's adapter and paging fields; either
 * reply closes the loading dialog first.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.PageInfo;
import com.lanrebex.hoya.net.listener.GetPostListListener;
import com.lanrebex.hoya.utils.ToastUtil;

class PersonalHomepagePostListListener implements GetPostListListener {
    public final PersonalHomepageActivity activity;

    public PersonalHomepagePostListListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPostListFailed(String code, String msg) {
        LoadingDialog.dismiss();
        // Only pages after the first have a load-more footer to mark as failed; a failed first
        // page just shows the message.
        if (activity.pageIndex > 1) {
            activity.postAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onGetPostListSuccess(PageInfo pageInfo) {
        LoadingDialog.dismiss();
        activity.postList = pageInfo.getList();
        if (activity.postList.size() > 0) {
            // Page 1 replaces the adapter's rows and later pages append. An empty page leaves the
            // adapter untouched, though postList is still replaced.
            if (activity.pageIndex == 1) {
                activity.postAdapter.setList(activity.postList);
            } else {
                activity.postAdapter.addData(activity.postList);
            }
        }
        activity.loaded = pageInfo.isHasNextPage();
        activity.postAdapter.getLoadMoreModule().setEnableLoadMore(activity.loaded);
        if (activity.loaded) {
            // pageIndex advances from the server's page number, not the local one: if page 3 came
            // back with more to come, the next request asks for page 4. With no next page,
            // load-more is disabled and pageIndex keeps its value.
            activity.pageIndex = pageInfo.getPageNum() + 1;
        }
        activity.postAdapter.getLoadMoreModule().loadMoreComplete();
    }
}
