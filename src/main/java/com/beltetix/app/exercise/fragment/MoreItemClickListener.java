/*
 * Turns taps on the MoreFragment list into actions based only on item position. Position 0 opens
 * the about page. Positions 1 and 4 share a recommendation text through the system chooser.
 * Position 2 routes by the user type stored in the "user" preferences, and position 3 compares the
 * installed version code with the server's. Positions 1 and 3 both query the
 * "recharge_product_list" data source and read its first row: "update_address" for sharing, and
 * the version fields for updating. Any other position does nothing.
 */
package com.beltetix.app.exercise.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.instech.zikaotiku.R;
import com.beltetix.app.exercise.util.AppInfoUtils;
import com.beltetix.app.exercise.util.DialogUtils;
import com.beltetix.app.exercise.activity.AboutActivity;
import com.beltetix.app.exercise.activity.GrantActivity;
import com.beltetix.app.exercise.activity.UpdateDialogHelper;
import com.beltetix.app.exercise.activity.VIPActivity;
import com.beltetix.kmf.android.data.bean.DaoResult;
import com.beltetix.kmf.android.data.context.DataContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class MoreItemClickListener implements OnItemClickListener {
    /**
     * The listener uses this fragment to launch activities and to reach the fragment's host
     * activity and rootView. It keeps no other state.
     */
    final MoreFragment fragment;

    MoreItemClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(fragment.getContext(), AboutActivity.class);
            // The cast picks the putExtra(String, Serializable) overload, because a bare null
            // would match several overloads and fail to compile.
            intent.putExtra("param", (Serializable) null);
            fragment.startActivity(intent);
            // This is called right after startActivity so that the leftin/leftout animations
            // replace the default transition for this launch.
            fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
        } else if (position == 2) {
            // User type "2" opens the VIP page, "1" the grant page; otherwise the user must log in first
            SharedPreferences pre = fragment.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
            // If the key is missing, the result is the empty string, which matches neither branch
            // and falls through to the login message.
            String type = pre.getString("com.beltetix.app.exercise.activity.User_type", "");
            Intent intent;
            if ("2".equals(type)) {
                intent = new Intent(fragment.getContext(), VIPActivity.class);
                intent.putExtra("param", (Serializable) null);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
            } else if ("1".equals(type)) {
                intent = new Intent(fragment.getContext(), GrantActivity.class);
                intent.putExtra("param", (Serializable) null);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
            } else {
                DialogUtils.showMessage(fragment.getActivity(), "提示", "请先在个人中心登录");
            }
        } else {
            DaoResult daoResult;
            if (position == 1) {
                // The call passes an empty parameter map. Only a flag of 1 counts as success; any
                // other flag returns without telling the user.
                daoResult = DataContext.getContext().doBexById("recharge_product_list", new HashMap());
                if (daoResult.getFlag() == 1) {
                    // The address comes from the first returned row, so a successful result is
                    // expected to carry at least one item.
                    String downloadUrl = (String) daoResult.getItems().get(0).get("update_address");
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.setType("text/plain");
                    share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                    share_intent.putExtra(Intent.EXTRA_TEXT, "我正在使用这个自考题库软件,觉得真不错,推荐给你哦~ 地址:" + downloadUrl);
                    share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Wrapping the intent in a chooser makes the user pick the target app each
                    // time instead of using a remembered default.
                    fragment.startActivity(Intent.createChooser(share_intent, "share"));
                    return;
                }
                return;
            } else if (position == 3) {
                // Compare the server's version code with the installed one
                daoResult = DataContext.getContext().doBexById("recharge_product_list", new HashMap());
                if (daoResult.getFlag() == 1) {
                    Map<String, Object> map = daoResult.getItems().get(0);
                    // A missing or non-numeric versioncode makes parseInt throw. For example,
                    // server "12" against installed 11 shows the update dialog, while "11" against
                    // 11, or any lower server value, shows the up-to-date toast.
                    int version = Integer.parseInt((String) map.get("versioncode"));
                    int local_version = AppInfoUtils.getVersionCode(fragment.rootView.getContext());
                    if (version > local_version) {
                        // Any literal backslash-n pairs in update_remark are turned into real line
                        // breaks before the dialog shows the text.
                        UpdateDialogHelper.showUpdateDialog(local_version, version, (String) map.get("versionname"), ((String) map.get("update_remark")).replace("\\n", "\n"), (String) map.get("update_address"), fragment.rootView.getContext());
                        return;
                    } else {
                        Toast.makeText(fragment.getActivity(), "您使用的已是最新版本", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            } else if (position == 4) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                // Unlike position 1, this address is fixed in code and needs no data query, so
                // sharing works whatever the server returns.
                intent.putExtra(Intent.EXTRA_TEXT, "我正在使用这个自考题库软件,觉得真不错,推荐给你哦~ 地址:" + "https://itunes.apple.com/cn/app/idYOUR_APP_ID?mt=8");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(Intent.createChooser(intent, "share"));
            }
        }
    }
}
