/*
 * Supplies a member's name within a group to RongIM. getGroupUserInfo returns null at once and
 * requests the user by userId alone. On a non-empty response, the "data" object's name is cached
 * for the groupId and userId pair through refreshGroupUserInfoCache.
 */
package com.branovia.m.sat.constant.im;

import android.text.TextUtils;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.net.BaseSubscribe;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;

import org.json.JSONObject;

public class GxGroupUserInfoProvider implements RongIM.GroupUserInfoProvider {
    @Override
    public GroupUserInfo getGroupUserInfo(final String groupId, final String userId) {
        ApiInteractor api = App.get(App.getContext()).component().getApiInteractor();
        api.getResultString("http://v.study.example/apiim/getinfo/?uid=" + userId, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onNext(String response) {
                super.onNext(response);
                // groupId only keys the cache entry, since the request carries just the user id. A
                // missing "name" key or malformed JSON is caught and logged, and nothing is
                // cached.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject js = new JSONObject(response).getJSONObject("data");
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, userId, js.getString("name")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return null;
    }
}
